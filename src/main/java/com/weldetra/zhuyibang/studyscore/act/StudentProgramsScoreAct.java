/*
 * Shows one student's score for a project. onCreate reads the project and user ids from the
 * launching Intent and sends the project id as synthesizeId to the score repository.
 * showScoreDetail then fills the gauge, the text rows, the appeal row and the signature image from
 * the returned bean. The appealed flag it stores decides whether the appeal views open the appeal
 * detail screen or the appeal submission screen. A ScoreNotifyRefreshEventBean received over
 * EventBus sets needsRefresh, and onResume repeats the request while that flag is set.
 */
package com.weldetra.zhuyibang.studyscore.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.bean.UploadFileResultBean;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.SemiCircleProgressView;
import com.weldetra.zhuyibang.studyscore.bean.ScoreNotifyRefreshEventBean;
import com.weldetra.zhuyibang.studyscore.bean.StudentScoreDetailBean;

import app.judge.repository.JudgeScoreRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述: * 项目成绩界面
 */
public class StudentProgramsScoreAct extends BaseAppAct {
    //标题栏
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
    @BindView(R.id.tv_synthesize_score_title)
    TextView mTvSynthesizeScoreTitle;
    @BindView(R.id.cpv_student_score)
    SemiCircleProgressView mCpvStudentScore;
    @BindView(R.id.tv_student_score)
    TextView mTvStudentScore;
    @BindView(R.id.tv_student_exam_group)
    TextView mTvStudentExamGroup;
    @BindView(R.id.tv_student_exam_time)
    TextView mTvStudentExamTime;
    @BindView(R.id.tv_student_exam_location)
    TextView mTvStudentExamLocation;
    @BindView(R.id.ll_scan_success_view)
    LinearLayout mLlScanSuccessView;
    @BindView(R.id.iv_student_singuture)
    ImageView mIvStudentSinguture;
    @BindView(R.id.ll_student_singuture_view)
    LinearLayout mLlStudentSingutureView;
    @BindView(R.id.tv_btn_sign_confirm)
    TextView mTvBtnSignConfirm;
    @BindView(R.id.ll_btn_score_appeal)
    LinearLayout mLlBtnScoreAppeal;
    @BindView(R.id.tv_btn_score_appeal)
    TextView mTvBtnScoreAppeal;
    @BindView(R.id.tv_btn_score_appeal_select)
    TextView mTvBtnScoreAppealSelect;
    @BindView(R.id.tv_btn_look_score_appeal)
    TextView mtv_btn_look_score_appeal;
    @BindView(R.id.ll_content_view)
    LinearLayout mLl_content_view;
    @BindView(R.id.tv_btn_look_score_detail)
    TextView mtv_btn_look_score_detail;

    /**
     * Both ids come only from the Intent extras; when an extra is absent the field stays null and
     * is sent and forwarded as null.
     */
    private String projectId;
    private String userId;
    private Map<String, String> requestParams = new HashMap<>();
    //是否需要刷新界面数据
    private boolean needsRefresh = false;
    //是否已经申诉
    private boolean appealed = false;


    /**
     * 加载外部的参数
     */
    private void loadIntentArgs() {
        Intent intent = getIntent();
        if (intent != null) {
            // The same extra keys are written again into the Bundles built in onViewClicked, so
            // the next screens read the ids under identical names.
            projectId = intent.getStringExtra("intent_data_score_project_id");
            userId = intent.getStringExtra("intent_data_score_user_id");
        }
    }

    /**
     * 获取学生成绩的详情
     */
    private void requestScoreDetail() {
        // The map is shared across calls, so clearing it first keeps a refresh from onResume from
        // sending keys left by an earlier call; it ends with the single entry synthesizeId ->
        // projectId.
        requestParams.clear();
        requestParams.put("synthesizeId", projectId);
        //显示加载框
        showLoadingDialog(false, "");
        // The repository answers through this listener, and each callback dismisses the loading
        // dialog shown just above before it touches the views.
        JudgeScoreRepository.getStudentScoreDetail(requestParams, new INetResultLister() {
            @Override
            public void netError(Throwable throwable, String s, int i) {
                //关闭加载窗口
                dismissLoadingDialog();
                // On failure the whole content block is hidden, so no default values stay on
                // screen, and a short toast is raised on the application context.
                mLl_content_view.setVisibility(View.GONE);
                CustomToast.create(EasApplication.appContext, "获取评分信息失败！", Toast.LENGTH_SHORT, 0, 0).show();
            }

            @Override
            public void netSuccess(Result result) {
                //关闭加载窗口
                dismissLoadingDialog();
                // The payload is cast without a type check; a null data value reaches the else
                // branch of showScoreDetail, which hides the content and the score-detail button.
                StudentScoreDetailBean bean = (StudentScoreDetailBean) result.data;
                //显示详情信息
                showScoreDetail(bean);
            }
        });
    }

    /**
     * 功能描述: 初始化标题栏
     */
    private void initTitleBar() {
        mTvTitleBar.setText(R.string.string_score_detail);
    }

    /**
     * 功能描述: 显示成绩详情
     */
    private void showScoreDetail(StudentScoreDetailBean studentScoreBean) {
        if (studentScoreBean != null) {
            //成绩状态
            int scoreStatus = studentScoreBean.getScoreStatus();
            double score = studentScoreBean.getAvgScore();
            //是否已经申诉
            appealed = studentScoreBean.isAppeal();
            // Status 1 shows the appeal row, with text that depends on appealed, and hides the
            // signature; status 4 shows the signature and hides the appeal row; any other status
            // hides both. The look-appeal button is set only in the status-4 branch, so in the
            // other branches it keeps its earlier visibility.
            if (scoreStatus == 1) {
                mLlBtnScoreAppeal.setVisibility(View.VISIBLE);
                //判断是否申诉
                if (appealed) {
                    mTvBtnScoreAppeal.setText("已申诉，查看进度");
                    mTvBtnScoreAppealSelect.setVisibility(View.GONE);
                } else {
                    mTvBtnScoreAppeal.setText("对成绩有疑问？");
                    mTvBtnScoreAppealSelect.setVisibility(View.VISIBLE);
                }
                mLlStudentSingutureView.setVisibility(View.GONE);
            } else if (scoreStatus == 4) {
                mLlBtnScoreAppeal.setVisibility(View.GONE);
                mLlStudentSingutureView.setVisibility(View.VISIBLE);
                //判断是否申诉
                if (appealed) {
                    mtv_btn_look_score_appeal.setVisibility(View.VISIBLE);
                } else {
                    mtv_btn_look_score_appeal.setVisibility(View.GONE);
                }

                List<UploadFileResultBean> uploadFileResultBeanList = studentScoreBean.getFileDto();
                // Only the first file entry is shown as the signature; a null or empty list, or a
                // null first entry, hides the signature block that was made visible just above.
                if (uploadFileResultBeanList != null && uploadFileResultBeanList.size() > 0) {
                    UploadFileResultBean uploadFileResultBean = uploadFileResultBeanList.get(0);
                    if (uploadFileResultBean != null) {
                        ImageViewUtils.setGlideUrlImage(uploadFileResultBean.getUrl(), mIvStudentSinguture);
                    } else {
                        mLlStudentSingutureView.setVisibility(View.GONE);
                    }

                } else {
                    mLlStudentSingutureView.setVisibility(View.GONE);
                }

            } else {
                mLlBtnScoreAppeal.setVisibility(View.GONE);
                mLlStudentSingutureView.setVisibility(View.GONE);
            }


            //设置成绩
            mTvStudentScore.setText(score + "分");
            // The gauge is scaled to 100, and the label is plain double concatenation, so an
            // average of 85.5 shows as 85.5分 and 85 shows as 85.0分.
            mCpvStudentScore.setMax(100f);
            mCpvStudentScore.setCurrentValue(score);
            mTvStudentExamGroup.setText(studentScoreBean.getProjectName());
            mTvStudentExamLocation.setText(studentScoreBean.getAddress());
            mTvStudentExamTime.setText(studentScoreBean.getStartTime());
            //显示内容区域
            mLl_content_view.setVisibility(View.VISIBLE);
        } else {
            //隐藏内容区域
            mLl_content_view.setVisibility(View.GONE);
            //隐藏评分详情
            mtv_btn_look_score_detail.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_student_programs_score);
        // This must follow setContentView, because ButterKnife looks the views up in the inflated
        // layout and wires the click handlers through StudentProgramsScoreAct_ViewBinding.
        ButterKnife.bind(this);
        //将当前的界面注册到事件消息中心
        EventBus.getDefault().register(this);

        //加载外部参数
        loadIntentArgs();
        initTitleBar();
        //显示默认的界面
        showDefaultPopup();
        //获取学生成绩的详情信息
        requestScoreDetail();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //从事件消息中心注销
        EventBus.getDefault().unregister(this);

    }

    /**
     * Events arrive on the main thread for as long as the screen is registered, from onCreate
     * until onDestroy, so an event posted while this screen is stopped behind another one is still
     * received.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScoreNotifyRefreshEventBean event) {
        if (event != null) {
            // This only sets the flag; the reload itself waits for onResume.
            needsRefresh = event.isResurem();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is cleared on pause and again on stop, so only an event that arrives after
        // onStop survives to the next onResume; one that arrives between onPause and onStop is
        // wiped by the reset in onStop.
        needsRefresh = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first onResume after onCreate the flag is false, so the only initial load is the
        // one started in onCreate.
        if (needsRefresh) {
            //获取学生成绩的详情信息
            requestScoreDetail();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        needsRefresh = false;
    }


    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_sign_confirm, R.id.ll_btn_score_appeal, R.id.tv_btn_look_score_appeal, R.id.tv_btn_look_score_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left: {
                finish();
                break;
            }

            // Both appeal views take the same route, and appealed, as set by the last
            // showScoreDetail, picks the target. Before any data has arrived it is false, so the
            // submission screen opens.
            case R.id.ll_btn_score_appeal:
            case R.id.tv_btn_look_score_appeal: {
                Bundle bundle = new Bundle();
                bundle.putString("intent_data_score_project_id", projectId);
                bundle.putString("intent_data_score_user_id", userId);
                // The appeal id key receives the project id as well.
                bundle.putString("intent_data_score_project_appeal_id", projectId);
                //判断是否已经申诉
                if (appealed) {
                    //已经申诉过，直接进入查看界面
                    StudentAppealDetailAct.start(this, bundle);
                } else {
                    //未申诉过，直接进入提交界面
                    StudentAppealAct.launch(this, bundle);
                }

                break;
            }

            case R.id.tv_btn_look_score_detail: {
                Bundle bundle = new Bundle();
                bundle.putString("intent_data_score_project_id", projectId);
                JudgeScoreDetailAct.launch(this, bundle);

                break;
            }

            // Other bound ids, such as the sign-confirm view, land here and do nothing.
            default:
                break;
        }
    }
}
