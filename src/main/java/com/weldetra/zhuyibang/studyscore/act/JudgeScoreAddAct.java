/*
 * Screen for scoring one student on one project by hand. onCreate reads the project and user ids
 * from the intent, sets up the list and pull-to-refresh, then starts a chain: loadStudentInfo
 * fetches the student, and on success loadScoreItems fetches the score items. A 202 reply shows
 * only the student panel; otherwise showScoreItems fills scoreBeans with a student header row, the
 * server's items and a trailing remark/total row, which the adapter renders and edits. Score edits
 * recompute the total in the last row, and submit goes through validation, a confirm dialog and a
 * post before opening the result screen. needsConfirmExit, shared by the load callbacks and
 * confirmExit, decides whether leaving asks first.
 */
package com.weldetra.zhuyibang.studyscore.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.dialog.ListenerHelper;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.RegularMatch;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.studyscore.bean.ExamStudentInfoBean;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreBean;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreRemarkBean;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreRootBean;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreSubItemsBean;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreSubmitBean;
import com.weldetra.zhuyibang.studyscore.bean.ScoreAnalyseBean;
import com.weldetra.zhuyibang.studyscore.bean.UnEvaluateScoreBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.judge.adapter.JudgeScoreTypeAdapter;
import app.judge.repository.JudgeScoreRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人工评分
 */
public class JudgeScoreAddAct extends BaseAppAct {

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
    @BindView(R.id.ll_container_view)
    NestedScrollView mll_container_view;
    @BindView(R.id.tv_evaluate_student_name)
    TextView mTvEvaluateStudentName;
    @BindView(R.id.tv_evaluate_student_number)
    TextView mTvEvaluateStudentNumber;
    @BindView(R.id.tv_evaluate_student_dpet)
    TextView mTvEvaluateStudentDpet;
    @BindView(R.id.tv_student_exam_group)
    TextView mTvStudentExamGroup;
    @BindView(R.id.tv_student_exam_time)
    TextView mTvStudentExamTime;
    @BindView(R.id.tv_student_exam_location)
    TextView mTvStudentExamLocation;
    @BindView(R.id.rlv_score_items)
    RecyclerView mRlv_score_items;
    @BindView(R.id.tv_student_name)
    TextView mTvStudentName;
    @BindView(R.id.sfl_judge_score)
    SmartRefreshLayout mSflJudgeScore;

    private LinearLayoutManager layoutManager;
    private JudgeScoreTypeAdapter scoreAdapter;

    private String userId;
    private String projectId;
    private ExamStudentInfoBean studentInfo;
    /**
     * Row list shared with the adapter by reference; showScoreItems clears and refills it in
     * place, so the adapter keeps seeing the same list.
     */
    private List<JudgeScoreBean> scoreBeans = new ArrayList<>();
    /**
     * One map reused by both load requests; each request clears it and puts the same two keys.
     */
    private Map<String, String> requestParams = new HashMap<>();

    /**
     * Starts true so leaving asks before dropping entered scores. It is set false after a load
     * failure or when there is nothing to score, so leaving is immediate. A load that shows score
     * items sets it back to true.
     */
    private boolean needsConfirmExit = true;

    /**
     * Extras are copied as given; readIntentExtras expects the ids under
     * "intent_data_score_project_id" and "intent_data_score_user_id".
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, JudgeScoreAddAct.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Sums getItemScore over the sub-items of rows of type 0 only, skipping the header (type 1)
     * and remark (type 2) rows, and writes the sum, passed through
     * StringUtils.doubleParseToDouble(total, 1), into the last row's remark bean. Example:
     * sub-scores 3.5 and 4 in type-0 rows give 7.5 as that row's total.
     */
    private void updateTotalScore() {
        double totalScore = 0;
        for (JudgeScoreBean bean : scoreBeans) {
            if (bean.getAppItemsType() == 0) {
                List<JudgeScoreSubItemsBean> judgeScoreSubItemsBeans = bean.getJudgeScoreSubItemsBeans();
                if (judgeScoreSubItemsBeans != null && judgeScoreSubItemsBeans.size() > 0) {
                    for (JudgeScoreSubItemsBean subItem : judgeScoreSubItemsBeans) {
                        totalScore += subItem.getItemScore();
                    }
                }
            }
        }
        int size = scoreBeans.size();
        if (size > 0) {
            // The total row is looked for only at the end, because showScoreItems always appends
            // the type-2 row last; if the last row has another type, no total is written.
            JudgeScoreBean bean = scoreBeans.get(size - 1);
            if (bean.getAppItemsType() == 2) {
                JudgeScoreRemarkBean judgeScoreRemarkBean = bean.getJudgeScoreRemarkBean();
                double doubleParseToDouble = StringUtils.doubleParseToDouble(totalScore, 1);
                if (judgeScoreRemarkBean == null) {
                    judgeScoreRemarkBean = new JudgeScoreRemarkBean();
                }
                judgeScoreRemarkBean.setAllScore(doubleParseToDouble);
                bean.setJudgeScoreRemarkBean(judgeScoreRemarkBean);
            }
        }
        if (scoreAdapter != null) {
            scoreAdapter.notifyItemChanged(size - 1);
        }
    }

    /**
     * Null check because unbind sets mSflJudgeScore to null, and a network callback can arrive
     * after that.
     */
    private void finishRefresh() {
        if (mSflJudgeScore != null) {
            mSflJudgeScore.finishRefresh();
        }
    }

    // 获取学生信息
    private void loadStudentInfo() {
        // Cleared first so nothing from an earlier request remains in the shared map.
        requestParams.clear();
        requestParams.put("projectId", projectId);
        requestParams.put("userId", userId);

        // The success path does not dismiss this dialog; it stays up until loadScoreItems finishes
        // or either request fails.
        showLoadingDialog(false, "");
        JudgeScoreRepository.getExamStudentInfo(requestParams, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                // 获取到数据解析
                ExamStudentInfoBean data = (ExamStudentInfoBean) result.data;
                // studentInfo must be set before loadScoreItems, because both showScoreItems and
                // showStudentInfoOnly read it.
                setStudentInfo(data);
                loadScoreItems();
            }

            @Override
            public void netError(Throwable e, String message, int from) {
                dismissLoadingDialog();
                finishRefresh();
                needsConfirmExit = false;
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            projectId = intent.getStringExtra("intent_data_score_project_id");
            userId = intent.getStringExtra("intent_data_score_user_id");
        }
    }

    // 获取到评分项目
    private void loadScoreItems() {
        requestParams.clear();
        requestParams.put("projectId", projectId);
        requestParams.put("userId", userId);

        JudgeScoreRepository.getJudgeScoreList(requestParams, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                finishRefresh();
                // Code 202 means there is nothing to score: the refresh layout and list are hidden
                // and only the student panel is shown.
                if (result.code == 202) {
                    mSflJudgeScore.setEnableAutoLoadMore(false);
                    mSflJudgeScore.setVisibility(View.GONE);
                    showStudentInfoOnly();
                    needsConfirmExit = false;
                } else {
                    // 获取到数据解析
                    JudgeScoreRootBean data = (JudgeScoreRootBean) result.data;
                    // Any other success is cast to JudgeScoreRootBean and its items, remark and
                    // server total are rendered.
                    showScoreItems(data.getAssessItems(), data.getAppraise(), data.getTotalScore());
                    needsConfirmExit = true;
                }
            }

            @Override
            public void netError(Throwable e, String message, int from) {
                dismissLoadingDialog();
                finishRefresh();
                needsConfirmExit = false;
                // On failure the error dialog's onFinish closes the screen.
                DialogShowUtils.showAlertDialogWarnCertern(JudgeScoreAddAct.this, message, "", 0.5f, 100, View.GONE, new ErrorCallback() {
                    @Override
                    public void onFinish() {
                        finish();
                    }

                    @Override
                    public void onError() {
                        ListenerHelper.bind(this);
                    }
                });
            }
        });
    }

    /**
     * The adapter is created once, over scoreBeans; each score text change reruns
     * updateTotalScore, and its submit callback starts submitScores. The sub-item click and
     * long-click handlers do nothing.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRlv_score_items.setLayoutManager(layoutManager);
        if (scoreAdapter == null) {
            scoreAdapter = new JudgeScoreTypeAdapter<>(this, scoreBeans);
            mRlv_score_items.setAdapter(scoreAdapter);
            scoreAdapter.setScoreTextListener(new JudgeScoreTypeAdapter.OnScoreTextChangedListener() {
                @Override
                public void onScoreTextChanged(CharSequence s, int start, int before, int count, int elementPosition, int subElementPosition) {
                    updateTotalScore();
                }
            });
            scoreAdapter.setSubItemListener(new JudgeScoreTypeAdapter.OnSubItemListener() {
                @Override
                public void onSubItemClick(View view, int elementPosition, int subElementPosition) {

                }

                @Override
                public void onSubItemLongClick(View view, int elementPosition, int subElementPosition) {

                }
            });
            scoreAdapter.setSubmitListener(() -> submitScores());
        }
    }

    /**
     * Pull-to-refresh reruns the whole load chain from the student info; the first load is also
     * started here, so it begins during onCreate.
     */
    private void setupRefresh() {
        mSflJudgeScore.setEnableLoadMore(false);
        mSflJudgeScore.setOnRefreshListener(mRefreshLayout -> loadStudentInfo());
        loadStudentInfo();
    }

    private void setupTitle() {
        mTvTitleBar.setText(R.string.string_evaluate);
    }

    /**
     * Example: three items from the server give five rows: header, three items, then the
     * remark/total row.
     */
    private void showScoreItems(List<JudgeScoreBean> list, String remark, double allScore) {
        if (studentInfo != null) {
            String name = studentInfo.getName();
            String username = studentInfo.getUsername();
            // Header text is name plus "(工号：username)".
            mTvStudentName.setText(name + "(工号：" + username + ")");
        }
        scoreBeans.clear();
        JudgeScoreBean bean = new JudgeScoreBean();
        bean.setAppItemsType(1);
        bean.setJudgeScoreDeptBean(studentInfo);
        scoreBeans.add(bean); // 添加学生
        if (list != null) {
            for (JudgeScoreBean scoreBean : list) {
                if (scoreBean != null) {
                    List<JudgeScoreSubItemsBean> judgeScoreSubItemsBeans = scoreBean.getJudgeScoreSubItemsBeans();
                    if (judgeScoreSubItemsBeans != null && judgeScoreSubItemsBeans.size() > 0) {
                        for (JudgeScoreSubItemsBean judgeScoreSubItemsBean : judgeScoreSubItemsBeans) {
                            // Each sub-item's editable score starts from the server's current
                            // score, so the first recomputed total includes scores already given.
                            judgeScoreSubItemsBean.setItemScore(judgeScoreSubItemsBean.getCurrentScoreD());
                        }
                    }
                    scoreBean.setJudgeScoreSubItemsBeans(judgeScoreSubItemsBeans);
                }
            }
            scoreBeans.addAll(list);
        } // 添加评分项
        JudgeScoreBean remarkRow = new JudgeScoreBean();
        remarkRow.setAppItemsType(2);
        JudgeScoreRemarkBean judgeScoreRemarkBean = new JudgeScoreRemarkBean();
        judgeScoreRemarkBean.setJudgeRemark(remark);
        // The starting total comes from the server; updateTotalScore replaces it after the first
        // edit.
        judgeScoreRemarkBean.setAllScore(allScore);
        remarkRow.setJudgeScoreRemarkBean(judgeScoreRemarkBean);
        scoreBeans.add(remarkRow);
        if (scoreAdapter != null)
            scoreAdapter.notifyDataSetChanged();

        mSflJudgeScore.setEnableAutoLoadMore(false);
    }

    /**
     * Shown only for the 202 case; it fills the separate info panel and hides the list area.
     */
    private void showStudentInfoOnly() {
        // 显示学生信息
        if (studentInfo != null) {
            String projectName = studentInfo.getProjectName();
            String address = studentInfo.getAddress();
            String startTime = studentInfo.getStartTime();
            String name = studentInfo.getName();
            String username = studentInfo.getUsername();
            String fullName = studentInfo.getFullName();
            // fullName is passed through RegularMatch.repalceString with "_" and "/" before being
            // shown in the department field.
            String replaceFullName = RegularMatch.repalceString(fullName, "_", "/");

            mTvEvaluateStudentName.setText(name);
            mTvEvaluateStudentNumber.setText("工号：" + username);
            mTvEvaluateStudentDpet.setText(replaceFullName);
            mTvStudentExamGroup.setText(projectName); // 项目名称
            mTvStudentExamLocation.setText(address);
            mTvStudentExamTime.setText(startTime);
        }

        mll_container_view.setVisibility(View.VISIBLE);
        mSflJudgeScore.setVisibility(View.GONE);
    }

    private void setStudentInfo(ExamStudentInfoBean bean) {
        studentInfo = bean;
    }

    /**
     * Rebinds the target row, then scrolls to it after a 50 ms post so the scroll runs after the
     * current pass handles the change.
     */
    private void scrollToPosition(final int position) {
        if (scoreAdapter != null) {
            scoreAdapter.notifyItemChanged(position);
        }
        mRlv_score_items.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlv_score_items.smoothScrollToPosition(position);
            }
        }, 50L);
    }

    /**
     * The repository checks scoreBeans; code 200 carries a submit bean for confirmation, and any
     * other code carries the list position of an unscored item, which is scrolled to before a
     * toast asks the user to continue scoring.
     */
    private void submitScores() {
        JudgeScoreRepository.submitJudgeScore(scoreBeans, userId, projectId, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                // 获取到数据解析
                ScoreAnalyseBean data = (ScoreAnalyseBean) result.data;
                if (result.code == 200) {
                    // 可以提交
                    JudgeScoreSubmitBean judgeScoreSubmitBean = data.getJudgeScoreSubmitBean();
                    confirmSubmit(judgeScoreSubmitBean);
                } else {
                    // 未填写，显示对应的未填写项，RecyclerView定位
                    UnEvaluateScoreBean unEvaluateScoreBean = data.getUnEvaluateScoreBean();
                    scrollToPosition(unEvaluateScoreBean.getlPosition());
                    CustomToast.create(EasApplication.appContext, "您还有未打分项目，请继续打分！", Toast.LENGTH_LONG, 0, 0).show();
                }
            }

            @Override
            public void netError(Throwable e, String message, int from) {
                dismissLoadingDialog();
                CustomToast.create(EasApplication.appContext, "数据处理异常", Toast.LENGTH_LONG, 0, 0).show();
            }
        });
    }

    /**
     * Back is routed through confirmExit instead of super, so it never closes the screen without
     * the check.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /*
     * 确认离开
     */
    private void confirmExit() {

        if (!needsConfirmExit) {
            finish();
            return;
        }

        // The dialog's onError callback finishes the activity; onFinish is empty, so that outcome
        // keeps the screen open.
        DialogShowUtils.showAlertDialogColor(JudgeScoreAddAct.this,
                "离开后已填评分将被清空，是否确认离开?",
                "", 0.4f, 46, View.GONE,
                R.string.string_confirm, R.string.string_cancle,
                R.color.color_text_666666, R.color.color_blue_select,
                new ErrorCallback() {
                    @Override
                    public void onError() {
                        finish();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Button labels here are ordered cancel then affirm, the reverse of confirmExit; onFinish
     * sends the submission.
     */
    private void confirmSubmit(JudgeScoreSubmitBean submitBean) {
        String title = "提交后将无法更改，是否确认提交?";
        DialogShowUtils.showAlertDialogColor(JudgeScoreAddAct.this, title, "", 0.4f, 46, View.GONE,
                R.string.string_cancle, R.string.string_affirm, R.color.color_text_666666,
                R.color.color_blue_select, new ErrorCallback() {
                    @Override
                    public void onFinish() {
                        sendSubmit(submitBean);
                    }

                    @Override
                    public void onError() {
                        ListenerHelper.bind(this);
                    }
                });
    }

    /**
     * On success the result screen gets score type 1 and the student info, and this screen
     * finishes so back does not return to it. On failure only the dialog is dismissed, so the user
     * stays and can submit again.
     */
    private void sendSubmit(JudgeScoreSubmitBean bean) {
        showLoadingDialog(false, "");
        JudgeScoreRepository.postJudgeScore(bean, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                // 获取到数据解析
                Bundle bundle = new Bundle();
                bundle.putInt("intent_data_score_type", 1);
                bundle.putSerializable("intent_data_score_student_info", studentInfo);
                JudgeScoreScanSuccessResultAct.launch(JudgeScoreAddAct.this, bundle);
                finish();
            }

            @Override
            public void netError(Throwable e, String message, int from) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_judge_score_add);
        // Views must be bound before setupTitle, setupRecyclerView and setupRefresh touch them,
        // and the ids must be read before setupRefresh starts the first load.
        ButterKnife.bind(this);
        readIntentExtras();
        setupTitle();
        setupRecyclerView();
        setupRefresh();
        showDefaultPopup();
    }

    /**
     * These lifecycle overrides only call super and add no behaviour.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The title-bar back icon and the quick-scan button both go through confirmExit.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_quickly_sacn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
            case R.id.tv_btn_quickly_sacn:
                confirmExit();
                break;
        }
    }
}
