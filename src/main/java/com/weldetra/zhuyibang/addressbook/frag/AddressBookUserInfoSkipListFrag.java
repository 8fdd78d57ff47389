/*
 * Shows one department's users as a pull-to-refresh list with a letter side bar. Arguments are
 * read in onCreate; initData then sets up the header, the list and the refresh gesture, and starts
 * the first request. All three network callbacks clear the loading flag. No-data and success both
 * go through applyDepartmentData, which rebuilds the shared userList, appends a user-count row,
 * sorts by pinyin initial and notifies the adapter. The adapter, the item clicks and the side bar
 * all read that same list, and both the back key and the title-bar back icon go through goBack.
 */
package com.weldetra.zhuyibang.addressbook.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.act.AddressBookUserListAct;
import com.weldetra.zhuyibang.addressbook.act.AdressBookUserInfoAct;
import com.weldetra.zhuyibang.addressbook.adapter.AddressBookContactAdapter;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentAndUserCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserCountBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PinYinUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.WaveSideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.addressbook.repository.AddressBookRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录(用户->查看全部)
 */

public class AddressBookUserInfoSkipListFrag extends LoadingFragment {

    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_right_search)
    ImageView mIvBtnTitleBarRightSearch;
    @BindView(R.id.iv_btn_title_bar_right_add)
    ImageView mIvBtnTitleBarRightAdd;
    @BindView(R.id.rl_title_head)
    RelativeLayout mRlTitleHead;
    @BindView(R.id.iv_search_no_data)
    ImageView mIvSearchNoData;
    @BindView(R.id.tv_search_no_data)
    TextView mTvSearchNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;

    @BindView(R.id.rlv_user_list)
    RecyclerView mRlvAddressBookDepartment;
    @BindView(R.id.sfl_user_list)
    SmartRefreshLayout mSrfAddressBookDepartment;
    @BindView(R.id.wsb_user_list)
    WaveSideBar mWsbUserList;

    /**
     * Set to the newest instance by newInstance. onDestroy clears it only while it still points at
     * the instance being destroyed, so an older fragment being destroyed does not clear a newer
     * one.
     */
    private static AddressBookUserInfoSkipListFrag currentInstance;
    private View rootView;
    private int departmentId;
    private int fragmentType;
    /**
     * 2 means remove this fragment from its AddressBookUserListAct host. Any other value,
     * including the default 0 when the argument is missing, finishes the activity.
     */
    private int closeType;//关闭按钮的类型
    private String departmentName;
    private AddressBookContactAdapter adapter;
    /**
     * Backing list handed to the adapter when it is built; it holds user beans plus at most one
     * count row, and is cleared and refilled in place rather than replaced.
     */
    private List<RealmObject> userList = new ArrayList<>();
    /**
     * True from refreshData until any network callback calls stopRefreshing; while it is true,
     * further refresh requests are dropped.
     */
    private boolean loading = false;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static AddressBookUserInfoSkipListFrag newInstance(Bundle bundle) {
        currentInstance = new AddressBookUserInfoSkipListFrag();
        if (bundle != null) {
            currentInstance.setArguments(bundle);
        }
        return currentInstance;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept when the view is created again. It is detached from any old
        // parent before being returned, because a view can have only one parent, and the fields
        // are bound again each time.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_address_book_user_list, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        Logutils.i("AddressBookUserInfoSkipListFrag", "==initView==");
        return rootView;
    }

    @Override
    protected void initData() {
        initHeader();
        setupRecyclerView();
        setupRefresh();
        refreshData();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before initData runs, because initHeader and the request use departmentName,
        // fragmentType and departmentId.
        readArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (currentInstance == this) {
            currentInstance = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logutils.i("AddressBookUserInfoSkipListFrag", "===onResume==");
        // The root view takes focus so that its key listener receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the down event acts, so one press calls goBack once; the matching up event
                // returns false.
                if (event.getAction() != KeyEvent.ACTION_DOWN)
                    return false;
                //后退监听
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    goBack();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 关闭界面
     */
    private void goBack() {
        // The cast assumes the host activity is AddressBookUserListAct whenever closeType is 2.
        if (closeType != 2) {
            getActivity().finish();
        } else {
            ((AddressBookUserListAct) getActivity()).removeFragment(this);
        }

    }

    private void stopRefreshing() {
        loading = false;
        if (mSrfAddressBookDepartment != null) {
            mSrfAddressBookDepartment.finishRefresh();
        }
    }

    /**
     * 获取用户列表
     */
    private void requestUserList() {
        Map<String, String> departmentMap = new HashMap<>();
        departmentMap.put("deptId", departmentId + "");
        // On error the list keeps its previous contents and only the refresh state is reset.
        AddressBookRepository
                .fetchUserAddressBookList(departmentMap, new INetResultLister() {
                    @Override
                    public void netError(Throwable e, String error, int errorNo) {
                        stopRefreshing();
                    }

                    @Override
                    public void netNoDate() {
                        stopRefreshing();
                        // No data shows the empty view and empties the list.
                        applyDepartmentData(null);
                    }

                    @Override
                    public void netSuccess(final Result result) {
                        stopRefreshing();
                        // The payload is cast directly, so a result whose data has another type
                        // throws here.
                        AddressBookDepartmentAndUserCacheBean addDepartmentBean = (AddressBookDepartmentAndUserCacheBean) result.data;
                        applyDepartmentData(addDepartmentBean);
                    }
                });
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys default to 0 for the ints and to null for the name.
            departmentId = bundle.getInt("address_book_department_id", 0);
            fragmentType = bundle.getInt("address_book_more_user_list_fragment_type", 0);
            departmentName = bundle.getString("address_book_department_name");
            closeType = bundle.getInt("address_book_department_close_type",0);
        }
    }

    private void initHeader() {
        mTvTitleBar.setText(departmentName);
        // Type 1 shows the search icon and type 2 hides it; any other value leaves the layout's
        // own visibility.
        switch (fragmentType) {
            case 1:
                mIvBtnTitleBarRightSearch.setVisibility(View.VISIBLE);
                break;
            case 2:
                mIvBtnTitleBarRightSearch.setVisibility(View.GONE);
                break;
        }
        mTvSearchNoData.setText(R.string.string_no_user);
        mIvSearchNoData.setImageResource(R.mipmap.address_book_no_user);
    }

    @OnClick({R.id.iv_btn_title_bar_left, R.id.iv_btn_title_bar_right_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                goBack();
                break;

        }
    }

    private void setupRefresh() {
        mSrfAddressBookDepartment.setEnableLoadMore(false);
        // Load-more is off, so only the pull-down gesture starts a request, through refreshData.
        mSrfAddressBookDepartment.setOnRefreshListener(refreshLayout -> refreshData());
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRlvAddressBookDepartment.setLayoutManager(linearLayoutManager);
        // The adapter is created once and keeps the userList reference, so later changes only need
        // a notify; the layout manager and the side-bar listener are set again on every call.
        if (adapter == null) {
            adapter = new AddressBookContactAdapter(userList, getActivity(), 1);
            mRlvAddressBookDepartment.setAdapter(adapter);
            //回调接口
            adapter.setOnItemClickListener(position -> {
                // The position indexes userList directly. The count row is not a user bean, so the
                // instanceof check ignores taps on it.
                RealmObject baseRecyclerViewBean = userList.get(position);
                if (baseRecyclerViewBean instanceof AddressBookUserCacheBean) {
                    AddressBookUserCacheBean userCacheBean = (AddressBookUserCacheBean) baseRecyclerViewBean;
                    Bundle bundle = new Bundle();
                    bundle.putInt("address_book_user_id", userCacheBean.getId());
                    bundle.putInt("address_book_department_id", departmentId);
                    bundle.putString("address_book_department_name", departmentName);
                    // The detail screen receives the user id plus this department's id and name.
                    AdressBookUserInfoAct.start(getActivity(), bundle);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }

        // Jumps to the first user whose name head character equals the touched index. If
        // nothing matches, the list does not scroll.
        mWsbUserList.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                for (int j = 0; j < userList.size(); j++) {
                    RealmObject baseRecyclerViewBean = userList.get(j);
                    if (baseRecyclerViewBean instanceof AddressBookUserCacheBean) {
                        AddressBookUserCacheBean addressBookUserCacheBean = (AddressBookUserCacheBean) baseRecyclerViewBean;
                        if (addressBookUserCacheBean != null) {
                            // The initial is recomputed for each row on every touch until the
                            // first match; TextUtils.equals also accepts null on either side.
                            String selectLetter = PinYinUtils.getFirstPinYinHeadChar(addressBookUserCacheBean.getName());
                            if (TextUtils.equals(selectLetter, index)) {
                                ((LinearLayoutManager) mRlvAddressBookDepartment.getLayoutManager())
                                        .scrollToPositionWithOffset(j, 0);// 通过LayoutManager滚动到指定位置
                                break;
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Orders by the pinyin initial of each name only. Collections.sort is stable, so users who
     * share an initial keep the order in which the server sent them.
     */
    private void sortUsersByPinyin() {
        //对用户列表按拼音进行排序
        Collections.sort(userList, new Comparator<RealmObject>() {
            @Override
            public int compare(RealmObject baseRecyclerViewBean1, RealmObject baseRecyclerViewBean2) {
                // Rows that are not user beans, such as the count row, are compared as if named
                // "Z". Because it was appended last, the count row stays after any users whose
                // initial equals that of "Z".
                String userSortLetters1 = "Z";
                String userSortLetters2 = "Z";
                if (baseRecyclerViewBean1 instanceof AddressBookUserCacheBean) {
                    userSortLetters1 = ((AddressBookUserCacheBean) baseRecyclerViewBean1).getName();
                }
                if (baseRecyclerViewBean2 instanceof AddressBookUserCacheBean) {
                    userSortLetters2 = ((AddressBookUserCacheBean) baseRecyclerViewBean2).getName();
                }
                //升序
                return PinYinUtils.getFirstPinYinHeadChar(userSortLetters1).compareTo(PinYinUtils.getFirstPinYinHeadChar(userSortLetters2));
            }
        });
    }

    private void refreshData() {
        // A pull while a request is running only ends the spinner, so at most one request runs at
        // a time.
        if (loading) {
            if (mSrfAddressBookDepartment != null) {
                mSrfAddressBookDepartment.finishRefresh();
            }
            return;
        }
        loading = true;
        requestUserList();
    }

    private void applyDepartmentData(AddressBookDepartmentAndUserCacheBean addDepartmentBean) {
        // Cleared first, so the null passed on no-data leaves an empty list and shows the empty
        // view.
        userList.clear();
        if (addDepartmentBean != null) {
            if (addDepartmentBean.getUsrUsers() != null) {
                userList.addAll(addDepartmentBean.getUsrUsers());
            }
        }

        // The count and the empty view are decided before the count row is added. Example: three
        // users give a count of 3, and then a fourth entry, the count row, is appended. Zero users
        // show the empty view and add no count row.
        if (userList.size() <= 0) {
            mRlNoData.setVisibility(View.VISIBLE);
        } else {
            mRlNoData.setVisibility(View.GONE);
            //在列表中添加用户数量条
            AddressBookUserCountBean addressBookUserCountBean = new AddressBookUserCountBean();
            addressBookUserCountBean.setUserCount(userList.size());
            userList.add(addressBookUserCountBean);
        }
        // Sorting runs after the count row is added, so the comparator, not the append, decides
        // where that row ends up.
        sortUsersByPinyin();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
