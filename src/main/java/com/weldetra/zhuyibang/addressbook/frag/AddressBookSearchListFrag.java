/*
 * Fragment that searches the contact directory by name and shows past searches while the box is
 * empty. Each edit of the search box triggers a name request through
 * AddressBookRepository.fetchUserAddressBookList, and showSearchResults puts the matching users,
 * then departments, into searchResults for the result list. With an empty box, the history list is
 * rebuilt from AddressBookCacheRepository into displayedHistory as stored words plus "more" and
 * "clear" footer rows. The views must be bound in createView before initData wires adapters and
 * listeners, and the history lists stay index-aligned so removals and expansions touch matching
 * rows.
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
import com.weldetra.zhuyibang.addressbook.adapter.SearchHistoryAdapter;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentAndUserCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookSearchHistoryListBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserCacheBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.InputUtils;
import com.weldetra.zhuyibang.rootcommon.adapter.base.DelegateRecyclerAdapter;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.addressbook.repository.AddressBookCacheRepository;
import app.addressbook.repository.AddressBookRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述 通讯录-搜索
 */

public class AddressBookSearchListFrag extends LoadingFragment {
    private static AddressBookSearchListFrag instance;

    @BindView(R.id.iv_btn_address_book_search_clear)
    ImageView mIvBtnAddressBookSearchClear;
    @BindView(R.id.et_address_book_search)
    EditText mEtAddressBookSearch;
    @BindView(R.id.tv_btn_address_book_search_cancle)
    TextView mTvBtnAddressBookSearchCancle;
    @BindView(R.id.rl_title_head)
    LinearLayout mRlTitleHead;
    @BindView(R.id.rlv_address_book_search)
    RecyclerView mRlvAddressBookSearch;
    @BindView(R.id.srf_address_book_search)
    SmartRefreshLayout mSrfAddressBookSearch;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.iv_search_no_data)
    ImageView mIvSearchNoData;
    @BindView(R.id.tv_search_no_data)
    TextView mTvSearchNoData;
    @BindView(R.id.rlv_address_book_search_history)
    RecyclerView mRlvAddressBookSearchHistory;
    @BindView(R.id.v_search_line)
    View mVSearchLine;

    private SearchHistoryAdapter historyAdapter;
    private AddressBookSearchResultAdapter resultAdapter;

    private int searchType;

    /**
     * deptList and userList hold the last response's departments and users; searchResults is their
     * concatenation, refilled in place and announced to resultAdapter with notifyDataSetChanged.
     */
    private List<AddressBookDepartmentCacheBean> deptList = new ArrayList<>();
    private List<AddressBookUserCacheBean> userList = new ArrayList<>();
    private List<RealmObject> searchResults = new ArrayList<>();
    /**
     * historyAll is the full stored history; displayedHistory is the shown prefix of it followed
     * by the footer rows that footerItems builds.
     */
    private List<AddressBookSearchHistoryListBean> historyAll = new ArrayList<>();
    private List<AddressBookSearchHistoryListBean> footerItems = new ArrayList<>();
    private List<AddressBookSearchHistoryListBean> displayedHistory = new ArrayList<>();
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Kept across view recreation so the same inflated layout and its state are reused.
     */
    private View rootView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_address_book_search, container, false);
        }
        // A reused view may still be attached to its earlier container, and a View with a parent
        // cannot be added to another, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Rebinds every time so the fields point at the children of the view being returned.
        ButterKnife.bind(this, rootView);
        Logutils.i("AddressBookSearchListFrag", "==initView==");
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    /**
     * Missing arguments or key leave searchType at 0; goBack pops the fragment only for 2 or 3 and
     * otherwise finishes the activity.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchType = bundle.getInt("address_book_search_type", 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 下拉刷新
     */
    private void initRefreshLayout() {
        // Load-more is off; a pull-to-refresh simply reruns doSearch with the current text, and
        // the request callbacks or doSearch's empty branch end the refresh.
        mSrfAddressBookSearch.setEnableLoadMore(false);
        mSrfAddressBookSearch.setOnRefreshListener(refreshLayout -> doSearch());
    }

    /**
     * Creates each adapter only on the first call; later calls just notify the existing adapter
     * that its list changed.
     */
    private void initRecyclerViews() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRlvAddressBookSearch.setLayoutManager(mLinearLayoutManager);
        if (resultAdapter == null) {
            resultAdapter = new AddressBookSearchResultAdapter(searchResults, getActivity(), 1);
            mRlvAddressBookSearch.setAdapter(resultAdapter);
            // The position indexes searchResults, whose entries are either departments (opening
            // the department list activity with type and close flags 2) or users (opening the user
            // info activity with user id and department id and name).
            resultAdapter.setOnItemClickListener((position) -> {
                RealmObject departmentOrUser = searchResults.get(position);
                if (departmentOrUser != null) {
                    if (departmentOrUser instanceof AddressBookDepartmentCacheBean) {
                        AddressBookDepartmentCacheBean departmentCacheBean = (AddressBookDepartmentCacheBean) departmentOrUser;
                        if (departmentCacheBean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("address_book_department_id", departmentCacheBean.getId());
                            bundle.putString("address_book_department_name", departmentCacheBean.getDeptName());
                            bundle.putInt("address_book_more_user_list_fragment_type", 2);
                            bundle.putInt("address_book_department_close_type", 2);
                            AddressBookListAct.start(getActivity(), bundle);
                        }
                    } else if (departmentOrUser instanceof AddressBookUserCacheBean) {
                        AddressBookUserCacheBean userCacheBean = (AddressBookUserCacheBean) departmentOrUser;
                        Bundle bundle = new Bundle();
                        bundle.putInt("address_book_user_id", userCacheBean.getId());
                        bundle.putInt("address_book_department_id", userCacheBean.getDeptId());
                        bundle.putString("address_book_department_name", userCacheBean.getDeptName());
                        AdressBookUserInfoAct.start(getActivity(), bundle);
                    }
                }
            });

            // The lambda's searchType comes from the adapter and shadows the field; the host
            // activity must be an AddressBookDepartmentAct or the cast throws.
            resultAdapter.setMoreSearchListener(
                    (searchType) -> {
                        String name = mEtAddressBookSearch.getText().toString().trim();
                        InputUtils.hideInput(mEtAddressBookSearch, getActivity());
                        Bundle bundle = new Bundle();
                        bundle.putString("address_book_more_search_keys", name);
                        bundle.putInt("address_book_more_search_type", searchType);
                        AddressBookMoreSearchListFrag frag = AddressBookMoreSearchListFrag.newInstance(bundle);
                        ((AddressBookDepartmentAct) getActivity()).addFragment(frag);
                    });
        } else {
            resultAdapter.notifyDataSetChanged();
        }

        // 搜索历史
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(getActivity());
        if (historyAdapter == null) {
            mRlvAddressBookSearchHistory.setLayoutManager(mLinearLayoutManager1);
            historyAdapter = new SearchHistoryAdapter(displayedHistory, getActivity());
            mRlvAddressBookSearchHistory.setAdapter(historyAdapter);
            // A short tap is routed by the row's type; a long press asks for confirmation before
            // removing and returns true to consume the press.
            historyAdapter.setOnItemClickListener(new DelegateRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, Object data) {
                    onHistoryItemClick(position);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position, Object data) {
                    confirmRemoveHistory(position);
                    return true;
                }
            });
        } else {
            historyAdapter.notifyDataSetChanged();
        }
    }

    private void initSearchInput() {
        // 搜索框文字变化监听
        mEtAddressBookSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // When the trimmed text becomes empty, the clear button is hidden, results dropped and
            // the history reloaded so the list below is not left blank.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(mEtAddressBookSearch.getText().toString().trim())) {
                    if (mIvBtnAddressBookSearchClear.getVisibility() == View.VISIBLE) {
                        mIvBtnAddressBookSearchClear.setVisibility(View.GONE);
                    }
                    searchResults.clear();
                    if (resultAdapter != null) {
                        resultAdapter.notifyDataSetChanged();
                    }
                    loadSearchHistory();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit starts a new request, so answers can arrive out of order;
                // typing "a" then "ab" sends two requests, and a late answer for "a" is dropped in
                // showSearchResults because it no longer matches "ab".
                if (!TextUtils.isEmpty(mEtAddressBookSearch.getText().toString().trim())) {
                    if (mIvBtnAddressBookSearchClear.getVisibility() == View.GONE) {
                        mIvBtnAddressBookSearchClear.setVisibility(View.VISIBLE);
                    }
                    doSearch();
                } else {
                    if (mIvBtnAddressBookSearchClear.getVisibility() == View.VISIBLE) {
                        mIvBtnAddressBookSearchClear.setVisibility(View.GONE);
                    }
                    searchResults.clear();
                    if (resultAdapter != null) {
                        resultAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // 按了软键盘搜索按钮
        mEtAddressBookSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key repeats the watcher's logic and also hides the keyboard;
                // returning true consumes the action, while other actions return false for default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mEtAddressBookSearch.getText().toString().trim())) {
                        doSearch();
                    } else {
                        searchResults.clear();
                        if (resultAdapter != null) {
                            resultAdapter.notifyDataSetChanged();
                        }
                    }
                    //隐藏输入法
                    InputUtils.hideInput(mEtAddressBookSearch, getActivity());
                    return true;
                }
                return false;
            }
        });

        // 设置搜索框获取焦点
        mEtAddressBookSearch.requestFocus();
    }

    /**
     * Adapters are created before the input listeners and the first history load, because those
     * paths notify the adapters and only skip the notify when they are still null.
     */
    @Override
    protected void initData() {

        initRecyclerViews();
        initRefreshLayout();
        // 搜索框设置
        initSearchInput();

        loadSearchHistory();
    }

    /**
     * With a null bundle no arguments are set, so searchType stays 0 and cancel finishes the
     * activity.
     */
    public static AddressBookSearchListFrag newInstance(Bundle bundle) {
        AddressBookSearchListFrag instance = new AddressBookSearchListFrag();
        if (bundle != null) {
            instance.setArguments(bundle);
        }
        return instance;
    }

    @OnClick({2131296906, 2131297657, 2131297362})
    public void onViewClicked(View view) {
        // Clearing the text also fires the text watcher, which hides the clear button and reloads
        // the history.
        switch (view.getId()) {
            case R.id.tv_btn_address_book_search_cancle:
                goBack();
                break;
            case R.id.iv_btn_address_book_search_clear:
                searchResults.clear();
                mEtAddressBookSearch.getText().clear();
                if (resultAdapter != null) {
                    resultAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * The empty branch must also stop the refresh indicator, since a pull-to-refresh on an empty
     * box sends no request that would stop it.
     */
    private void doSearch() {
        String keyword = mEtAddressBookSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            searchResults.clear();
            if (resultAdapter != null) resultAdapter.notifyDataSetChanged();
            mRlNoData.setVisibility(View.GONE);
            mRlvAddressBookSearchHistory.setVisibility(View.VISIBLE);
            stopRefreshing();
            return;
        }
        // For a non-empty keyword the history list is hidden so only results or the no-data view
        // show.
        if (mRlvAddressBookSearchHistory.getVisibility() == View.VISIBLE) {
            mRlvAddressBookSearchHistory.setVisibility(View.GONE);
        }
        searchByName(keyword);
    }

    /**
     * Mode 1 with no keyword loads the stored list; no data shows an empty history, and an error
     * leaves the previous list as it was.
     */
    private void loadSearchHistory() {
        AddressBookCacheRepository.loadSearchHistory(1, null, new INetResultLister() {
            @Override
            public void netNoDate() {
                resetHistoryView();
            }

            @Override
            public void netSuccess(Result mResult) {
                List<AddressBookSearchHistoryListBean> values = (List<AddressBookSearchHistoryListBean>) mResult.data;
                historyAll.clear();
                footerItems.clear();
                displayedHistory.clear();
                historyAll.addAll(values);

                // Fourteen stored words give 10 word rows, a "more" row and a "clear" row, 12 rows
                // in all; four words give four rows plus "clear", since "more" is added only above
                // 10.
                if (historyAll.size() > 10) {
                    addFooterItem(2, getString(R.string.string_more_history));
                    displayedHistory.addAll(historyAll.subList(0, 10));
                } else {
                    displayedHistory.addAll(historyAll);
                }
                // The "clear" footer always goes last, after "more" when present, so the "more"
                // row sits at index 10.
                addFooterItem(3, getString(R.string.string_clear_history));
                displayedHistory.addAll(footerItems);

                if (historyAdapter != null) {
                    historyAdapter.notifyDataSetChanged();
                }
                mRlvAddressBookSearchHistory.setVisibility(View.VISIBLE);
                mRlNoData.setVisibility(View.GONE);
            }

            @Override
            public void netError(Throwable e, String netErrorMsg, int netErrorCode) {
            }
        });
    }

    private void showSearchResults(
            AddressBookDepartmentAndUserCacheBean body,
            String keyName) {
        // A late answer for an earlier keyword is dropped, so it cannot replace the results of
        // the text now in the box (an emptied box is handled below).
        String current = mEtAddressBookSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(current) && !TextUtils.equals(keyName, current)) {
            return;
        }
        // Users go first and departments after them, so with 3 users and 2 departments the users
        // fill indexes 0 to 2 and the departments 3 and 4.
        searchResults.clear();
        deptList.clear();
        userList.clear();
        if (body != null && body.getUsrDepts() != null) {
            deptList.addAll(body.getUsrDepts());
        }
        if (body != null && body.getUsrUsers() != null) {
            userList.addAll(body.getUsrUsers());
        }
        searchResults.addAll(userList);
        searchResults.addAll(deptList);

        // A non-empty result hides the no-data view and hands the keyword to prefetchKeyword; an
        // empty one shows the no-data view.
        if (searchResults != null && searchResults.size() > 0) {
            mRlNoData.setVisibility(View.GONE);
            prefetchKeyword(keyName);
        } else {
            mRlNoData.setVisibility(View.VISIBLE);
        }
        // If the box was emptied while the request ran, the results are dropped so only the
        // history remains relevant.
        if (TextUtils.isEmpty(mEtAddressBookSearch.getText().toString().trim())) {
            searchResults.clear();
        }
        if (resultAdapter != null) {
            // Both values are last indexes: 3 users and 2 departments give 4 and 2, and an empty
            // list gives -1 for the first.
            resultAdapter.setSelectedDeptPosition(searchResults.size() - 1);
            resultAdapter.setSelectedUserPosition(userList.size() - 1);
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Leaves displayedHistory empty, because footerItems was just cleared, while historyAll is not
     * touched; the empty history list is then shown and the no-data view hidden.
     */
    private void resetHistoryView() {
        footerItems.clear();
        displayedHistory.clear();
        displayedHistory.addAll(footerItems);

        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
        }
        if (mRlvAddressBookSearchHistory.getVisibility() == View.GONE) {
            mRlvAddressBookSearchHistory.setVisibility(View.VISIBLE);
        }
        mRlNoData.setVisibility(View.GONE);
    }

    /**
     * The request body carries only the "name" key; type 1 routes the answer to showSearchResults,
     * so the empty department bean is not read on this path.
     */
    private void searchByName(String keys) {
        Map<String, String> map = new HashMap<>();
        map.put("name", keys);
        AddressBookDepartmentCacheBean deptBean = new AddressBookDepartmentCacheBean();
        requestSearch(map, 1, deptBean);
    }

    private void onHistoryItemClick(int position) {
        AddressBookSearchHistoryListBean historyItem = displayedHistory.get(position);
        if (historyItem == null) return;
        // Type 1 rows are stored words, type 2 is "more" and type 3 is "clear", matching the types
        // set in addFooterItem.
        switch (historyItem.getSearchDataItemType()) {
            case 1:
                String text = historyItem.getSearchWords();
                // setText fires the text watcher, which runs the search for the chosen word; the
                // caret is then moved to its end.
                mEtAddressBookSearch.setText(text);
                mEtAddressBookSearch.setSelection(text.length());
                break;
            case 2:
                // The "more" row sits right after the shown prefix, so its position equals the
                // number of shown words; with 14 stored words it is at 10, and it is replaced by
                // words 10 to 13, leaving "clear" last.
                if (historyAll.size() > position) {
                    displayedHistory.remove(position);
                    displayedHistory.addAll(position, historyAll.subList(position, historyAll.size()));
                }
                historyAdapter.notifyDataSetChanged();
                break;
            case 3:
                // Writes an empty string over the stored history, then empties the shown list.
                SpfHelp.putString2Spf("file_address_book_search_history", "key_address_book_search_history", "");
                resetHistoryView();
                break;
        }
    }

    /**
     * Removal happens only after the dialog reports onFinish; the other arguments are passed to
     * DialogShowUtils as they stand.
     */
    private void confirmRemoveHistory(int position) {
        DialogShowUtils.showAlertDialog(getActivity(), getString(R.string.string_confirm_delete_search_history), "", 0.4f, 66, View.GONE, new ErrorCallback() {
            @Override
            public void onFinish() {
                removeHistoryItem(position);
            }
        });
    }

    /**
     * Called for request type 2; a response with at least one department opens the department list
     * fragment, and a null or department-less response opens the user info list fragment, with the
     * same bundle either way.
     */
    private void openDepartment(AddressBookDepartmentCacheBean departmentBean,
                                AddressBookDepartmentAndUserCacheBean departmentAndUserBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("address_book_department_id", departmentBean.getId());
        bundle.putString("address_book_department_name", departmentBean.getDeptName());
        bundle.putInt("address_book_more_user_list_fragment_type", 2);
        bundle.putInt("address_book_department_close_type", 2);

        // The host activity must be an AddressBookDepartmentAct for the cast on the next line.
        LoadingFragment frag = (departmentAndUserBean != null
                && departmentAndUserBean.getUsrDepts() != null
                && departmentAndUserBean.getUsrDepts().size() > 0) ?
                AddressBookDepartmnetListFrag.newInstance(bundle) :
                AddressBookUserInfoListFrag.newInstance(bundle);
        ((AddressBookDepartmentAct) getActivity()).addFragment(frag);
    }

    /**
     * Passes the keyword to the cache repository with mode 2 and ignores both success and error.
     */
    private void prefetchKeyword(String keyword) {
        AddressBookCacheRepository.loadSearchHistory(2, keyword, new INetResultLister() {
            @Override
            public void netError(Throwable e, String netErrorMsg, int netErrorCode) {
            }

            @Override
            public void netSuccess(Result result) {
                // ignore
            }
        });
    }

    /**
     * Footer rows carry type 2 or 3 and a label as their words, which keeps them apart from stored
     * words of type 1.
     */
    private void addFooterItem(int type, String text) {
        AddressBookSearchHistoryListBean bean = new AddressBookSearchHistoryListBean();
        bean.setSearchDataItemType(type);
        bean.setSearchWords(text);
        footerItems.add(bean);
    }

    /**
     * Footer rows return early; for a word row the same index is removed from both lists, which is
     * valid because shown words are a prefix of historyAll in the same order.
     */
    private void removeHistoryItem(int position) {
        if (displayedHistory.size() > position && displayedHistory.get(position).getSearchDataItemType() != 1) {
            return;
        }
        if (historyAll.size() > position) {
            historyAll.remove(position);
        }
        // Deleting row 3 of 14 words leaves 13 stored and the rows as 9 words, "more" at 9 and
        // "clear"; tapping "more" then inserts words 9 to 12 from historyAll.
        if (displayedHistory.size() > position) {
            displayedHistory.remove(position);
        }
        historyAdapter.notifyDataSetChanged();
        // The remaining full history is saved as JSON under the same file and key that "clear"
        // empties.
        SpfHelp.putString2Spf(
                "file_address_book_search_history",
                "key_address_book_search_history",
                GsonUtil.objTojson(historyAll));
    }

    private void goBack() {
        // Types 2 and 3 mean the fragment was pushed into an AddressBookDepartmentAct, so only it
        // is removed; any other type closes the whole activity.
        if (searchType == 2 || searchType == 3) {
            AddressBookDepartmentAct activity = (AddressBookDepartmentAct) getActivity();
            if (activity != null) activity.removeFragment(this);
        } else {
            getActivity().finish();
        }
    }

    private void stopRefreshing() {
        // The null check covers calls made while the binding holds no view.
        if (mSrfAddressBookSearch != null) {
            mSrfAddressBookSearch.finishRefresh();
        }
    }

    private void requestSearch(
            Map<String, String> body,
            final int requestType,
            final AddressBookDepartmentCacheBean bean) {
        // Every callback stops the refresh indicator first; an error does nothing else, so the
        // earlier results stay on screen.
        AddressBookRepository.fetchUserAddressBookList(body, new INetResultLister() {

            @Override
            public void netNoDate() {
                stopRefreshing();
                if (requestType == 2) {
                    openDepartment(bean, null);
                } else {
                    // An empty response on a name search shows the no-data view. The old results
                    // are cleared from the list.
                    showSearchResults(null, body.get("name"));
                }
            }

            @Override
            public void netSuccess(Result result) {
                stopRefreshing();
                AddressBookDepartmentAndUserCacheBean data =
                        (AddressBookDepartmentAndUserCacheBean) result.data;
                // Type 2 opens a department with the response; any other type shows results for
                // the keyword this request sent, which showSearchResults compares with the current
                // text.
                if (requestType == 2) {
                    openDepartment(bean, data);
                } else {
                    showSearchResults(data, body.get("name"));
                }
            }

            @Override
            public void netError(Throwable e, String netErrorMsg, int netErrorCode) {
                stopRefreshing();
            }
        });
    }
}
