/*
 * Shows a paged list of step records, with today's step count and department ranking in the
 * header. A pull-to-refresh first uploads steps, then loads page 1. Load-more raises the page
 * number and loads the next page. Each request is given the same steps list the adapter displays.
 * Every callback ends in refreshData, which stops the indicators, notifies the adapter and redraws
 * the header from the first record. The first refresh starts from whichever of initData or
 * setUserVisibleHint finds the fragment visible first, and firstLoad keeps it to one run.
 */
package com.weldetra.zhuyibang.mineStep.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.mineStep.bean.EveryStepsListBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StepUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.step.adapter.StepRecordAdapter;
import app.step.repository.StepSportRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineStepSportFrag extends LoadingFragment {
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    AppCompatTextView mTvTitleBar;
    @BindView(R.id.rl_title_head)
    LinearLayout mRlTitleHead;
    @BindView(R.id.tv_current_day_steps)
    TextView mTvCurrentDaySteps;
    @BindView(R.id.tv_current_day_steps_number)
    TextView mTvCurrentDayStepsNumber;
    @BindView(R.id.rlv_day_steps)
    RecyclerView mRlvDaySteps;
    @BindView(R.id.srf_day_steps)
    SmartRefreshLayout mSrfDaySteps;
    Unbinder unbinder;
    /**
     * Last value passed to setUserVisibleHint, so initData can start the first refresh if the
     * fragment was already visible.
     */
    private boolean userVisible;
    private View rootView;
    private StepRecordAdapter adapter;
    /**
     * Cleared by whichever path starts the first automatic refresh, so the other path does not
     * start it again.
     */
    private boolean firstLoad = true;
    /**
     * Never reassigned, because the adapter and the repository share this one instance.
     */
    private List<EveryStepsListBean> steps = new ArrayList<>();
    /**
     * True from the start of a pull refresh until stopLoading.
     */
    private boolean loading = false;
    /**
     * Page number, starting at 1, sent as "current". Error and empty results step it back, so the
     * next load-more asks for the same page again. For example, page 2 is loaded, load-more moves
     * it to 3, netNoDate returns it to 2, and the next load-more retries 3.
     */
    private int page = 1;

    private CompositeDisposable disposables = new CompositeDisposable();

    public MineStepSportFrag() {
    }

    /**
     * 结束刷新
     */
    private void finishRefresh() {
        // The null check is needed because callbacks can arrive after unbind has set the bound
        // views to null.
        if (mSrfDaySteps != null) mSrfDaySteps.finishLoadMore();
    }

    /**
     * 结束加载
     */
    private void stopLoading() {
        loading = false;
        if (mSrfDaySteps != null) mSrfDaySteps.finishRefresh();
    }

    /**
     * 加载步数
     */
    private void loadSteps() {
        Map<String, String> map = new HashMap<>();
        // Ten records per page.
        map.put("size", "10");
        map.put("current", "" + page);
        StepSportRepository.getStepsRecords(map, page, steps, new INetResultLister() {
            @Override
            public void netError(Throwable throwable, String msg, int status) {
                // If a page-1 refresh fails, page drops to 0, so the next load-more asks for page
                // 1 again.
                finishAllLoading();
                page--;
            }

            @Override
            public void netNextNoDate() {
                // Turns off further load-more once the server reports no more pages, but still
                // redraws the data that is shown.
                if (mSrfDaySteps != null) mSrfDaySteps.finishLoadMoreWithNoMoreData();
                refreshData();
            }

            @Override
            public void netSuccess(Result result) {
                stopLoading();
                refreshData();
            }

            @Override
            public void netNoDate() {
                page--;
                refreshData();
            }
        });
    }

    /**
     * 刷新步数
     */
    private void refreshSteps() {
        // A pull while a refresh is running only ends the indicator and clears the flag; no second
        // request is sent.
        if (loading) {
            stopLoading();
            return;
        }
        page = 1;
        loading = true;
        // The list loads whether the upload succeeds or fails, so an upload failure never blocks
        // the records from showing.
        StepSportRepository.uploadSteps(new INetResultLister() {
            @Override
            public void netError(Throwable throwable, String msg, int status) {
                loadSteps();
            }

            @Override
            public void netSuccess(Result result) {
                loadSteps();
            }
        });
    }

    /**
     * 初始化刷新控件的监听器
     */
    private void initRefreshListeners() {
        mSrfDaySteps.setEnableLoadMore(true);
        mSrfDaySteps.setOnRefreshListener(refreshLayout -> refreshSteps());
        mSrfDaySteps.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request; the error and empty callbacks undo it.
            page++;
            loadSteps();
        });
    }

    /**
     * 配置 RecyclerView
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRlvDaySteps.setLayoutManager(layoutManager);
        // The adapter is created once. Later calls only notify it, because the cached root view
        // keeps the same RecyclerView the adapter is attached to.
        if (adapter == null) {
            adapter = new StepRecordAdapter<>(steps, getActivity());
            mRlvDaySteps.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 应用状态栏内边距
     */
    private void applyStatusBarPadding() {
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        // Top padding equal to the status bar height keeps the title row clear of the status bar.
        mRlTitleHead.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * 创建新的 MineStepSportFrag 实例
     */
    public static MineStepSportFrag newInstance(Bundle args) {
        MineStepSportFrag fragment = new MineStepSportFrag();
        if (args != null) fragment.setArguments(args);
        return fragment;
    }

    /**
     * 更新步数和排名
     */
    private void updateStepCounts() {
        // Both values default to 0, so the ranking shows "0" whenever no first record exists.
        int pace = 0;
        int deptRanking = 0;

        // The header uses the first record. If the list is empty or that entry is null, it falls
        // back to the locally counted steps.
        if (steps.size() > 0) {
            EveryStepsListBean bean = steps.get(0);
            if (bean != null) {
                pace = bean.getPace();
                deptRanking = bean.getDeptRanking();
            } else {
                pace = StepUtils.getCurrentDaySteps();
            }
        } else {
            pace = StepUtils.getCurrentDaySteps();
        }

        if (mTvCurrentDaySteps != null) mTvCurrentDaySteps.setText(pace + "");
        if (mTvCurrentDayStepsNumber != null) mTvCurrentDayStepsNumber.setText(deptRanking + "");
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        finishAllLoading();
        if (adapter != null) adapter.notifyDataSetChanged();
        updateStepCounts();
    }

    /**
     * 完成所有加载
     */
    private void finishAllLoading() {
        stopLoading();
        finishRefresh();
    }

    /**
     * Views and listeners are set up before any refresh starts. If the fragment is already
     * visible, this path takes the first load.
     */
    @Override
    protected void initData() {
        setupRecyclerView();
        applyStatusBarPadding();
        initRefreshListeners();
        if (userVisible) {
            firstLoad = false;
            refreshSteps();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated once and reused across view recreations. It is detached from its
        // old parent first, because Android refuses to add a view that already has a parent.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_mine_step_sport, container, false);
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Fields are rebound on every view creation, matched by unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        Logutils.i("MineStepSportFrag", "==initView==");

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * After unbind the bound fields are null, which is why the refresh callbacks check them.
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

    @OnClick(R.id.iv_btn_title_bar_left)
    public void onViewClicked() {
        getActivity().finish();
    }

    @Override
    public void setUserVisibleHint(boolean isUserVisible) {
        super.setUserVisibleHint(isUserVisible);
        this.userVisible = isUserVisible;
        // The first time the fragment becomes visible, the first refresh starts, unless initData
        // has already started it.
        if (isUserVisible && firstLoad) {
            firstLoad = false;
            refreshSteps();
        }
    }
}
