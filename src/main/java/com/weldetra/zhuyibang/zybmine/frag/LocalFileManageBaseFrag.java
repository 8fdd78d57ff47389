/*
 * Abstract fragment base for a local file list with search, pull-to-refresh and multi-selection.
 * initData sets up the title bar, list, search box and refresh layout in that order and then
 * loads; every load goes through requestFiles, whose callbacks refill the shared allFiles and
 * selectedFiles lists, refresh the adapter and update the selection counter. The root view is
 * inflated once and reused, so setup steps tolerate repeated runs. Subclasses supply title-bar
 * actions, content and adapter hooks, and argument parsing, which runs from onCreate before any
 * view is bound.
 */
package com.weldetra.zhuyibang.zybmine.frag;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import app.adapter.LocalFileAdapter;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.InputUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.bean.FileBean;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.repository.FileRepository;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 本地文件管理
 */
public abstract class LocalFileManageBaseFrag extends LoadingFragment {

    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.et_local_file_search)
    EditText mEtLocalFileSearch;
    @BindView(R.id.iv_btn_local_file_search_clear)
    ImageView mIvBtnLocalFileSearchClear;
    @BindView(R.id.tv_btn_file_manage)
    TextView mTvBtnFileManage;
    @BindView(R.id.ll_file_search_view)
    LinearLayout mLlFileSearchView;
    @BindView(R.id.rlv_local_file_manage)
    RecyclerView mRlvLocalFileManage;
    @BindView(R.id.sfl_local_file_mamage)
    SmartRefreshLayout mSflLocalFileMamage;
    @BindView(R.id.iv_search_no_data)
    ImageView mIvSearchNoData;
    @BindView(R.id.tv_search_no_data)
    TextView mTvSearchNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.cb_local_file_all)
    ImageView mCbLocalFileAll;
    @BindView(R.id.tv_btn_local_file_all)
    TextView mTvBtnLocalFileAll;
    @BindView(R.id.tv_btn_local_file_selected)
    TextView mTvBtnLocalFileSelected;
    @BindView(R.id.tv_btn_confirm)
    TextView mTvBtnConfirm;
    @BindView(R.id.ll_mulity_select_view)
    LinearLayout mLlMulitySelectView;
    @BindView(R.id.ll_select_all_view)
    LinearLayout mLlMulitySelectAllView;

    @BindView(R.id.ll_btn_look_upload_methods)
    LinearLayout mll_btn_look_upload_methods;

    private View rootView;
    Unbinder unbinder;

    protected LocalFileAdapter adapter;

    /**
     * Both lists are handed to the adapter by reference, so they are mutated in place and never
     * reassigned; replacing them would leave the adapter showing stale data.
     */
    protected List<FileBean> allFiles = new ArrayList<>();
    protected List<FileBean> selectedFiles = new ArrayList<>();

    /**
     * Set while a pull-to-refresh load is pending so a second pull starts no extra request; reset
     * by finishRefresh and onDestroyView.
     */
    private boolean loading = false;

    protected CompositeDisposable disposables = new CompositeDisposable();

    private boolean searchCleared = false;

    /**
     * Kept so initSearchView can remove the previous watcher before registering a new one.
     */
    private TextWatcher searchWatcher;


    /**
     * Called from both request callbacks; the null check covers a callback that arrives after the
     * views were unbound.
     */
    private void finishRefresh() {
        loading = false;
        if (mSflLocalFileMamage != null) {
            mSflLocalFileMamage.finishRefresh();
        }
    }

    /**
     * A pull that arrives while a load is pending only stops the spinner. Loads always send an
     * empty key, so a refresh lists every file even while search text is present.
     */
    private void loadFiles() {
        if (loading) {
            mSflLocalFileMamage.finishRefresh();
            return;
        }
        loading = true;
        requestFiles("");
    }

    /**
     * Searches bypass the loading flag, so typing can overlap a refresh; each request joins
     * disposables so onDestroyView can cancel it.
     */
    private void requestFiles(String key) {
        Disposable disposable = FileRepository.getInnerFiles(searchCleared ? "" : key, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                finishRefresh();
                List<FileBean> fileBeans = (List<FileBean>) result.data;
                updateFileList(fileBeans);
            }

            @Override
            public void netError(Throwable e, String errorMsg, int errorCode) {
                // On failure the previous file list stays in place, but the selection is cleared
                // and the no-data view is shown.
                finishRefresh();
                selectedFiles.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                updateSelectionState();
                mRlNoData.setVisibility(View.VISIBLE);
            }
        });
        disposables.add(disposable);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRlvLocalFileManage.setLayoutManager(linearLayoutManager);
        // The adapter is built only on the first run; later runs on the reused root view just
        // notify it, so onAdapterReady fires once per adapter.
        if (adapter == null) {
            adapter = new LocalFileAdapter<>(getActivity(), allFiles, selectedFiles);
            mRlvLocalFileManage.setAdapter(adapter);
            onAdapterReady();
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    private void initSearchView() {
        // initData can run again on the cached view, so the old watcher is removed first;
        // otherwise each keystroke would start one search per registered watcher.
        if (searchWatcher != null) {
            mEtLocalFileSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only when the trimmed text is non-empty, so "  " hides it.
                // Every edit, including clearing, then starts a new search request.
                if (!TextUtils.isEmpty(mEtLocalFileSearch.getText().toString().trim())) {
                    if (mIvBtnLocalFileSearchClear.getVisibility() == View.GONE) {
                        mIvBtnLocalFileSearchClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mIvBtnLocalFileSearchClear.getVisibility() == View.VISIBLE) {
                        mIvBtnLocalFileSearchClear.setVisibility(View.GONE);
                    }
                }
                searchFiles();
            }
        };
        mEtLocalFileSearch.addTextChangedListener(searchWatcher);
        mEtLocalFileSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false leaves other IME actions to
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchFiles();
                    InputUtils.hideInput(mEtLocalFileSearch, getActivity());
                    return true;
                }
                return false;
            }
        });
    }

    private void initRefresh() {
        mSflLocalFileMamage.setEnableLoadMore(false);
        mSflLocalFileMamage.setOnRefreshListener(refreshLayout -> {
            loadFiles();
        });
    }


    private void initTitleBar() {
        mTvBtnTitleBarRight.setVisibility(View.VISIBLE);
        mTvTitleBar.setText(R.string.string_local_flie);
        mTvBtnTitleBarRight.setText(R.string.string_manage);
        mTvBtnTitleBarRight.setTextColor(androidx.core.content.ContextCompat.getColor(EasApplication.appContext, R.color.color_black_333333));
        setupTitleBarRight();
    }

    /**
     * Replaces the list contents and always drops the selection, so selected items never refer to
     * files from an earlier result; a null list counts as empty.
     */
    private void updateFileList(List<FileBean> fileBeans) {
        allFiles.clear();
        selectedFiles.clear();
        if (fileBeans != null) {
            allFiles.addAll(fileBeans);
        }
        // showContent runs only for a non-empty result; an empty one, such as a search with no
        // match, also hides the multi-select bar.
        if (allFiles.size() > 0) {
            mRlNoData.setVisibility(View.GONE);
            showContent();
        } else {
            mRlNoData.setVisibility(View.VISIBLE);
            mLlMulitySelectView.setVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Runs after the adapter refresh so the counter matches the new lists, e.g. 0/4 right
        // after a reload.
        updateSelectionState();
    }

    @Override
    protected void initData() {
        initTitleBar();
        initRecyclerView();
        initSearchView();
        initRefresh();
        loadFiles();
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_main_mine_file_manage, container, false);
        }
        // A reused view may still be attached to its previous container, and adding a view that
        // already has a parent throws, so it is detached first.
        ViewGroup viewParent = (ViewGroup) rootView.getParent();
        if (viewParent != null) {
            viewParent.removeView(rootView);
        }
        // Bound again on every creation because onDestroyView unbinds and nulls the view fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Toggles from the checkbox state: if it is selected the selection empties, otherwise every
     * file is selected, e.g. 1 of 3 becomes 3 of 3. With no files the checkbox reads selected (0
     * equals 0), so the result stays empty.
     */
    protected void selectAllFiles() {
        selectedFiles.clear();
        if (!mCbLocalFileAll.isSelected()) {
            selectedFiles.addAll(allFiles);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateSelectionState();
    }

    /**
     * Runs from onCreate, before any view is bound, so handleArguments cannot rely on views;
     * nothing is called when there are no arguments.
     */
    public void fetchArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        handleArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing disposes pending requests but keeps the container usable for the next view;
        // resetting loading stops a cancelled load from blocking the next refresh.
        if (disposables != null) {
            disposables.clear();
        }
        loading = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.cb_local_file_all, R.id.tv_btn_confirm, R.id.tv_btn_local_file_all, R.id.iv_btn_local_file_search_clear
            , R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right, R.id.tv_btn_file_manage, R.id.ll_btn_look_upload_methods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_local_file_all:
            case R.id.tv_btn_confirm:
            case R.id.tv_btn_local_file_all:
            // These four clicks are delegated to the subclass; the file-manage button is bound too
            // but reaches the default branch and does nothing in this class.
            case R.id.tv_btn_title_bar_right:
                onTitleAction(view);
                break;
            case R.id.iv_btn_local_file_search_clear:
                // Clearing the text fires the watcher, which hides the clear icon and searches
                // with an empty key.
                mEtLocalFileSearch.getText().clear();
                break;
            case R.id.iv_btn_title_bar_left:
                getActivity().finish();
                break;
            case R.id.ll_btn_look_upload_methods: {
                Bundle bundle = new Bundle();
                bundle.putInt("web_view_url_type", 20);
                bundle.putString("web_View_Url", UrlConfig.downloadPageUrl);
                StudyParkH5WebAct.start(getActivity(), bundle);
                break;
            }
            default:
                break;
        }
    }

    protected void searchFiles() {
        requestFiles(mEtLocalFileSearch.getText().toString().trim());
    }

    protected void updateSelectionState() {
        int allFileCount = allFiles.size();
        int selectedFileCount = selectedFiles.size();
        // The checkbox is selected whenever the counts match, including the empty case 0/0.
        if (selectedFileCount == allFileCount) {
            mCbLocalFileAll.setSelected(true);
        } else {
            mCbLocalFileAll.setSelected(false);
        }
        String format = getString(R.string.string_format_file_selected_count);
        // Both counts are joined into one string for a single placeholder, e.g. 2 selected of 5
        // gives "2/5".
        format = String.format(format, selectedFileCount + "" + "/" + allFileCount + "");
        mTvBtnLocalFileSelected.setText(format);
    }


    /**
     * 全选、确认及标题栏右侧按钮点击
     *
     * @param view
     */
    public abstract void onTitleAction(View view);

    /**
     * 文件列表不为空时回调
     */
    public abstract void showContent();

    /**
     * Called at the end of initTitleBar, after the default title and right-button text are set, so
     * it can override them.
     */
    protected abstract void setupTitleBarRight();

    public abstract void onAdapterReady();

    /**
     * 从 bundle 读取数据
     *
     * @param bundle
     */
    public abstract void handleArguments(Bundle bundle);
}
