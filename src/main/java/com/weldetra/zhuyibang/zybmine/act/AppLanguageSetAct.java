/*
 * Screen where the user picks an app language from a list fetched by MineRepository and then
 * applies it. onCreate binds views, sets up the title bar, list and pull-to-refresh, then starts
 * the first load; results refill languageList, while remoteLanguages is handed to both the
 * repository call and the adapter, and its first entry is what gets applied. The right title
 * button's colour and clickability follow whether that entry differs from AppState.currentTag.
 * Applying a Chinese tag saves it and reopens MainActivity at once; any other tag first downloads
 * its language pack and saves tag and URL on success. Each request's disposable is collected and
 * disposed in onDestroy.
 */
package com.weldetra.zhuyibang.zybmine.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.repository.AsyncRepository;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.zybmine.bean.LanguageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.adapter.LanguageListAdapter;
import app.repository.account.MineRepository;

import java.util.ArrayList;
import java.util.List;

public class AppLanguageSetAct extends BaseAppAct {

    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.iv_btn_title_bar_left_close)
    ImageView mIvBtnTitleBarLeftClose;
    @BindView(R.id.tv_btn_title_bar_left)
    TextView mTvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_right_two)
    ImageView mIvBtnTitleBarRightTwo;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.rlv_lanuage)
    RecyclerView mRlvLanuage;
    @BindView(R.id.sfl_language)
    SmartRefreshLayout mSflLanguage;

    public static void start(Context context) {
        Intent intent = new Intent(context, AppLanguageSetAct.class);
        context.startActivity(intent);
    }

    private LanguageListAdapter adapter;

    /**
     * Shared by reference with the repository call and the adapter; this class only reads its
     * first element, as the language to apply.
     */
    private List<LanguageBean> remoteLanguages = new ArrayList<>();

    /**
     * Backing list of the adapter, refilled in place so the adapter's reference to it stays valid.
     */
    private List<LanguageBean> languageList = new ArrayList<>();

    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set by loadLanguages and cleared only by stopRefreshing, so at most one list request runs at
     * a time.
     */
    private boolean loading = false;

    private void showLanguages(List<LanguageBean> list) {
        languageList.clear();
        languageList.addAll(list);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Run after every successful load so the right button matches the freshly loaded list.
        updateRightButton();
    }

    private void stopRefreshing() {
        loading = false;
        if (mSflLanguage != null) {
            mSflLanguage.finishRefresh();
        }
    }

    private void loadLanguages() {
        // A pull while a request is still running starts no second request. It only ends the
        // refresh indicator; loading stays set until that request ends.
        if (loading) {
            mSflLanguage.finishRefresh();
            return;
        }
        loading = true;
        io.reactivex.disposables.Disposable request = MineRepository.loadLanguageList(
                remoteLanguages, new INetResultLister() {
                    @Override
                    public void netNoDate() {
                        // Each of the three outcomes clears loading first, so the next pull can
                        // start a new request.
                        stopRefreshing();
                        CustomToast.makeFromResource(
                                R.string.string_change_lan_error
                        ).show();
                    }

                    @Override
                    public void netError(Throwable e, String s, int i) {
                        stopRefreshing();
                        CustomToast.makeFromResource(
                                R.string.string_change_lan_error
                        ).show();
                    }

                    @Override
                    public void netSuccess(Result result) {
                        stopRefreshing();
                        // result.data is cast unchecked to the list type; its elements are only
                        // type-checked when they are read later.
                        List<LanguageBean> dataList = (List<LanguageBean>) result.data;
                        showLanguages(dataList);
                    }
                }
        );
        // Collected so onDestroy can cancel the request before its callbacks reach a destroyed
        // screen.
        disposables.add(request);
    }

    private void initRefresh() {
        // Only pull-down refresh is enabled, and each pull reruns loadLanguages.
        mSflLanguage.setEnableLoadMore(false);
        mSflLanguage.setOnRefreshListener(refreshLayout -> loadLanguages());
    }

    private void updateRightButton(){
        // With an empty remoteLanguages the button keeps whatever colour and clickable state it
        // already had.
        if (remoteLanguages.size() > 0) {
            LanguageBean languageBean = remoteLanguages.get(0);
            String toLanTag =  languageBean.getCode();
            // Choosing the language already in use shows the faded colour and disables applying.
            if (toLanTag.equals(AppState.currentTag)) {
                mTvBtnTitleBarRight.setTextColor(androidx.core.content.ContextCompat.getColor(this,
                        R.color.color_blue_select_alpha));
                mTvBtnTitleBarRight.setClickable(false);
            } else if (
                    (AppState.currentTag.equals("zh-cn") && toLanTag.equals("cn")) ||
                            (AppState.currentTag.equals("cn") && toLanTag.equals("zh-cn"))
            ) {
                // zh-cn and cn count as the same language, so switching between them is blocked
                // too; current cn with chosen zh-cn lands here.
                mTvBtnTitleBarRight.setTextColor(androidx.core.content.ContextCompat.getColor(this,
                        R.color.color_blue_select_alpha));
                mTvBtnTitleBarRight.setClickable(false);
            } else {
                // Any other difference enables the apply button in the full colour.
                mTvBtnTitleBarRight.setTextColor(androidx.core.content.ContextCompat.getColor(this,
                        R.color.color_blue_select));
                mTvBtnTitleBarRight.setClickable(true);
            }
        }
    }

    private void initTitleBar() {
        mTvTitleBar.setText(R.string.string_language_set);
        mIvBtnTitleBarLeft.setVisibility(View.GONE);
        mTvBtnTitleBarLeft.setVisibility(View.VISIBLE);
        mTvBtnTitleBarRight.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRlvLanuage.setLayoutManager(layoutManager);
        adapter = new LanguageListAdapter(this, languageList, remoteLanguages);
        mRlvLanuage.setAdapter(adapter);
        // Each selection event in the adapter re-evaluates the right button; the listener's
        // argument is ignored.
        adapter.setListener(i -> updateRightButton());
    }

    private void applyLanguage(){
        if (remoteLanguages.size() > 0) {
            LanguageBean languageBean = remoteLanguages.get(0);
            String tag = languageBean.getCode();
            String fileUrl = languageBean.getFileUrl();

            // Set before branching, so on the download path it already holds the new tag while the
            // pack is still loading.
            AppState.currentTag = tag;

            // The three Chinese tags need no pack: the tag is saved and MainActivity reopened
            // straight away; zh is accepted here although updateRightButton does not pair it with
            // cn or zh-cn.
            if (("zh-cn".equals(tag))
                    || ("cn".equals(tag))
                    || ("zh".equals(tag))
            ) {
                // requestHeaders is cleared only on this path; the download path leaves it
                // unchanged.
                AppState.requestHeaders = null;
                SpfHelp.putString2Spf("file_install_app", "key_app_language", tag);
                openActivity(MainActivity.class, true);
            } else {
                downloadLanguagePack(fileUrl, tag);
            }
        }
    }

    public void downloadLanguagePack(String url, String tag) {
        // The dialog stays up until one of the two callbacks dismisses it.
        showLoadingDialog(false, "语言包下载中");
        io.reactivex.disposables.Disposable request = AsyncRepository.downloadLanguageFile(
                url,
                true,
                new INetResultLister() {

                    @Override
                    public void netError(Throwable e, String s, int code) {
                        // On failure only a toast appears; neither the tag nor the URL is
                        // persisted.
                        dismissLoadingDialog();
                        CustomToast.makeFromResource(
                                R.string.string_change_lan_error
                        ).show();
                    }

                    @Override
                    public void netSuccess(Result result) {
                        dismissLoadingDialog();
                        // Tag and pack URL are persisted only once the pack has downloaded.
                        AppState.currentTag = tag;
                        SpfHelp.putString2Spf("file_install_app", "key_app_language", tag);
                        SpfHelp.putString2Spf("file_install_app", "key_app_language_url", url);
                        openActivity(MainActivity.class, true);
                    }
                }
        );
        disposables.add(request);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_app_language_set);
        // Binding must come before the init calls, since they all use the bound views.
        ButterKnife.bind(this);

        showDefaultPopup();
        initTitleBar();
        initRecyclerView();

        initRefresh();
        LanguageUtils.getSystemLanguage(this);
        // The first load runs without a pull gesture; later loads come from the refresh listener.
        loadLanguages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any list or pack request still running, so none of its callbacks reaches the
        // finished screen.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @OnClick({R.id.tv_btn_title_bar_left, R.id.tv_btn_title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_title_bar_left:
                finish();
                break;
            case R.id.tv_btn_title_bar_right:
                applyLanguage();
                break;
        }
    }

}
