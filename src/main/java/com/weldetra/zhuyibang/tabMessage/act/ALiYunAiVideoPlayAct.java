/*
 * Full-screen video player activity that plays one URL, or a list of replay URLs, in an
 * AliyunVodPlayerView and, on AI pages, lets the user send a one-time agree or disagree vote for
 * the item being played. onCreate reads the extras, forces manual screen brightness, binds the
 * views, registers listeners, copies GlobalPlayerConfig options into the player and picks the
 * first source through playNextUrl. Most player callbacks reach the activity through listeners
 * that hold it by WeakReference and return early once it is gone. Every exit path goes through
 * finishWithResult, which returns the possibly updated feedback bean to the caller. playType is
 * exchanged with GlobalPlayerConfig.currentPlayType in onResume and onStop.
 */
package com.weldetra.zhuyibang.tabMessage.act;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.telteZa.interfaces.AliyunScreenMode;
import com.weldetra.zhuyibang.telteZa.interfaces.Theme;
import com.weldetra.zhuyibang.telteZa.utils.GlobalPlayerConfig;
import com.weldetra.zhuyibang.telteZa.widget.AliyunVodPlayerView;
import com.weldetra.zhuyibang.telteZa.widget.tipsview.ErrorInfo;
import com.weldetra.zhuyibang.telteZa.widget.tipsview.TipsView;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSubAlertWantKnowMoreBean;

import app.message.repository.TabMessageRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 阿里视频播放控件实现
 */

public class ALiYunAiVideoPlayAct extends BaseAppAct {

    /**
     * Bound by ButterKnife.bind in onCreate, so these views are null until setContentView and bind
     * have run; mAliVideoView is also set back to null in onDestroy, which is why later callbacks
     * check it for null.
     */
    @BindView(R.id.ali_video_view)
    AliyunVodPlayerView mAliVideoView;
    @BindView(R.id.rl_ali_palyer_root_view)
    RelativeLayout mRlAliPlayerRootView;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.ll_ai_agree_and_disagree)
    LinearLayout mLlAiAgreeAndDisagree;
    @BindView(R.id.iv_btn_ai_agree)
    ImageView mIvBtnAiAgree;
    @BindView(R.id.iv_btn_ai_disagree)
    ImageView mIvBtnAiDisagree;

    /**
     * Starts as the global play type, but onCreate overwrites it with URL through resetPlayType.
     * onResume writes it into GlobalPlayerConfig.currentPlayType and onStop copies the global
     * value back.
     */
    private GlobalPlayerConfig.PLAYTYPE playType = GlobalPlayerConfig.currentPlayType; //根据播放类型判断播放源来源
    /**
     * Passed to setAutoPlayOnPrepare in setupPlayer, while setAutoPlay(true) is set separately on
     * the same view.
     */
    private boolean autoPlayOnPrepare = false; //准备完成时自动播放
    /**
     * Filled by savePlayerState from the view's own getPlayerState; VideoScreenTouchListener reads
     * it.
     */
    private int playerState; //播放器状态
    /**
     * Raw system value from readSystemBrightness, 0 to 255 by default, handed to the view in
     * setupPlayer as its starting brightness.
     */
    private int brightness; //系统亮度
    /**
     * -1 means nothing to restore. disableAutoBrightness sets it only after the manual mode was
     * written, and restoreBrightnessMode acts only when it holds the automatic mode.
     */
    private int savedBrightnessMode = -1; //进入界面前的系统亮度模式

    //自己定义参数
    private int urlIndex;
    /**
     * Read from the intent and may be null. sendFeedback does nothing without it, and
     * finishWithResult returns it under the same extra key it was read from.
     */
    private MessageAiSubAlertWantKnowMoreBean feedbackBean;
    /**
     * 0 为 Ai 页面，展示赞同/反对；2 为直播回放，按列表播放；其他不展示赞同/反对
     */
    private int pageType;
    /**
     * Refreshed from the list size in playNextUrl each time it runs. Compared with urlIndex, which
     * starts at 0 and names the next list entry to load, it decides whether to advance, wrap back
     * to the first entry or keep the current URL.
     */
    private int urlListSize;
    private ArrayList<String> playbackUrlList;
    /**
     * 阿里云播放自带的参数
     */
    private String playAuth = ""; //Auth 播放凭证
    /**
     * Used only in the AUTH branch of retryPlay, paired with playAuth inside a VidAuth.
     */
    private String videoId = "0757ccca936244c7af29f5f276ce95ff";
    private String playUrl = ""; //播放源url
    private int seekPositionSeconds = 0; //保存下来的播放进度（以秒为单位）

    /**
     * 跳转到保存的播放位置
     */
    private void seekToSavedPosition() {
        // The saved value is in seconds and the view works in milliseconds, hence the factor 1000.
        // If the saved point is at or past the duration it is replaced, and a negative result is
        // clamped to 0. For example, a duration of 0 gives (0 - 2000) / 2 = -1000, which becomes
        // 0, so the seek goes to the start.
        if (mAliVideoView != null) {
            int duration = mAliVideoView.getDuration();
            if ((seekPositionSeconds * 1000) >= duration) {
                seekPositionSeconds = (duration - 2000) / 2;
            }
            if (seekPositionSeconds <= 0) {
                seekPositionSeconds = 0;
            }
            mAliVideoView.seekTo(seekPositionSeconds * 1000); //seek到保存的播放位置
        }
    }

    /**
     * 网络连接状态变化回调
     */
    private void onNetStateChanged(boolean connected) {
        ErrorInfo info = ErrorInfo.Normal;
    }

    /**
     * 播放停止事件回调。
     */
    private void logPlayStopped() {
        Logutils.i("ALiYunAiVideoPlayAct", "=====播放停止了====");
    }

    /**
     * 提示消失后，退出界面。
     */
    private void finishAfterTips() {
        finishWithResult();
    }

    /**
     * 重试播放：根据播放源类型重新加载。
     */
    private void retryPlay(boolean clearWhenTips) {
        // Branches on the global play type, not on the playType field. STS and MPS do nothing.
        // AUTH rebuilds a VidAuth from videoId and playAuth and sets it on the view. Any other
        // type, URL included, calls the view's retry().
        if (GlobalPlayerConfig.currentPlayType != GlobalPlayerConfig.PLAYTYPE.STS) {
            if (GlobalPlayerConfig.currentPlayType == GlobalPlayerConfig.PLAYTYPE.AUTH) {
                VidAuth vidauth = new VidAuth();
                vidauth.setVid(videoId);
                vidauth.setPlayAuth(playAuth);
                if (mAliVideoView != null) {
                    mAliVideoView.setAuthInfo(vidauth);
                }
            } else if (GlobalPlayerConfig.currentPlayType != GlobalPlayerConfig.PLAYTYPE.MPS) {
                if (mAliVideoView != null) {
                    mAliVideoView.retry();
                }
            }
        }
    }

    //重置播放源类型为URL
    private void resetPlayType() {
        // Runs in onCreate before onResume, so the first onResume publishes URL as the global play
        // type.
        playType = GlobalPlayerConfig.PLAYTYPE.URL;
    }

    /**
     * Maps the controller's 0 to 100 scale onto the window's 0.0 to 1.0 screenBrightness, for
     * example 60 becomes 0.6f. Only this window changes, not the system setting.
     */
    private void setWindowBrightness(int brightness) {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness / 100f;
        window.setAttributes(lp);
    }

    //更新赞同反对按钮的选中与显示状态
    private void updateFeedbackButtons(boolean hasFeedback, boolean goodVal) {
        // Once feedback exists, only the chosen button stays visible and is shown selected.
        // Without feedback, both buttons are visible and unselected so either can be tapped.
        if (hasFeedback) {
            if (goodVal) {
                mIvBtnAiAgree.setSelected(true);
                mIvBtnAiDisagree.setSelected(false);
                mIvBtnAiAgree.setVisibility(View.VISIBLE);
                mIvBtnAiDisagree.setVisibility(View.GONE);
            } else {
                mIvBtnAiAgree.setSelected(false);
                mIvBtnAiDisagree.setSelected(true);
                mIvBtnAiAgree.setVisibility(View.GONE);
                mIvBtnAiDisagree.setVisibility(View.VISIBLE);
            }
        } else {
            mIvBtnAiAgree.setSelected(false);
            mIvBtnAiDisagree.setSelected(false);
            mIvBtnAiAgree.setVisibility(View.VISIBLE);
            mIvBtnAiDisagree.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from onConfigurationChanged, onResume and onWindowFocusChanged so the system UI flags
     * are applied again whenever they may have been reset. Portrait leaves fullscreen and shows
     * the feedback row only when pageType is 0. Landscape always hides the row and goes immersive
     * fullscreen only when isStrangeDevice() returns false. It returns early after onDestroy has
     * cleared the view.
     */
    private void updateLayoutForOrientation() {
        if (mAliVideoView == null) {
            return;
        }
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) { //为竖屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mAliVideoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAliVideoView.getLayoutParams();
            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            if (pageType == 0) {
                mLlAiAgreeAndDisagree.setVisibility(View.VISIBLE);
            } else if (pageType == 1) {
                mLlAiAgreeAndDisagree.setVisibility(View.GONE);
            } else {
                mLlAiAgreeAndDisagree.setVisibility(View.GONE);
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) { //为横屏
            if (!isStrangeDevice()) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliVideoView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
            //设置View的布局，大小等
            RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) mAliVideoView.getLayoutParams();
            lps.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            lps.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            mLlAiAgreeAndDisagree.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutForOrientation(); //屏幕发生变化，横竖屏切换。
    }

    /**
     * 阿里云播放器回掉，准备完成时触发
     */
    private static class PreparedListener implements IPlayer.OnPreparedListener {
        /**
         * A weak reference, so a listener kept by the player view does not keep a finished
         * activity alive; each callback returns early once get() yields null.
         */
        private WeakReference<ALiYunAiVideoPlayAct> actRef;

        public PreparedListener(ALiYunAiVideoPlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onPrepared() {
            ALiYunAiVideoPlayAct act = actRef.get();
            if (act == null) {
                return;
            }
            // Runs on every prepare, so each newly loaded source is moved to the saved position
            // after the view reports its duration.
            act.seekToSavedPosition();
        }
    }

    /**
     * 网络变化监听
     */
    private class NetConnectedListener implements AliyunVodPlayerView.NetConnectedListener {
        /**
         * 通过弱引用来实现
         */
        WeakReference<ALiYunAiVideoPlayAct> actRef;

        public NetConnectedListener(ALiYunAiVideoPlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onNetStateChanged(boolean netWorkType) {
            ALiYunAiVideoPlayAct act = actRef.get();
            if (act == null) {
                return;
            }
            act.onNetStateChanged(netWorkType);
        }

        @Override
        public void onNetDisconnected() {
            ALiYunAiVideoPlayAct act = actRef.get();
            if (act == null) {
                return;
            }
            act.onNetDisconnected();
        }
    }

    /**
     * 播放完成时触发
     */
    private static class CompletionListener implements IPlayer.OnCompletionListener {

        private WeakReference<ALiYunAiVideoPlayAct> actRef;

        public CompletionListener(ALiYunAiVideoPlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onCompletion() {
            ALiYunAiVideoPlayAct act = actRef.get();
            if (act == null) {
                return;
            }
            act.onPlayCompletion();
        }
    }

    /**
     * 基本播放控制停止监听回掉
     */
    private static class StoppedListener implements com.weldetra.zhuyibang.telteZa.interfaces.StopListener {

        private WeakReference<ALiYunAiVideoPlayAct> actRef;

        public StoppedListener(ALiYunAiVideoPlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onStop() {
            ALiYunAiVideoPlayAct act = actRef.get();
            if (act == null) {
                return;
            }
            act.logPlayStopped();
        }
    }

    /**
     * 界面方向变化监听回掉
     */
    private static class OrientationChangeListener implements AliyunVodPlayerView.OrientationChangeListener {

        private final WeakReference<ALiYunAiVideoPlayAct> actRef;

        public OrientationChangeListener(ALiYunAiVideoPlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onOrientationChange(boolean from, AliyunScreenMode currentMode) {
            ALiYunAiVideoPlayAct act = actRef.get();
        }
    }

    /**
     * 点击播放和暂停按钮会触发回掉
     */
    private static class PlayStateBtnClickListener implements AliyunVodPlayerView.PlayStateBtnClickListenerApi {

        WeakReference<ALiYunAiVideoPlayAct> actRef;

        PlayStateBtnClickListener(ALiYunAiVideoPlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onPlayStateBtnClick(int playerState) {
            ALiYunAiVideoPlayAct act = actRef.get();
            if (act == null) {
                return;
            }
            // The click passes a state, but savePlayerState ignores it and reads the state from
            // the view instead.
            act.savePlayerState(playerState);
        }
    }

    /**
     * 控制器亮度发生变化时控制屏幕亮度的监听回掉
     */
    private static class ScreenBrightnessListener implements AliyunVodPlayerView.ScreenBrightnessListener {

        private WeakReference<ALiYunAiVideoPlayAct> actRef;

        public ScreenBrightnessListener(ALiYunAiVideoPlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onScreenBrightnessChanged(int brightness) {
            ALiYunAiVideoPlayAct act = actRef.get();
            if (act == null) {
                return;
            }
            // The window brightness is applied first, then echoed to the view so its controller
            // shows the same level. The second step is skipped after onDestroy has cleared the
            // view.
            act.setWindowBrightness(brightness); //设置windows亮度
            if (act.mAliVideoView == null) {
                return;
            }

            act.mAliVideoView.setScreenBrightness(brightness); //同步控制器亮度
        }
    }

    /**
     * 播放错误时回掉
     */
    private static class ErrorListener implements IPlayer.OnErrorListener {

        private WeakReference<ALiYunAiVideoPlayAct> actRef;

        public ErrorListener(ALiYunAiVideoPlayAct act) {
            actRef = new WeakReference<>(act);
        }

        //播放错误回掉
        @Override
        public void onError(com.aliyun.player.bean.ErrorInfo errorInfo) {
            ALiYunAiVideoPlayAct act = actRef.get();
            if (act == null) {
                return;
            }
            act.onPlayError(errorInfo);
        }
    }

    /**
     * 播放信息
     */
    private static class InfoListener implements IPlayer.OnInfoListener {

        private WeakReference<ALiYunAiVideoPlayAct> actRef;

        public InfoListener(ALiYunAiVideoPlayAct act) {
            actRef = new WeakReference<>(act);
        }

        //播放信息回掉
        @Override
        public void onInfo(InfoBean infoBean) {
            ALiYunAiVideoPlayAct act = actRef.get();
            if (act == null) {
                return;
            }
            act.onPlayInfo(infoBean);
        }
    }

    /**
     * Continue and replay are left to the player view. Only retry reaches the activity, and the
     * choice depends on the error code.
     */
    private static class TipClickListener implements TipsView.TipClickListenerApi {

        private WeakReference<ALiYunAiVideoPlayAct> actRef;

        public TipClickListener(ALiYunAiVideoPlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onContinuePlay() {
            // The player view resumes play itself.
        }

        @Override
        public void onReplay() {
            // The player view replays itself.
        }

        @Override
        public void onRetryPlay(int errorCode) {
            // A loading timeout is retried directly on the view. Any other error goes through
            // retryPlay, which picks a reload by play type and may do nothing for STS or MPS.
            ALiYunAiVideoPlayAct act = actRef.get();
            if (act == null) {
                return;
            }
            //提示框点击回掉。
            if (errorCode == ErrorCode.ERROR_LOADING_TIMEOUT.getValue()) {
                //重新加载
                act.mAliVideoView.retry();
            } else {
                act.retryPlay(false);
            }
        }
    }

    private static class TipsViewBackClickListener implements com.weldetra.zhuyibang.telteZa.widget.tipsview.TipsViewBackCallback {

        private WeakReference<ALiYunAiVideoPlayAct> actRef;

        public TipsViewBackClickListener(ALiYunAiVideoPlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onBackClick() {
            ALiYunAiVideoPlayAct act = actRef.get();
            if (act == null) {
                return;
            }
            Logutils.i("ALiYunAiVideoPlayAct", "====TipsViewBackClickListener===finishAct");
            act.finishAfterTips();
        }
    }

    private static class VideoScreenTouchListener implements AliyunVodPlayerView.VideoScreenTouchListener {

        private WeakReference<ALiYunAiVideoPlayAct> actRef;

        public VideoScreenTouchListener(ALiYunAiVideoPlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onVideoScreenTouch() {
            Logutils.i("ALiYunAiVideoPlayAct", "==onVideoScreenTouch===视频触摸手势结束==");
            ALiYunAiVideoPlayAct act = actRef.get();
            if (act == null) {
                return;
            }
            int playerState = act.playerState;
        }
    }

    private static class PlayBackListener implements AliyunVodPlayerView.PlayBackListenerApi {

        private WeakReference<ALiYunAiVideoPlayAct> actRef;

        public PlayBackListener(ALiYunAiVideoPlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onPlayBack() {
            ALiYunAiVideoPlayAct act = actRef.get();
            if (act == null) {
                return;
            }
            Logutils.i("ALiYunAiVideoPlayAct", "====onPlayBack===finishAct");
            // Uses finishWithResult rather than finish so the caller still receives the feedback
            // bean.
            act.finishWithResult();
        }
    }

    //跳转界面
    public static void start(Context context, Bundle bundle) {
        // A null bundle starts the player with no extras, so playUrl becomes whatever
        // StringUtils.getCookieVideoUrl returns for null, and pageType is 0.
        Intent intent = new Intent(context, ALiYunAiVideoPlayAct.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_btn_title_bar_left, R.id.iv_btn_ai_agree, R.id.iv_btn_ai_disagree})
    public void onViewClicked(View view) {
        // The back arrow exits through finishWithResult, while the two feedback buttons send agree
        // (true) or disagree (false).
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finishWithResult();
                break;
            case R.id.iv_btn_ai_agree:
                sendFeedback(true);
                break;
            case R.id.iv_btn_ai_disagree:
                sendFeedback(false);
                break;
        }
    }

    /**
     * 上传赞同/反对反馈
     */
    private void sendFeedback(final boolean goodValue) {
        // Feedback is one-shot: with no bean, or with feedback already recorded, the tap is
        // ignored and no request or loading dialog is started.
        if (feedbackBean == null || feedbackBean.isFeedBack()) {
            return;
        }
        String id = feedbackBean.getId();
        String index = feedbackBean.getIndex();
        String searchWords = feedbackBean.getSearchWords();
        showLoadingDialog(false, "");
        // Request fields come from the bean: query is the search words, doc_index the index and
        // doc_id the id.
        Map<String, String> map = new HashMap<>();
        map.put("query", searchWords);
        map.put("doc_index", index);
        // The boolean goes out as the text "true" or "false".
        map.put("is_good", goodValue + "");
        map.put("doc_id", id);
        // The anonymous callback holds this activity until the request finishes, and its success
        // branch touches views, so it assumes the activity is still alive.
        TabMessageRepository.sendAiCollection(map, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                // The bean is marked before the buttons are redrawn, so a later tap is stopped by
                // the guard above and finishWithResult returns the new state.
                feedbackBean.setFeedBack(true);
                feedbackBean.setGoodMessage(goodValue);
                updateFeedbackButtons(true, goodValue);
                dismissLoadingDialog();
            }

            @Override
            public void netError(Throwable e, String code, int id) {
                // On failure only the dialog closes. The bean stays unmarked, so the user can vote
                // again.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 展示当前的状态
     */
    private void showFeedbackState() {
        // Needs mAliVideoView to be bound, which is why onCreate calls it after setupPlayer. With
        // a null bean, both the title and the button state keep their layout defaults.
        if (feedbackBean != null) {
            boolean hasFeedback = feedbackBean.isFeedBack();
            boolean goodVal = feedbackBean.isGoodMessage();
            String title = feedbackBean.getTitle();
            mAliVideoView.setVideoTitle(title);
            updateFeedbackButtons(hasFeedback, goodVal);
        }
    }

    /**
     * 退出界面
     */
    private void finishWithResult() {
        Logutils.i("ALiYunAiVideoPlayAct", "====finishAct==");
        Intent intent = new Intent();
        // May carry null when no bean was passed in. setResult is called before finish() so the
        // result is set when the activity closes.
        intent.putExtra("intent_data_ai_file_preview_data", feedbackBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 读取系统亮度设置的代码
     */
    private int readSystemBrightness() {
        // Returns 255 when the setting is missing and 0 if the lookup throws.
        int defVal = 0;
        ContentResolver contentResolver = getContentResolver();
        try {
            defVal = Settings.System.getInt(contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS, 255);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defVal;
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            playUrl = intent.getStringExtra("study_park_pdf_url");
            // The raw extra is passed through StringUtils.getCookieVideoUrl before use, and the
            // same is done for every list entry in playNextUrl.
            playUrl = StringUtils.getCookieVideoUrl(playUrl);
            feedbackBean = (MessageAiSubAlertWantKnowMoreBean) intent.getSerializableExtra("intent_data_ai_file_preview_data");
            // A missing extra gives 0, the AI page, so the feedback row shows in portrait unless
            // another type is passed.
            pageType = intent.getIntExtra("ali_video_page_type", 0);
            playbackUrlList = intent.getStringArrayListExtra("live_playback_url_list");
        }
        Logutils.i("ALiYunAiVideoPlayAct", "====mPlayUrl===" + playUrl);
    }

    /**
     * Must run after ButterKnife.bind and after brightness has been read, because it dereferences
     * the bound view and passes it that value.
     */
    private void setupPlayer() {
        mAliVideoView.setKeepScreenOn(true);
        mAliVideoView.setTheme(Theme.Blue);
        mAliVideoView.setAutoPlay(true);
        mAliVideoView.setAutoPlayOnPrepare(autoPlayOnPrepare);
        //设置播放器事件监听
        mAliVideoView.setOnPreparedListener(new PreparedListener(this));
        //网络变化监听
        mAliVideoView.setNetConnectedListener(new NetConnectedListener(this));
        //播放完成监听
        mAliVideoView.setOnCompletionListener(new CompletionListener(this));
        //播放停止监听
        mAliVideoView.setOnStoppedListener(new StoppedListener(this));
        //界面方向变化监听
        mAliVideoView.setOrientationChangeListener(new OrientationChangeListener(this));
        //点击播放和暂停按钮监听
        mAliVideoView.setOnPlayStateBtnClickListener(new PlayStateBtnClickListener(this));
        //控制器亮度发生变化时控制屏幕亮度的监听回掉
        mAliVideoView.setOnScreenBrightness(new ScreenBrightnessListener(this));
        mAliVideoView.setOnErrorListener(new ErrorListener(this));
        mAliVideoView.setOnInfoListener(new InfoListener(this));
        mAliVideoView.setOnTipClickListener(new TipClickListener(this));
        //TipsView的返回按钮点击监听回掉
        mAliVideoView.setOnTipsViewBackClickListener(new TipsViewBackClickListener(this));
        //视频触摸手势监听
        mAliVideoView.setOnVideoScreenTouchListener(new VideoScreenTouchListener(this));
        mAliVideoView.setOnPlayBackListener(new PlayBackListener(this));

        mAliVideoView.hideLoadingGif();
        // Starts the view's controller at the system brightness read in onCreate.
        mAliVideoView.setScreenBrightness(brightness); //设置初始亮度
        mAliVideoView.setRealSize();
    }

    /**
     * Also publishes the URL to GlobalPlayerConfig.playUrl. clearTime picks the view's
     * setLocalSource when true and setLocalSourceUrl when false; playNextUrl passes false only
     * when it wraps back to the first entry and calls replay.
     */
    private void setPlaySource(boolean clearTime) {
        GlobalPlayerConfig.playUrl = playUrl;
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(playUrl);
        // Only the first-entry wrap in playNextUrl passes false here; every other path passes
        // true.
        if (clearTime) {
            mAliVideoView.setLocalSource(urlSource);
        } else {
            mAliVideoView.setLocalSourceUrl(urlSource);
        }
    }

    /**
     * 设置播放器与控件参数
     */
    private void applyPlayerConfig() {
        if (mAliVideoView != null) {
            mAliVideoView.setEnableHardwareDecoder(GlobalPlayerConfig.enableHardwareDecoder); //硬解
            mAliVideoView.setRenderMirrorMode(GlobalPlayerConfig.mirrorMode); //渲染模式
            mAliVideoView.setRenderRotate(GlobalPlayerConfig.rotateMode); //渲染角度
            //局部设置播放器参数配置
            PlayerConfig config = mAliVideoView.getPlayerConfig();
            config.mStartBufferDuration = GlobalPlayerConfig.PlayerOptions.startBufferDuration;
            config.mHighBufferDuration = GlobalPlayerConfig.PlayerOptions.highBufferDuration;
            config.mMaxBufferDuration = GlobalPlayerConfig.PlayerOptions.maxBufferDuration;
            config.mMaxDelayTime = GlobalPlayerConfig.PlayerOptions.maxDelayTime;
            config.mNetworkTimeout = GlobalPlayerConfig.PlayerOptions.networkTimeout;
            config.mMaxProbeSize = GlobalPlayerConfig.PlayerOptions.maxProbeSize;
            config.mReferrer = GlobalPlayerConfig.PlayerOptions.referrer;
            config.mHttpProxy = GlobalPlayerConfig.PlayerOptions.httpProxy;
            config.mNetworkRetryCount = GlobalPlayerConfig.PlayerOptions.networkRetryCount;
            config.mEnableSEI = GlobalPlayerConfig.PlayerOptions.enableSei;
            config.mClearFrameWhenStop = GlobalPlayerConfig.PlayerOptions.clearFrameWhenStop;
            // The config is read from the view, changed and written back. In onCreate this happens
            // before playNextUrl, so these options are set before the first source is loaded.
            mAliVideoView.setPlayerConfig(config);
        }
    }

    private void setupTouchListener() {
        mRlAliPlayerRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                // Returning true consumes every touch that reaches the root layout's own listener,
                // so those touches do not fall through it.
                return true; //拦截根布局的触摸事件
            }
        });
    }

    /**
     * 播放完成时回掉。
     */
    private void onPlayCompletion() {
        // Replay lists move on to the next URL, and every other page type loops the same video
        // with replay().
        if (pageType == 2) { //为直播，播播放列表中的下一个
            playNextUrl();
        } else {
            if (mAliVideoView == null) {
                return;
            }
            mAliVideoView.replay();
        }
    }

    /**
     * 播放错误事件回掉
     */
    private void onPlayError(com.aliyun.player.bean.ErrorInfo errorInfo) {
        errorInfo.getCode().getValue();
        ErrorCode.ERROR_SERVER_POP_UNKNOWN.getValue();
    }

    /**
     * 播放信息事件回掉
     */
    private void onPlayInfo(InfoBean infoBean) {
        // Only the CurrentPosition code is read, and it changes no state.
        if (infoBean == null) {
            return;
        }
        InfoCode code = infoBean.getCode();
        if (InfoCode.CurrentPosition == code) {
            long position = infoBean.getExtraValue(); //当前播放位置
        }
    }

    private void onNetDisconnected() {
        ErrorInfo info = ErrorInfo.UnConnectInternet;
    }

    /**
     * 播放列表源改变。
     */
    private void playNextUrl() {
        // Worked trace for pageType 2 with three URLs. The call from onCreate loads entry 0 and
        // sets urlIndex to 1; completions load entries 1 and 2. With urlIndex at 3, the next
        // completion wraps to entry 0, sets urlIndex to 1 and replays. A null or empty list, or
        // any other pageType, reloads the current playUrl, which is the intent's URL until a list
        // entry replaces it.
        if (pageType == 2) {
            if (playbackUrlList != null) {
                urlListSize = playbackUrlList.size();
                if (urlListSize > urlIndex) {
                    playUrl = playbackUrlList.get(urlIndex);
                    playUrl = StringUtils.getCookieVideoUrl(playUrl);
                    urlIndex++;
                    setPlaySource(true);
                } else if (urlListSize == urlIndex && urlListSize > 0) {
                    // urlIndex becomes 1, not 0, because entry 0 is loaded here, so the next
                    // completion moves on to entry 1.
                    playUrl = playbackUrlList.get(0);
                    playUrl = StringUtils.getCookieVideoUrl(playUrl);
                    urlIndex = 1;
                    setPlaySource(false);
                    if (mAliVideoView != null) {
                        mAliVideoView.replay();
                    }
                } else {
                    // Reached only when the list is empty (size 0 equals urlIndex 0 but fails the
                    // size check) or urlIndex is past the size; the current playUrl is loaded
                    // again.
                    setPlaySource(true);
                }
            } else {
                setPlaySource(true);
            }
            Logutils.i("ALiYunAiVideoPlayAct", "==mPlayUrl==" + playUrl);
        } else {
            setPlaySource(true);
        }
    }

    private void savePlayerState(int playerState) {
        // The argument is not used; the state is always read from the view, which must not be null
        // here.
        this.playerState = mAliVideoView.getPlayerState();
    }

    /**
     * 取消屏幕亮度自动调整
     */
    public void disableAutoBrightness() {
        // The previous mode is read first, with -1 when missing, then manual mode is forced so the
        // controller's brightness is not overridden. If the write throws, for example without the
        // permission to change system settings, savedBrightnessMode stays -1 and
        // restoreBrightnessMode does nothing.
        try {
            int mode = Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE, -1);
            Settings.System.putInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            savedBrightnessMode = mode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复进入界面前的系统亮度模式
     */
    private void restoreBrightnessMode() {
        // Only a saved automatic mode is written back; manual or unknown (-1) leaves the system
        // setting as it is.
        if (savedBrightnessMode != Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            return;
        }
        try {
            Settings.System.putInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE, savedBrightnessMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resetting to -1 makes a second call a no-op.
        savedBrightnessMode = -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These base-class flags and the theme are set before super.onCreate, the point where a
        // theme must be chosen before views are created.
        immersionEnabled = false;
        grayEnabled = false;
        boolean isStrangeDevice = isStrangeDevice();
        if (!isStrangeDevice) {
            setTheme(R.style.NoActionTheme);
        }
        super.onCreate(savedInstanceState);
        // Order matters: extras come first because playNextUrl and showFeedbackState use them, and
        // brightness is read before setupPlayer passes it to the view.
        parseIntent(); //解析参数
        resetPlayType(); //重置播放源类型
        disableAutoBrightness(); //取消屏幕亮度自动调整
        brightness = readSystemBrightness(); //读取亮度
        setContentView(R.layout.act_ali_yun_ai_video_play);
        ButterKnife.bind(this);
        // The player is set up, then configured, and only then given its source by playNextUrl.
        setupPlayer(); //初始化阿里云播放器
        applyPlayerConfig(); //设置播放器与控件参数
        playNextUrl(); //设置播放源
        setupTouchListener(); //触屏监听
        showUserPopup(R.dimen.dp_20, R.dimen.dp_10);
        showFeedbackState(); //展示当前的点赞状态
    }

    @Override
    protected void onDestroy() {
        // Destroying the view and clearing the field makes late callbacks and later lifecycle
        // calls skip player work through their null checks.
        if (mAliVideoView != null) {
            mAliVideoView.onDestroy();
            mAliVideoView = null;
        }
        // Runs whether or not the view still existed, so the brightness mode is restored on every
        // destroy.
        restoreBrightnessMode();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAliVideoView != null) {
            // The player view gets every key first.
            boolean handled = mAliVideoView.onKeyDown(keyCode, event);
            Logutils.i("ALiYunAiVideoPlayAct", "==onKeyDown====finishAct==handler==" + handled);
            // When the view does not handle the key, the activity reports it unhandled at once, so
            // back does not finish in that case.
            if (!handled) {
                return false;
            }
        }
        // Back after the view handled it, or back with no view, leaves through finishWithResult
        // and still returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateLayoutForOrientation();
        // Unless background playback is on, autoplay is turned off before resuming the view, and
        // the local play type is published to the global setting; onStop does the reverse.
        if (!GlobalPlayerConfig.PlayerOptions.playInBackground) {
            if (mAliVideoView != null) {
                mAliVideoView.setAutoPlay(false);
                mAliVideoView.onResume();
            }
            GlobalPlayerConfig.currentPlayType = playType;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!GlobalPlayerConfig.PlayerOptions.playInBackground) {
            if (mAliVideoView != null) {
                mAliVideoView.setAutoPlay(false);
                mAliVideoView.onStop();
            }

            // Keeps any play type changed elsewhere while stopped, so the next onResume restores
            // it.
            playType = GlobalPlayerConfig.currentPlayType;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns after dialogs or the system bars, which can reset the system UI flags, so
        // the layout and flags are applied again.
        updateLayoutForOrientation();
    }
}
