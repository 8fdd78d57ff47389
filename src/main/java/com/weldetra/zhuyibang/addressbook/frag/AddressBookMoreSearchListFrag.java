/*
 * Runs the "more results" address book search for one search type, which it reads from the
 * fragment arguments, and shows the matching users and departments in a pull-to-refresh list.
 * onCreate reads the type and the initial keywords. createView inflates the layout once and reuses
 * it. initData then wires the list and its listeners and starts the first search. Text edits, the
 * keyboard search action and pull-to-refresh all go through triggerSearch. That method either asks
 * AddressBookRepository for results or empties the shared results list the adapter displays.
 * Tapping a row opens the department list screen or the user info screen, depending on the row's
 * type.
 */
package com.weldetra.zhuyibang.addressbook.frag;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.act.AddressBookDepartmentAct;
import com.weldetra.zhuyibang.addressbook.act.AddressBookListAct;
import com.weldetra.zhuyibang.addressbook.act.AdressBookUserInfoAct;
import com.weldetra.zhuyibang.addressbook.adapter.AddressBookSearchResultAdapter;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentAndUserCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserCacheBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.InputUtils;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.addressbook.repository.AddressBookRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多搜索界面
 */

public class AddressBookMoreSearchListFrag extends LoadingFragment {

    @BindView(R.id.et_address_book_search)
    EditText mEtAddressBookSearch;
    @BindView(R.id.iv_btn_address_book_search_clear)
    ImageView mIvBtnAddressBookSearchClear;
    @BindView(R.id.tv_btn_address_book_search_cancle)
    TextView mTvBtnAddressBookSearchCancle;
    @BindView(R.id.v_search_line)
    View mVSearchLine;
    @BindView(R.id.rl_title_head)
    LinearLayout mRlTitleHead;
    @BindView(R.id.rlv_address_book_search)
    RecyclerView mRlvAddressBookSearch;
    @BindView(R.id.srf_address_book_search)
    SmartRefreshLayout mSrfAddressBookSearch;
    @BindView(R.id.iv_search_no_data)
    ImageView mIvSearchNoData;
    @BindView(R.id.tv_search_no_data)
    TextView mTvSearchNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;

    /**
     * Inflated view cached across view recreation; createView inflates only while this is null.
     */
    private View rootView;
    private static AddressBookMoreSearchListFrag instance;
    /**
     * Sent as the "type" request parameter on every search; stays 0 when the arguments lack it.
     */
    private int moreSearchType;
    /**
     * Initial keywords put into the search box by restoreSearchKeys; null when the arguments lack
     * them.
     */
    private String searchKeys;
    private AddressBookSearchResultAdapter adapter;
    /**
     * Department and user parts of the latest successful response, rebuilt on each one.
     */
    private List<AddressBookDepartmentCacheBean> departments = new ArrayList<>();
    private List<AddressBookUserCacheBean> users = new ArrayList<>();
    /**
     * The list handed to the adapter and indexed by the row click listener; the code clears and
     * refills this same object and then notifies the adapter, instead of assigning a new list.
     */
    private List<RealmObject> results = new ArrayList<>();
    /**
     * Holds at most one search subscription, because requestSearch clears it before adding the new
     * one.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Without a bundle no arguments are set, so readArguments keeps type 0 and null keywords.
     */
    public static AddressBookMoreSearchListFrag newInstance(Bundle bundle) {
        AddressBookMoreSearchListFrag instance = new AddressBookMoreSearchListFrag();
        if (bundle != null) {
            instance.setArguments(bundle);
        }
        return instance;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate only on the first call; later calls return the same view and keep its state.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_address_book_search, container, false);
        }
        // A reused view may still be attached to its old container, and Android will not add a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Bound again on every call so the annotated fields point at views inside rootView.
        ButterKnife.bind(this, rootView);
        Logutils.i("AddressBookMoreSearchListFrag", "==initView==");
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getInt("address_book_search_type", 0);
            moreSearchType = bundle.getInt("address_book_more_search_type", 0);
            searchKeys = bundle.getString("address_book_more_search_keys");
        }
    }

    /**
     * Listeners are added after restoreSearchKeys, so putting the initial keywords into the box
     * does not fire the text watcher; the final triggerSearch runs that first search explicitly.
     */
    @Override
    protected void initData() {
        setupRefresh();
        setupRecyclerView();
        restoreSearchKeys();
        setupListeners();
        triggerSearch();
    }

    private void setupRefresh() {
        // Only pull-down refresh is enabled, and it reruns the search with whatever is currently
        // in the box.
        mSrfAddressBookSearch.setEnableLoadMore(false);
        mSrfAddressBookSearch.setOnRefreshListener(refreshLayout -> triggerSearch());
    }

    private void setupRecyclerView() {
        // A new layout manager is set on every view creation, while the adapter below is created
        // once and kept.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRlvAddressBookSearch.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new AddressBookSearchResultAdapter(results, getActivity(), 2);
            mRlvAddressBookSearch.setAdapter(adapter);
            // Position indexes results, so the row order comes from handleSearchResult: users
            // first, then departments.
            adapter.setOnItemClickListener(position -> {
                RealmObject o = results.get(position);
                if (o == null) return;
                if (o instanceof AddressBookDepartmentCacheBean) {
                    AddressBookDepartmentCacheBean department = (AddressBookDepartmentCacheBean) o;
                    if (department == null) return;
                    Bundle bundle = new Bundle();
                    // The department screen receives the id, the name and two mode values of 2
                    // from here.
                    bundle.putInt("address_book_department_id", department.getId());
                    bundle.putString("address_book_department_name", department.getDeptName());
                    bundle.putInt("address_book_more_user_list_fragment_type", 2);
                    bundle.putInt("address_book_department_close_type", 2);
                    AddressBookListAct.start(getActivity(), bundle);
                } else if (o instanceof AddressBookUserCacheBean) {
                    AddressBookUserCacheBean user = (AddressBookUserCacheBean) o;
                    Bundle bundle = new Bundle();
                    // The user screen receives the user id together with the user's department id
                    // and name.
                    bundle.putInt("address_book_user_id", user.getId());
                    bundle.putInt("address_book_department_id", user.getDeptId());
                    bundle.putString("address_book_department_name", user.getDeptName());
                    AdressBookUserInfoAct.start(getActivity(), bundle);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void restoreSearchKeys() {
        mEtAddressBookSearch.setText(searchKeys);
    }

    private void setupListeners() {
        mEtAddressBookSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed text counts, so a box holding only spaces is treated as empty and clears
                // the displayed results.
                if (TextUtils.isEmpty(mEtAddressBookSearch.getText().toString().trim())) {
                    if (mIvBtnAddressBookSearchClear.getVisibility() == View.VISIBLE) {
                        // 如果文本框为空，清空之前的搜索结果，更新UI
                        mIvBtnAddressBookSearchClear.setVisibility(View.GONE);
                    }
                    results.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-blank text after trimming shows the clear button and searches with the
                // trimmed value.
                if (!TextUtils.isEmpty(mEtAddressBookSearch.getText().toString().trim())) {
                    if (mIvBtnAddressBookSearchClear.getVisibility() == View.GONE) {
                        // 如果文本框不为空，显示清空搜索的按钮
                        mIvBtnAddressBookSearchClear.setVisibility(View.VISIBLE);
                    }
                    // Every edit that leaves non-blank text sends a new request and cancels earlier
                    // ones still in flight. Each response that is handled replaces the whole list.
                    triggerSearch();
                } else {
                    if (mIvBtnAddressBookSearchClear.getVisibility() == View.VISIBLE) {
                        mIvBtnAddressBookSearchClear.setVisibility(View.GONE);
                    }
                    results.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mEtAddressBookSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (returns true); other editor actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 执行搜索操作
                    if (!TextUtils.isEmpty(mEtAddressBookSearch.getText().toString().trim())) {
                        triggerSearch();
                    } else {
                        results.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // The keyboard is hidden whether or not a search was started.
                    InputUtils.hideInput(mEtAddressBookSearch, getActivity());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Single entry point for edits, the keyboard action, refresh and the first load; keywords are
     * trimmed, so "  ann " searches for "ann".
     */
    private void triggerSearch() {
        String keys = mEtAddressBookSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keys)) {
            requestSearchByName(keys);
        } else {
            results.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // No request is sent on this path, so no callback would end a pull-down refresh; it is
            // ended here.
            finishRefresh();
        }
    }

    /**
     * The refresh layout field is null before binding and after unbinding, hence the check.
     */
    private void finishRefresh() {
        if (mSrfAddressBookSearch != null) {
            mSrfAddressBookSearch.finishRefresh();
        }
    }

    /**
     * Example: "ann" with type 3 sends name="ann" and type="3".
     */
    private void requestSearchByName(String name) {
        Map<String, String> map_params = new HashMap<>();
        map_params.put("name", name);
        map_params.put("type", moreSearchType + "");
        requestSearch(map_params);
    }

    private void requestSearch(Map<String, String> map_params) {
        // Disposes the earlier search subscription before starting a new one.
        disposables.clear();
        Disposable disposable =
                AddressBookRepository
                        .searchMoreUserAddressBooks(
                                map_params
                                , new INetResultLister() {
                                    // Every callback ends the refresh animation; only netSuccess
                                    // changes the list, so no-data and error results leave the
                                    // previous rows on screen.
                                    @Override
                                    public void netNoDate() {
                                        finishRefresh();
                                    }

                                    @Override
                                    public void netSuccess(Result result) {
                                        finishRefresh();
                                        handleSearchResult(result);
                                    }

                                    @Override
                                    public void netError(Throwable error, String errInfo, int errorNo) {
                                        finishRefresh();
                                    }
                                });
        disposables.add(disposable);
    }

    private void handleSearchResult(Result result) {
        // result.data must be an AddressBookDepartmentAndUserCacheBean or null; null gives an
        // empty list and shows the no-data view.
        AddressBookDepartmentAndUserCacheBean data = (AddressBookDepartmentAndUserCacheBean) result.data;
        results.clear();
        departments.clear();
        users.clear();
        if (data != null && data.getUsrDepts() != null) {
            departments.addAll(data.getUsrDepts());
        }
        if (data != null && data.getUsrUsers() != null) {
            users.addAll(data.getUsrUsers());
        }
        // Users go first, then departments. Example: 2 users and 3 departments give 5 rows, with
        // users at 0–1 and departments at 2–4.
        results.addAll(users);
        results.addAll(departments);
        // The placeholder is shown only when the response held no users and no departments.
        if (results != null && results.size() > 0) {
            mRlNoData.setVisibility(View.GONE);
        } else {
            mRlNoData.setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            // The adapter receives the index of the last row of each group; in the example above
            // those are 4 and 1, and an empty result gives -1 and -1.
            adapter.setSelectedDeptPosition(results.size() - 1);
            adapter.setSelectedUserPosition(users.size() - 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes any pending search when the view goes away.
        if (disposables != null) {
            disposables.clear();
        }
    }

    @OnClick({R.id.iv_btn_address_book_search_clear, R.id.tv_btn_address_book_search_cancle, R.id.rl_no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing the text also fires the text watcher, which hides the clear button.
            case R.id.iv_btn_address_book_search_clear:
                results.clear();
                mEtAddressBookSearch.getText().clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_btn_address_book_search_cancle:
                exitSearch();
                break;
            // Taps on the no-data placeholder are accepted but do nothing.
            case R.id.rl_no_data:
                break;
        }
    }

    /**
     * The host activity must be an AddressBookDepartmentAct. The keyboard is hidden before that
     * activity removes this fragment.
     */
    private void exitSearch() {
        InputUtils.hideInput(mEtAddressBookSearch, getActivity());
        AddressBookDepartmentAct activity = (AddressBookDepartmentAct) getActivity();
        if (activity != null) {
            activity.removeFragment(this);
        }
    }
}
