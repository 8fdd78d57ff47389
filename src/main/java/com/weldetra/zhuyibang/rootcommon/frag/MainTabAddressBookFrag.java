/*
 * Shows the address book tab as a list whose first row is a starred-contacts entry, followed by
 * the departments under the user's root department. On first load and on pull-to-refresh,
 * loadRootDepartment either asks the repository for the root with an empty deptId or reuses the
 * cached id. showRootDepartment caches the root's id, puts its name in the title and hands off to
 * loadDeptUsers. fillList then rebuilds the departments list that was passed to the adapter and
 * notifies it. A tenant-change event clears the cached id, so the next load starts from the root
 * again, and sets needReload so the next onResume reloads. loadData uses the views that
 * ButterKnife binds in initView.
 */
package com.weldetra.zhuyibang.rootcommon.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.act.AddressBookDepartmentAct;
import com.weldetra.zhuyibang.addressbook.act.AddressBookListAct;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentAndUserCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentCacheBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.TwoClickTools;
import com.weldetra.zhuyibang.rootcommon.adapter.DepartmentAddressBookAdapter;
import com.weldetra.zhuyibang.rootcommon.utils.BuiredPointStatisUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.tabMessage.bean.ChangeTenanetRefreshEventBean;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.addressbook.repository.AddressBookRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabAddressBookFrag extends BaseWorkFrag {

    /**
     * Bound by ButterKnife in initView and set back to null by unbind in onDestroyView, which is
     * why finishRefresh and showRootDepartment null-check the views they touch.
     */
    @BindView(R.id.tv_title_bar_left_message_status)
    TextView mTvTitleBarLeftMessageStatus;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right_search)
    ImageView mIvBtnTitleBarRightSearch;
    @BindView(R.id.iv_btn_title_bar_right_add)
    ImageView mIvBtnTitleBarRightAdd;
    @BindView(R.id.rl_message_head)
    RelativeLayout mRlMessageHead;
    @BindView(R.id.rl_address_head_view)
    RelativeLayout mRlMessageHeadView;
    @BindView(R.id.rlv_main_tab_address_book)
    RecyclerView mRlvMainTabAddressBook;
    @BindView(R.id.srf_main_tab_address_book)
    SmartRefreshLayout mSrfMainTabAddressBook;
    /**
     * Inflated once and reused by createView, so the same view tree and bindings serve later
     * calls.
     */
    private View rootView;
    Unbinder unbinder;
    /**
     * After fillList, index 0 always holds a blank entry with starShow set, and the departments
     * follow from index 1; click positions index straight into this list.
     */
    private List<AddressBookDepartmentCacheBean> departments = new ArrayList<>();
    private DepartmentAddressBookAdapter adapter;
    /**
     * Set when a load starts; only finishRefresh clears it, which happens on every end state of a
     * load.
     */
    private boolean loading = false;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 租户被更换，需要重新加载
     */
    private boolean needReload = false;
    /**
     * A value of 0 or less means no root is known yet, so the next load first fetches the root;
     * the tenant-change handler resets it to 0.
     */
    private int rootDepartmentId;

    /**
     * 结束状态
     */
    private void finishRefresh() {
        loading = false;
        if (mSrfMainTabAddressBook != null) {
            mSrfMainTabAddressBook.finishRefresh();
        }
    }

    /**
     * Turns the id into the string request parameter, for example 42 becomes "42". On success the
     * result is cast and shown. With no data, fillList(null) leaves only the starred row. On error
     * the list is left as it was; the refresh is ended in all three cases.
     */
    private void loadDeptUsers(int deptId) {
        Logutils.i("MainTabAddressBookFrag", "==mRootDepartmentId==" + rootDepartmentId);
        Map<String, String> map = new HashMap<>();
        map.put("deptId", deptId + "");
        AddressBookRepository.fetchUserAddressBookList(map, new INetResultLister() {
            @Override
            public void netSuccess(Result data) {
                finishRefresh();
                // A null data.data reaches fillList, which treats it the same as an empty result.
                AddressBookDepartmentAndUserCacheBean addressBookDepartmentAndUserCacheBean = (AddressBookDepartmentAndUserCacheBean) data.data;
                fillList(addressBookDepartmentAndUserCacheBean);
            }

            @Override
            public void netError(Throwable throwable, String code, int type) {
                MainTabAddressBookFrag.this.finishRefresh();
            }

            @Override
            public void netNoDate() {
                MainTabAddressBookFrag.this.finishRefresh();
                fillList(null);
            }
        });
    }

    /**
     * 获取根部门
     */
    private void loadRootDepartment() {
        //防止多次请求
        if (loading) {
            // While a load is in flight, a second call starts no new request; it only ends the
            // refresh animation and clears loading.
            finishRefresh();
            return;
        }
        loading = true;
        Map<String, String> map = new HashMap<>();
        // Used only for the root lookup below; an empty deptId asks for the root department
        // itself.
        map.put("deptId", "");
        // Once the root id is cached, refreshes go straight to the child-department fetch.
        if (rootDepartmentId > 0) {
            loadDeptUsers(rootDepartmentId);
        } else {
            AddressBookRepository.fetchUserAddressBookList(map, new INetResultLister() {
                @Override
                public void netSuccess(Result data) {
                    // loading stays true here; it is cleared later by loadDeptUsers or by the
                    // no-department branches of showRootDepartment.
                    AddressBookDepartmentAndUserCacheBean rootDepartmentBean = (AddressBookDepartmentAndUserCacheBean) data.data;
                    showRootDepartment(rootDepartmentBean);
                }

                @Override
                public void netError(Throwable throwable, String code, int type) {
                    finishRefresh();
                }

                @Override
                public void netNoDate() {
                    finishRefresh();
                    CustomToast.create(getActivity(), getString(R.string.string_no_department), Toast.LENGTH_SHORT, 0, 0).show();

                }
            });
        }
    }

    /**
     * Uses the first usrDepts entry as the root. For example, entries [{id 7, "Sales"}, …] give
     * rootDepartmentId 7 and the title "Sales", and then loadDeptUsers(7) runs. An empty name
     * falls back to the default tab title. A null bean, null list or empty list ends the refresh
     * and shows a toast, leaving the list and the cached id untouched.
     */
    private void showRootDepartment(AddressBookDepartmentAndUserCacheBean rootDepartmentBean) {
        Logutils.i("MainTabAddressBookFrag", "==mRootDepartmentId==" + rootDepartmentId);
        if (rootDepartmentBean != null && rootDepartmentBean.getUsrDepts() != null) {
            List<AddressBookDepartmentCacheBean> departmentCacheBeans = rootDepartmentBean.getUsrDepts();
            if (departmentCacheBeans.size() > 0) {
                AddressBookDepartmentCacheBean departmentCacheBean = departmentCacheBeans.get(0);
                rootDepartmentId = departmentCacheBean.getId();
                String name = departmentCacheBean.getDeptName();
                if (mTvTitleBar != null && TextUtils.isEmpty(name)) {
                    mTvTitleBar.setText(R.string.string_tab_book_title);
                } else if (mTvTitleBar != null) {
                    mTvTitleBar.setText(name);
                }
                loadDeptUsers(rootDepartmentId);
            } else {
                finishRefresh();
                CustomToast.create(getActivity(), getString(R.string.string_no_department), Toast.LENGTH_SHORT, 0, 0).show();
            }

        } else {
            finishRefresh();
            CustomToast.create(getActivity(), getString(R.string.string_no_department), Toast.LENGTH_SHORT, 0, 0).show();
        }
    }

    private void initRefresh() {
        // Only pull-to-refresh is offered; each pull goes through the same in-flight guard as the
        // first load.
        mSrfMainTabAddressBook.setEnableLoadMore(false);
        mSrfMainTabAddressBook.setOnRefreshListener((refreshLayout) -> {
            loadRootDepartment();
        });

    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRlvMainTabAddressBook.setLayoutManager(manager);
        // The first call creates the adapter and its listeners; later calls only redraw the
        // existing rows.
        if (adapter == null) {
            adapter = new DepartmentAddressBookAdapter(departments, getActivity());
            mRlvMainTabAddressBook.setAdapter(adapter);
            adapter.setItemClickListener(position -> {
                // A click is ignored whenever TwoClickTools.isOneseconds() returns true.
                if (!TwoClickTools.isOneseconds()) {
                    AddressBookDepartmentCacheBean cacheBean = departments.get(position);
                    if (cacheBean != null) {
                        int departmentId = cacheBean.getId();
                        Bundle bundle = new Bundle();
                        // Type 2, together with the department id and name, opens that
                        // department's list screen.
                        bundle.putInt("address_book_frag_type", 2);
                        bundle.putInt("address_book_department_id", departmentId);
                        bundle.putString("address_book_department_name", cacheBean.getDeptName());
                        AddressBookListAct.start(getActivity(), bundle);
                    }
                }
            });
            adapter.setStarClickListener(position -> {
                if (!TwoClickTools.isOneseconds()) {
                    BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("StarContactClick", "ui-app-contacts", "MainTabAddressBookFrag");
                    Bundle bundle = new Bundle();
                    // Type 3 with the cached root id opens the department screen for starred
                    // contacts; the id is still 0 if the root has not loaded yet.
                    bundle.putInt("address_book_frag_type", 3);
                    bundle.putInt("address_book_department_id", rootDepartmentId);
                    AddressBookDepartmentAct.start(getActivity(), bundle);
                }
            });

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initStatusBar() {
        int statusHei = ImmersionBar.getStatusBarHeight(this);
        // Top padding equal to the status bar height keeps the header below the status bar.
        mRlMessageHeadView.setPadding(0, statusHei, 0, 0);
    }

    public static MainTabAddressBookFrag newInstance(Bundle data) {
        MainTabAddressBookFrag fragment = new MainTabAddressBookFrag();
        // Arguments are set only when a bundle is given.
        if (data != null) {
            fragment.setArguments(data);
        }
        return fragment;
    }


    private void fillList(AddressBookDepartmentAndUserCacheBean cacheBean) {
        // Rebuilt in place because this is the list the adapter was created with. For example,
        // three departments give four rows, with the starred placeholder first.
        departments.clear();
        AddressBookDepartmentCacheBean departmentCacheBean = new AddressBookDepartmentCacheBean();
        departmentCacheBean.setStarShow(true);
        departments.add(departmentCacheBean);
        if (cacheBean != null && cacheBean.getUsrDepts() != null) {
            List<AddressBookDepartmentCacheBean> departmentCacheBeans = cacheBean.getUsrDepts();
            departments.addAll(departmentCacheBeans);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_mian_tab_address_book, container, false);

        }
        return rootView;
    }

    @Override
    protected void loadData() {
        Logutils.i("MainTabAddressBookFrag", "=DemoFrag===initData=2==");
        initList();
        initRefresh();
        loadRootDepartment();
        initExtra();
    }

    private void initExtra() {

    }

    @Override
    public void initView() {
        // Binding must come before initStatusBar, which reads a bound view; the EventBus
        // registration is undone in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        initStatusBar();
        Logutils.i("MainTabAddressBookFrag", "=DemoFrag==initView===2==");
    }


    @OnClick({R.id.iv_btn_title_bar_right_add, R.id.iv_btn_title_bar_right_search})
    public void onViewClicked(View view) {
        // Search opens the department screen with type 1; the add icon has no action.
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_right_search:
                BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("AddressBookSearchClick", "ui-app-contacts", "MainTabAddressBookFrag");
                Bundle bundle = new Bundle();
                bundle.putInt("address_book_frag_type", 1);
                AddressBookDepartmentAct.start(getActivity(), bundle);
                break;
            case R.id.iv_btn_title_bar_right_add:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            disposables.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Matches the registration in initView, so tenant events stop arriving once the view is
        // gone.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeTenanetRefreshEventBean data) {
        // Even when the reload flag is later cleared by onPause, the reset id makes the next load
        // start with a fresh root lookup.
        if (data != null) {
            needReload = true;
            rootDepartmentId = 0;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause clears the flag, so only a tenant change received while paused triggers a reload
        // in onResume.
        needReload = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needReload) {
            loadRootDepartment();
        }
    }
}
