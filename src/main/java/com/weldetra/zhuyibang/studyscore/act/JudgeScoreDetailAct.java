/*
 * Shows one judge's score detail for a review project. onCreate binds the views and reads the
 * project id from the launching Intent, then builds a vertical list over scoreItems and starts the
 * first request through the refresh setup. loadScoreDetail sends the project id to
 * JudgeScoreRepository. On success, bindScoreDetail flattens the response into scoreItems as a
 * type-1 header row, then the assessed items, then a type-2 footer row, and notifies the adapter.
 * On failure an alert is shown, and confirming it closes the screen. Both callbacks close the
 * loading dialog and stop the pull-to-refresh animation.
 */
package com.weldetra.zhuyibang.studyscore.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreDetailBean;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreDetailRootBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.judge.adapter.JudgeScoreDetailAdapter;
import app.judge.repository.JudgeScoreRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评委评分详情
 */
public class JudgeScoreDetailAct extends BaseAppAct {

    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.sfl_judge_score)
    SmartRefreshLayout mSflJudgeScore;
    @BindView(R.id.rlv_score_items)
    RecyclerView mRlvScoreItems;

    private JudgeScoreDetailAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Passed to the adapter once and never reassigned afterwards; each load clears and refills
     * this same list before notifyDataSetChanged.
     */
    private List<JudgeScoreDetailBean> scoreItems = new ArrayList<>();
    private String projectId;//评审项目id
    /**
     * Reused by every request and cleared first, so each request carries only the current
     * projectId.
     */
    private Map<String, String> queryParams = new HashMap<>();

    /**
     * The bundle is expected to carry "intent_data_score_project_id", which readIntentExtras
     * reads.
     */
    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, JudgeScoreDetailAct.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_judge_score_detail);
        // Must run before the init methods, because they all use the bound view fields.
        ButterKnife.bind(this);
        // Has to precede initRefreshLayout, which fires the first request and needs projectId
        // already set.
        readIntentExtras();
        initTitleBar();
        initRecyclerView();
        initRefreshLayout();
        showDefaultPopup();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.iv_btn_title_bar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
        }
    }

    /**
     * 完成刷新
     */
    private void finishRefreshing() {
        // Guards against the view field being null, which the binding's unbind sets, since a
        // callback can arrive after that.
        if (mSflJudgeScore != null) {
            mSflJudgeScore.finishRefresh();
        }
    }

    /**
     * 解析数据
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null if the extra is missing; the null is then sent as the projectId value.
            projectId = intent.getStringExtra("intent_data_score_project_id");
            intent.getStringExtra("intent_data_score_user_id");
        }
    }

    /**
     * 加载评分详情
     */
    private void loadScoreDetail() {
        showLoadingDialog(false, "");
        // Clearing first removes any keys left over from an earlier request.
        queryParams.clear();
        queryParams.put("projectId", projectId);
        JudgeScoreRepository.getJudgeScoreDetail(queryParams, new INetResultLister() {
            @Override
            public void netError(Throwable e, String s, int resultCode) {
                dismissLoadingDialog();
                finishRefreshing();
                // An error leaves nothing to show, so confirming the alert closes the screen.
                DialogShowUtils.showAlertDialogWarnCertern(JudgeScoreDetailAct.this, s, "", 0.5f, 100, View.GONE, new ErrorCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
            }

            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                finishRefreshing();
                // The cast assumes the repository returns a JudgeScoreDetailRootBean for this
                // call; any other type throws ClassCastException.
                JudgeScoreDetailRootBean scoreDetail = (JudgeScoreDetailRootBean) result.data;
                bindScoreDetail(scoreDetail);
            }
        });
    }

    /**
     * 初始化评分详情列表
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRlvScoreItems.setLayoutManager(layoutManager);
        // The null check means a repeated call only resets the layout manager and does not create
        // a second adapter.
        if (adapter == null) {
            adapter = new JudgeScoreDetailAdapter(this, scoreItems);
            mRlvScoreItems.setAdapter(adapter);
            // Lets a row inside the list close the screen.
            adapter.setBackListener(() -> finish());
        }
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        // The data arrives as one response, so only pull-to-refresh is enabled; each refresh
        // reruns the full request.
        mSflJudgeScore.setEnableLoadMore(false);
        mSflJudgeScore.setOnRefreshListener(refreshLayout -> loadScoreDetail());
        // First load is triggered here directly, without waiting for a pull gesture.
        loadScoreDetail();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        mTvTitleBar.setText(R.string.string_score_programs_detail);
    }

    /**
     * 绑定数据
     */
    private void bindScoreDetail(JudgeScoreDetailRootBean scoreDetail) {
        // Example: with 3 assessed items the list becomes 5 rows: header at position 0, items at 1
        // to 3, footer at 4. A null list yields just the header and footer.
        List<JudgeScoreDetailBean> assessItemDataDetailList = scoreDetail.getAssessItemDataDetailList();
        //重置数据
        scoreItems.clear();
        //添加数据
        JudgeScoreDetailBean topStatistics = new JudgeScoreDetailBean();
        // Marks the summary row, which carries the final score, per-judge totals and secondary
        // cause; server items keep the type they arrive with.
        topStatistics.setAppItemsType(1);
        topStatistics.setFinalScore(scoreDetail.getFinalScore());
        topStatistics.setJutyTotalScoreList(scoreDetail.getJutyTotalScoreList());
        topStatistics.setSecondaryCause(scoreDetail.getSecondaryCause());
        scoreItems.add(topStatistics);
        //评分项列表
        if (assessItemDataDetailList != null) {
            scoreItems.addAll(assessItemDataDetailList);
        }
        //评委评语
        JudgeScoreDetailBean footer = new JudgeScoreDetailBean();
        // Marks the footer row that holds the judges' comments.
        footer.setAppItemsType(2);
        footer.setJuryAppraiseList(scoreDetail.getJuryAppraiseList());
        scoreItems.add(footer);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        mSflJudgeScore.setEnableAutoLoadMore(false);
    }
}
