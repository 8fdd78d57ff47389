/*
 * Shows one student's score for a project: it reads the project, user and display mode from the
 * launching Intent, fetches the score detail through JudgeScoreRepository and lets bindScoreDetail
 * switch the gauge, labels and action buttons according to the returned flags. Button clicks
 * forward the ids to the sign, appeal and judge-detail screens. Those screens can post a
 * ScoreNotifyRefreshEventBean while this one sits in the background; onEvent records it in
 * needRefresh, and onResume re-requests the detail once, after which onPause and onStop clear the
 * flag again.
 */
package com.weldetra.zhuyibang.studyscore.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.bean.UploadFileResultBean;
import com.weldetra.zhuyibang.rootcommon.emoge.SpanStringUtils;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***@describe： 学生成绩详情界面
 */
public class StudentScoreAct extends BaseAppAct {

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
    @BindView(R.id.tv_score_status)
    TextView mTvStudentScoreStatus;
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
    @BindView(R.id.tv_btn_score_appeal)
    TextView mTvBtnScoreAppeal;
    @BindView(R.id.tv_btn_look_score_appeal)
    TextView mtv_btn_look_score_appeal;
    @BindView(R.id.ll_content_view)
    LinearLayout mLl_content_view;
    @BindView(R.id.tv_btn_look_score_detail)
    TextView mtv_btn_look_score_detail;

    /**
     * Both come from the Intent and are sent as request parameters and forwarded to every screen
     * launched from here.
     */
    private String projectId, userId;
    private String projectName;
    /**
     * Display mode from the Intent, 0 when absent; only the value 2 changes behaviour, making the
     * appeal button depend on the server's confirmButton flag.
     */
    private int showType;

    /**
     * Reused for each request and cleared first, so no key from an earlier call survives.
     */
    private Map<String, String> requestParams = new HashMap<>();
    /**
     * Set only by onEvent and cleared on pause and stop, so a refresh runs only for an event
     * received after the screen last left the foreground.
     */
    private boolean needRefresh = false;
    /**
     * Copied from the last bound response and read again on click to choose between the
     * appeal-detail and new-appeal screens.
     */
    private boolean hasAppeal = false;



    /**
     * Starts this screen with the caller's extras; the bundle should carry the
     * "intent_data_score_*" keys that readIntentExtras reads.
     */
    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, StudentScoreAct.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Must run before requestScoreDetail, which sends projectId and userId straight from these
     * fields.
     */
    private void readIntentExtras(){
        Intent intent = getIntent();
        if (intent!=null){
            projectId = intent.getStringExtra("intent_data_score_project_id");
            userId = intent.getStringExtra("intent_data_score_user_id");
            projectName = intent.getStringExtra("intent_data_score_project_name");
            showType = intent.getIntExtra("intent_data_score_show_type", 0);
        }
    }


    private void requestScoreDetail(){
        requestParams.clear();
        requestParams.put("projectId", projectId);
        requestParams.put("userId", userId);
        // The dialog is dismissed in both callbacks, so each request ends with it closed whether
        // it succeeds or fails.
        showLoadingDialog(false,"");
        JudgeScoreRepository.getStudentScoreDetail(requestParams, new INetResultLister() {

            @Override
            public void netError(Throwable e, String error,int current) {
                dismissLoadingDialog();
                // On failure the whole content block is hidden instead of leaving stale or empty
                // score views, and the toast uses the application context.
                mLl_content_view.setVisibility(View.GONE);
                CustomToast.create(EasApplication.appContext, "获取评分信息失败！",
                        Toast.LENGTH_SHORT, 0, 0).show();
            }

            @Override
            public void netSuccess(Result resultdata) {
                dismissLoadingDialog();
                // The repository is relied on to put a StudentScoreDetailBean in data; a null bean
                // is handled by bindScoreDetail hiding the content.
                StudentScoreDetailBean bean = (StudentScoreDetailBean)resultdata.data;
                bindScoreDetail(bean);
            }
        });
    }

    private void initTitle(){
        mTvTitleBar.setText(R.string.string_score_detail);
    }

    @SuppressLint("SetTextI18n")
    private void bindScoreDetail(StudentScoreDetailBean bean){
        if (bean!=null){
            int scoreStatus = bean.getScoreStatus();
            double avgScore = bean.getAvgScore();
            boolean notarize = bean.isNotarize();
            hasAppeal = bean.isAppeal();
            boolean scoreUpdate = bean.isScoreUpdate();
            boolean confirmButton = bean.isConfirmButton();
            int gradeShowButton = bean.getGradeShowButton();
            String gradeResult = bean.getGradeResult();
            // gradeShowButton picks the score style: 1 shows the numeric score with a pass/fail
            // label, 2 only the number, 3 only a pass/fail word with a full gauge. Any other value
            // leaves the score views as they were.
            if (gradeShowButton == 1){
                // Example: gradeResult "2" with avgScore 85.5 gives a red "未通过" label and "85.5分";
                // with an empty gradeResult the label is hidden and the gauge drawn blue.
                if (gradeResult.equals("1")){
                    mTvStudentScoreStatus.setVisibility(View.VISIBLE);
                    mTvStudentScoreStatus.setText("通过");
                    mTvStudentScoreStatus.setTextColor(ContextCompat.getColor(this, R.color.color_blue_FF1989FA));
                    mCpvStudentScore.setProgressColor(new int[]{Color.parseColor("#1989FA")});
                }else if (gradeResult.equals("2")){
                    mTvStudentScoreStatus.setVisibility(View.VISIBLE);
                    mTvStudentScoreStatus.setText("未通过");
                    mTvStudentScoreStatus.setTextColor(ContextCompat.getColor(this, R.color.color_red_FFF56C6C));
                    mCpvStudentScore.setProgressColor(new int[]{Color.parseColor("#FFF56C6C")});
                }else if (gradeResult.isEmpty()){
                    mTvStudentScoreStatus.setVisibility(View.INVISIBLE);
                    mCpvStudentScore.setProgressColor(new int[]{Color.parseColor("#1989FA")});
                }
                // The double is concatenated directly, so a whole score such as 90 is shown as
                // "90.0分".
                mTvStudentScore.setText(avgScore+"分");
                mCpvStudentScore.setCurrentValue(avgScore);
            }else if (gradeShowButton == 2){
                mTvStudentScoreStatus.setVisibility(View.INVISIBLE);
                mCpvStudentScore.setProgressColor(new int[]{Color.parseColor("#1989FA")});
                mTvStudentScore.setText(avgScore+"分");
                mCpvStudentScore.setCurrentValue(avgScore);
            }else if (gradeShowButton == 3){
                // The status label stays invisible here; the pass/fail word goes into the main
                // score text instead.
                mTvStudentScoreStatus.setVisibility(View.INVISIBLE);
                if (gradeResult.equals("1")){
                    mTvStudentScoreStatus.setText("通过");
                    mTvStudentScoreStatus.setTextColor(ContextCompat.getColor(this, R.color.color_blue_FF1989FA));
                    mCpvStudentScore.setProgressColor(new int[]{Color.parseColor("#1989FA")});
                    mTvStudentScore.setText("通过");
                }else if (gradeResult.equals("2")){
                    mTvStudentScoreStatus.setText("未通过");
                    mTvStudentScoreStatus.setTextColor(ContextCompat.getColor(this, R.color.color_red_FFF56C6C));
                    mCpvStudentScore.setProgressColor(new int[]{Color.parseColor("#FFF56C6C")});
                    mTvStudentScore.setText("未通过");
                }else {
                    mTvStudentScoreStatus.setText("通过");
                    mTvStudentScoreStatus.setTextColor(ContextCompat.getColor(this, R.color.color_blue_FF1989FA));
                    mCpvStudentScore.setProgressColor(new int[]{Color.parseColor("#1989FA")});
                    mTvStudentScore.setText("通过");
                }
                // No numeric score applies in this mode, so the gauge is filled to 100.
                mCpvStudentScore.setCurrentValue(100);
            }
            if (notarize){//已确认
                mTvBtnSignConfirm.setVisibility(View.VISIBLE);
                // With showType 2 the appeal button follows the server's confirmButton flag; in
                // every other mode it is always shown once the score is confirmed.
                if(showType == 2){
                    if(confirmButton){
                        mTvBtnScoreAppeal.setVisibility(View.VISIBLE);
                    }else{
                        mTvBtnScoreAppeal.setVisibility(View.GONE);
                    }
                }else{
                    mTvBtnScoreAppeal.setVisibility(View.VISIBLE);
                }
                if (hasAppeal){//已申诉
                    mTvBtnScoreAppeal.setText("已申诉，查看进度");
                }else {//未申诉
                    SpannableString string = SpanStringUtils.buildColoredEmojiSpannable(1, this, mTvBtnScoreAppeal,
                            "对成绩有疑问？", "点击申诉", "#1989FA", false);
                    mTvBtnScoreAppeal.setText(string);
                }
                mLlStudentSingutureView.setVisibility(View.GONE);
            }else {
                //未确认
                if (scoreStatus == 4){
                    mLlStudentSingutureView.setVisibility(View.VISIBLE);
                    if (hasAppeal){
                        // Lets the student open an existing appeal even though the appeal button
                        // below is hidden while the score is unconfirmed.
                        mtv_btn_look_score_appeal.setVisibility(View.VISIBLE);
                    }else {
                        mtv_btn_look_score_appeal.setVisibility(View.GONE);
                    }
                    List<UploadFileResultBean> beanList = bean.getFileDto();
                    if (beanList!=null&&beanList.size()>0){
                        UploadFileResultBean beanFile = beanList.get(0);
                        if (beanFile!=null){
                            ImageViewUtils.setGlideUrlImage(beanFile.getUrl(), mIvStudentSinguture);
                        }else {
                            mLlStudentSingutureView.setVisibility(View.GONE);
                        }
                    }else {
                        mLlStudentSingutureView.setVisibility(View.GONE);
                    }
                }else {
                    mLlStudentSingutureView.setVisibility(View.GONE);
                }
                mTvBtnSignConfirm.setVisibility(View.GONE);//隐藏确认按钮
                mTvBtnScoreAppeal.setVisibility(View.GONE);//隐藏申诉按钮
            }
            mTvStudentExamGroup.setText(bean.getProjectName());
            mTvStudentExamLocation.setText(bean.getAddress());
            mTvStudentExamTime.setText(bean.getStartTime());
            // A project name passed in the Intent takes precedence over the one in the response.
            mTvSynthesizeScoreTitle.setText(!TextUtils.isEmpty(projectName) ? projectName: bean.getProjectName());
            mLl_content_view.setVisibility(View.VISIBLE);
            if(scoreUpdate){
                mtv_btn_look_score_detail.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE, so the button's space is kept in the layout.
                mtv_btn_look_score_detail.setVisibility(View.INVISIBLE);
            }
        }else {
            mLl_content_view.setVisibility(View.GONE);
            mtv_btn_look_score_detail.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the annotated fields can be found, and it
        // must precede any method that touches them.
        setContentView(R.layout.act_student_score);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so refresh events are received while this
        // screen is paused or stopped behind another one.
        EventBus.getDefault().register(this);
        readIntentExtras();
        initTitle();
        showDefaultPopup();
        requestScoreDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScoreNotifyRefreshEventBean bean){
        if (bean!=null){
           needRefresh = bean.isResurem();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing on pause means an event posted while this screen is in front does not cause a
        // second fetch on the next resume.
        needRefresh = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: the sign screen posts an event with isResurem true while this screen is
        // stopped; coming back runs onResume, which re-fetches and rebinds the detail.
        if (needRefresh){
            requestScoreDetail();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        needRefresh = false;
    }

    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_sign_confirm, R.id.tv_btn_score_appeal,
            R.id.tv_btn_look_score_appeal, R.id.tv_btn_look_score_detail})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            case R.id.tv_btn_look_score_detail:
                bundle = new Bundle();
                bundle.putString("intent_data_score_project_id", projectId);
                JudgeScoreDetailAct.launch(this, bundle);
                break;
            case R.id.tv_btn_sign_confirm:
                bundle = new Bundle();
                bundle.putString("intent_data_score_project_id", projectId);
                bundle.putString("intent_data_score_user_id", userId);
                // Sign type 1 is passed to StudentScoreSignAct from this entry point.
                bundle.putInt("intent_data_score_sign_type", 1);
                StudentScoreSignAct.launch(this, bundle);
                break;
            case R.id.tv_btn_look_score_appeal:
            // Both appeal buttons share one branch; the projectId value is also sent as the appeal
            // id.
            case R.id.tv_btn_score_appeal:
                bundle = new Bundle();
                bundle.putString("intent_data_score_project_id", projectId);
                bundle.putString("intent_data_score_user_id", userId);
                bundle.putString("intent_data_score_project_appeal_id", projectId);
                if (hasAppeal){//已申诉
                    StudentAppealDetailAct.start(this, bundle);
                }else {//未申诉
                    StudentAppealAct.launch(this, bundle);
                }
                break;
            default:
                break;
        }
    }
}
