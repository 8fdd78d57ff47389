/*
 * Shows one department of the address book as a single list, with its users first (sorted by
 * pinyin initial), its sub-departments after them, and a letter side bar that jumps into that
 * list. Arguments read in onCreate pick the department, the title, whether search is shown and how
 * back closes the screen. initData then wires the title bar, list and pull-to-refresh, and
 * requests the department's data through AddressBookRepository. A refresh result goes to showData,
 * which refills the items list the adapter draws from. Tapping a department fetches that
 * department first; openDepartment then pushes either a nested copy of this fragment or a user
 * list fragment onto AddressBookDepartmentAct.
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
import com.weldetra.zhuyibang.addressbook.adapter.AddressBookAdapter;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentAndUserCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserCacheBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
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

/**
 * 通讯录 - 部门列表（包含部门下面的员工）
 */
public class AddressBookDepartmnetListFrag extends LoadingFragment {
    //字母索引
    private static final String indexLetters[] = {"#", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z", "部门"};
    /**
     * Kept across view re-creation so that createView inflates the layout only once and reuses it
     * afterwards.
     */
    private View rootView;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;//标题工具条返回按钮
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;//标题工具条标题
    @BindView(R.id.iv_btn_title_bar_right_search)
    ImageView mIvBtnTitleBarRightSearch;//标题工具条搜索按钮
    @BindView(R.id.iv_btn_title_bar_right_add)
    ImageView mIvBtnTitleBarRightAdd;//标题工具条添加按钮
    @BindView(R.id.rl_title_head)
    RelativeLayout mRlTitleHead;//标题工具条
    @BindView(R.id.rlv_address_book_department)
    RecyclerView mRlvAddressBookDepartment;//部门列表
    @BindView(R.id.srf_address_book_department)
    SmartRefreshLayout mSrfAddressBookDepartment;//下拉刷新加载控件
    @BindView(R.id.iv_search_no_data)
    ImageView mIvSearchNoData;//无数据时提示图标
    @BindView(R.id.tv_search_no_data)
    TextView mTvSearchNoData;//无数据时提示文字
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;//无数据显示界面
    @BindView(R.id.wsb_user_list)
    WaveSideBar mWsbUserList;//字母索引Bar

    private int departmentId;//部门id
    private String departmentName;//部门名称
    /**
     * Passed unchanged to every department opened from here; when it is 2 the search button is
     * hidden.
     */
    private int moreUserListType;//列表类型
    /**
     * openDepartment sets 2 on the instances it pushes, and those remove only themselves on back;
     * any other value finishes the whole activity.
     */
    private int closeType;//是否直接关闭activity
    private AddressBookAdapter adapter;
    private List<AddressBookDepartmentCacheBean> departments = new ArrayList<>();//部门列表
    private List<AddressBookUserCacheBean> users = new ArrayList<>();//人员列表
    /**
     * Handed to the adapter when it is built, and afterwards only cleared and refilled, never
     * reassigned; it holds the users first and then the departments.
     */
    private List<RealmObject> items = new ArrayList<>();//全部数据
    /**
     * Set only by refresh loads (type 1), but finishRefresh clears it when a response of either
     * load type arrives.
     */
    private boolean loading = false;//是否正在请求数据
    /**
     * One map is reused for every request; this class writes only the deptId key, overwriting it
     * on each load.
     */
    private Map<String, String> requestParams = new HashMap<>();//请求参数
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * A null bundle leaves the arguments unset, so readArguments keeps department id 0, both types
     * 0 and a null title.
     */
    public static AddressBookDepartmnetListFrag newInstance(Bundle bundle) {
        AddressBookDepartmnetListFrag fragment = new AddressBookDepartmnetListFrag();
        if (null != bundle) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * The first load runs as a refresh (type 1). The empty department passed here is only used on
     * the type 2 path, so it is never read.
     */
    @Override
    protected void initData() {
        initTitleBar();
        initList();
        initRefresh();
        loadDepartment(departmentId, 1, new AddressBookDepartmentCacheBean());
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only on the first call. Later calls reuse the same view and
        // detach it from its old parent, because a view can belong to only one parent.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_address_book_department, container, false);
        }
        ViewGroup viewParent = (ViewGroup) rootView.getParent();
        if (null != viewParent) {
            viewParent.removeView(rootView);
        }
        // Binding on every call points the view fields at the reused rootView.
        ButterKnife.bind(this, rootView);
        Logutils.i("AddressBookDepartmnetListFrag", "==initView==");
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != disposables) {
            disposables.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //关闭当前Fragment
    private void closeFragment() {
        // Closing with type 2 pops this nested instance and returns to the parent department; the
        // root instance instead ends the activity.
        if (closeType == 2) {
            AddressBookDepartmentAct act = (AddressBookDepartmentAct) getActivity();
            if (null != act) {
                act.removeFragment(this);
            }
        } else {
            getActivity().finish();
        }
    }

    private void finishRefresh() {
        loading = false;
        if (null != mSrfAddressBookDepartment) {
            mSrfAddressBookDepartment.finishRefresh();
        }
    }

    //加载指定部门数据
    private void loadDepartment(int deptId, int loadType, AddressBookDepartmentCacheBean department) {

        // Only refreshes are deduplicated: a second pull while one is pending just stops the new
        // spinner. Department opens (type 2) always send a request.
        if (loadType == 1) {
            if (loading) {
                if (null != mSrfAddressBookDepartment) {
                    mSrfAddressBookDepartment.finishRefresh();
                }
                return;
            }
            loading = true;
        }

        // The id is sent as a string; for example, deptId 15 becomes "15".
        requestParams.put("deptId", "" + deptId);

        AddressBookRepository.fetchUserAddressBookList(requestParams, new INetResultLister() {
            @Override
            public void netNoDate() {
                finishRefresh();
                cancelLoading();

                if (loadType == 2) {
                    openDepartment(department, null);
                } else {
                    showData(null);
                }
            }

            @Override
            public void netError(Throwable throwable, String errorCode, int errorType) {
                finishRefresh();
                cancelLoading();
            }

            @Override
            public void netSuccess(Result result) {
                finishRefresh();
                cancelLoading();
                // The cast relies on the repository putting this type in result.data for this
                // request.
                AddressBookDepartmentAndUserCacheBean departmentAndUserCacheBean = (AddressBookDepartmentAndUserCacheBean) result.data;

                if (loadType == 2) {
                    openDepartment(department, departmentAndUserCacheBean);
                } else {
                    showData(departmentAndUserCacheBean);
                }
            }
        });
    }

    //读取参数
    private void readArguments() {
        // These keys match the ones openDepartment writes, so nested instances receive the tapped
        // department's id and name, the list type and close type 2.
        Bundle bundle = getArguments();
        if (null != bundle) {
            departmentId = bundle.getInt("address_book_department_id", 0);
            moreUserListType = bundle.getInt("address_book_more_user_list_fragment_type", 0);
            closeType = bundle.getInt("address_book_department_close_type", 0);
            departmentName = bundle.getString("address_book_department_name");
        }
    }

    private void initTitleBar() {
        mTvTitleBar.setText(departmentName);
        if (moreUserListType != 2) {
            mIvBtnTitleBarRightSearch.setVisibility(View.VISIBLE);
        } else {
            mIvBtnTitleBarRightSearch.setVisibility(View.GONE);
        }

        // Sets up the empty view that showData reveals when a department has neither users nor
        // sub-departments.
        mTvSearchNoData.setText(R.string.string_no_user);
        mIvSearchNoData.setImageResource(R.mipmap.address_book_no_user);
    }

    //初始化刷新工具
    private void initRefresh() {
        // Only pull-to-refresh is used; it reloads this fragment's own departmentId as a type 1
        // load.
        mSrfAddressBookDepartment.setEnableLoadMore(false);
        mSrfAddressBookDepartment.setOnRefreshListener(refreshLayout -> loadDepartment(departmentId, 1, new AddressBookDepartmentCacheBean()));
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRlvAddressBookDepartment.setLayoutManager(layoutManager);
        // The adapter lives in a field, so it survives view re-creation. Only the first call
        // creates it and registers the click handler; later calls just refresh the existing
        // adapter.
        if (adapter == null) {
            adapter = new AddressBookAdapter(items, getActivity(), 1);
            mRlvAddressBookDepartment.setAdapter(adapter);
            adapter.setOnItemClickListener(new AddressBookAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes into items, so rows 0 to users.size()-1 are users and
                    // the rest are departments.
                    RealmObject item = items.get(position);
                    if (item != null) {
                        if (item instanceof AddressBookDepartmentCacheBean) {
                            AddressBookDepartmentCacheBean departmentCacheBean = (AddressBookDepartmentCacheBean) item;
                            if (null != departmentCacheBean) {
                                onDepartmentClicked(departmentCacheBean);
                            }

                        } else if (item instanceof AddressBookUserCacheBean) {
                            AddressBookUserCacheBean userCacheBean = (AddressBookUserCacheBean) item;
                            if (null != userCacheBean) {
                                // The user screen receives the user's own department id and name,
                                // which can differ from this fragment's department.
                                Bundle bundle = new Bundle();
                                bundle.putInt("address_book_user_id", userCacheBean.getId());
                                bundle.putInt("address_book_department_id", userCacheBean.getDeptId());
                                bundle.putString("address_book_department_name", userCacheBean.getDeptName());
                                AdressBookUserInfoAct.start(getActivity(), bundle);
                            }
                        }
                    }
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }

        // The index items and listener are set on every call because the bound side bar may be a
        // freshly bound view.
        mWsbUserList.setIndexItems(indexLetters);
        mWsbUserList.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                scrollToLetter(index);
            }
        });
    }

    //人员列表排序
    private void sortUsers() {
        Collections.sort(users, new Comparator<RealmObject>() {
            @Override
            public int compare(RealmObject o1, RealmObject o2) {
                // Entries that are not users fall back to "Z"; the users list is filled only with
                // users, so both names are normally used.
                String compare1 = "Z";
                String compare2 = "Z";

                if (o1 instanceof AddressBookUserCacheBean) {
                    AddressBookUserCacheBean user1 = (AddressBookUserCacheBean) o1;
                    compare1 = user1.getName();
                }
                if (o2 instanceof AddressBookUserCacheBean) {
                    AddressBookUserCacheBean user2 = (AddressBookUserCacheBean) o2;
                    compare2 = user2.getName();
                }
                compare1 = PinYinUtils.getFirstPinYinHeadChar(compare1);
                compare2 = PinYinUtils.getFirstPinYinHeadChar(compare2);
                // Only the initial is compared, and Collections.sort is stable. For example,
                // initials L, W, L sort to L, L, W, and the two L users keep their order from the
                // response.
                return compare1.compareTo(compare2);
            }
        });
    }

    //显示数据
    private void showData(AddressBookDepartmentAndUserCacheBean departmentAndUserCacheBean) {
        // All three lists are emptied first, so a null response or a response missing a part shows
        // that part as empty.
        departments.clear();
        users.clear();
        items.clear();
        if (null != departmentAndUserCacheBean && null != departmentAndUserCacheBean.getUsrDepts()) {
            departments.addAll(departmentAndUserCacheBean.getUsrDepts());
        }
        if (null != departmentAndUserCacheBean && null != departmentAndUserCacheBean.getUsrUsers()) {
            users.addAll(departmentAndUserCacheBean.getUsrUsers());
        }
        if (users.size() > 0) {//用户大于0才显示字母索引Bar
            mWsbUserList.setVisibility(View.VISIBLE);
        } else {//没用户隐藏字母索引Bar
            mWsbUserList.setVisibility(View.GONE);
        }
        // Users are sorted before they are appended, so they sit at the top in initial order,
        // which scrollToLetter relies on.
        sortUsers();//先排序在添加
        items.addAll(users);
        items.addAll(departments);

        if (items.size() <= 0) {
            mRlNoData.setVisibility(View.VISIBLE);
        } else {
            mRlNoData.setVisibility(View.GONE);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    //点击部门事件
    private void onDepartmentClicked(AddressBookDepartmentCacheBean departmentCacheBean) {
        // This local id shadows the field, so a later refresh still loads this fragment's own
        // department rather than the tapped one.
        int departmentId = departmentCacheBean.getId();
        // The dialog stays up until one of the response callbacks calls cancelLoading.
        showLoading(false, getString(R.string.string_loading));
        loadDepartment(departmentId, 2, departmentCacheBean);
    }

    //打开部门
    private void openDepartment(AddressBookDepartmentCacheBean department, AddressBookDepartmentAndUserCacheBean departmentAndUserCacheBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("address_book_department_id", department.getId());
        bundle.putString("address_book_department_name", department.getDeptName());
        bundle.putInt("address_book_more_user_list_fragment_type", moreUserListType);
        bundle.putInt("address_book_department_close_type", 2);
        LoadingFragment frag = null;
        // The target screen depends on sub-departments only. For example, a department whose
        // response lists 0 sub-departments, or whose response is null, opens the user list; one
        // with 3 sub-departments opens another department list. The new screen then requests its
        // own data again.
        if (null == departmentAndUserCacheBean
                || null == departmentAndUserCacheBean.getUsrDepts()
                || departmentAndUserCacheBean.getUsrDepts().size() <= 0) {//该部门下面不再有部门数据
            frag = AddressBookUserInfoListFrag.newInstance(bundle);
        } else {//该部门下面仍然有部门数据
            frag = AddressBookDepartmnetListFrag.newInstance(bundle);
        }
        // The cast assumes the host activity is AddressBookDepartmentAct.
        AddressBookDepartmentAct act = (AddressBookDepartmentAct) getActivity();
        if (null != act) {
            act.addFragment(frag);
        }
    }

    //滑动到指定字母头开头的人员
    private void scrollToLetter(String letter) {
        //人员排在部门前面，所以循环遍历找到人员
        for (int i = 0; i < items.size(); i++) {
            // The scan runs from the top and stops at the first match; if nothing matches, the
            // list does not move.
            RealmObject item = items.get(i);
            if (item instanceof AddressBookUserCacheBean) {
                AddressBookUserCacheBean user = (AddressBookUserCacheBean) item;
                if (null != user) {
                    // Offset 0 puts the first user with the selected initial at the very top of
                    // the list.
                    if (TextUtils.equals(PinYinUtils.getFirstPinYinHeadChar(user.getName()), letter)) {
                        ((LinearLayoutManager) mRlvAddressBookDepartment.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            } else if (item instanceof AddressBookDepartmentCacheBean) {
                // The "部门" index entry matches the first department row, which comes right after
                // the last user.
                if (TextUtils.equals("部门", letter)) {
                    ((LinearLayoutManager) mRlvAddressBookDepartment.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    @OnClick({R.id.iv_btn_title_bar_left, R.id.iv_btn_title_bar_right_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                closeFragment();
                break;
            case R.id.iv_btn_title_bar_right_search:
                // Search type 2 is sent to the search fragment, which is pushed onto the same
                // activity.
                Bundle bundle = new Bundle();
                bundle.putInt("address_book_search_type", 2);
                AddressBookSearchListFrag frag = AddressBookSearchListFrag.newInstance(bundle);
                AddressBookDepartmentAct act = (AddressBookDepartmentAct) getActivity();
                if (null != act) {
                    act.addFragment(frag);
                }
                break;
        }
    }
}
