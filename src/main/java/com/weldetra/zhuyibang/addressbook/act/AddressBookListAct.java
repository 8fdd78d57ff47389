/*
 * Shows one department of the address book: a horizontal trail of parent departments above a list
 * of that department's users (ordered by pinyin initial), followed by its sub-departments, with a
 * letter side bar for jumping. onCreate wires the views, then setupRefresh starts loadDepartments,
 * which fetches the trail to the starting department and hands off to loadUsers. On success or
 * empty data, loadUsers calls updateDepartmentTitle to move the trail and applyResult to rebuild
 * the list. Tapping a sub-department, tapping a trail entry and pressing back all reuse loadUsers
 * with different trail arguments, and the loading flag lets only one member request run at a time.
 */
package com.weldetra.zhuyibang.addressbook.act;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.adapter.AddressBookAdapter;
import com.weldetra.zhuyibang.addressbook.adapter.AddressBookDepartmentTitleAdapter;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentAndUserCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserCacheBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.PinYinUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.WaveSideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.addressbook.repository.AddressBookRepository;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressBookListAct extends BaseAppAct {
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
    @BindView(R.id.rlv_address_book_department_title)
    RecyclerView mRlvAddressBookDepartmentTitle;
    @BindView(R.id.rlv_address_book_department)
    RecyclerView mRlvAddressBookDepartment;
    @BindView(R.id.srf_address_book_department)
    SmartRefreshLayout mSrfAddressBookDepartment;
    @BindView(R.id.iv_search_no_data)
    ImageView mIvSearchNoData;
    @BindView(R.id.tv_search_no_data)
    TextView mTvSearchNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.wsb_user_list)
    WaveSideBar mWsbUserList;

    /**
     * Value 2 hides the search button in initTitleBar; nothing else reads it.
     */
    private int listType;
    /**
     * Department whose members are shown. It starts from the intent and is replaced by
     * updateDepartmentTitle after each successful or empty load, so pull-to-refresh reloads the
     * current department rather than the starting one.
     */
    private int departmentId;
    private String departmentName;

    private List<AddressBookDepartmentCacheBean> departments = new ArrayList<>();
    private List<AddressBookUserCacheBean> users = new ArrayList<>();
    /**
     * Rows handed to listAdapter, users first and then departments, rebuilt in place by
     * applyResult. The click handler and scrollToLetter index into it by adapter position.
     */
    private List<RealmObject> items = new ArrayList<>();
    private AddressBookDepartmentTitleAdapter titleAdapter;
    /**
     * Breadcrumb trail handed to titleAdapter, root first and current department last. Trimming
     * from index pos keeps crumbs 0 to pos - 1.
     */
    private List<AddressBookDepartmentCacheBean> departmentStack = new ArrayList<>();
    private AddressBookAdapter listAdapter;
    /**
     * True while a member request is in flight; set in loadUsers and cleared by finishRefresh in
     * every callback, errors included.
     */
    private boolean loading = false;
    /**
     * One map is reused for every request, and only "deptId" is written, overwriting the previous
     * value.
     */
    private Map<String, String> requestParams = new HashMap<>();

    /**
     * Stays true until the trail request has succeeded or returned no data, and while true
     * pull-to-refresh repeats loadDepartments instead of only reloading members. An error leaves
     * it true, so the next pull retries the trail.
     */
    private boolean firstLoad = true;

    /**
     * Opens this screen, copying the bundle's extras (the keys read in readIntent) when one is
     * given.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AddressBookListAct.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Called first in every member-request callback so a new request can start and the refresh
     * spinner stops; the null check covers a callback that arrives while the view field is unset.
     */
    private void finishRefresh() {
        loading = false;
        if (mSrfAddressBookDepartment != null) {
            mSrfAddressBookDepartment.finishRefresh();
        }
    }

    /**
     * Loads the users and sub-departments of deptId, with bean becoming the current department.
     * With stack true, bean is appended to the trail; with stack false and pos >= 0, the trail is
     * cut back to pos entries. On error the trail, title and list stay as they were.
     */
    private void loadUsers(int deptId, AddressBookDepartmentCacheBean bean, boolean stack, int pos) {
        // A call made while another is running is dropped, not queued: it only stops the refresh
        // spinner.
        if (loading) {
            if (mSrfAddressBookDepartment != null) {
                mSrfAddressBookDepartment.finishRefresh();
            }
            return;
        }
        loading = true;
        requestParams.put("deptId", "" + deptId);
        AddressBookRepository.fetchUserAddressBookList(requestParams, new INetResultLister() {
            @Override
            public void netError(Throwable throwable, String msg, int code) {
                finishRefresh();
                dismissLoadingDialog();
            }

            @Override
            public void netNoDate() {
                finishRefresh();
                dismissLoadingDialog();
                // The trail and title move only once a reply has arrived, so a failed request
                // leaves the user on the old department.
                updateDepartmentTitle(bean, stack, pos);
                // No data clears the list and shows the empty view.
                applyResult(null);
            }

            @Override
            public void netSuccess(Result data) {
                finishRefresh();
                dismissLoadingDialog();
                updateDepartmentTitle(bean, stack, pos);
                AddressBookDepartmentAndUserCacheBean cacheBean = (AddressBookDepartmentAndUserCacheBean) data.data;
                applyResult(cacheBean);
            }
        });
    }

    /**
     * Fetches the trail of departments leading to deptId and then loads its members. The stack
     * argument is not read here; the trail handling depends on the outcome instead.
     */
    private void loadDepartments(int deptId, AddressBookDepartmentCacheBean bean, boolean stack) {
        requestParams.put("deptId", "" + deptId);
        AddressBookRepository.getUserAddressBookList(requestParams, new INetResultLister() {
            @Override
            public void netError(Throwable throwable, String msg, int code) {
                // Without a trail from the server, bean is pushed as the only crumb if the trail
                // is empty; otherwise the existing trail is kept.
                loadUsers(deptId, bean, departmentStack.isEmpty(), -1);
            }

            @Override
            public void netNoDate() {
                firstLoad = false;
                loadUsers(deptId, bean, departmentStack.isEmpty(), -1);
            }

            @Override
            public void netSuccess(Result data) {
                // The returned list replaces the trail, and its last entry becomes the department
                // to load and title, so stack false keeps it from being added twice. Example: a
                // reply of [Company, Sales] gives two crumbs and shows Sales.
                List<AddressBookDepartmentCacheBean> cacheBeans = (List<AddressBookDepartmentCacheBean>) data.data;
                departmentStack.clear();
                departmentStack.addAll(cacheBeans);
                final AddressBookDepartmentCacheBean bean = departmentStack.get(departmentStack.size() - 1);
                firstLoad = false;
                loadUsers(deptId, bean, false, -1);
            }
        });
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            intent.getIntExtra("address_book_frag_type", 0);
            departmentId = intent.getIntExtra("address_book_department_id", 0);
            departmentName = intent.getStringExtra("address_book_department_name");
            listType = intent.getIntExtra("address_book_more_user_list_fragment_type", 0);
        }
    }

    private void initTitleBar() {
        mTvTitleBar.setText(departmentName);
        if (listType != 2) {
            mIvBtnTitleBarRightSearch.setVisibility(View.VISIBLE);
        } else {
            mIvBtnTitleBarRightSearch.setVisibility(View.GONE);
        }
        mTvSearchNoData.setText(R.string.string_no_user);
        mIvSearchNoData.setImageResource(R.mipmap.address_book_no_user);
    }

    /**
     * Sets up the horizontal trail. Tapping any crumb but the last reloads that department and
     * passes position + 1 as pos, so every later crumb is removed once data arrives; tapping the
     * last crumb, the current department, does nothing. Example: trail [A, B, C, D], tap B, pos 2,
     * trail becomes [A, B].
     */
    private void initDepartmentTitleList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRlvAddressBookDepartmentTitle.setLayoutManager(linearLayoutManager);
        titleAdapter = new AddressBookDepartmentTitleAdapter(departmentStack, this, 2);
        mRlvAddressBookDepartmentTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(position -> {
            int len = departmentStack.size();
            // Ignores a position from a trail that has since become shorter.
            if (len > position) {
                final AddressBookDepartmentCacheBean bean = departmentStack.get(position);
                if (position != (len - 1)) {
                    showLoadingDialog(false, "");
                    loadUsers(bean.getId(), bean, false, position + 1);
                }
            }
        });
    }

    /**
     * Only pull-to-refresh is enabled, not load-more. The handler is installed first, then the
     * first load starts behind a loading dialog with a bean built from the intent's department.
     */
    private void setupRefresh() {
        final int deptId = this.departmentId;
        final AddressBookDepartmentCacheBean cacheBean = new AddressBookDepartmentCacheBean();
        cacheBean.setId(departmentId);
        cacheBean.setDeptName(departmentName);
        mSrfAddressBookDepartment.setEnableLoadMore(false);
        mSrfAddressBookDepartment.setEnableAutoLoadMore(false);
        mSrfAddressBookDepartment.setOnRefreshListener(refreshLayout -> {
            // Each refresh uses a new bean for the department currently shown, not the starting
            // one, because earlier beans may already sit in the trail.
            final AddressBookDepartmentCacheBean currentBean = new AddressBookDepartmentCacheBean();
            currentBean.setId(departmentId);
            currentBean.setDeptName(departmentName);
            if (firstLoad) {
                loadDepartments(departmentId, currentBean, true);
            } else {
                // Stack false with pos -1 leaves the trail as it is and only reloads the list.
                loadUsers(departmentId, currentBean, false, -1);
            }
        });
        showLoadingDialog(false, "");
        loadDepartments(deptId, cacheBean, true);
    }

    /**
     * Binds the member list and side bar. The adapter is created once and a later call only
     * refreshes it. Tapping a department enters it (it joins the trail after loading); tapping a
     * user opens the user-info screen with that user's id and department.
     */
    private void initUserList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRlvAddressBookDepartment.setLayoutManager(linearLayoutManager);
        if (listAdapter == null) {
            listAdapter = new AddressBookAdapter(items, this, 1);
            mRlvAddressBookDepartment.setAdapter(listAdapter);
            listAdapter.setOnItemClickListener(position -> {
                RealmObject o = items.get(position);
                if (o != null) {
                    if (o instanceof AddressBookDepartmentCacheBean) {
                        AddressBookDepartmentCacheBean bean = (AddressBookDepartmentCacheBean) o;
                        if (bean != null) {
                            enterDepartment(bean);
                        }
                    } else if (o instanceof AddressBookUserCacheBean) {
                        AddressBookUserCacheBean bean = (AddressBookUserCacheBean) o;
                        if (bean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("address_book_user_id", bean.getId());
                            bundle.putInt("address_book_department_id", bean.getDeptId());
                            bundle.putString("address_book_department_name", bean.getDeptName());
                            AdressBookUserInfoAct.start(AddressBookListAct.this, bundle);
                        }
                    }
                }
            });
        } else {
            listAdapter.notifyDataSetChanged();
        }
        // Side bar entries come from indexItems, and selecting one scrolls through scrollToLetter.
        mWsbUserList.setIndexItems(indexItems);
        mWsbUserList.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                scrollToLetter(index);
            }
        });
    }

    /**
     * Orders users by the first pinyin initial of their name so they line up with the side bar
     * letters. Collections.sort is stable, so users with the same initial keep the server order.
     * The "Z" fallback covers objects that are not users.
     */
    private void sortUsers() {
        Collections.sort(users, new Comparator<RealmObject>() {
            @Override
            public int compare(RealmObject o1, RealmObject o2) {
                String py1 = "Z";
                if (o1 instanceof AddressBookUserCacheBean) {
                    AddressBookUserCacheBean bean1 = (AddressBookUserCacheBean) o1;
                    py1 = bean1.getName();
                }
                String py2 = "Z";
                if (o2 instanceof AddressBookUserCacheBean) {
                    AddressBookUserCacheBean bean2 = (AddressBookUserCacheBean) o2;
                    py2 = bean2.getName();
                }
                py1 = PinYinUtils.getFirstPinYinHeadChar(py1);
                py2 = PinYinUtils.getFirstPinYinHeadChar(py2);
                return py1.compareTo(py2);
            }
        });
    }

    /**
     * Makes bean the current department and updates the trail, title and trail scroll position.
     * Example from back: trail [A, B, C, D], bean C, pos 3; entries from index 3 on go, leaving
     * [A, B, C] with title C.
     */
    private void updateDepartmentTitle(AddressBookDepartmentCacheBean bean, boolean stack, int pos) {
        departmentId = bean.getId();
        departmentName = bean.getDeptName();
        if (stack) {
            departmentStack.add(bean);
        } else {
            if (pos >= 0) {
                int len = departmentStack.size();
                if (pos < len) {
                    // removeAll with the view of the tail drops the entries at index pos and
                    // after; a pos at or past the end leaves the trail alone.
                    List<AddressBookDepartmentCacheBean> head = departmentStack.subList(pos, len);
                    departmentStack.removeAll(head);
                }
            }
        }
        mTvTitleBar.setText(departmentName);
        if (titleAdapter != null) {
            titleAdapter.notifyDataSetChanged();
        }
        // Keeps the last crumb in view when the trail is wider than the screen.
        mRlvAddressBookDepartmentTitle.scrollToPosition(departmentStack.size() - 1);
    }

    /**
     * Rebuilds the rows from a fresh result, with null (no data) or null sublists giving empty
     * lists. Users are sorted before being copied into items, so the rows are users by initial,
     * then departments in server order. An empty result shows the no-data view.
     */
    private void applyResult(AddressBookDepartmentAndUserCacheBean cacheBean) {
        departments.clear();
        users.clear();
        items.clear();
        if (cacheBean != null) {
            if (cacheBean.getUsrDepts() != null) {
                departments.addAll(cacheBean.getUsrDepts());
            }
            if (cacheBean.getUsrUsers() != null) {
                users.addAll(cacheBean.getUsrUsers());
            }
        }
        sortUsers();
        items.addAll(users);
        items.addAll(departments);
        if (items.size() <= 0) {
            mRlNoData.setVisibility(View.VISIBLE);
        } else {
            mRlNoData.setVisibility(View.GONE);
        }
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * pos -1 means nothing is trimmed: the sub-department is simply appended to the trail after
     * its data loads.
     */
    private void enterDepartment(AddressBookDepartmentCacheBean bean) {
        showLoadingDialog(false, getString(R.string.string_loading));
        loadUsers(bean.getId(), bean, true, -1);
    }

    //滚动列表
    private void scrollToLetter(String index) {
        // Puts the first matching row at the top of the list. A letter matches the first user with
        // that pinyin initial, and "部门" matches the first department row, which follows all users.
        // With no match the list stays where it is.
        for (int i = 0; i < items.size(); i++) {
            RealmObject o = items.get(i);
            if (o instanceof AddressBookUserCacheBean) {
                AddressBookUserCacheBean bean1 = (AddressBookUserCacheBean) o;
                if (bean1 != null) {
                    if (TextUtils.equals(PinYinUtils.getFirstPinYinHeadChar(bean1.getName()), index)) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRlvAddressBookDepartment.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            } else if (o instanceof AddressBookDepartmentCacheBean) {
                if (TextUtils.equals("部门", index)) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRlvAddressBookDepartment.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }
    }

    /**
     * 28 side-bar entries: "#", A to Z, and "部门" for the department rows that follow the users.
     */
    private static final String[] indexItems = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "部门"};

    /**
     * Rebuilds the configuration from defaults on every call (for example a font scale of 1), so
     * text ignores the device's font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * With two or more crumbs, back loads the parent crumb at len - 2 and passes len - 1 as pos,
     * so only the last crumb is removed; with one crumb or none it closes the screen. Example: [A,
     * B, C] loads B and leaves [A, B].
     */
    @Override
    public void onBackPressed() {
        if (departmentStack != null && departmentStack.size() > 1) {
            int len = departmentStack.size();
            final AddressBookDepartmentCacheBean bean = departmentStack.get(len - 2);
            int parentId = bean.getId();
            showLoadingDialog(false, "");
            loadUsers(parentId, bean, false, len - 1);
        } else {
            finish();
        }
    }

    /**
     * Views are bound before readIntent's values reach the title bar, and both adapters exist
     * before setupRefresh starts the first request, so its results reach the lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_address_book_list);
        ButterKnife.bind(this);
        readIntent();
        initTitleBar();
        showDefaultPopup();
        initDepartmentTitleList();
        initUserList();
        setupRefresh();
    }

    /**
     * The back arrow closes the screen directly, without walking up the trail as onBackPressed
     * does; search opens AddressBookDepartmentAct with frag type 1.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.iv_btn_title_bar_right_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            case R.id.iv_btn_title_bar_right_search:
                Bundle bundle = new Bundle();
                bundle.putInt("address_book_frag_type", 1);
                AddressBookDepartmentAct.start(this, bundle);
                break;
        }
    }
}
