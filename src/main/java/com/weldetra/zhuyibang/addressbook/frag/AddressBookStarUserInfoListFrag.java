/*
 * Shows the current user's starred contacts in a pull-to-refresh list with a letter side bar.
 * initData sets up the title bar, list and refresh listener, then calls loadStarUsers. Its
 * callbacks refill starUsers, the list the adapter reads, through updateListView, which appends a
 * count row and sorts by pinyin head letter. Tapping a row opens the user's detail screen; a user
 * marked deleted first gets a dialog offering to unstar them or view them anyway. An
 * AddressBookStarUserEventBean on EventBus arms needRefresh so the list reloads on the next
 * onResume.
 */
package com.weldetra.zhuyibang.addressbook.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.act.AdressBookUserInfoAct;
import com.weldetra.zhuyibang.addressbook.adapter.AddressBookPinYinAdapter;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookStarUserEventBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserCountBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.DensityUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PinYinUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomPopup;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.WaveSideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.addressbook.repository.AddressBookRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 星标用户
 */
public class AddressBookStarUserInfoListFrag extends LoadingFragment {

    /**
     * Holds the instance most recently built by newInstance; onDestroy clears it only if it still
     * points at the fragment being destroyed, so a newer instance is never wiped by an older one.
     */
    private static AddressBookStarUserInfoListFrag latestFrag = null;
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
    @BindView(R.id.rlv_star_user_list)
    RecyclerView mRlvStarUserList;
    @BindView(R.id.sfl_star_user_list)
    SmartRefreshLayout mSflStarUserList;
    @BindView(R.id.iv_search_no_data)
    ImageView mIvSearchNoData;
    @BindView(R.id.tv_search_no_data)
    TextView mTvSearchNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.wsb_star_user_list)
    WaveSideBar mWsbStarUserList;
    /**
     * Kept across createView calls, so the inflated layout and the adapter survive when the
     * fragment's view is recreated.
     */
    private View rootView;
    private CustomPopup popupWindow;
    /**
     * Set by onEvent, cleared in onPause and checked in onResume.
     */
    private boolean needRefresh = false;
    private AddressBookPinYinAdapter adapter;
    /**
     * Same list object the adapter was constructed with, so it is cleared and refilled in place
     * rather than replaced; besides users it can hold one count row.
     */
    private List<RealmObject> starUsers = new ArrayList<>();
    /**
     * Guards against overlapping star-list requests; set in loadStarUsers and reset by
     * finishLoading in every callback.
     */
    private boolean isLoading = false;
    /**
     * Collects every request subscription so onDestroy can clear them all at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public static AddressBookStarUserInfoListFrag newInstance(Bundle arguments) {

        AddressBookStarUserInfoListFrag frag = new AddressBookStarUserInfoListFrag();
        latestFrag = frag;
        if (arguments != null) {
            frag.setArguments(arguments);
        }
        return latestFrag;
    }

    private void openUserInfo(AddressBookUserCacheBean bean) {
        Bundle bundle = new Bundle();
        // Start type 1 is passed along with the user's id, department id and department name to
        // AdressBookUserInfoAct.
        bundle.putInt("address_book_user_id", bean.getId());
        bundle.putInt("address_book_department_id", bean.getDeptId());
        bundle.putString("address_book_department_name", bean.getDeptName());
        bundle.putInt("address_book_user_info_start_type", 1);
        AdressBookUserInfoAct.start(getActivity(), bundle);
    }

    /**
     * Sends the unstar request while a loading overlay is shown; on success it shows the server's
     * message and calls autoRefresh, which fires the refresh listener and so reloads the list
     * through loadStarUsers.
     */
    private void cancelStarUser(AddressBookUserCacheBean bean) {
        // Called before AppState.loginType is read into the request map, the same order
        // loadStarUsers uses.
        StringUtils.initUserIdValue();
        showLoading(false, getString(R.string.string_loading));
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("startUserId", bean.getId() + "");
        stringMap.put("userId", AppState.loginType + "");
        Disposable disposable = AddressBookRepository.updateUserHeadAndStar(stringMap, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {

                cancelLoading();
                CustomToast.create(getActivity(), result.getMessage(), Toast.LENGTH_SHORT, 0, 0).show();
                if (mSflStarUserList != null) {
                    mSflStarUserList.autoRefresh();
                }
            }

            @Override
            public void netError(Throwable throwable, String message, int state) {

                // On failure only the overlay is removed; the list is left as it was.
                cancelLoading();
            }
        });
        disposables.add(disposable);
    }

    private void finishLoading() {
        isLoading = false;
        if (mSflStarUserList != null) {
            mSflStarUserList.finishRefresh();
        }
    }

    /**
     * Starts the star-list request unless one is already running. In that case the pull indicator
     * is stopped at once, and the running request's callback updates the list instead.
     */
    private void loadStarUsers() {
        if (isLoading) {
            if (mSflStarUserList != null) {
                mSflStarUserList.finishRefresh();
            }
            return;
        }
        StringUtils.initUserIdValue();
        isLoading = true;

        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("userId", AppState.loginType + "");
        Disposable disposable = AddressBookRepository.getUserStarList(stringMap, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                // finishLoading comes first in each callback, so isLoading is reset even if
                // updating the list later throws.
                finishLoading();
                starUsers.clear();
                // result.data is cast without a check, so the repository must deliver a List of
                // RealmObject here.
                List<RealmObject> list = (List<RealmObject>) result.data;
                starUsers.addAll(list);
                updateListView();

            }

            @Override
            public void netNoDate() {
                finishLoading();
                starUsers.clear();
                updateListView();
            }

            @Override
            public void netError(Throwable throwable, String message, int state) {
                finishLoading();
            }
        });
        disposables.add(disposable);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The department id is read with a default of 0 but not stored, so it does not affect
            // the list.
            arguments.getInt("address_book_department_id", 0);
        }
    }

    /**
     * Fills the leave-company dialog: the title is the user's name followed by the leave-company
     * string. One button unstars the user and the other opens their details; both dismiss the
     * popup if it was created.
     */
    private void setupLeaveDialog(View pview, final AddressBookUserCacheBean bean) {
        TextView pubTvTitle = pview.findViewById(R.id.pub_tv_title);
        TextView pubTvBtnCancleStar = pview.findViewById(R.id.pub_tv_btn_cancle_star);
        TextView pubTvBtnConfirm = pview.findViewById(R.id.pub_tv_btn_confirm);

        pubTvTitle.setText(bean.getName() + getString(R.string.string_leave_company));
        pubTvBtnCancleStar.setOnClickListener(view -> {
            cancelStarUser(bean);
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });
        pubTvBtnConfirm.setOnClickListener(view -> {
            openUserInfo(bean);
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });
    }

    private void setupRefresh() {
        // Load-more is disabled because loadStarUsers always replaces the whole list; pulling down
        // is the only way to reload it.
        mSflStarUserList.setEnableLoadMore(false);
        mSflStarUserList.setOnRefreshListener(refreshLayout -> loadStarUsers());
    }

    private void setupList() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRlvStarUserList.setLayoutManager(layoutManager);
        // The adapter is created once and reused when the view is rebuilt, so only a notify is
        // needed then. A new layout manager and side-bar listener are still set on every call,
        // because the RecyclerView and side bar are bound afresh each time.
        if (adapter == null) {
            adapter = new AddressBookPinYinAdapter(starUsers, getActivity(), 1);
            mRlvStarUserList.setAdapter(adapter);
            adapter.setOnItemClickListener(position -> onItemClicked(position));
        } else {
            adapter.notifyDataSetChanged();
        }
        //设置侧边栏索引选择监听
        mWsbStarUserList.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                scrollToLetter(index);
            }
        });
    }

    private void setupTitleBar() {
        mIvBtnTitleBarRightSearch.setVisibility(View.GONE);
        mTvTitleBar.setText(R.string.string_star_lincked_person);
        mTvSearchNoData.setText(R.string.string_no_star_user);
        mIvSearchNoData.setImageResource(R.mipmap.address_book_no_user);
    }

    /**
     * Orders rows by the pinyin head character of each name. Collections.sort is stable, so users
     * sharing a head letter keep the server's order. Non-user rows, such as the count row, are
     * compared as if named "Z".
     */
    private void sortUsers() {
        Collections.sort(starUsers, new Comparator<RealmObject>() {
            @Override
            public int compare(RealmObject o1, RealmObject o2) {
                String o1Name;
                String o2Name;
                if (o1 instanceof AddressBookUserCacheBean) {
                    o1Name = ((AddressBookUserCacheBean) o1).getName();
                } else {
                    o1Name = "Z";
                }
                if (o2 instanceof AddressBookUserCacheBean) {
                    o2Name = ((AddressBookUserCacheBean) o2).getName();
                } else {
                    o2Name = "Z";
                }
                String opc1 = PinYinUtils.getFirstPinYinHeadChar(o1Name);
                String opc2 = PinYinUtils.getFirstPinYinHeadChar(o2Name);
                return opc1.compareTo(opc2);
            }
        });
    }

    /**
     * Builds the popup from its layout and sizes it to the screen width less 80dp converted to
     * pixels, with content height. It is centred on the activity's decor view, so getActivity must
     * not be null when a row is tapped.
     */
    private void showLeaveDialog(AddressBookUserCacheBean bean) {
        View pView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_leave_office_alart, null);
        setupLeaveDialog(pView, bean);
        CustomPopup.PopupBuilder builder = new CustomPopup.PopupBuilder(getActivity());
        builder.setView(pView);
        builder.size(ScreenUtils.getDefaultWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 80), WindowManager.LayoutParams.WRAP_CONTENT);
        builder.setFocusable(false);
        builder.setOutsideTouchable(true);
        popupWindow = builder.create();
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * With no users, only the no-data area is shown. Otherwise a count row carrying the number of
     * users is appended before sorting: for 3 users the count row holds 3 and starUsers ends with
     * 4 entries, so row positions are not user indices.
     */
    private void updateListView() {
        if (starUsers.size() <= 0) {
            mRlNoData.setVisibility(View.VISIBLE);

        } else {
            mRlNoData.setVisibility(View.GONE);
            AddressBookUserCountBean bean = new AddressBookUserCountBean();
            bean.setUserCount(starUsers.size());
            starUsers.add(bean);
        }
        sortUsers();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Scans from the top for the first user whose pinyin head character equals the letter chosen
     * on the side bar, and scrolls that row to the top. If no user matches, the list does not
     * move.
     */
    private void scrollToLetter(String letter) {
        for (int i = 0; i < starUsers.size(); i++) {
            RealmObject item = starUsers.get(i);
            if (item instanceof AddressBookUserCacheBean) {
                AddressBookUserCacheBean data = (AddressBookUserCacheBean) item;
                if (data != null) {
                    String name = data.getName();
                    if(TextUtils.equals(PinYinUtils.getFirstPinYinHeadChar(name), letter)){
                        ((LinearLayoutManager) mRlvStarUserList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        }
    }

    /**
     * position comes from the adapter and indexes starUsers directly, which holds only while the
     * adapter renders that list unchanged. Taps on the count row fall through without action.
     */
    private void onItemClicked(int position) {
        RealmObject item = starUsers.get(position);
        if (item instanceof AddressBookUserCacheBean) {
            AddressBookUserCacheBean data = (AddressBookUserCacheBean) item;
            if (data != null) {
                // Deleted users get the leave dialog instead of opening their details directly.
                if (data.isIsDeleted()) {
                    showLeaveDialog(data);
                } else {
                    openUserInfo(data);
                }
            }
        }
    }

    @Override
    protected void initData() {
        setupTitleBar();
        setupList();
        setupRefresh();
        loadStarUsers();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is reused, but it must be detached from any earlier parent before
        // being returned, because an Android view can have only one parent.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_address_book_star_user_list, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        // Registration here is paired with unregister in onDestroyView; EventBus throws if the
        // same subscriber is registered twice, so the two must stay balanced.
        EventBus.getDefault().register(this);
        Logutils.i("AddressBookStarUserInfoListFrag", "==initView==");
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Clearing disposes pending requests, so their callbacks no longer run against a destroyed
        // fragment.
        disposables.clear();
        if (latestFrag == this) {
            latestFrag = null;
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread while the view exists; it only records whether a reload is
     * wanted, and the reload itself waits for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressBookStarUserEventBean bean) {
        if (bean != null) {
            needRefresh = bean.isRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing on pause means only events that arrive while the fragment is in the background,
        // such as after unstarring from a detail screen, trigger a reload when the user returns.
        needRefresh = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            loadStarUsers();
        }
    }

    /**
     * The back arrow finishes the hosting activity; clicks on the other two ids reach this method
     * but match no case.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.iv_btn_title_bar_right_search, R.id.rl_no_data})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_btn_title_bar_left:
                getActivity().finish();
                break;
        }
    }
}
