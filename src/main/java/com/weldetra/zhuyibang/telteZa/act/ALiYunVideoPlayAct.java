/*
 * Plays a lesson video and counts watched time only while the user keeps interacting. onResume
 * starts touchTask once a second; it counts idle seconds and starts countTask if it is not already
 * running, or stops counting after 180 idle seconds. countTask credits 30 seconds every 30
 * seconds, updates the progress ring and text, and uploads with type 2. Touches on the activity or
 * on the video reset the idle count. onPause stops both tasks, and onDestroy clears every callback
 * left on the handler.
 */
package com.weldetra.zhuyibang.telteZa.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.widget.CircleProgressView;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.DragFloatProgressView;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.weldetra.zhuyibang.telteZa.interfaces.Theme;
import com.weldetra.zhuyibang.telteZa.widget.AliYunViewV2.AliyunVodPlayerViewV2;

import app.repository.WorkSpaceBiRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * 阿里云播放器
 */
public class ALiYunVideoPlayAct extends BaseAppAct {

    private static final String TAG = "ALiYunVideoPlayAct";
    /**
     * Seconds without a touch after which counting stops; a touch starts it again.
     */
    private static final int MAX_UNTOUCHED_SECONDS = 180;
    /**
     * Length in seconds of one credited step, and the delay between countTask runs.
     */
    private static final int STEP_SECONDS = 30;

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
    @BindView(R.id.rl_ali_palyer_root_view)
    RelativeLayout mRlAliPlayerRootView;
    @BindView(R.id.ali_video_view)
    AliyunVodPlayerViewV2 mAliVideoView;
    @BindView(R.id.rl_study_time_layout)
    DragFloatProgressView mRlStudyTimeLayout;
    @BindView(R.id.cpv_study_time)
    CircleProgressView mCpvStudyTime;
    @BindView(R.id.tv_pdf_look_time)
    TextView mTvPdfLookTime;
    @BindView(R.id.tv_study_title)
    TextView mTvStudyTitle;
    @BindView(R.id.tv_study_minitunes)
    TextView mTvStudyMinitunes;
    @BindView(R.id.rlv_video_recommend_lessons)
    RecyclerView mRlvVideoRecommendLessons;
    @BindView(R.id.sfl_video_recommend_lessons)
    SmartRefreshLayout mSflVideoRecommendLessons;
    @BindView(R.id.empt_layout_recommend_lessson)
    EmptyLayout mEmptyLayout;

    private String playUrl;
    private String refType;
    private String videoId;
    private String playAuth;
    private String fileName;
    private int lessonId;
    private int lessonChapterId;
    private int studyTime;
    private int haveStudyTime;
    private int hisBrowse;
    /**
     * Built once from the lesson and chapter ids and sent with every upload.
     */
    private final Map<String, String> requestParams = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int untouchedSeconds = 0;
    private int lookTimeSeconds = 0;
    /**
     * Keeps touchTask from posting a second countTask while one is already scheduled.
     */
    private boolean counting;

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ALiYunVideoPlayAct.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private final Runnable touchTask = new Runnable() {
        @Override
        public void run() {
            untouchedSeconds++;
            // At 181 idle seconds the pending step is removed. After the next touch the count is
            // back at 0, so the next tick sees counting false and schedules a fresh step 30
            // seconds later.
            if (untouchedSeconds > MAX_UNTOUCHED_SECONDS) {
                stopCounting();
            } else if (!counting) {
                counting = true;
                handler.postDelayed(countTask, STEP_SECONDS * 1000);
            }
            // Reposts itself whatever the branch, so the idle check keeps ticking until onPause
            // removes it.
            handler.postDelayed(this, 1000);
        }
    };

    private final Runnable countTask = new Runnable() {
        @Override
        public void run() {
            // Each run comes STEP_SECONDS after the last or after the start, so it credits that
            // elapsed step before showing and uploading it.
            lookTimeSeconds += STEP_SECONDS;
            updateStudyProgress();
            uploadStudyTime(2);
            handler.postDelayed(this, STEP_SECONDS * 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ali_yun_video_play);
        ButterKnife.bind(this);
        readIntentExtras();
        // Falls back to a string resource when no file name was passed.
        mTvTitleBar.setText(TextUtils.isEmpty(fileName) ? getString(R.string.string_study_place) : fileName);
        mTvBtnTitleBarRight.setVisibility(View.GONE);
        mIvBtnTitleBarRight.setVisibility(View.GONE);
        mIvBtnTitleBarLeft.setOnClickListener(v -> finish());
        mTvStudyTitle.setText(fileName);
        mTvStudyMinitunes.setText(studyTime + "分钟");
        mSflVideoRecommendLessons.setVisibility(View.GONE);
        // Shows the starting progress from haveStudyTime alone, before any step is counted.
        updateStudyProgress();
        setupPlayer();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            playUrl = intent.getStringExtra("study_park_pdf_url");
            refType = intent.getStringExtra("lRefType");
            videoId = intent.getStringExtra("lVideoId");
            playAuth = intent.getStringExtra("lPlayAuth");
            fileName = intent.getStringExtra("lFilename");
            lessonId = intent.getIntExtra("pdf_lessonId", 0);
            lessonChapterId = intent.getIntExtra("pdf_lessonChapterId", 0);
            studyTime = intent.getIntExtra("pdf_studyTime", 0);
            haveStudyTime = intent.getIntExtra("pdf_haveStudyTime", 0);
            hisBrowse = intent.getIntExtra("lHisBrowse", 0);
        }
        requestParams.put("lesson_id", lessonId + "");
        requestParams.put("lesson_chapter_id", lessonChapterId + "");
        Logutils.i(TAG, "==playUrl==" + playUrl + "==refType==" + refType + "==videoId==" + videoId);
    }

    private void setupPlayer() {
        mAliVideoView.setKeepScreenOn(true);
        mAliVideoView.setTheme(Theme.Blue);
        mAliVideoView.setAutoPlay(true);
        mAliVideoView.setVideoTitle(fileName);
        // The cast picks the callback interface that the method reference should implement.
        mAliVideoView.setOnPlayBackListener((AliyunVodPlayerViewV2.PlayBackCallback) this::finish);
        // Touches on the video surface reset the idle count, as dispatchTouchEvent does for the
        // rest of the screen.
        mAliVideoView.setOnVideoScreenTouchListener((AliyunVodPlayerViewV2.VideoScreenTouchCallback) () -> untouchedSeconds = 0);
        mAliVideoView.setOnTipsViewBackClickListener(this::finish);
        mAliVideoView.setOnPreparedListener(() -> {
            // Resumes at the saved position only when it is positive and less than the reported
            // duration.
            if (hisBrowse > 0 && hisBrowse < mAliVideoView.getDuration()) {
                mAliVideoView.seekTo(hisBrowse);
            }
        });
        mAliVideoView.initViewState();
        mAliVideoView.startListening();
        // A refType of "times" plays by video id and play auth; otherwise playUrl is used, and if
        // it is also empty only a toast is shown.
        if (TextUtils.equals("times", refType)) {
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid(videoId);
            vidAuth.setPlayAuth(playAuth);
            mAliVideoView.setAuthInfo(vidAuth);
        } else if (!TextUtils.isEmpty(playUrl)) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(playUrl);
            mAliVideoView.setLocalSource(urlSource);
        } else {
            CustomToast.create(this, "视频不存在！", Toast.LENGTH_SHORT, 0, 0).show();
        }
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        untouchedSeconds = 0;
        return super.dispatchTouchEvent(ev);
    }

    private void stopCounting() {
        counting = false;
        // Removing the pending step drops the seconds since the last credit; for example, a pause
        // 20 seconds into a step adds nothing for them.
        handler.removeCallbacks(countTask);
    }

    private void uploadStudyTime(int type) {
        // Upload results and errors are only logged; a failed upload is not retried here.
        WorkSpaceBiRepository.submitBiAddOrUpdate(requestParams, type).subscribe(
                result -> Logutils.i(TAG, "==result=" + result),
                throwable -> Logutils.i(TAG, "==throwable=" + throwable));
    }

    private void updateStudyProgress() {
        // Whole minutes only. For example, 150 counted seconds give 2 minutes; with haveStudyTime
        // 5 and studyTime 10 the total is 7, progress is 0.7 and the text asks for 3 more minutes.
        int totalMinutes = lookTimeSeconds / 60 + haveStudyTime;
        if (studyTime != 0) {
            float progress = (float) totalMinutes / studyTime;
            mCpvStudyTime.setProgress(Math.max(0F, Math.min(1F, progress)));
        } else {
            // A target of 0 shows a full ring, since dividing by it is avoided.
            mCpvStudyTime.setProgress(1.0F);
        }
        // Checked before the target, so a total of 0 always shows the suggested length, even when
        // the target is also 0.
        if (totalMinutes == 0) {
            mTvPdfLookTime.setText("建议学习时长：" + studyTime + "分钟");
        } else if (totalMinutes >= studyTime) {
            mTvPdfLookTime.setText("已完成" + studyTime + "分钟，完成目标");
        } else {
            mTvPdfLookTime.setText("至少还需要学习：" + (studyTime - totalMinutes) + "分钟");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player view reports it did not handle the key, false is returned and the
        // default handling of the activity is skipped.
        if (mAliVideoView != null && !mAliVideoView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        untouchedSeconds = 0;
        // Posted without delay, so the first idle tick runs as soon as the screen resumes.
        handler.post(touchTask);
        if (mAliVideoView != null) {
            mAliVideoView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both tasks are removed, so no time is counted while the screen is not resumed.
        handler.removeCallbacks(touchTask);
        stopCounting();
        if (mAliVideoView != null) {
            mAliVideoView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears all pending tasks before the player is destroyed, so none runs against a
        // destroyed view.
        handler.removeCallbacksAndMessages(null);
        if (mAliVideoView != null) {
            mAliVideoView.onDestroy();
        }
        super.onDestroy();
    }
}
