/*
 * Shows a signature pad for the student identified by the launch extras and submits that student's
 * score together with the signature. Tapping confirm opens a confirmation dialog. Accepting it
 * snapshots the pad into an image file, uploads that file, and passes the returned gid to the
 * score submission. A successful submission posts a refresh event and closes the screen. Intent
 * data, the reusable `params` map and the `files` list are shared state, refilled on each attempt.
 */
package com.weldetra.zhuyibang.studyscore.act;

import android.content.Context;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.bean.UploadFileResultBean;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.dialog.ListenerHelper;
import com.weldetra.zhuyibang.rootcommon.utils.DensityUtil;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SDCardHelper;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.studyscore.bean.ScoreNotifyRefreshEventBean;

import app.judge.repository.JudgeScoreRepository;
import app.repository.WorkSpaceRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StudentScoreSignAct extends BaseAppAct {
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
    @BindView(R.id.tv_gsture_name)
    GestureOverlayView mTvGstureName;
    @BindView(R.id.tv_btn_cancle)
    TextView mTvBtnCancle;
    @BindView(R.id.tv_btn_resert)
    TextView mTvBtnResert;
    @BindView(R.id.tv_btn_sign_confirm)
    TextView mTvBtnSignConfirm;

    private String projectId, userId;//学生信息
    /**
     * When this is 2, the submission sends `synthesizeId`; any other value, including the default
     * 0 for a missing extra, sends `userId` plus `projectId`.
     */
    private int signType;

    /**
     * Reused across submissions; `submitScore` clears it first so keys from one branch never
     * remain for the other.
     */
    private Map<String, String> params = new HashMap();
    /**
     * Holds just the latest signature snapshot, because it is cleared before each add.
     */
    private List<File> files = new ArrayList<>();
    /**
     * The bundle should carry the three keys that `initIntentData` reads, otherwise the ids stay
     * null and `signType` falls back to 0.
     */
    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, StudentScoreSignAct.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_student_score_sign);
        // Binding must come before `initTitleBar`, which configures the bound gesture view.
        ButterKnife.bind(this);
        initIntentData();
        initTitleBar();
        showDefaultPopup();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        // Without an intent the ids stay null and `signType` stays 0, which selects the
        // userId/projectId branch on submit.
        if (intent != null) {
            projectId = intent.getStringExtra("intent_data_score_project_id");
            userId = intent.getStringExtra("intent_data_score_user_id");
            signType = intent.getIntExtra("intent_data_score_sign_type", 0);
        }
    }

    private void initTitleBar() {
        mTvTitleBar.setText(R.string.string_gensture);
        // 600000 ms is ten minutes, long enough that strokes do not vanish while the user is still
        // signing.
        mTvGstureName.setFadeOffset(600000);//保持签名笔迹不自动消失
        // Multiple strokes keep each stroke (and the gesture) after the finger lifts, so the
        // snapshot holds the signature and an empty pad can be told apart.
        mTvGstureName.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);

    }

    //保存并上传签名
    private void saveAndUploadSignature() {
        // Blocks submission when nothing was drawn or the pad was reset; this returns before any
        // loading dialog or file work happens.
        if (mTvGstureName.getGesture() == null || mTvGstureName.getGesture().getStrokesCount() == 0) {
            CustomToast.create(EasApplication.appContext, "请先签名", Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        // The loading dialog stays up through the upload and is dismissed in either upload
        // callback.
        showLoadingDialog(false, "");
        // The drawing cache is enabled only while the bitmap is taken and then turned off again.
        mTvGstureName.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(mTvGstureName.getDrawingCache());
        mTvGstureName.setDrawingCacheEnabled(false);
        String path = SDCardHelper.getSingutureFilePath("");
        SDCardHelper.saveBitmap2SDCard(bitmap, path);
        File file = new File(path);
        // Clearing first means a retry uploads one file, not a growing list of older snapshots.
        files.clear();
        files.add(file);
        uploadSignatureFile();
    }

    //签名确认提交
    private void confirmSubmit() {
        // Only "confirm" continues to `saveAndUploadSignature`. The height argument is the default
        // screen height minus twice 20 dp converted to pixels.
        DialogShowUtils.showAlertDialogWidthColor(StudentScoreSignAct.this, "提交后无法修改，请确认本人签字无误并提交", "",
                0.4f, ScreenUtils.getDefaultHeight(this) - DensityUtil.dip2px(this, 20) * 2,
                View.GONE, R.string.string_cancle, R.string.string_affirm, R.color.color_text_666666, R.color.color_blue_select,
                new ErrorCallback() {
                    @Override
                    public void onError() {
                        ListenerHelper.bind(this);
                    }

                    @Override
                    public void onConfirm() {
                        saveAndUploadSignature();
                    }
                });
    }

    /**
     * 成绩提交
     */
    private void submitScore(String gId) {
        // Cleared so a previous attempt's keys are not sent again.
        params.clear();
        if (signType == 2) {
            params.put("synthesizeId", projectId);//synthesizeId
        } else {
            params.put("userId", userId);
            params.put("projectId", projectId);
        }
        // This gid is the one the upload response returned for the signature file.
        params.put("gid", gId);//签名文件gid
        showLoadingDialog(false, "");
        // `signType` is passed along as well as being used to choose the keys above.
        JudgeScoreRepository.postExamStudentInfo(params, signType, new INetResultLister() {
            @Override
            public void netSuccess(Result rb) {
                dismissLoadingDialog();
                ScoreNotifyRefreshEventBean scoreNotifyRefreshEventBean = new ScoreNotifyRefreshEventBean();
                // Posting the event lets other screens refresh their scores; the activity then
                // finishes, so the signature cannot be submitted twice from here.
                scoreNotifyRefreshEventBean.setResurem(true);
                EventBus.getDefault().post(scoreNotifyRefreshEventBean);
                finish();
            }

            @Override
            public void netError(Throwable throwable, String message, int code) {
                // On failure the screen stays open with the signature intact, so the user can
                // confirm again.
                dismissLoadingDialog();
            }
        });
    }

    //签名上传
    private void uploadSignatureFile() {
        Map<String, String> map = new HashMap<>();
        map.clear();
        // Marks the uploaded file as public.
        map.put("isOpen", "true");//是否公开文件
        WorkSpaceRepository.uploadAttachments(map, files, new INetResultLister() {
            @Override
            public void netSuccess(Result rb) {
                // Dismissed before `submitScore`, which shows its own loading dialog.
                dismissLoadingDialog();
                // The response data is treated as a list of upload results, and only its first
                // entry is used.
                List<UploadFileResultBean> dataInfo = (List<UploadFileResultBean>) rb.data;
                UploadFileResultBean dataInfoBean = dataInfo.get(0);
                if (dataInfoBean != null) {
                    submitScore(dataInfoBean.getGid());
                } else {
                    CustomToast.create(EasApplication.appContext, "未找到上传签字", Toast.LENGTH_SHORT, 0, 0).show();
                }

            }

            @Override
            public void netError(Throwable throwable, String message, int code) {
                // An upload failure leaves the pad as drawn, so confirming again re-snapshots and
                // re-uploads.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * The back arrow and cancel both just close the screen, reset wipes the pad, and confirm goes
     * through the dialog.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_cancle, R.id.tv_btn_resert, R.id.tv_btn_sign_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
            case R.id.tv_btn_cancle:
                finish();
                break;
            case R.id.tv_btn_resert:
                // `false` clears without the fade animation. The cleared pad then fails the stroke
                // check until the user signs again.
                mTvGstureName.clear(false);
                break;
            case R.id.tv_btn_sign_confirm:
                confirmSubmit();
                break;
        }

    }

    /**
     * These lifecycle overrides add no behavior, but any change must keep the `super` call, which
     * Android requires.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
