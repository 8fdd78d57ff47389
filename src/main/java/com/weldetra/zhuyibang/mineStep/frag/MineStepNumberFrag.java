/*
 * Shows a department step ranking for a chosen date, with the user's own step count and rank above
 * the list. initData sets up the list, title bar, date picker and pull-to-refresh, and the first
 * load starts on first visibility, from either initData or setUserVisibleHint, with needsLoad
 * making sure only one of them starts it. Each load uploads steps first and then requests the
 * ranking whatever the upload result, sending the shown date as "statisticalDate". The response
 * refills stepList, which the adapter shares, and the summary counters. The loading flag blocks
 * overlapping loads until a ranking callback clears it, and picking a date calls autoRefresh,
 * which runs the same load through the refresh listener.
 */
package com.weldetra.zhuyibang.mineStep.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserInfoDetailBean;
import com.weldetra.zhuyibang.mineStep.bean.SportSepsDeptNumberBean;
import com.weldetra.zhuyibang.mineStep.bean.SportSepsDeptNumberRootBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.NigthModeUtils;
import com.weldetra.zhuyibang.rootcommon.utils.RegularMatch;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.utils.StepUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.step.adapter.StepNumberAdapter;
import app.step.repository.StepSportRepository;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完成步数
 */
public class MineStepNumberFrag extends LoadingFragment {
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    AppCompatTextView mTvTitleBar;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.iv_steps_bg)
    ImageView mIv_steps_bg;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_select_date)
    TextView mTvSelectDate;
    @BindView(R.id.ll_btn_select_date)
    LinearLayout mLlBtnSelectDate;
    @BindView(R.id.tv_user_position_name)
    TextView mTvUserPositionName;
    @BindView(R.id.tv_step_date)
    TextView mTvStepDate;
    @BindView(R.id.ll_btn_step_number_introduce)
    LinearLayout mLlBtnStepNumberIntroduce;
    @BindView(R.id.tv_current_day_steps)
    TextView mTvCurrentDaySteps;
    @BindView(R.id.tv_current_day_steps_number)
    TextView mTvCurrentDayStepsNumber;
    @BindView(R.id.rlv_day_steps_number)
    RecyclerView mRlvDayStepsNumber;
    @BindView(R.id.srf_day_steps_number)
    SmartRefreshLayout mSrfDayStepsNumber;
    @BindView(R.id.ll_header_view_layout)
    LinearLayout mll_header_view_layout;
    @BindView(R.id.rl_title_head_toolbar)
    Toolbar mrl_title_head_Toolbar;
    @BindView(R.id.rl_title_head)
    LinearLayout mrl_title_head;
    @BindView(R.id.empt_layout_steps_number)
    TextView mEmptyLayout;
    Unbinder unbinder;
    private View rootView;
    /**
     * Holds the last value passed to setUserVisibleHint, so initData can tell whether the page was
     * already visible before its views were ready.
     */
    private boolean visibleToUser; // 是否可见
    /**
     * Starts true and is set false by whichever of initData or setUserVisibleHint starts the first
     * load, so that first load is not started twice.
     */
    private boolean needsLoad = true;
    private StepNumberAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place; assigning a new
     * list here would leave the adapter showing the old one.
     */
    private List<SportSepsDeptNumberBean> stepList = new ArrayList<>();
    private TimePickerView datePicker;
    /**
     * Set in loadStepData and cleared only in stopRefreshing, which each ranking callback calls,
     * so a new pull while a request is in flight does not start a second request.
     */
    private boolean loading = false;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Ends a load cycle. The null check covers callbacks that arrive after unbind has set the
     * bound views to null.
     */
    private void stopRefreshing() {
        loading = false;
        if (mSrfDayStepsNumber != null) {
            mSrfDayStepsNumber.finishRefresh();
        }
    }

    /**
     * Every callback calls stopRefreshing first, so loading is cleared even after the view is
     * gone. A null mEmptyLayout means the views were unbound, so the callback returns before
     * touching them. On success the result data is cast to the root bean. On error or no data the
     * list is emptied, the empty view is shown and the summary falls back to the local step count.
     */
    private void loadRankList(Map<String, String> map) {
        StepSportRepository.getStepsDeptNumber(map, new INetResultLister() {
            @Override
            public void netSuccess(Result netResult) {
                stopRefreshing();
                if (mEmptyLayout == null) {
                    return;
                }
                hideEmptyView();
                SportSepsDeptNumberRootBean bean = (SportSepsDeptNumberRootBean) netResult.data;
                showRankList(bean);
            }

            @Override
            public void netError(Throwable e, String errorType, int code) {
                stopRefreshing();
                if (mEmptyLayout == null) {
                    return;
                }
                showRankList(null);
                showEmptyView();
            }

            @Override
            public void netNoDate() {
                stopRefreshing();
                if (mEmptyLayout == null) {
                    return;
                }
                showRankList(null);
                showEmptyView();
            }
        });
    }

    /**
     * If a load is already running, this only closes the refresh indicator so a second pull does
     * not leave it spinning, and returns without a request.
     */
    private void loadStepData() {
        if (loading) {
            if (mSrfDayStepsNumber != null) {
                mSrfDayStepsNumber.finishRefresh();
            }
            return;
        }
        loading = true;
        Map<String, String> map = new HashMap<>();
        // Uses the date shown in the picker label. If the views are unbound, for example when
        // setUserVisibleHint loads before initData, it falls back to today in the same DateUtils
        // format that initDatePicker writes to the label.
        map.put("statisticalDate", mTvSelectDate != null ? mTvSelectDate.getText().toString().trim() : DateUtils.getFormatDate(Calendar.getInstance().getTime()));

        // 无论上传成功与否都加载排行榜
        StepSportRepository.uploadSteps(new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                loadRankList(map);
            }

            @Override
            public void netError(Throwable ex, String requestId, int code) {
                loadRankList(map);
            }
        });
    }

    private void hideEmptyView() {
        mEmptyLayout.setVisibility(View.GONE);
    }

    /**
     * Load-more is turned off because one response carries the whole ranking; pulling down runs
     * loadStepData.
     */
    private void initRefreshLayout() {
        mSrfDayStepsNumber.setEnableLoadMore(false);
        mSrfDayStepsNumber.setOnRefreshListener(refreshLayout -> loadStepData());
    }

    /**
     * rootView is kept across view recreation, so on a second call the same RecyclerView still has
     * the adapter and only needs a notify. The background image is chosen by the app's night-mode
     * setting.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRlvDayStepsNumber.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new StepNumberAdapter(stepList, getActivity());
            mRlvDayStepsNumber.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (NigthModeUtils.isAppNightMode(getActivity())) {
            mIv_steps_bg.setImageResource(R.mipmap.ic_bg_step_number_night);
        } else {
            mIv_steps_bg.setImageResource(R.mipmap.ic_bg_step_number);
        }
    }

    /**
     * Sets the label to today and the header to today's month and day, then builds the picker. The
     * picker's range runs from 1 Jan 2000 to the moment this runs, so later dates cannot be
     * picked.
     */
    private void initDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        Date date = selectedDate.getTime();
        String dateTime = DateUtils.getFormatDate(date);
        mTvSelectDate.setText(dateTime);
        String dateMonthDay = DateUtils.getDateMonthDayStr(date);
        mTvStepDate.setText(dateMonthDay + "步数排行榜");
        // 注意：月份从0开始
        startDate.set(2000, 0, 1);

        TimePickerBuilder builder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // A picked date updates both labels before autoRefresh, because loadStepData reads
                // the date back from mTvSelectDate.
                if (date != null) {
                    String formatDate = DateUtils.getFormatDate(date);
                    mTvSelectDate.setText(formatDate);
                    String dateMonthDay = DateUtils.getDateMonthDayStr(date);
                    mTvStepDate.setText(dateMonthDay + "步数排行榜");
                    if (mSrfDayStepsNumber != null) {
                        mSrfDayStepsNumber.autoRefresh();
                    }
                }
            }
        });
        // Only the year, month and day columns are shown; the hour, minute and second flags are
        // false.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setCancelText("取消");
        builder.setSubmitText("确认");
        builder.setContentTextSize(18);
        builder.setTitleSize(20);
        builder.setTitleText("选择日期");
        builder.setOutSideCancelable(true);
        builder.isCyclic(false);
        builder.setTitleColor(0xff1989fa);
        builder.setSubmitColor(0xff1989fa);
        builder.setCancelColor(0xff1989fa);
        builder.setDate(selectedDate);
        // The upper bound is the same Calendar as the initial selection, that is, the time the
        // picker was built.
        builder.setRangDate(startDate, selectedDate);
        // 分别设置 年月日时分秒 的后缀文字
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.isCenterLabel(false);
        builder.isDialog(false);

        datePicker = builder.build();
    }

    /**
     * Grows the title block by the status bar height so it sits under a translucent bar. For
     * example, a 100px block with a 60px status bar becomes 160px, the toolbar is also set to
     * 160px, the title gets 60px of top padding, and the header content gets 160px of padding so
     * it starts below the title.
     */
    private void initTitleBar() {
        int lStatusBarHeight = ImmersionBar.getStatusBarHeight(this);
        Logutils.i("MineStepNumberFrag", "==lStatusBarHeight=" + lStatusBarHeight);
        // 状态栏高度+toolBar高度
        ViewGroup.LayoutParams layoutParams = mrl_title_head.getLayoutParams();
        layoutParams.height = layoutParams.height + lStatusBarHeight;
        mrl_title_head.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams lparams = mrl_title_head_Toolbar.getLayoutParams();
        lparams.height = layoutParams.height;
        mrl_title_head_Toolbar.setLayoutParams(lparams);

        mrl_title_head.setPadding(0, lStatusBarHeight, 0, 0);
        mll_header_view_layout.setPadding(0, lparams.height, 0, 0);
        // Uses the in-memory user when it has a positive id, and otherwise the user JSON cached in
        // shared preferences. If neither exists, the name, position and title keep their layout
        // values.
        if (AppState.addressBookUser != null && AppState.addressBookUser.getId() > 0) {
            showUserInfo(AppState.addressBookUser);
        } else {
            String itemInfoData = SpfHelp.getStringFormSpf("file_user_info", "key_user_info_data");
            if (!TextUtils.isEmpty(itemInfoData)) {
                AddressBookUserInfoDetailBean userInfo = GsonUtil.parseJsonToBean(itemInfoData, AddressBookUserInfoDetailBean.class);
                showUserInfo(userInfo);
            }
        }
    }

    /**
     * Arguments are attached only when a bundle is given.
     */
    public static MineStepNumberFrag newInstance(Bundle bundle) {
        MineStepNumberFrag fragment = new MineStepNumberFrag();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * With a response, the server's pace and department ranking are shown. Without one, the
     * device's step count from StepUtils and a ranking of 0 are shown. Prefixing "" makes setText
     * receive text instead of treating the int as a resource id.
     */
    private void showSummary(SportSepsDeptNumberRootBean bean) {
        int step = StepUtils.getCurrentDaySteps();
        int deptRanking = 0;
        if (bean != null) {
            step = bean.getPace();
            deptRanking = bean.getDeptRanking();
        }

        mTvCurrentDaySteps.setText("" + step);
        mTvCurrentDayStepsNumber.setText("" + deptRanking);
    }

    /**
     * Clearing first means a null bean or a null inner list leaves an empty list on screen. The
     * adapter is notified before the summary is updated.
     */
    private void showRankList(SportSepsDeptNumberRootBean bean) {
        stepList.clear();
        if (bean != null && bean.getUserPaceDeptVOList() != null) {
            List<SportSepsDeptNumberBean> list = bean.getUserPaceDeptVOList();
            stepList.addAll(list);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        showSummary(bean);
    }

    /**
     * Each field is set to an empty string when its value is empty, so no stale text stays from an
     * earlier user. The head image loads as a circle, with icon_user_head as the fallback.
     */
    private void showUserInfo(AddressBookUserInfoDetailBean detailBean) {
        String fullName = detailBean.getFullName();
        String userName = detailBean.getName();
        String positionName = detailBean.getPositionname();
        String deptName = detailBean.getDeptName();
        fullName = RegularMatch.repalceString(fullName, "_", "/");

        if (!TextUtils.isEmpty(deptName)) {
            mTvTitleBar.setText(deptName);
        } else {
            mTvTitleBar.setText("");
        }

        if (!TextUtils.isEmpty(positionName)) {
            mTvUserPositionName.setText(positionName);
        } else {
            mTvUserPositionName.setText("");
        }
        if (!TextUtils.isEmpty(userName)) {
            mTvUserName.setText(userName);
        } else {
            mTvUserName.setText("");
        }
        String headImage = detailBean.getHeadImage();
        ImageViewUtils.setGlideUrlImageCircle(headImage, mIvUserIcon, R.mipmap.icon_user_head);
    }

    private void showEmptyView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    private void showDatePicker() {
        if (datePicker != null) {
            datePicker.show();
        }
    }

    /**
     * Order matters: the adapter must exist before a load refills the list, and initDatePicker
     * must fill mTvSelectDate before loadStepData reads it.
     */
    @Override
    protected void initData() {
        initRecyclerView();
        initTitleBar();
        initDatePicker();
        initRefreshLayout();
        // Covers the case where the visibility hint came while views were missing and did not
        // load, because needsLoad was already false or the hint was false.
        if (visibleToUser) {
            needsLoad = false;
            loadStepData();
        }
    }

    /**
     * The inflated root is cached and reused. Since a view can have only one parent, it is removed
     * from any old parent before being returned. ButterKnife binds again on each call because
     * onDestroyView unbinds.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_mine_step_number_new, container, false);
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Unbinding sets every bound view field to null, which the null checks in the network
     * callbacks and stopRefreshing rely on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (disposables != null) {
            disposables.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * The back arrow finishes the host activity, and the date row opens the picker once
     * initDatePicker has built it.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.ll_btn_select_date, R.id.ll_btn_step_number_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                getActivity().finish();
                break;
            case R.id.ll_btn_select_date:
                showDatePicker();
                break;
        }
    }

    /**
     * May run before the view exists. In that case the first load still starts, takes today's date
     * from the fallback in loadStepData, and its callbacks return early if views are still
     * unbound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (visibleToUser && needsLoad) {
            needsLoad = false;
            loadStepData();
        }
    }
}
