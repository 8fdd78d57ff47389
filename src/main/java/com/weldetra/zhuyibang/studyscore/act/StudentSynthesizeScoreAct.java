/*
 * Shows one student's composite score in detail. It reads the project and user ids from the
 * launching intent, requests the score through JudgeScoreRepository, and binds the reply to the
 * header, the signature area, the sub-project list and a formula text. The programList instance is
 * shared with the list adapter, so it is refilled in place and the adapter is then notified. A
 * ScoreNotifyRefreshEventBean from EventBus sets needRefresh, which the next onResume turns into a
 * new request; onPause and onStop clear the flag again. onCreate must bind views and read extras
 * before the first request runs.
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.adapter.base.DelegateRecyclerAdapter;
import com.weldetra.zhuyibang.rootcommon.bean.UploadFileResultBean;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.SemiCircleProgressView;
import com.weldetra.zhuyibang.studyscore.bean.ScoreNotifyRefreshEventBean;
import com.weldetra.zhuyibang.studyscore.bean.SynthesizeScoreDetailBean;
import com.weldetra.zhuyibang.studyscore.bean.SynthesizeScoreProgramBean;
import com.weldetra.zhuyibang.studyscore.bean.SynthesizeScoreRootBean;

import app.judge.adapter.SynthesizeScoreProgramAdapter;
import app.judge.repository.JudgeScoreRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 综合成绩成绩明细界面
 */
public class StudentSynthesizeScoreAct extends BaseAppAct {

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
    @BindView(R.id.tv_synthesize_socre_announce_time)
    TextView mTvSynthesizeSocreAnnounceTime;
    @BindView(R.id.cpv_student_score)
    SemiCircleProgressView mCpvStudentScore;
    @BindView(R.id.tv_student_score)
    TextView mTvStudentScore;
    @BindView(R.id.rlv_synthesize_score_programs)
    RecyclerView mRlvSynthesizeScorePrograms;
    @BindView(R.id.tv_synthesize_score_describle)
    TextView mTvSynthesizeScoreDescrible;
    @BindView(R.id.iv_student_singuture)
    ImageView mIvStudentSinguture;
    @BindView(R.id.tv_btn_look_score_appeal)
    TextView mTvBtnLookScoreAppeal;
    @BindView(R.id.ll_student_singuture_view)
    LinearLayout mLlStudentSingutureView;
    @BindView(R.id.tv_btn_sign_confirm)
    TextView mTvBtnSignConfirm;
    @BindView(R.id.ll_content_view)
    LinearLayout mLlContentView;

    /**
     * Read from the intent extra and sent as "synthesizeId"; it is also forwarded unchanged to the
     * sign screen. It stays null if the extra is absent.
     */
    private String projectId;
    private String userId;
    /**
     * Reused for every request, so requestScoreData clears it before filling it.
     */
    private Map<String,String> queryParams = new HashMap<>();
    /**
     * Set only by an EventBus event and consumed by onResume, so a refresh happens on the next
     * return to the foreground.
     */
    private boolean needRefresh = false;
    /**
     * The same instance is handed to the adapter, so it must be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<SynthesizeScoreProgramBean> programList = new ArrayList<>();

    private SynthesizeScoreProgramAdapter programAdapter;



    /**
     * The bundle is expected to carry the "intent_data_score_project_id" and
     * "intent_data_score_user_id" keys that readIntentExtras reads.
     */
    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, StudentSynthesizeScoreAct.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 读取传参
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        // Without an intent both ids stay null, and the request is still sent with null values.
        if (intent != null) {
            projectId = intent.getStringExtra("intent_data_score_project_id");
            userId = intent.getStringExtra("intent_data_score_user_id");
        }
    }


    /**
     * 请求综合成绩的详情数据
     */
    private void requestScoreData() {
        // Clearing first drops any keys from an earlier request before both keys are written
        // again.
        queryParams.clear();
        queryParams.put("synthesizeId", projectId);
        queryParams.put("userId",userId);
        // The dialog opened here is dismissed in both callbacks, whether the request succeeds or
        // fails.
        showLoadingDialog(false, "");
        JudgeScoreRepository.getSynthesizeScore(queryParams, new INetResultLister() {
            @Override
            public void netError(Throwable e, String errorType, int responseCode) {
                dismissLoadingDialog();
                // On failure the whole content block is hidden, so no partly filled or earlier
                // screen stays visible.
                mLlContentView.setVisibility(View.GONE);
                CustomToast.create(EasApplication.appContext, "获取评分信息失败！", Toast.LENGTH_SHORT, 0, 0).show();
            }

            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                // Assumes the repository put a SynthesizeScoreRootBean in result.data. A null
                // value reaches bindScoreData, which hides the content.
                SynthesizeScoreRootBean rootBean = (SynthesizeScoreRootBean) result.data;
                bindScoreData(rootBean);
            }
        });


    }


    /**
     * 初始化成绩项目列表
     */
    private void initProgramList() {
        //初始化学生成绩项目列表
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        mRlvSynthesizeScorePrograms.setLayoutManager(llManager);
        // The adapter receives the shared programList, which bindScoreData later refills.
        programAdapter = new SynthesizeScoreProgramAdapter(this, programList);
        mRlvSynthesizeScorePrograms.setAdapter(programAdapter);
        programAdapter.setOnItemClickListener(new DelegateRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position, Object data) {
                // A null item opens nothing. Otherwise the sub-project id, the current user and
                // the sub-project name are passed on to the single-score screen.
                SynthesizeScoreProgramBean programBean = (SynthesizeScoreProgramBean) data;
                if (programBean != null) {
                    Bundle bundle = new Bundle();
                    // Appending an empty string turns the id into text, whatever type the getter
                    // returns.
                    bundle.putString("intent_data_score_project_id", programBean.getProjectId() + "");
                    bundle.putString("intent_data_score_user_id", userId);
                    bundle.putString("intent_data_score_project_name", programBean.getSynSubprojectName());
                    StudentScoreAct.launch(StudentSynthesizeScoreAct.this, bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position, Object data) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }


    private void showTitle() {
        mTvTitleBar.setText(R.string.string_look_score);
    }


    /**
     * 绑定学生成绩数据
     */
    private void bindScoreData(SynthesizeScoreRootBean data) {
        // A null root hides the whole content block.
        if (data != null) {

            //显示综合成绩信息
            SynthesizeScoreDetailBean vo = data.getSynthesizeVo();
            if(vo!=null){
                int signStatus = vo.getSignStatus();
                double score = vo.getSynthesizeScore();
                String projectName = vo.getSynthesizeName();
                String announceTime = vo.getPushTime();
                // signStatus 1 shows only the confirm button, 2 shows only the signature area, and
                // any other value shows neither.
                if (signStatus == 1) {
                    mTvBtnSignConfirm.setVisibility(View.VISIBLE);
                    mLlStudentSingutureView.setVisibility(View.GONE);
                } else if (signStatus == 2) {
                    mTvBtnSignConfirm.setVisibility(View.GONE);
                    mLlStudentSingutureView.setVisibility(View.VISIBLE);
                    //显示签批图片
                    List<UploadFileResultBean> signAttachs = data.getSignFile();
                    // Only the first attachment is shown. A null or empty list, or a null first
                    // element, hides the signature area again.
                    if (signAttachs != null && signAttachs.size() > 0) {
                        UploadFileResultBean attachment = signAttachs.get(0);
                        if (attachment != null) {
                            ImageViewUtils.setGlideUrlImage(attachment.getUrl(), mIvStudentSinguture);
                        } else {
                            mLlStudentSingutureView.setVisibility(View.GONE);
                        }
                    } else {
                        mLlStudentSingutureView.setVisibility(View.GONE);
                    }
                } else {
                    //其它状态，不显示这两个控件
                    mTvBtnSignConfirm.setVisibility(View.GONE);
                    mLlStudentSingutureView.setVisibility(View.GONE);
                }
                //学生成绩信息
                mTvStudentScore.setText(score+"分");
                // The same score drives the semicircle progress view.
                mCpvStudentScore.setCurrentValue(score);
                mTvSynthesizeScoreTitle.setText(projectName);
                mTvSynthesizeSocreAnnounceTime.setText("公布时间："+announceTime);

            }


            //学生成绩项目列表
            List<SynthesizeScoreProgramBean> programs = data.getSynthesizeSubprojectVoList();
            // Cleared before the addAll, so a null program list leaves the list empty instead of
            // keeping old rows.
            programList.clear();
            if(programs!=null){
                programList.addAll(programs);
            }
            // The check matters only if binding ran before initProgramList had created the
            // adapter.
            if(programAdapter!=null){
                programAdapter.notifyDataSetChanged();
            }

            //绑定综合成绩的描述
              List<SynthesizeScoreProgramBean> synthesizeSubprojects = data.getSynthesizeSubprojects();
              StringBuilder beSb = new StringBuilder();
              beSb.append("综合成绩说明：\n综合成绩 = ");
              // Builds "综合成绩 = " followed by name x percent terms; two items A and B give
              // "Ax<pA>+Bx<pB>". With no items the text ends after "= ".
              if(synthesizeSubprojects!=null&&synthesizeSubprojects.size()>0){
                  for (int i = 0; i < synthesizeSubprojects.size(); i++) {
                      SynthesizeScoreProgramBean beItem = synthesizeSubprojects.get(i);
                      if(beItem!=null){
                          String synSubprojectName = beItem.getSynSubprojectName();
                          String scorePercentStr = beItem.getScorePercentStr();
                          // The "+" is chosen by index alone, so every item after index 0 is
                          // prefixed with a plus sign.
                          if(i!=0){
                              beSb.append("+");
                              beSb.append(synSubprojectName);
                              beSb.append("x");
                              beSb.append(scorePercentStr);
                          }else{
                              beSb.append(synSubprojectName);
                              beSb.append("x");
                              beSb.append(scorePercentStr);
                          }
                      }
                  }
              }
              mTvSynthesizeScoreDescrible.setText(beSb);

              // 显示控件
              mLlContentView.setVisibility(View.VISIBLE);
        } else {
            mLlContentView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_student_synthesize_score);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it the refresh event never reaches
        // onEvent.
        EventBus.getDefault().register(this);
        // The ids must be read before requestScoreData uses them.
        readIntentExtras();
        showTitle();
        showDefaultPopup();
        // Runs before the request so the adapter exists when bindScoreData notifies it.
        initProgramList();
        requestScoreData();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * EventBus 刷新事件的返回数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScoreNotifyRefreshEventBean notifyBean) {
        if(notifyBean!=null){
            // Takes the event's flag as given, so a later event carrying false cancels an earlier
            // pending refresh.
            needRefresh = notifyBean.isResurem();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Because the flag is cleared here and in onStop, only events posted after this screen
        // left the foreground trigger a reload when it resumes.
        needRefresh = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(needRefresh){
            // Reloads all data, which shows the loading dialog again and rebinds every view.
            requestScoreData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the flag again so an event that arrived between pause and stop does not count.
        needRefresh = false;
    }

    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_sign_confirm, R.id.tv_btn_look_score_appeal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            // Opens the sign screen with this screen's project and user ids and a sign type of 2.
            case R.id.tv_btn_sign_confirm:
                // 跳转到成绩确认签名界面
                Bundle bundle = new Bundle();
                bundle.putString("intent_data_score_project_id", projectId);
                bundle.putString("intent_data_score_user_id", userId);
                bundle.putInt("intent_data_score_sign_type", 2);
                StudentScoreSignAct.launch(StudentSynthesizeScoreAct.this, bundle);
                break;
        }
    }
}
