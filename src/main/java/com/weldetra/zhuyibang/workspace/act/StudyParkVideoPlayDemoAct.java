/*
 * Plays a lesson video from a URL passed in the launching Intent, tracks how long the user studies
 * it, and reports that time to the server. onCreate reads the extras into shared request
 * parameters, then creates a MediaPlayer; playback actually starts when the SurfaceView's surface
 * is created and the player finishes preparing. Two handlers drive the rest: one refreshes the
 * seek bar and hides fullscreen controls, the other runs a one-second idle tick that starts or
 * stops a 30-second study timer. Lifecycle callbacks stop every timer on pause and restart the
 * tick on resume. Leaving in portrait reports the last position and releases the player.
 */
package com.weldetra.zhuyibang.workspace.act;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.DensityUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CircleProgressView;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.MyWaterTextView;

import app.repository.WorkSpaceBiRepository;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity registers itself as the MediaPlayer's completion, prepared, error and buffering
 * listener, so those four callbacks all run against the single mediaPlayer field.
 */
public class StudyParkVideoPlayDemoAct extends BaseAppAct  implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener {
    private static final String TAG = "StudyParkVideoPlayDemoAct";
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tb_btn_study_park_container_back)
    ImageView mTbBtnStudyParkContainerBack;
    @BindView(R.id.tv_study_park_container_title)
    TextView mTvStudyParkContainerTitle;
    @BindView(R.id.ll_study_park_title_container)
    LinearLayout mLlStudyParkTitleContainer;
    @BindView(R.id.video_view_play)
    SurfaceView mSurfaceViewPlay;
    @BindView(R.id.tb_btn_study_park_paly)
    ImageView mTbBtnStudyParkPaly;
    @BindView(R.id.tv_study_park_time)
    TextView mTvStudyParkTime;
    @BindView(R.id.sb_study_park_progress)
    SeekBar mSbStudyParkProgress;
    @BindView(R.id.iv_btn_study_park_all_screen)
    ImageView mIvBtnStudyParkAllScreen;
    @BindView(R.id.ll_study_park_progress_container)
    LinearLayout mLlStudyParkProgressContainer;
    @BindView(R.id.iv_study_park_video_loading)
    ImageView mIvStudyParkVideoLoading;
    @BindView(R.id.rl_study_park_video_container)
    RelativeLayout mRlStudyParkVideoContainer;
    @BindView(R.id.tv_pdf_look_time)
    TextView mTvPdfLookTime;
    @BindView(R.id.cpv_study_time)
    CircleProgressView mCpvStudyTime;
    @BindView(R.id.tv_water_bg)
    MyWaterTextView mTvWaterBg;
    private String pdfUrl;//播放地址
    private SurfaceHolder surfaceHolder;
    private MediaPlayer mediaPlayer;
    /**
     * Non-null exactly while the one-second idle tick is scheduled; code checks for null before
     * posting a new one so that only one tick loop runs.
     */
    private PlaybackTickRunnable tickTask;
    /**
     * Non-null while the 30-second study timer is scheduled; PlaybackTickRunnable creates it and
     * removes it again once the user has been idle too long.
     */
    private StudyTimeRunnable studyTimeTask;
    private int lessonId;
    private int lessonChapterId;
    private int studyTime;//学习分钟
    private int haveStudyTime;//已经学习分钟
    /**
     * Shared by reportWatchRecord and uploadStudyRecord; the lesson and chapter ids must be put in
     * by readIntentExtras before either upload runs.
     */
    private Map<String,String> requestParams=new HashMap<>();
    /**
     * False from the start of each prepare until onPrepared, so the play button and onCompletion
     * do nothing while no media is loaded.
     */
    private boolean isPrepared=false;
    /**
     * Read once in initPlayer and never updated, so the landscape branch of adjustVideoLayout uses
     * screenHeight as the horizontal span and screenWidth as the vertical one.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * Only carries posted Runnables (the idle tick and the study timer); its message handling just
     * logs.
     */
    private Handler messageHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logutils.i("StudyParkVideoPlayDemoAct","==msg.what="+msg.what);
        }
    };
    /**
     * Message 9 refreshes the seek bar and time text, and message 10 hides the fullscreen title
     * and progress bars.
     */
    private Handler controlHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // Reschedules itself every 500 ms only while the player is playing, so pausing or
                // completing ends the loop without an explicit cancel; updatePlayButton(true)
                // restarts it.
                case 9:{
                    if(mediaPlayer!=null && mediaPlayer.isPlaying()){
                        int currentPosition=mediaPlayer.getCurrentPosition();
                        if(currentPosition>=0){
                            if(durationText!=null){
                                mSbStudyParkProgress.setProgress(currentPosition);
                                String currentTimeText = TimeUtils.parseDuration(currentPosition);
                                mTvStudyParkTime.setText(currentTimeText + "/" + durationText);
                            }
                        }
                        controlHandler.sendEmptyMessageDelayed(9,500l);
                    }
                    break;
                }//播放，设置bar的位置和更新播放时间
                // Sent with a 5-second delay by the touch listener in fullscreen; switching back
                // to portrait removes it so the bars stay visible.
                case 10:{
                    mLlStudyParkTitleContainer.setVisibility(View.GONE);
                    mLlStudyParkProgressContainer.setVisibility(View.GONE);
                    break;
                }//全屏5秒后隐藏头部和底部
            }
        }
    };
    /**
     * Seconds since the last touch release or resume; reset to 0 whenever a new idle tick starts,
     * and compared against 180 in PlaybackTickRunnable.
     */
    private int tickCount=0;
    /**
     * Grows by 30 on each study-timer run, so after four runs it is 120, which updateStudyProgress
     * turns into 2 minutes.
     */
    private  int lookTimeSecond=0;//记录时间/秒
    protected int orientation=Configuration.ORIENTATION_PORTRAIT;//1 竖屏 0为全屏
    private String durationText="";
    /**
     * Playback position in milliseconds: seeded from the Intent, saved when the surface is
     * destroyed, and used by onPrepared to seek back to where the user was.
     */
    private int resumePosition=0;

    /**
     * Sends the watch position in whole seconds as "his_browse" alongside the lesson ids; for
     * example 95400 ms becomes 95. When the player is already released it falls back to the saved
     * resumePosition.
     */
    private void reportWatchRecord() {
        int his = 0;
        if (mediaPlayer != null) {
            int millisecond = mediaPlayer.getCurrentPosition();  //毫秒
            his = millisecond / 1000;   //秒
        } else {
            his = resumePosition / 1000;
        }
        requestParams.put("his_browse", "" + his);
        WorkSpaceBiRepository.submitBi(requestParams)
                .subscribe(
                        (result)->{
                            Logutils.i(TAG,"==result="+result);
                        },
                        (throwable)->{
                            throwable.printStackTrace();
                            Logutils.i(TAG,"==throwable="+throwable);
                        }
                );
    }
    /**
     * Resets the configuration to defaults on every call before returning resources, so user
     * settings such as font scale do not change this activity's layout sizes.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }
    /**
     * Maps any non-landscape orientation to portrait layout and rebuilds the controls and video
     * size through switchOrientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isOrientationChanged=newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE;
        switchOrientation(isOrientationChanged);
    }
    /**
     * In fullscreen, back only leaves fullscreen; in portrait it reports the position first, while
     * the player still exists, then releases it and closes the activity.
     */
    private void handleBack(){
        if(orientation==Configuration.ORIENTATION_PORTRAIT){
            reportWatchRecord();
            releasePlayer();
            finish();
        }else {//竖屏返回
            // Requests portrait; the layout switch itself runs from onConfigurationChanged.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    /**
     * The back key goes through handleBack; every key, back included, returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK){
            handleBack();
        }
        return false;
    }
    //音视频播放完毕的回调函数
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Flipping the button to the paused look also stops the progress refresh loop.
        if (isPrepared){
            updatePlayButton(false);
        }
        Logutils.i(TAG,"=====onCompletion===");
    }
    //准备完成时,视频准备完毕时的回调函数
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Runs after every prepareAsync, both the first one and the re-prepare when a surface is
        // created, so each time it resizes the view, seeks to resumePosition and starts.
        Logutils.i(TAG,"==onPrepared==mCurrentPosition="+resumePosition);
        //配置好视频缩放  mp.start();  一定要放在这个函数里,不能放在开始里
        adjustVideoLayout();
        ImageViewUtils.setBufferVisibility(mIvStudyParkVideoLoading, false);
        isPrepared=true;
        // Seeks before start so playback resumes from the saved or Intent-supplied position
        // instead of from 0.
        mediaPlayer.seekTo(resumePosition);
        mediaPlayer.start();
        mediaPlayer.setScreenOnWhilePlaying(true);
        surfaceHolder.setKeepScreenOn(true);
        /**
         * int getVideoHeight() 当前视频的高度 int getVideoWidth() 当前视频的宽度
         * isLooping() 是否循环播放 seekTo(long) 定位播放 单位是毫秒
         * void setLooping(boolean) 设置是否循环播放
         */
        //给seekabr添加进度
        int totalDuration = mediaPlayer.getDuration();
        mSbStudyParkProgress.setProgress(resumePosition);
        // Seek bar progress and max are both in milliseconds, so a bar value can be passed
        // straight to seekTo and the refresh loop can feed getCurrentPosition straight back.
        mSbStudyParkProgress.setMax(totalDuration);
        durationText = TimeUtils.parseDuration(totalDuration);
        String currentTimeText = TimeUtils.parseDuration(resumePosition);
        mTvStudyParkTime.setText(currentTimeText + " / " + durationText);
        // The listener is attached only after max is set, so it cannot seek to a bar position
        // based on the default max.
        mSbStudyParkProgress.setOnSeekBarChangeListener(new ProgressSeekListener());
        updatePlayButton(true);//开始后，播放按钮变为暂停

    }
    //当缓存池大小变化时的回调函数 percent：新缓存池大小
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }
    //异常时的回调函数 MediaPlayer mp： MediaPlayer对象， int what：异常错误码 MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK 不适合侧滑播放
    // MEDIA_ERROR_SERVER_DIED 服务器异常 MEDIA_ERROR_UNKNOWN 未知的异常 int extra：发行商定义的就上错误码
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false lets the MediaPlayer report the error as completion, which flips the
        // play button back to paused.
        return false;
    }
    /**
     * Missing extras default to 0 and a missing URL to null; initPlayer later checks the URL and
     * aborts with a toast if it is empty.
     */
    private void readIntentExtras(){
        Intent intent=getIntent();
        if(intent!=null){
            pdfUrl = intent.getStringExtra("study_park_pdf_url");
            lessonId = intent.getIntExtra("pdf_lessonId", 0);
            lessonChapterId = intent.getIntExtra("pdf_lessonChapterId", 0);
            studyTime = intent.getIntExtra("pdf_studyTime", 0);
            haveStudyTime = intent.getIntExtra("pdf_haveStudyTime", 0);
            // Intent value is taken as a millisecond position, the same unit as
            // getCurrentPosition.
            resumePosition = intent.getIntExtra("lHisBrowse", 0);
        }
        Logutils.i(TAG, "===mPlayUrl==" + pdfUrl+"===mPdfStudyTime=="+studyTime+"==mPdfHaveStudyTime=="+haveStudyTime+"==mPdfLessonId=="+lessonId+"==mPdfLessonChapterId="+lessonChapterId);
        // The ids are stored as strings because the request parameter map holds only strings.
        requestParams.put("lesson_id",""+lessonId);
        requestParams.put("lesson_chapter_id", "" + lessonChapterId);
    }

    private void setupData() {
        showDefaultPopup();
    }

    /**
     * Any touch on the video area counts as activity: pressing stops the idle tick, and releasing
     * starts a fresh one with the counter at 0, which keeps the study timer from timing out.
     */
    private void bindTouchListener() {
        mRlStudyParkVideoContainer.setOnTouchListener(
                (v,event)->{
                    switch (event.getAction()) {
                        // While a finger stays down no ticks run, so the idle count cannot pass
                        // 180 during a long press.
                        case MotionEvent.ACTION_DOWN:
                            // 结束循环计时
                            if(tickTask!=null){
                                messageHandler.removeCallbacks(tickTask);
                                tickTask = null;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if(tickTask==null){
                                tickTask = new PlaybackTickRunnable();
                                tickCount = 0;
                                messageHandler.postDelayed(tickTask, 0l);// 开始循环计时
                            }
                            Logutils.i(TAG, "===MotionEvent.ACTION_UP=====");
                            // Literal 0 here is the fullscreen value that switchOrientation stores
                            // in orientation.
                            if(orientation==0) {
                                //全屏模式点击
                                if(mLlStudyParkTitleContainer.getVisibility()==View.GONE){
                                    mLlStudyParkTitleContainer.setVisibility(View.VISIBLE);
                                }
                                if(mLlStudyParkProgressContainer.getVisibility()==View.GONE){
                                    mLlStudyParkProgressContainer.setVisibility(View.VISIBLE);
                                }
                                if(controlHandler!=null){
                                    // Removing the pending hide first restarts the 5-second
                                    // countdown on every tap instead of hiding at the first tap's
                                    // deadline.
                                    controlHandler.removeMessages(10);
                                    //5秒后隐藏工具条
                                    controlHandler.sendEmptyMessageDelayed(10, 5000);
                                }
                            }
                            break;
                    }
                    // Consumes every touch so the container keeps receiving the UP after DOWN.
                    return true;
                }
        );
    }
    /**
     * Only seeks for user drags; programmatic setProgress calls from the refresh loop arrive with
     * fromUser false and are ignored.
     */
    private class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener{

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            if(progress>=0){
                if(fromUser){
                    if(mediaPlayer!=null){
                        mediaPlayer.seekTo(progress);
                    }
                }

            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }


    /**
     * Builds the player and starts an async prepare without a display, then registers the surface
     * callback; the real playback prepare happens again in playOnSurface once the surface exists.
     */
    private void initPlayer(){//加载视频
        //获得屏幕的宽和高
        screenWidth=ScreenUtils.getDefaultWidth(this);
        screenHeight=ScreenUtils.getDefaultHeight(this);
        // Returning here leaves mediaPlayer null and no surface callback registered, so
        // playOnSurface is never reached with a null player.
        if(TextUtils.isEmpty(pdfUrl)){
            CustomToast.create(this, "视频不存在！", Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        //// 得到SurfaceHolder对象
        surfaceHolder= mSurfaceViewPlay.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mediaPlayer=new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        Uri uri = Uri.parse(pdfUrl);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, uri);
            // An IOException is only printed; the loading indicator and toast handling live in
            // playOnSurface.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //在这里等待onprepared
        surfaceHolder.addCallback(new SurfaceHolderCallback());
    }
    private void setupTitle() {
        mTvTitleBar.setText(R.string.string_study_place);
        mTvBtnTitleBarRight.setVisibility(View.GONE);
        mTvBtnTitleBarRight.setText(R.string.string_closed);
    }

    /**
     * Nulling the field lets reportWatchRecord and the lifecycle methods detect that the player is
     * gone.
     */
    private void releasePlayer(){
        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
    /**
     * Order matters: extras must be read before initPlayer uses the URL and before
     * uploadStudyRecord(1) sends the ids in requestParams.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_study_park_play_demo);
        ButterKnife.bind(this);
        readIntentExtras();
        setupTitle();
        bindTouchListener();
        initPlayer();
        setupData();
        // Type 1 is sent once on open; the study timer later sends type 2.
        uploadStudyRecord(1);
    }


    /**
     * Cancels both Runnables and both message codes before releasing the player so no scheduled
     * callback touches a released MediaPlayer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(tickTask!=null){
            messageHandler.removeCallbacks(tickTask);
            tickTask=null;
        }
        if(studyTimeTask!=null){
            messageHandler.removeCallbacks(studyTimeTask);
            studyTimeTask=null;
        }
        if(controlHandler!=null){
            controlHandler.removeMessages(9);
            controlHandler.removeMessages(10);
        }
        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;
        }

    }
    /**
     * Stopping the tick and study timer here means background time is never counted; onResume
     * restarts only the tick, which in turn restarts the study timer.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(tickTask!=null){
            messageHandler.removeCallbacks(tickTask);
            tickTask=null;
        }
        if(studyTimeTask!=null){
            messageHandler.removeCallbacks(studyTimeTask);
            studyTimeTask=null;
        }
        if(controlHandler!=null){
            controlHandler.removeMessages(9);
            controlHandler.removeMessages(10);
        }
        if(mediaPlayer!=null){
            // Pauses rather than releases, since the player is reused when the activity or surface
            // comes back.
            mediaPlayer.pause();
        }

    }



    /**
     * The new tick starts with a zero idle count, and its first run recreates the study timer with
     * a 30-second delay if any time was already counted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(tickTask==null){
            tickTask = new PlaybackTickRunnable();
            tickCount = 0;
            messageHandler.postDelayed(tickTask, 0l);// 开始循环计时
        }

    }
    /**
     * Fullscreen toggle, both back buttons and play/pause all go through this one method.
     */
    @OnClick({R.id.iv_btn_study_park_all_screen, R.id.iv_btn_title_bar_left, R.id.tb_btn_study_park_paly, R.id.tv_btn_title_bar_right, R.id.tb_btn_study_park_container_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_study_park_all_screen:{
                // Goes to landscape when currently portrait and to portrait otherwise.
                switchOrientation(orientation==Configuration.ORIENTATION_PORTRAIT);
                break;
            }
            case R.id.iv_btn_title_bar_left:
            case R.id.tb_btn_study_park_container_back:{
                handleBack();
                break;
            }
            case R.id.tb_btn_study_park_paly:{
                if(isPrepared){
                    // Selected means the button shows the paused state, so a selected button
                    // starts playback and passes true to updatePlayButton, and an unselected one
                    // pauses and passes false.
                    boolean isStudyParkPaly=mTbBtnStudyParkPaly.isSelected();
                    if(isStudyParkPaly){//暂停变为播放
                        if(mediaPlayer!=null){
                            mediaPlayer.start();
                        }
                    }else{//播放变为暂停
                        if(mediaPlayer!=null){
                            mediaPlayer.pause();
                        }
                    }
                    updatePlayButton(isStudyParkPaly);
                }
                break;
            }
        }
    }
    /**
     * Fits the video into the container while keeping its aspect ratio, then sizes the container
     * and centers the SurfaceView in it; with no player it returns and leaves the layout as it is.
     */
    public void adjustVideoLayout(){
        if(mediaPlayer==null){
            return;
        }
        int width=mediaPlayer.getVideoWidth();
        int height=mediaPlayer.getVideoHeight();
        Logutils.i(TAG,"==width="+width);
        Logutils.i(TAG,"==height="+height);
        Logutils.i(TAG,"==screenWidth="+screenWidth);
        Logutils.i(TAG,"==screenHeight="+screenHeight);
        if(orientation==Configuration.ORIENTATION_PORTRAIT){//竖直方向
            // Portrait: a video that fits the screen is either scaled down to the 220 dp container
            // height or scaled up to the screen; a larger video is scaled down to fit the screen.
            if(width<=screenWidth && height<=screenHeight){
                int containerHeight= DensityUtil.dip2px(this,220f);
                // Example with 720x1280 video and 660 px container height: ratio is about 1.94,
                // giving about 372x660.
                if(height>containerHeight){
                    float time=(float)height/containerHeight;
                    height=(int)Math.ceil(height/time);
                    width=(int)Math.ceil(width/time);
                }else{
                    if(width!=0 && height!=0){
                        // Example with 640x360 video on a 1080x1920 screen: scales are 1.6875 and
                        // 5.33, the smaller wins, giving 1080x608.
                        float widthScale = screenWidth / (width * 1.0f);
                        float heightScale = screenHeight / (height * 1.0f);
                        float minScale = Math.min(widthScale, heightScale);
                        width=(int)Math.ceil(width*minScale);
                        height=(int)Math.ceil(height*minScale);
                    }else{
                        // A 0 width or height means the video size is not known yet, so the view
                        // fills the screen width at the container height.
                        width=screenWidth;
                        height=containerHeight;
                    }
                }

            }else{
                // Example with 1920x1080 video on a 1080x1920 screen: the larger ratio is 1.78,
                // giving 1080x608.
                float maxScale = Math.max(width / (float) screenWidth, height / (float) screenHeight);
                width=(int)Math.ceil(width/maxScale);
                height=(int)Math.ceil(height/maxScale);
            }
            Logutils.i(TAG,"==width="+width);
            Logutils.i(TAG,"==height="+height);
            //修改父布局的大小
            RelativeLayout.LayoutParams reParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,height);
            // In portrait the container takes the video height, so the controls below move with
            // it.
            mRlStudyParkVideoContainer.setLayoutParams(reParams);
            //居中显示
            RelativeLayout.LayoutParams sfParams=new RelativeLayout.LayoutParams(width,height);
            sfParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mSurfaceViewPlay.setLayoutParams(sfParams);
        }else{//水平方向
            // Landscape compares width against screenHeight and height against screenWidth because
            // both values were read in portrait.
            if(width<=screenHeight && height<=screenWidth){
                if(width!=0 && height!=0){
                    float widthScale = screenHeight / (width * 1.0f);
                    float heightScale = screenWidth / (height * 1.0f);
                    float minScale = Math.min(widthScale, heightScale);
                    width=(int)Math.ceil(width*minScale);
                    height=(int)Math.ceil(height*minScale);
                }else{
                    width=screenHeight;
                    height=screenWidth;
                }
            }else{
                // Dividing by the larger ratio makes the longer-overflowing side exactly fill its
                // span and keeps the other side inside.
                float maxScale = Math.max(width / (float) screenHeight, height / (float) screenWidth);
                width=(int)Math.ceil(width/maxScale);
                height=(int)Math.ceil(height/maxScale);
            }
            RelativeLayout.LayoutParams reParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            mRlStudyParkVideoContainer.setLayoutParams(reParams);
            //居中显示
            RelativeLayout.LayoutParams sfParams=new RelativeLayout.LayoutParams(width,height);
            sfParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mSurfaceViewPlay.setLayoutParams(sfParams);
        }
    }


    /**
     * Resets the player, attaches this surface and prepares again; onPrepared then seeks to
     * resumePosition and starts.
     */
    public void playOnSurface(SurfaceHolder viewHolder) {
        // Cleared before reset so the play button and onCompletion ignore the player until the new
        // prepare finishes.
        isPrepared=false;
        try {
            Uri mUri = Uri.parse(pdfUrl);
            ImageViewUtils.setBufferVisibility(mIvStudyParkVideoLoading, true);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, mUri);
            mediaPlayer.setDisplay(viewHolder);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            ImageViewUtils.setBufferVisibility(mIvStudyParkVideoLoading, false);
            CustomToast.create(this, "视频加载失败！", Toast.LENGTH_SHORT, 0, 0).show();
        }
    }
    /**
     * Drives reprepare and resume: a destroyed surface saves the position and stops, and a new
     * surface prepares again from that position.
     */
    private class SurfaceHolderCallback implements SurfaceHolder.Callback{
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Logutils.i(TAG,"===surfaceCreated====mCurrentPosition=="+resumePosition);
            // Each new surface, including after returning from the background, triggers a full
            // re-prepare.
            playOnSurface(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if(mediaPlayer!=null){
                // Saved before stop so the next onPrepared can seek back to it.
                resumePosition= mediaPlayer.getCurrentPosition();
                mediaPlayer.stop();
            }

            Logutils.i(TAG,"===surfaceDestroyed====mCurrentPosition=="+resumePosition);
        }
    }

    /**记录用户点击记录*/
    private class PlaybackTickRunnable implements Runnable {
        /**
         * Runs every second; for the first 180 ticks after a touch or resume it makes sure the
         * study timer exists, and from tick 181 on it cancels the timer until the next touch
         * resets the count.
         */
        @Override
        public void run() {
            tickCount++;

            if(tickCount > (3 * 60)) {//3分钟无操作后，停止学习计时
                if(studyTimeTask!=null){
                    messageHandler.removeCallbacks(studyTimeTask); //删除任务
                    studyTimeTask=null;
                }
            } else {
                if(studyTimeTask==null){
                    studyTimeTask = new StudyTimeRunnable();
                    // No delay only when nothing has been counted yet; otherwise it waits 30
                    // seconds so a restarted timer cannot count the same half minute twice.
                    messageHandler.postDelayed(studyTimeTask, lookTimeSecond > 0 ? 30 * 1000l : 0l);
                }
            }

            // Keeps ticking even after the idle limit so the counter goes on climbing until a
            // touch replaces this runnable.
            messageHandler.postDelayed(this, 1000l); // 1秒钟
        }
    }
    /**记录屏幕学习时间*/
    private class StudyTimeRunnable  implements Runnable{
        /**
         * Each run refreshes the progress ring for the time counted so far, uploads from the
         * second run on, then adds 30 seconds; first run: no upload and 0 becomes 30; second run:
         * upload and 30 becomes 60.
         */
        @Override
        public void run() {

            updateStudyProgress();

            if(lookTimeSecond>=30){
                //上传读书记录
                uploadStudyRecord(2);
            }
            lookTimeSecond += 30;
            Logutils.i(TAG, "===TimeCountRunnable===mLookTimeSecond==" + lookTimeSecond);
            // 每半分钟,执行一次run()
            messageHandler.postDelayed(this, 30 * 1000l);
        }
    }

    /**
     * Type selects the kind of record: 1 at open and 2 for each later half minute; results and
     * errors are only logged.
     */
    private void uploadStudyRecord(int type) {
        WorkSpaceBiRepository.submitBiAddOrUpdate(requestParams,type)
                .subscribe(
                        (result)->{
                            Logutils.i(TAG,"==result="+result);
                        },
                        (throwable)->{
                            throwable.printStackTrace();
                            Logutils.i(TAG,"==throwable="+throwable);
                        }
                );
    }
    /**
     * 更新播放按钮状态
     * @param isPlayState 播放按钮状态为播放状态还是暂停状态
     */
    private void updatePlayButton(boolean isPlayState) {
        // Without the handler, neither starting nor stopping the refresh loop happens, but the
        // button state is still updated.
        if(controlHandler!=null){
            if(isPlayState){
                controlHandler.sendEmptyMessage(9);
            }else{
                controlHandler.removeMessages(9);
            }
        }

        // Selected marks the paused look, so it is the inverse of isPlayState.
        mTbBtnStudyParkPaly.setSelected(!isPlayState);
    }
    /**
     * Sets the orientation field, window flags and requested orientation, shows or hides the bars,
     * then recomputes the video size for the new orientation; before ButterKnife binds views it
     * does nothing.
     */
    public void switchOrientation(boolean isLandscape){
        if(mRlStudyParkVideoContainer==null){
            return;
        }
        Logutils.i(TAG,"===isLandscape==="+isLandscape);
        if(isLandscape){
            // Literal 0 marks fullscreen, matching the touch listener's check; portrait stores
            // ORIENTATION_PORTRAIT.
            orientation=0;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mRlHead.setVisibility(View.GONE);
            mLlStudyParkTitleContainer.setVisibility(View.GONE);
            mLlStudyParkProgressContainer.setVisibility(View.GONE);
        }else{
            orientation=Configuration.ORIENTATION_PORTRAIT;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mRlHead.setVisibility(View.VISIBLE);
            // In portrait the in-video title container stays hidden since the activity title bar
            // is shown instead.
            mLlStudyParkTitleContainer.setVisibility(View.GONE);
            mLlStudyParkProgressContainer.setVisibility(View.VISIBLE);
            //取消自动隐藏工具条
            if(controlHandler!=null){
                controlHandler.removeMessages(10);
            }
        }
        // Runs after orientation is updated because adjustVideoLayout branches on it.
        adjustVideoLayout();
    }
    private void updateStudyProgress(){
        // Integer division drops partial minutes: 90 seconds counts as 1.
        int countMinute = lookTimeSecond / 60;
        int minute = haveStudyTime + countMinute;
        float lProgress = 0;
        // Example: 5 minutes already studied, 90 seconds counted here and a 20-minute goal give 6
        // minutes and a ring at 0.3.
        if(studyTime!=0){
            lProgress = (float) (minute * 1.0 / studyTime);
            Logutils.i(TAG, "===lProgress===="+lProgress);
            if(lProgress>1){
                mCpvStudyTime.setProgress(1f);
            }else if(lProgress>=0){
                mCpvStudyTime.setProgress( lProgress);
            }else{
                mCpvStudyTime.setProgress( 0f);
            }
        }else{
            // A goal of 0 shows the ring as full, since there is no target to divide by.
            mCpvStudyTime.setProgress( 1f);
        }
        // Text is chosen from the same minute total; with the example above it reads that 14 more
        // minutes are needed, and at or past the goal it reports completion.
        if(minute == 0) {
            mTvPdfLookTime.setText("建议学习时长：" + studyTime + "分钟");
        } else if(minute >= studyTime) {
            mTvPdfLookTime.setText("已完成" + studyTime + "分钟，完成目标");
        } else {
            mTvPdfLookTime.setText("至少还需要学习：" + (studyTime - minute) + "分钟");
        }
    }
}
