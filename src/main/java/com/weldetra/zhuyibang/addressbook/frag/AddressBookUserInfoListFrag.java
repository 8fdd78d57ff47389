/*
 * Shows the members of one department as a pull-to-refresh list. onCreate reads the department id,
 * name, list type and close type from the arguments; initData then sets up the title bar, the
 * adapter and the side bar, and starts the first request. requestUsers asks AddressBookRepository
 * for the department's users. Every callback clears the loading flag, and the success and no-data
 * callbacks pass the result to showUsers. showUsers rebuilds the users list, adds a count row,
 * sorts by pinyin head character and asks the adapter to redraw. The adapter, the side-bar letter
 * lookup and item clicks all use that one users list, so their positions agree.
 */
package com.weldetra.zhuyibang.addressbook.frag;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.weldetra.zhuyibang.addressbook.act.AddressBookDepartmentAct;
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

public class AddressBookUserInfoListFrag extends LoadingFragment {


    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.iv_btn_title_bar_right_search)
    ImageView mIvBtnTitleBarRightSearch;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_right_add)
    ImageView mIvBtnTitleBarRightAdd;
    @BindView(R.id.rl_title_head)
    RelativeLayout mRlTitleHead;
    @BindView(R.id.rlv_user_list)
    RecyclerView mRlvAddressBookDepartment;
    @BindView(R.id.sfl_user_list)
    SmartRefreshLayout mSrfAddressBookDepartment;
    @BindView(R.id.wsb_user_list)
    WaveSideBar mWsbUserList;
    @BindView(R.id.iv_search_no_data)
    ImageView mIvSearchNoData;
    @BindView(R.id.tv_search_no_data)
    TextView mTvSearchNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;

    /**
     * Holds the fragment most recently built by newInstance. onDestroy clears it only if it still
     * points at the fragment being destroyed, so destroying an older fragment leaves a newer one
     * in place.
     */
    private static AddressBookUserInfoListFrag lastInstance;
    private AddressBookContactAdapter adapter;
    /**
     * Passed to the adapter and rebuilt in place by showUsers, never reassigned. After a non-empty
     * load it holds the user beans plus one AddressBookUserCountBean.
     */
    private List<RealmObject> users = new ArrayList<RealmObject>();
    private int departmentId;

    /**
     * Set by refreshUsers and cleared by finishRefresh in every network callback. While it is
     * true, a new pull-to-refresh only closes the indicator and sends no request.
     */
    private boolean loading = false;
    private CompositeDisposable disposable = new CompositeDisposable();

    private View rootView;

    private int userListType;

    private String departmentName;

    /**
     * Any value other than 2, including the default 0 when the argument is absent, makes the back
     * button finish the host activity.
     */
    private int closeType;

    @OnClick({R.id.iv_btn_title_bar_left, R.id.iv_btn_title_bar_right_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                closeSelf();
                break;
            case R.id.iv_btn_title_bar_right_search:
                openSearch();
                break;
        }
    }

    /**
     * Pushes a search fragment with search type 3 onto the host, which the cast requires to be an
     * AddressBookDepartmentAct.
     */
    private void openSearch() {
        Bundle extras = new Bundle();
        extras.putInt("address_book_search_type", 3);
        AddressBookSearchListFrag searchFragment = AddressBookSearchListFrag.newInstance(extras);
        ((AddressBookDepartmentAct) getActivity()).addFragment(searchFragment);
    }

    private void closeSelf() {
        // close type 2: the fragment is hosted inside the department activity, so only remove it
        if (closeType == 2) {
            AddressBookDepartmentAct addressBookDepartmentAct = (AddressBookDepartmentAct) getActivity();
            if (addressBookDepartmentAct != null) {
                addressBookDepartmentAct.removeFragment(this);
            }
        } else {
            getActivity().finish();
        }
    }

    /**
     * The refresh layout is null-checked because unbind sets the bound fields to null, and a
     * network callback can arrive after that.
     */
    private void finishRefresh() {
        loading = false;
        if (mSrfAddressBookDepartment != null) {
            mSrfAddressBookDepartment.finishRefresh();
        }
    }

    private void requestUsers() {
        Map<String, String> params = new HashMap<String, String>();
        // Sent as a decimal string, for example "12"; with no arguments the id stays 0.
        params.put("deptId", "" + departmentId);
        AddressBookRepository.fetchUserAddressBookList(params, new INetResultLister() {
            @Override
            public void netError(Throwable throwable, String s, int i) {
                finishRefresh();
            }

            @Override
            public void netSuccess(Result result) {
                finishRefresh();

                // The cast requires result.data to be an AddressBookDepartmentAndUserCacheBean.
                // showUsers accepts null data or a null user list.
                AddressBookDepartmentAndUserCacheBean data = (AddressBookDepartmentAndUserCacheBean) result.data;
                showUsers(data);
            }

            @Override
            public void netNoDate() {
                finishRefresh();
                // No data is shown as an empty list, which makes the no-data panel visible.
                showUsers(null);
            }
        });
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Each missing key falls back to 0, and the name falls back to null.
            departmentId = arguments.getInt("address_book_department_id", 0);
            userListType = arguments.getInt("address_book_more_user_list_fragment_type", 0);
            departmentName = arguments.getString("address_book_department_name");
            closeType = arguments.getInt("address_book_department_close_type", 0);
        }
    }

    private void updateHeader() {
        mTvTitleBar.setText(departmentName);
        // Type 1 shows the search button and type 2 hides it. Type 0 and any other value leave the
        // visibility the layout gives it.
        switch (userListType) {
            case 0:
                break;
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

    private void initRefresh() {
        // Only pull-down refresh is enabled. Each pull goes through refreshUsers, so the loading
        // guard applies to it.
        mSrfAddressBookDepartment.setEnableLoadMore(false);
        mSrfAddressBookDepartment.setOnRefreshListener(refreshLayout -> refreshUsers());
    }

    private void initList() {

        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        mRlvAddressBookDepartment.setLayoutManager(lm);

        // The adapter is created only once. When the fragment already has one, it is only asked to
        // redraw.
        if (adapter == null) {
            adapter = new AddressBookContactAdapter(users, getActivity(), 1);
            mRlvAddressBookDepartment.setAdapter(adapter);

            // Click positions index straight into users, which includes the count row;
            // openUserInfo ignores that row.
            adapter.setOnItemClickListener(position -> openUserInfo(position));
        } else {
            adapter.notifyDataSetChanged();
        }

        mWsbUserList.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                scrollToLetter(index);
            }
        });
    }

    /**
     * Arguments are set only when extras is non-null; otherwise readArguments leaves every field
     * at its default.
     */
    public static AddressBookUserInfoListFrag newInstance(Bundle extras) {
        AddressBookUserInfoListFrag frag = new AddressBookUserInfoListFrag();
        lastInstance = frag;
        if (extras != null) {
            frag.setArguments(extras);
        }
        return lastInstance;
    }

    private void sortUsers() {
        // Only the first pinyin head character is compared, so users who share an initial compare
        // equal. Collections.sort is stable, so those users keep the order the server sent. The
        // count row ties with any user whose head character matches the one computed for "Z".
        Collections.sort(users, new Comparator<RealmObject>() {
            @Override
            public int compare(RealmObject lhs, RealmObject rhs) {
                // entries that are not users (e.g. the count row) sort as "Z"
                String first = "Z";
                String second = "Z";

                if (lhs instanceof AddressBookUserCacheBean) {
                    first = ((AddressBookUserCacheBean) lhs).getName();
                }

                if (rhs instanceof AddressBookUserCacheBean) {
                    second = ((AddressBookUserCacheBean) rhs).getName();
                }

                String firstPinYinHeadChar = PinYinUtils.getFirstPinYinHeadChar(first);
                String secondPinYinHeadChar = PinYinUtils.getFirstPinYinHeadChar(second);

                return firstPinYinHeadChar.compareTo(secondPinYinHeadChar);
            }
        });
    }

    private void refreshUsers() {
        // A pull made while a request is running only closes the indicator, because that request
        // will deliver the data.
        if (loading) {
            if (mSrfAddressBookDepartment != null) {
                mSrfAddressBookDepartment.finishRefresh();
            }
            return;
        }
        loading = true;
        requestUsers();
    }

    private void showUsers(AddressBookDepartmentAndUserCacheBean data) {
        // Cleared first so each load replaces the old contents. netError never calls this method,
        // so after a failed request the previous list stays on screen.
        users.clear();
        if (data != null && data.getUsrUsers() != null) {
            users.addAll(data.getUsrUsers());
        }

        if (users.size() <= 0) {
            mRlNoData.setVisibility(View.VISIBLE);
        } else {
            mRlNoData.setVisibility(View.GONE);
            // The count is read before the row itself is added. With 5 users, the list ends up
            // with 6 entries and the row reports 5.
            AddressBookUserCountBean addressBookUserCountBean = new AddressBookUserCountBean();
            addressBookUserCountBean.setUserCount(users.size());
            users.add(addressBookUserCountBean);
        }

        // The sort runs after the count row is added, so the comparator decides where that row
        // goes.
        sortUsers();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Walks users in sorted order and scrolls the first user whose pinyin head character equals
     * the side-bar letter to the top. The count row is skipped, and if no user matches the list
     * does not move.
     */
    private void scrollToLetter(String index) {

        for (int i = 0; i < users.size(); i++) {

            RealmObject addressBookBaseBean = users.get(i);
            if (!(addressBookBaseBean instanceof AddressBookUserCacheBean)) {
                continue;
            }

            AddressBookUserCacheBean addressBookBean = (AddressBookUserCacheBean) addressBookBaseBean;

            if (addressBookBean != null && TextUtils.equals(PinYinUtils.getFirstPinYinHeadChar(addressBookBean.getName()), index)) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRlvAddressBookDepartment.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }

        }

    }

    private void openUserInfo(int position) {
        // Starts the user detail activity with the user's id plus this fragment's department id
        // and name. Rows that are not users, such as the count row, do nothing.
        RealmObject addressBookBaseBean = users.get(position);
        if (!(addressBookBaseBean instanceof AddressBookUserCacheBean)) {
            return;
        }

        AddressBookUserCacheBean userCacheBean = (AddressBookUserCacheBean) addressBookBaseBean;

        Bundle extras = new Bundle();
        extras.putInt("address_book_user_id", userCacheBean.getId());
        extras.putInt("address_book_department_id", departmentId);
        extras.putString("address_book_department_name", departmentName);

        AdressBookUserInfoAct.start(getActivity(), extras);

    }

    @Override
    protected void initData() {
        // The header and list are set up before the first request, so showUsers finds its views
        // and adapter ready.
        updateHeader();
        initList();
        initRefresh();
        refreshUsers();

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated layout is kept in rootView and reused when the view is created again.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_address_book_user_list, container, false);
        }

        // A reused view may still be attached to its old container. It has to be detached, because
        // a view can have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Binding runs on every call, so the fields point at the reused views again after an
        // unbind has cleared them.
        ButterKnife.bind(this, rootView);

        Logutils.i("AddressBookUserInfoListFrag", "==initView==");

        return rootView;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read once per fragment instance here, not each time the view is built.
        readArguments();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        if (disposable != null) {
            disposable.dispose();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lastInstance == this) {
            lastInstance = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
