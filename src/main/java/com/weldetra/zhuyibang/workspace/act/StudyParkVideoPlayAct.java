/*
 * Plays one lesson video in a VideoView and credits the time spent watching toward a target number
 * of minutes. It switches between a proportional small layout and full screen as the orientation
 * changes. Intent extras supply the URL, lesson ids and minute figures, and CustomVideoController
 * reads position and duration through the callbacks here. Two runnables share timerHandler:
 * TouchTimeTask counts seconds without a touch every second and starts or stops TimeCountTask.
 * TimeCountTask adds 30 seconds of watched time per run, refreshes the progress ring and uploads.
 * The lifecycle methods cancel the timers, pause or restart them, and release the player.
 */
package com.weldetra.zhuyibang.workspace.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.CustomVideoController;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.widget.CircleProgressView;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.MyWaterTextView;
import com.weldetra.zhuyibang.rootcommon.widget.TiledTextDrawable;

import app.repository.WorkSpaceBiRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频播放界面。<br/>
 * 1 管理屏幕旋转并调整界面。重写configuration方法。<br/>
 * 2 全屏与非全屏切换。 <br/>
 * 3 完成学习时长及记录。 <br/>
 */
public class StudyParkVideoPlayAct extends BaseAppAct implements CustomVideoController.CustomPlayerControl{
    @BindView(R.id.video_view_play)
    VideoView mSurfaceViewPlay;
    @BindView(R.id.rl_study_park_video_container)
    RelativeLayout mRlStudyParkVideoContainer;
    @BindView(R.id.ll_study_park_progress_container)
    LinearLayout mLlStudyParkProgressContainer;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.cpv_study_time)
    CircleProgressView mCpvStudyTime;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_pdf_look_time)
    TextView mTvPdfLookTime;
    @BindView(R.id.iv_study_park_video_loading)
    ImageView mIvStudyParkVideoLoading;
    @BindView(R.id.tv_water_bg)
    MyWaterTextView mTvWaterBg;
    private static final String TAG = "StudyParkVideoPlayAct";

    /**
     * Null means the idle counter is not posted; the touch listener and the lifecycle methods test
     * this before posting or removing it.
     */
    private TouchTimeTask touchTimeTask;
    /**
     * Null means watch time is not being counted; TouchTimeTask recreates it while the user has
     * touched the screen within the last 180 seconds.
     */
    private TimeCountTask timeCountTask;
    private CustomVideoController videoController;// 实现播放器控制领悟的接口类
    private String playUrl;
    private int lessonId;
    private int lessonChapterId;
    /**
     * Target and already-credited study time, both in minutes; either is 0 if the extra is absent.
     */
    private int studyTime;
    private int haveStudyTime;
    /**
     * Filled once with the lesson ids in readIntentExtras and sent unchanged with every upload.
     */
    private Map<String,String> requestParams = new HashMap<>();

    /**
     * 用于投递计时任务的Handler
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logutils.i(TAG, "==msg.what=" + msg.what);
        }
    };

    /**
     * ------------------没有触摸时计算时间，实现时间差定时器------------------
     */
    private int untouchTimeSecond = 0;

    /**
     * ------------------累计观看时间------------------
     */
    private int lookTimeSecond = 0;

    private List<String> userNameList = new ArrayList<>();

    /**
     * 屏幕模式，1小屏，0大屏
     */
    protected int screenMode=1;
    /**
     * Cached small-screen video height; 0 means it has not been computed yet.
     */
    private int videoHeight=0;
    @Override
    public long getBufferedPosition() {
        long bufferedPositionData=0;
        if(mSurfaceViewPlay!=null){
            bufferedPositionData=mSurfaceViewPlay.getBufferPercentage();
        }
        return bufferedPositionData;
    }
    @Override
    public long getCurrentPosition() {
        long currentPositionData=0;
        if(mSurfaceViewPlay!=null){
            currentPositionData=mSurfaceViewPlay.getCurrentPosition();
        }
        return currentPositionData;
    }

    @Override
    public long getDuration() {
        long durationData=0;
        if(mSurfaceViewPlay!=null){
            durationData=mSurfaceViewPlay.getDuration();
        }
        return durationData;
    }
    /**
     * 全屏切换时变化视频窗口大小。其中竖屏时按比例计算视频高度。
     */
    public void setFullScreen(boolean showFullScreen) {
        // Does nothing before binding; otherwise videoController must already exist, because both
        // branches call it.
        if(mRlStudyParkVideoContainer==null){return;}
        if (showFullScreen) {// 全屏
            screenMode=0;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Full screen fills the parent and hides the title bar; the small mode below uses the
            // cached proportional height and shows it again.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            mRlStudyParkVideoContainer.setLayoutParams(layoutParams);
            videoController.changeOrientation(true,0);
            mRlHead.setVisibility(View.GONE);
        } else {// 非全屏
            screenMode=1;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            computeVideoHeight();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
            mRlStudyParkVideoContainer.setLayoutParams(layoutParams);
            videoController.changeOrientation(false,0);
            mRlHead.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void seekTo(long position) {
        // The position is narrowed to int milliseconds, as VideoView.seekTo requires.
        mSurfaceViewPlay.seekTo((int) position);
    }

    @Override
    public void play() {
        if (null != mSurfaceViewPlay && !mSurfaceViewPlay.isPlaying()) {
            mSurfaceViewPlay.start();
        }
    }

    @Override
    public void pause() {
        if(null!=mSurfaceViewPlay&&mSurfaceViewPlay.isPlaying()){
            mSurfaceViewPlay.pause();
        }
    }

    @Override
    public void toFullScreen() {//横屏
        // Only requests landscape; the layout itself changes when the resulting configuration
        // change reaches onConfigurationChanged.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     *  硬件监听旋转事件，横屏时切换为全屏。
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape selects full screen and any other orientation selects the small layout, so
        // screenMode follows the device rotation.
        setFullScreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }


    @Override
    public void toolbarTouch(boolean isTouch) {
    }

    @Override
    public void valumeBarTouch(boolean isTouch) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because every later step uses bound views. Intent extras must be
        // read before startPlayback uses playUrl, and setupVideoPlayer must create the controller
        // before setFullScreen and the first start.
        setContentView(R.layout.act_study_park_play);
        ButterKnife.bind(this);
        //0.获取数据
        readIntentExtras();
        //-----------设置标题栏
        initTitleBar();
        //-----------触屏监听
        setupTouchListener();
        //-----------播放视频
        setupVideoPlayer();
        startPlayback();
        setupWatermark();
    }
    /**
     * In the small layout, back stops playback and closes the screen. In full screen it only
     * requests portrait, so the first back press leaves full screen.
     */
    private void handleBack(){
        if(screenMode==1){
            releaseVideo();
            this.finish();
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    private void initTitleBar() {
        mTvTitleBar.setText(R.string.string_study_place);
        mTvBtnTitleBarRight.setVisibility(View.GONE);
        mTvBtnTitleBarRight.setText(R.string.string_closed);
    }

    /**
     * Missing ids and minute values default to 0, and a missing URL stays null, which
     * startPlayback then rejects.
     */
    private void readIntentExtras() {
        Intent lIntent = getIntent();
        if (lIntent != null) {
            playUrl = lIntent.getStringExtra("play_url");
            lessonId = lIntent.getIntExtra("pdf_lessonId", 0);
            lessonChapterId = lIntent.getIntExtra("pdf_lessonChapterId", 0);
            studyTime = lIntent.getIntExtra("pdf_studyTime",0);
            haveStudyTime = lIntent.getIntExtra("pdf_haveStudyTime",0);
        }
        Logutils.i(TAG, "===mPlayUrl==" + playUrl
         +"===mPdfStudyTime=="+studyTime
         +"==mPdfHaveStudyTime=="+haveStudyTime
         +"==mPdfLessonId=="+lessonId
         +"==mPdfLessonChapterId="+lessonChapterId);
        requestParams.put("lesson_id",lessonId+"");
        requestParams.put("lesson_chapter_id",lessonChapterId+"");
    }

    /**
     * Swaps so that the width is the longer side, then scales the short side by short/long. For
     * example, 1080x1920 gives 1080*1080/1920 = 607 after integer division. The result is kept, so
     * later calls skip the measurement.
     */
    private void computeVideoHeight(){
        if(videoHeight!=0){return;}
        int lScreenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int lScreenHeight = getWindowManager().getDefaultDisplay().getHeight();
        if(lScreenWidth<lScreenHeight){
            int tmp=lScreenWidth;
            lScreenWidth=lScreenHeight;
            lScreenHeight=tmp;
        }
        videoHeight = lScreenHeight*lScreenHeight/lScreenWidth;
    }

    /**
     * 设置视频播放和进度条，没有设置全屏。
     */
    private void setupVideoPlayer() {
        // The controller must exist before the listeners below and before setFullScreen, all of
        // which call it.
        videoController = new CustomVideoController(mLlStudyParkProgressContainer,this,true);
        mSurfaceViewPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the controller is reset and playback restarts, so the video loops
                // and watch counting is not interrupted.
                if(videoController!=null){
                    videoController.reStart();
                    mSurfaceViewPlay.start();// 循环播放
                }
            }
        });
        mSurfaceViewPlay.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Errors are reported as a toast and a log line only; the timers keep running.
                CustomToast.create(StudyParkVideoPlayAct.this,"播放错误", Toast.LENGTH_SHORT,0,0).show();
                Logutils.d(TAG, "====setVideoPlayParams=====onError====" + "what===" + what + "==========extra====" + extra);
                return false;
            }
        });
        // 准备好的监听
        mSurfaceViewPlay.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Logutils.d(TAG, "====setVideoPlayParams=====onPrepared=======");
                videoController.setInfo();
            }
        });
        // 消息的监听
        mSurfaceViewPlay.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                Logutils.d(TAG,"====setVideoPlayParams=====onInfo=======" + "what===" + what + "==========extra====" + extra);
                // The loading image shows only while buffering has started; buffering end,
                // rendering start and every other info code hide it.
                if(what==MediaPlayer.MEDIA_INFO_BUFFERING_START){//开始缓存
                    ImageViewUtils.setBufferVisibility(mIvStudyParkVideoLoading,true);
                }else if (what==MediaPlayer.MEDIA_INFO_BUFFERING_END){//缓存结束
                    ImageViewUtils.setBufferVisibility(mIvStudyParkVideoLoading,false);
                }else if(what==MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){//渲染之前清除加载状态
                    ImageViewUtils.setBufferVisibility(mIvStudyParkVideoLoading,false);
                }else{
                    ImageViewUtils.setBufferVisibility(mIvStudyParkVideoLoading,false);
                }
                return true;
            }
        });
        setFullScreen(false);
    }
    private void setupWatermark(){
        // The number comes from the job-number key and falls back to the plain number key. Name
        // and number form a single line that is tiled across the watermark view's background.
        String userName = SpfHelp.getStringFormSpf("file_user_info","key_user_info_name");
        String userNumber = SpfHelp.getStringFormSpf("file_user_info","key_user_info_job_number"
                ,SpfHelp.getStringFormSpf("file_user_info", "key_user_info_number"));
        userNameList.clear();
        userNameList.add(userName+" "+userNumber);
        TiledTextDrawable lTiledTextDrawable = new TiledTextDrawable(this,userNameList, -10,16);
        mTvWaterBg.setBackground(lTiledTextDrawable);
    }
    /**
     * 按下时停止无操作计时，抬起后重新开始计时
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListener(){
        // Returning false leaves the touch for other handlers. Holding a finger down pauses the
        // idle count, and lifting it restarts the count from 0.
        mSurfaceViewPlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 手指按下的时候
                        if (touchTimeTask != null) {
                            timerHandler.removeCallbacks(touchTimeTask);
                            touchTimeTask = null;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 手指移动的时候
                        break;
                    case MotionEvent.ACTION_UP:
                        // 手指放开的时候
                        if (touchTimeTask == null) {
                            touchTimeTask = new TouchTimeTask();
                            untouchTimeSecond = 0;
                            timerHandler.postDelayed(touchTimeTask, 0);
                        }
                        break;
                    default:
                        break;
                }
                return false;//未消费事件
            }
        });
    }
    /**
     * 视频播放开始
     */
    private void startPlayback() {
        // With no URL, the method shows a toast and returns before setVideoPath, so the loading
        // image is not shown and nothing plays.
        if (TextUtils.isEmpty(playUrl)) {
            CustomToast.create(this,"视频不存在！",Toast.LENGTH_SHORT,0,0).show();
            return;
        }
        mSurfaceViewPlay.setVideoPath(playUrl);
        mSurfaceViewPlay.start();
        // The loading image is shown until onInfo reports rendering or buffering end.
        mSurfaceViewPlay.setBackgroundColor(getResources().getColor(R.color.color_black));//防止闪黑屏
        // -----------启动loading动画
        ImageViewUtils.setBufferVisibility(mIvStudyParkVideoLoading,true);
    }

    @OnClick({ R.id.iv_btn_title_bar_left, R.id.iv_btn_title_bar_right})
    public void onViewClicked(View view) {
        // Only the left icon is handled; clicks on the right icon fall through to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                handleBack();
                break;
            default:
                break;
        }
    }

    /**
     * ------------------没有触摸时计算时间，实现时间差定时器------------------
     */
    private class TouchTimeTask implements Runnable {

        @Override
        public void run() {
            // Runs once a second. For example, after 181 untouched seconds the count passes 180
            // and watch counting stops until the next touch resets the count.
            untouchTimeSecond = untouchTimeSecond + 1;
            Logutils.i(TAG, "===MyTouchTimeRunnable===mUnTouchTimeSecond==" + untouchTimeSecond);
            if (untouchTimeSecond > 180) {// 超过3分钟无触摸时停止累计观看时间
                if (timeCountTask != null) {
                    timerHandler.removeCallbacks(timeCountTask);
                    timeCountTask = null;
                }
            } else {// 3分钟内
                // Within the 3-minute window, counting restarts if it was stopped. Its first run is
                // immediate; after a stop it waits 30 seconds, so no unwatched time is credited.
                if (timeCountTask == null) {
                    timeCountTask = new TimeCountTask();
                    timerHandler.postDelayed(timeCountTask, lookTimeSecond > 0 ? 30 * 1000 : 0);
                }
            }
            // Reposts itself every second whichever branch ran, so the idle count continues until
            // a touch or onPause removes it.
            timerHandler.postDelayed(this, 1000);
        }
    }

    /**
     * ------------------累计观看时间------------------
     */
    private class TimeCountTask implements Runnable {

        @Override
        public void run() {
            // Progress is computed before this run's 30 seconds are added, so the ring shows the
            // time credited up to the previous run.
            updateStudyProgress();

            // The very first run (lookTimeSecond 0) uploads nothing. Each later run uploads once
            // before adding another 30 seconds.
            if (lookTimeSecond >= 30) {// 时间超过30秒
                // 累计时间
                uploadStudyTime(2);
            }
            lookTimeSecond = lookTimeSecond + 30;
            Logutils.i(TAG, "===TimeCountRunnable===mLookTimeSecond==" + lookTimeSecond);
            timerHandler.postDelayed(this, 1000 * 30);
        }

    }

    private void uploadStudyTime(int type){
        // The upload is asynchronous and fire-and-forget: the result and any error are only
        // logged, with no retry.
        WorkSpaceBiRepository.submitBiAddOrUpdate(requestParams,type).subscribe(result ->{
            Logutils.i(TAG, "==result=" + result);
        },throwable -> {
            throwable.printStackTrace();
            Logutils.i(TAG, "==throwable=" + throwable);
        });
    }

    /**
     * 设置视频的学习进度
     */
    private void updateStudyProgress(){
        // Watched seconds become whole minutes by integer division and are added to the prior
        // minutes. For example, 150 s gives 2 min; with 8 prior minutes and a 20-minute target,
        // progress is 10/20 = 0.5 and the text asks for 10 more minutes. The ratio is clamped to
        // 0..1, and a target of 0 shows full progress.
        int lHaveStudyTime= lookTimeSecond/ 60;
            int totalHaveStudyTime=lHaveStudyTime+haveStudyTime;
            if(studyTime!=0){
                float lProgress = (float) (1.0*totalHaveStudyTime/studyTime);
                Logutils.i(TAG,"===lProgress===="+lProgress);
                if(lProgress>1){
                    mCpvStudyTime.setProgress(1.0F);
                }else if(lProgress>=0){
                    mCpvStudyTime.setProgress(lProgress);
                }else{
                    mCpvStudyTime.setProgress(0.0F);
                }
            }else{
                mCpvStudyTime.setProgress(1.0F);
            }
            if (totalHaveStudyTime == 0) {
                mTvPdfLookTime.setText("建议学习时长：" + studyTime+"分钟");
            }else if(totalHaveStudyTime>=studyTime){
                mTvPdfLookTime.setText("已完成"+studyTime+"分钟，完成目标");
            }else{
                mTvPdfLookTime.setText("至少还需要学习："
                        +(studyTime - totalHaveStudyTime) + "分钟");
            }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through handleBack, and false is returned for every key, including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        return false;
    }
    /**
     * 释放播放器
     */
    private void releaseVideo(){
        if(mSurfaceViewPlay!=null){
            mSurfaceViewPlay.stopPlayback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both timers are removed so that no time is credited while the screen is not in the
        // foreground.
        if (touchTimeTask != null) {
            timerHandler.removeCallbacks(touchTimeTask);
            touchTimeTask = null;
        }
        if (timeCountTask != null) {
            timerHandler.removeCallbacks(timeCountTask);
            timeCountTask = null;
        }
        if(null!=mSurfaceViewPlay){
            if(null!=videoController){
                videoController.pause();
            }
            mSurfaceViewPlay.pause();
            }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the idle counter restarts, from 0. Its first tick recreates TimeCountTask, which
        // waits 30 seconds if time was already credited.
        if (touchTimeTask == null) {
            touchTimeTask = new TouchTimeTask();
            untouchTimeSecond = 0;
            timerHandler.postDelayed(touchTimeTask, 0);
        }
        if(null!=mSurfaceViewPlay){
            if(null!=videoController){
                videoController.start();
            }
            mSurfaceViewPlay.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same timer cleanup as onPause is repeated here, and then the player is released with
        // stopPlayback.
        if (touchTimeTask != null) {
            timerHandler.removeCallbacks(touchTimeTask);
            touchTimeTask = null;
        }
        if (timeCountTask != null) {
            timerHandler.removeCallbacks(timeCountTask);
            timeCountTask = null;
        }
        if(null!=mSurfaceViewPlay){
            if(null!=videoController){
                videoController.pause();
            }
            mSurfaceViewPlay.stopPlayback();
        }
    }
}
