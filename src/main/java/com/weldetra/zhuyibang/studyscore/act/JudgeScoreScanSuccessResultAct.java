/*
 * Result page shown after a judge scans an examinee's code. The int resultState from the Intent
 * picks what appears. State 1 shows the submitted view with student info taken from the Intent.
 * State 3 shows the scan-error view. State 2 starts a chain of requests. In that chain,
 * loadStudentInfo calls getJudgeScoreList and passes the response code to requestStudentInfo,
 * which fetches the examinee. Code 202 switches the page to the submitted view; any other code
 * shows the scan-success view and sends a final getStudentScoreInfo request. The bottom button
 * reads resultState at click time to choose its action.
 */
package com.weldetra.zhuyibang.studyscore.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.act.ScanCodeV2Act;
import com.weldetra.zhuyibang.rootcommon.utils.RegularMatch;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.studyscore.bean.ExamStudentInfoBean;

import app.judge.repository.JudgeScoreRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * 评委评分页（扫码成功之后的结果页面）
 */
public class JudgeScoreScanSuccessResultAct extends BaseAppAct {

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
    @BindView(R.id.tv_evaluate_student_name)
    TextView mTvEvaluateStudentName;
    @BindView(R.id.tv_evaluate_student_number)
    TextView mTvEvaluateStudentNumber;
    @BindView(R.id.tv_evaluate_student_dpet)
    TextView mTvEvaluateStudentDpet;
    @BindView(R.id.tv_student_exam_group)
    TextView mTvStudentExamGroup;
    @BindView(R.id.tv_student_exam_location)
    TextView mTvStudentExamLocation;
    @BindView(R.id.tv_student_exam_time)
    TextView mTvStudentExamTime;
    @BindView(R.id.iv_score_status)
    ImageView mIv_score_status;
    @BindView(R.id.tv_status_alert)
    TextView mTvStatusAlert;
    @BindView(R.id.tv_scan_error_resons)
    TextView mTvScanErrorResons;
    @BindView(R.id.tv_btn_quickly_sacn)
    TextView mTvBtnQuicklySacn;
    @BindView(R.id.tv_btn_back)
    TextView mtv_btn_back;
    @BindView(R.id.ll_scan_success_view)
    LinearLayout mLlScanSuccessView;
    @BindView(R.id.ll_scan_error_view)
    LinearLayout mLlScanErrorView;
    @BindView(R.id.ll_container_view)
    LinearLayout mll_container_view;

    /**
     * Callers should put the state int, the serialized student info, and the project and user ids
     * into the bundle.
     */
    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, JudgeScoreScanSuccessResultAct.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 页面显示类型
     */
    private int resultState;
    /**
     * 被测人信息
     */
    private ExamStudentInfoBean studentInfo;
    private String projectId;
    private String userId;
    /**
     * Used only by requestStudentInfo; the other requests build local maps that shadow this field.
     */
    private Map<String, String> queryParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_judge_score_scan_success_result);
        ButterKnife.bind(this);
        // Must run before setupByState, which switches on resultState.
        readIntentExtras();
        setupByState();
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

    /**
     * 解析数据
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            resultState = intent.getIntExtra("intent_data_score_type", 0);
            // Null when the extra is absent; fillStudentInfo skips filling in that case.
            studentInfo = (ExamStudentInfoBean) intent.getSerializableExtra("intent_data_score_student_info");
            projectId = intent.getStringExtra("intent_data_score_project_id");
            userId = intent.getStringExtra("intent_data_score_user_id");
        }
    }

    /**
     * 加载被测人信息
     */
    private void loadStudentInfo() {
        // The dialog stays open across the whole request chain, and whichever callback ends the
        // chain dismisses it.
        showLoadingDialog(false, "");
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("projectId", projectId);
        queryParams.put("userId", userId);
        JudgeScoreRepository.getJudgeScoreList(queryParams, new INetResultLister() {
            @Override
            public void netError(Throwable e, String s, int resultCode) {
                dismissLoadingDialog();
                // Switching to state 3 makes the bottom button reopen the scanner.
                resultState = 3;
                // A code of -1 falls back to a fixed message; any other code shows the server's
                // message s.
                if (resultCode != -1) {
                    //显示错误信息
                    showResultView(R.mipmap.icon_error,
                            "信息错误", s, View.GONE, View.VISIBLE, View.VISIBLE, "重新扫码", View.VISIBLE);
                } else {
                    showResultView(R.mipmap.icon_error,
                            "信息错误", "扫码信息错误", View.GONE, View.VISIBLE, View.VISIBLE, "重新扫码", View.VISIBLE);
                }
            }

            @Override
            public void netSuccess(Result result) {
                // Passes on the first response's code, because that code, not the second response,
                // decides the submitted versus scoring view.
                requestStudentInfo(result.code);
            }
        });
    }

    /**
     * 通过传递过来的数据决定页面显示状态
     */
    private void setupByState() {
        switch (resultState) {
            case 1://已提交
                //已提交评分界面
                showResultView(R.mipmap.icon_success,
                        "评分详情", "已成功提交", View.VISIBLE, View.GONE, View.VISIBLE, "返回", View.VISIBLE);
                // In this branch the student info comes only from the Intent; no request is made.
                fillStudentInfo();
                break;
            case 3://扫码错误
                showResultView(R.mipmap.icon_error,
                        "信息错误", "扫码信息错误", View.GONE, View.VISIBLE, View.VISIBLE, "重新扫码", View.VISIBLE);
                break;
            case 2://扫码成功
                // The title is set before the request, so it shows while the loading dialog is up.
                mTvTitleBar.setText("被考核人信息");
                loadStudentInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 填充被测人数据
     */
    private void fillStudentInfo() {
        if (studentInfo != null) {
            String examGroup = studentInfo.getProjectName();
            String examLocation = studentInfo.getAddress();
            String examTime = studentInfo.getStartTime();
            String studentName = studentInfo.getName();
            String studentNumber = studentInfo.getUsername();
            String studentDpet = RegularMatch.repalceString(studentInfo.getFullName(), "_", "/");
            mTvEvaluateStudentName.setText(studentName);
            // The employee-number label prefix is prepended here.
            mTvEvaluateStudentNumber.setText("工号：" + studentNumber);
            mTvEvaluateStudentDpet.setText(studentDpet);
            mTvStudentExamGroup.setText(examGroup);
            mTvStudentExamLocation.setText(examLocation);
            mTvStudentExamTime.setText(examTime);
        }
    }

    /**
     * 显示该页面的布局
     */
    private void showResultView(int resId, String title, String alertText, int successVisibility, int errorVisibility, int actionVisibility, String actionText, int containerVisibility) {
        mIv_score_status.setImageResource(resId);
        mTvTitleBar.setText(title);
        mTvStatusAlert.setText(alertText);
        mLlScanSuccessView.setVisibility(successVisibility);
        mLlScanErrorView.setVisibility(errorVisibility);
        mTvBtnQuicklySacn.setVisibility(actionVisibility);
        mTvBtnQuicklySacn.setText(actionText);
        mll_container_view.setVisibility(containerVisibility);
    }

    /**
     * 显示扫码成功
     */
    private void showScanSuccess() {
        showResultView(R.mipmap.icon_success, "被考核人信息", "扫码成功", View.VISIBLE, View.GONE, View.VISIBLE, "确认并开始评分", View.VISIBLE);
        //填充被测人数据
        fillStudentInfo();
    }

    /**
     * 请求被测人信息和状态
     * @param resultCode 上一个请求返回的状态码
     */
    private void requestStudentInfo(int resultCode) {
        // Overwrites the same two keys each time, so no stale values carry over.
        queryParams.put("projectId", projectId);
        queryParams.put("userId", userId);
        JudgeScoreRepository.getExamStudentInfo(queryParams, new INetResultLister() {
            @Override
            public void netError(Throwable e, String s, int code) {
                dismissLoadingDialog();
                resultState = 3;
                showResultView(R.mipmap.icon_error,
                        "信息错误", "扫码信息错误", View.GONE, View.VISIBLE, View.VISIBLE, "重新扫码", View.VISIBLE);
            }

            @Override
            public void netSuccess(Result result) {
                ExamStudentInfoBean data = (ExamStudentInfoBean) result.data;
                // The fetched info replaces whatever came from the Intent before either view is
                // filled.
                studentInfo = data;
                // 202 from the first request marks the examinee as already scored.
                if (resultCode == 202) {//已提交状态
                    dismissLoadingDialog();
                    //已提交评分界面
                    resultState = 1;
                    // resultState was set to 1 just before, so the button labelled for going back
                    // closes the page.
                    showResultView(R.mipmap.icon_success,
                            "评分详情", "已成功提交", View.VISIBLE, View.GONE, View.VISIBLE, "返回", View.VISIBLE);
                    fillStudentInfo();
                } else {//评分状态
                    // resultState stays 2 here, so the bottom button goes on to open the scoring
                    // page.
                    showScanSuccess();
                    cancelScoring();
                }
            }
        });
    }

    /**
     * 取消评分
     */
    private void cancelScoring() {
        // A local map, separate from the queryParams field.
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("projectId", projectId);
        queryParams.put("userId", userId);
        JudgeScoreRepository.getStudentScoreInfo(queryParams, new INetResultLister() {
            @Override
            public void netError(Throwable e, String s, int code) {
                // Both outcomes only close the loading dialog; the response itself is not used
                // here.
                dismissLoadingDialog();
            }

            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 底部按钮点击事件
     */
    private void handleResultAction() {
        // Uses resultState as it stands at click time, after any changes made by the request
        // callbacks.
        switch (resultState) {
            case 1://已提交
                finish();
                break;
            case 2://扫码成功
                Bundle extras = new Bundle();
                extras.putString("intent_data_score_project_id", projectId);
                extras.putString("intent_data_score_user_id", userId);
                // Hands the same project and user ids to the scoring page and then closes this
                // page.
                JudgeScoreAddAct.start(this, extras);
                finish();
                break;
            case 3://扫码错误
                // Opens the scanner with an empty bundle, so the scan starts fresh.
                ScanCodeV2Act.start(this, new Bundle());
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The title-bar arrow and the back button both just close the page; only the bottom button
     * depends on resultState.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_quickly_sacn, R.id.tv_btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
            case R.id.tv_btn_back:
                finish();
                break;
            case R.id.tv_btn_quickly_sacn:
                handleResultAction();
                break;
        }
    }
}
