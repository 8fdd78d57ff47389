/*
 * Plays back a recorded live session as a sequence of video URLs, and around the player shows the
 * anchor's details, a chat list, a pinned top message and notice links, while reporting viewing
 * status to the server. onCreate binds the views and then runs initViews, which configures the
 * player, starts the first URL and begins a request chain: live record, then a status 1 report,
 * then the top message, then the first page of comments. Each status response queues handler
 * message 30, which sends a status 2 report a minute later while the player state is
 * IPlayer.started; onPause drops the queued message and onResume requeues it after 5 seconds. The
 * comments list is shared by the adapter, the paged server load, the local EventBus handler and
 * the broadcast receiver, and new chat entries always go in at index 0. Player callbacks reach the
 * activity through static listener classes holding weak references.
 */
package com.weldetra.zhuyibang.liveplay.act;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.weldetra.zhuyibang.telteZa.interfaces.StopListener;
import com.weldetra.zhuyibang.telteZa.interfaces.Theme;
import com.weldetra.zhuyibang.telteZa.utils.GlobalPlayerConfig;
import com.weldetra.zhuyibang.telteZa.widget.AliYunViewV2.AliyunVodPlayerViewV2;
import com.weldetra.zhuyibang.telteZa.widget.tipsview.ErrorInfo;
import com.weldetra.zhuyibang.telteZa.widget.tipsview.TipsView;
import com.weldetra.zhuyibang.telteZa.widget.tipsview.TipsViewBackCallback;
import com.weldetra.zhuyibang.liveplay.adapter.LiveChatMessageV2Adapter;
import com.weldetra.zhuyibang.liveplay.bean.LiveHideSoftEventBean;
import com.weldetra.zhuyibang.liveplay.bean.LiveNoticeMessageBean;
import com.weldetra.zhuyibang.liveplay.bean.LiveTopMessageBean;
import com.weldetra.zhuyibang.liveplay.frag.LiveplayerImputManageFullFragment;
import com.weldetra.zhuyibang.dorteNo.bean.LiveFileBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveCommentsBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveRecordBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.dialog.OptionClickCallback;
import com.weldetra.zhuyibang.rootcommon.emoge.EmotionKeyboard;
import com.weldetra.zhuyibang.rootcommon.emoge.KeyboardHeightWatcher;
import com.weldetra.zhuyibang.rootcommon.repository.AsyncRepository;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityUtils;
import com.weldetra.zhuyibang.rootcommon.utils.AppInfoUtil;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.EventBusUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PhoneInfoUtils;
import com.weldetra.zhuyibang.rootcommon.utils.RecyclerViewAnimUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.tabMessage.bean.MessageChatBean;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dorteno.repository.DorteNoRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播端播放器界面
 */
public class LiveRePlayActV2 extends BaseAppAct {

    private final static String TAG = "LiveRePlayActV2";

    /**
     * Read from the intent extra (0 when absent) and sent as "liveId" with every request this
     * screen makes, as well as in the eventLive call in onDestroy.
     */
    private int liveId;
    /**
     * Playback URLs that playNextVideo walks through in order. When this is null, playNextVideo
     * only sets the current playUrl on the player again.
     */
    private ArrayList<String> playbackUrlList;
    /**
     * Also forced to 2 by bindLiveRecord when the record's module name matches. reportViewStatus
     * reads it to decide whether a status response goes through reportLiveEnd before the next
     * heartbeat is scheduled.
     */
    private int pageType;//2,代表是学习园地，否则是会议直播
    /**
     * Starts as the intent extra and is replaced by the record title in bindLiveRecord.
     * reportLiveEnd sends it as "liveName".
     */
    private String liveTitle;

    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_live_top_message_title)
    TextView mtVLiveTopMessageTitle;
    @BindView(R.id.ll_live_top_message)
    LinearLayout mLlLiveTopMessage;
    @BindView(R.id.fl_liveplay_input_view_full_v2)
    FrameLayout mFlLiveplayInputViewFull;

    /**
     * Copied back into GlobalPlayerConfig.currentPlayType in onResume and saved from it in onStop,
     * but only while PlayerOptions.configured is false. initPlayType sets this to URL and sets
     * that flag to true.
     */
    private GlobalPlayerConfig.PLAYTYPE playType = GlobalPlayerConfig.currentPlayType;
    /**
     * Passed once to the player view in initPlayer.
     */
    private boolean isFullScreenMode = false;

    @BindView(R.id.ali_video_view)
    AliyunVodPlayerViewV2 mAliVideoView;

    @BindView(R.id.ll_liveplayer_send_view)
    LinearLayout mLlLiveplayerSendView;
    @BindView(R.id.tv_btn_livepalyer_send_message)
    TextView mTvBtnLivepalyerSendMessage;
    @BindView(R.id.iv_btn_liveplay_gift)
    ImageView mIv_btn_liveplay_gift;
    @BindView(R.id.iv_btn_liveplay_file)
    ImageView mIv_btn_liveplay_file;

    @BindView(R.id.rl_root_view)
    RelativeLayout mrl_root_view;
    @BindView(R.id.rl_meeting_live_content_view)
    RelativeLayout mRlMeetingLiveContentView;

    @BindView(R.id.ll_liveplayer_person_view)
    LinearLayout mll_liveplayer_person_view;
    @BindView(R.id.tv_user_icon)
    TextView mTv_user_icon;
    @BindView(R.id.iv_live_user_icon)
    ImageView mIvLiveUserIcon;
    @BindView(R.id.tv_live_user_name)
    TextView mTvLiveUserName;
    @BindView(R.id.tv_live_user_position)
    TextView mTvLiveUserPosition;

    /**
     * Replaced by updateNoticeMessages. showNoticeDialog builds its link menu from this list, and
     * the gift button is visible only while the list is non-empty.
     */
    private List<LiveNoticeMessageBean> noticeMessages;
    /**
     * Attachments taken from the live record. The file button is shown only when the list has
     * entries, and showLiveFiles passes the list to the dialog.
     */
    private List<LiveFileBean> liveFiles;

    @BindView(R.id.sfl_message_container)
    SmartRefreshLayout mSflLiveplayerMessageContainer;
    @BindView(R.id.rlv_liveplayer_message_container)
    RecyclerView mRlvLiveplayerMessageContainer;
    @BindView(R.id.tv_btn_notice_look_detail)
    TextView mTv_btn_notice_look_detail;


    /**
     * Created in initInputFragment. hideInputView and setInputViewVisible reach its
     * emoticonKeyboard and null-check it, because events and clicks can arrive before or without
     * it.
     */
    private LiveplayerImputManageFullFragment inputFragment;

    /**
     * Delivers message 30, which triggers the status 2 heartbeat. It is set to null in onDestroy
     * so that scheduleStatusReport can no longer queue anything, and it is recreated in onResume
     * if missing.
     */
    private ViewStatusHandler statusHandler;
    /**
     * Kept so that applyOrientationLayout can put the cover image back as the window background
     * when returning to portrait, because landscape replaces it with plain black.
     */
    private BitmapDrawable backgroundDrawable;

    /**
     * Any extras bundle is copied onto the intent as given, and readIntentExtras later reads its
     * keys. A null bundle simply starts the screen with default values.
     */
    public static void start(Activity context, Bundle extras) {
        Intent intent = new Intent(context, LiveRePlayActV2.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //忽略沉浸式
        immersionEnabled = false;
        touchBlockEnabled = false;
        grayEnabled = false;
        if (!AppInfoUtil.isStrangePhone()) {
            setTheme(R.style.NoActionTheme);
        }
        // The three flags set above are inherited fields, and they are assigned before
        // super.onCreate runs.
        super.onCreate(savedInstanceState);
        //禁止自动调节亮度模式
        disableAutoBrightness();
        // Read after disableAutoBrightness and before initViews, because initPlayer hands this
        // value to the player view through setScreenBrightness.
        screenBrightness = readScreenBrightness();
        setContentView(R.layout.act_live_re_play_v2);
        // Binding must happen before initViews, because every init step there uses the bound
        // views.
        ButterKnife.bind(this);
        loadBackground("");
        initViews();
        showUserPopup( R.dimen.dp_20, R.dimen.dp_10);
        // Registration comes after initViews, so the two onEvent handlers never run before the
        // input fragment and the message list exist.
        EventBus.getDefault().register(this);
    }

    /**
     * Teardown order matters. The player is released, the queued heartbeat is dropped and the
     * handler cleared, the broadcast receiver is removed, and pending requests are disposed before
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        EventBusUtils.getInstance().eventLive(liveId, 2);
        if (mAliVideoView != null) {
            mAliVideoView.onDestroy();
            mAliVideoView = null;
        }
        if (statusHandler != null) {
            // The queued message is removed explicitly, because the weak reference alone would
            // still let a pending heartbeat reach the activity until it is garbage collected.
            statusHandler.removeMessages(30);
            statusHandler = null;
        }
        //注销广播
        unregisterLiveReceiver();
        // Disposing cancels any request still in flight so that its callbacks do not touch
        // released views. In RxJava, a CompositeDisposable that is already disposed also disposes
        // anything added to it later.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (backgroundDrawable != null) {
            backgroundDrawable = null;
        }
        // Only an automatic mode that disableAutoBrightness switched to manual is written back. A
        // mode that was manual to begin with is left as it is.
        if (autoBrightnessWasOn) {
            try {
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set by onPause. onResume uses it so that only a return from a pause queues a heartbeat. The
     * first resume after onCreate does not queue one, because heartbeats there start from the
     * status 1 response.
     */
    private boolean paused = false;
    /**
     * Holds every request Disposable from this screen so that onDestroy can cancel them all at
     * once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    /**
     * Handles a chat message posted on EventBus, on the main thread. It shows the message at once
     * under the stored userName, sends it to the server, and hides the keyboard and emoji panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageChatBean pBean) {
        if (pBean != null) {
            StringUtils.initUserIdValue();
            String lContentInfo = pBean.getContent();
            MeetingLiveCommentsBean lBeanItem = new MeetingLiveCommentsBean();
            lBeanItem.setContent(lContentInfo);
            lBeanItem.setName(userName);
            // The entry notice text is neither listed nor sent, which matches the filter in
            // MessageReceiver.
            if(!TextUtils.equals("进入直播间", lContentInfo)) {
                // Index 0 is the newest position. With the reversed layout manager from
                // initMessageList, it is drawn at the bottom of the list.
                comments.add(0, lBeanItem);
                if (messageAdapter != null) {
                    messageAdapter.notifyItemInserted(0);
                }
                hideInputView();
                sendChatMessage(lBeanItem.getContent());
                scrollMessagesToTop();
            }
        }
    }

    /**
     * Posted by VideoScreenTouchListener when a touch gesture on the video ends. A true flag
     * closes the keyboard or emoji panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveHideSoftEventBean pBean) {
         if(pBean!=null){
            if(pBean.isHideSoft){
                Logutils.i(TAG,"====收起键盘");
                hideInputView();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player view's onKeyDown returns false, the activity returns false without
        // calling super. The default key handling, such as back finishing the screen, then does
        // not run.
        if (mAliVideoView != null && !mAliVideoView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // The pending heartbeat is dropped so that no status 2 report is sent while the screen is
        // paused.
        cancelStatusReport();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The layout is reapplied on every resume, because orientation may have changed while the
        // screen was hidden.
        applyOrientationLayout();
        // This branch runs only while PlayerOptions.configured is false, and initPlayType sets
        // that flag to true. Auto play is switched off before the view resumes.
        if (!GlobalPlayerConfig.PlayerOptions.configured) {
            if (mAliVideoView != null) {
                mAliVideoView.setAutoPlay(false);
                mAliVideoView.onResume();
            }
            GlobalPlayerConfig.currentPlayType = playType;
        }
        // The handler is recreated here if it is missing, so that the heartbeat can be requeued.
        if (statusHandler == null) {
            statusHandler = new ViewStatusHandler(this);
        }
        // After a pause, the next heartbeat comes 5000 ms after resume. scheduleStatusReport then
        // takes over with its one-minute period.
        if (paused) {
            statusHandler.sendEmptyMessageDelayed(30, 5000L);
        }
        paused = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors the guard in onResume. The view is stopped with auto play off, and the global
        // play type is saved into playType so that onResume can restore it.
        if (!GlobalPlayerConfig.PlayerOptions.configured) {
            // onStop的时候默认停止
            if (mAliVideoView != null) {
                mAliVideoView.setAutoPlay(false);
                mAliVideoView.onStop();
            }
            playType = GlobalPlayerConfig.currentPlayType;
        }
    }


    @OnClick({2131296940, 2131296960, 2131297689, 2131296923, 2131297175, 2131297357, 2131297704, 2131297082,
            2131296925, 2131296924})
    public void onViewClicked(View view) {
            // The top message bar and the content area only close the input. The send button opens
            // the input panel with the soft keyboard, the gift button opens the notice link menu,
            // and the notice detail button shows the pinned message text. Ids that match no case
            // do nothing.
            switch (view.getId()) {
                case R.id.iv_btn_title_bar_left:
                    finish();
                break;
                case R.id.ll_live_top_message:
                    hideInputView();
                    break;
                case R.id.ll_btn_live_brief:
                    showLiveBrief();
                    break;
                case R.id.rl_meeting_live_content_view:
                    hideInputView();
                    break;
                case R.id.tv_btn_livepalyer_send_message:
                    setInputViewVisible(true);
                    break;
                case R.id.iv_btn_liveplay_gift:
                    showNoticeDialog();
                    break;
                case R.id.tv_btn_notice_look_detail:
                    showNoticeWarn();
                    break;
                case R.id.iv_btn_liveplay_file:
                    showLiveFiles();
                    break;
                default:
                    break;
            }

    }


    /**
     * Assigned only in updatePlayerState, from play button clicks, and 0 until the first click.
     * reportViewStatus compares it with IPlayer.started to decide whether a heartbeat is sent.
     */
    private int currentPlayerState;
    /**
     * Generated once in readIntentExtras and sent as "viewKey" with every status report from this
     * screen.
     */
    private String viewKey;
    /**
     * Holds the activity through a WeakReference, so a queued message does not keep a finished
     * activity alive. Message 30 is the only one it acts on.
     */
    private static class ViewStatusHandler extends Handler {
        WeakReference<LiveRePlayActV2> hostRef;

        ViewStatusHandler(LiveRePlayActV2 host) {
            hostRef = new WeakReference<>(host);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
           // The host can be null once the activity has been collected. The message is then
           // ignored and no further heartbeat is scheduled.
           LiveRePlayActV2 host = hostRef.get();
            switch (msg.what) {
                case 30:
                    if (host != null) {
                        host.reportViewStatus(2);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * The video height, margins and content visibility depend on orientation, so they are
     * recomputed whenever the configuration changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientationLayout();
    }

    /**
     * The layout is also reapplied when focus returns, because the ImmersionBar and system UI
     * flags can be reset while a dialog or another window has focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        applyOrientationLayout();
    }

    /**
     * Loads a cover drawable for the given URL and, when the result has code 0 and a drawable,
     * makes it the window background. The drawable is also kept for applyOrientationLayout. Errors
     * are only printed.
     */
    public void loadBackground(String url) {
        AsyncRepository.loadCoverDrawable(url, this)
                .subscribe(result -> {
                    if (result != null && result.code == 0) {
                        backgroundDrawable = (BitmapDrawable) result.data;
                        if (backgroundDrawable == null) {
                            return;
                        }
                        getWindow().setBackgroundDrawable(backgroundDrawable);
                    }
                }, error -> error.printStackTrace());
    }

    /**
     * The system brightness read at startup and given to the player view in initPlayer.
     */
    private int screenBrightness;
    /**
     * Set only after the switch to manual mode succeeds, and only when the earlier mode was
     * automatic. onDestroy uses it to decide whether to restore automatic mode.
     */
    private boolean autoBrightnessWasOn = false;

    /**
     * Returns the system brightness setting, or 255 when the setting is absent. If reading throws,
     * it returns 0.
     */
    private int readScreenBrightness() {
        ContentResolver contentResolver = getContentResolver();
        int defVal = 0;
        try {
            defVal = Settings.System.getInt(contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS,
                    255);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defVal;
    }

    public void disableAutoBrightness() {
        try {
            // Writing system settings needs the WRITE_SETTINGS permission; without it the
            // exception is caught and the brightness mode stays as it was. An automatic mode is
            // put back in onDestroy.
            int mode = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1);
            Settings.System.putInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            // Evaluated after putInt, so a failed write leaves this false. The -1 default, used
            // when the mode setting is missing, also leaves it false.
            autoBrightnessWasOn = mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a link in StudyParkH5WebAct. An empty or null URL shows a toast instead, which happens
     * when a notice menu option has no matching link.
     */
    public void openH5Page(String pUrl) {
        if (TextUtils.isEmpty(pUrl)) {
            CustomToast.makeFromResource(R.string.string_cannot_open).show();
            return;
        }
        Bundle lBundle = new Bundle();
        lBundle.putInt("web_view_url_type", 1);
        lBundle.putString("web_View_Url", pUrl);
        StudyParkH5WebAct.start(this, lBundle);
    }

    public void hideInputView() {
        if (inputFragment == null) {
            return;
        }
        EmotionKeyboard lEmotionKeyboard = inputFragment.emoticonKeyboard;
        if (lEmotionKeyboard != null) {
            // The hide call is made only when the emoji panel or soft keyboard is actually
            // showing, so calls from touches and clicks do nothing otherwise.
            boolean emotionOrKeyboardShown = lEmotionKeyboard.isEmotionOrSoftInputShown();
            if (emotionOrKeyboardShown) {
                lEmotionKeyboard.hideEmotionAndKeyboard();
            }
        }
    }

    /**
     * Removes only the queued message 30. The handler is kept, so onResume or the next status
     * response can schedule again.
     */
    public void cancelStatusReport() {
        if (statusHandler != null) {
            statusHandler.removeMessages(30);
        }
    }

    /**
     * Used together with vid only in the AUTH branch of retryPlay.
     */
    private String playAuth = "";
    /**
     * The URL currently given to the player. playNextVideo sets it after encoding the list entry,
     * and setPlaySource publishes it.
     */
    private String playUrl = "";
    private String vid = "";
    /**
     * A position in seconds. seekToLastPosition multiplies it by 1000 for the player, which works
     * in milliseconds.
     */
    private int lastPlayPosition = 0;
    //播放地址的列表，每轮到一集，更新数据就改变
    private int urlListSize;
    /**
     * Index of the next URL in playbackUrlList to play. It rises by one for each new video and
     * resets to 1 when the list wraps back to the first entry.
     */
    private int playUrlIndex = 0;

    /**
     * Portrait shows a video area sized from the screen width, above the chat and anchor views.
     * Landscape gives the video the whole screen and hides the other views. Nothing happens once
     * the player view has been released in onDestroy.
     */
    private void applyOrientationLayout() {
        if (mAliVideoView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliVideoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .transparentStatusBar()
                        .fitsSystemWindows(false)
                        .init();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAliVideoView
                        .getLayoutParams();
                // The video height keeps a 420:236 ratio to the width. A 1080 px wide screen gives
                // (int)(1080 × 236 / 420) = 606 px.
                lp.height = (int) (ScreenUtils.getWidth(this) * 236f / 420f);
                lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                // The top margin is width × 111 / 420 on a pad and width × 224 / 420 otherwise. At
                // 1080 px wide that is 285 px or 576 px.
                if(PhoneInfoUtils.isPad(this)){
                    lp.topMargin = (int) (ScreenUtils.getWidth(this) * 111f / 420f);
                }
                else{
                    lp.topMargin = (int) (ScreenUtils.getWidth(this) * 224f / 420f);
                }
                mRlMeetingLiveContentView.setVisibility(View.VISIBLE);
                mll_liveplayer_person_view.setVisibility(View.VISIBLE);
                if (backgroundDrawable != null) {
                    getWindow().setBackgroundDrawable(backgroundDrawable);
                }
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .transparentStatusBar()
                        .fitsSystemWindows(false)
                        .init();
                // The fullscreen window flag and immersive sticky system UI are applied only when
                // isStrangeDevice returns false. Otherwise only the ImmersionBar setup above
                // applies.
                if (!isStrangeDevice()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliVideoView
                            .setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAliVideoView
                        .getLayoutParams();
                lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                lp.topMargin = 0;
                mll_liveplayer_person_view.setVisibility(View.GONE);
                mRlMeetingLiveContentView.setVisibility(View.GONE);
                // Landscape swaps the cover image for plain black. The portrait branch puts
                // backgroundDrawable back when it exists.
                getWindow().setBackgroundDrawableResource(R.color.color_black);
            }
        }
    }

    /**
     * Extras that are absent leave liveId and pageType at 0 and subscribed false. liveTitle and
     * playbackUrlList become null, and the null list makes playNextVideo only reuse playUrl.
     */
    private void readIntentExtras() {
        Intent lIntent = getIntent();
        if (lIntent != null) {
            liveId = lIntent.getIntExtra("intent_data_meet_live_id", 0);
            playbackUrlList = lIntent.getStringArrayListExtra("live_playback_url_list");
            pageType = lIntent.getIntExtra("intent_data_meet_page_type", 0);
            liveTitle = lIntent.getStringExtra("intent_data_meet_live_title");
            subscribed = lIntent.getBooleanExtra("intent_data_subscrible", false);
            // The stored user name is used as the author name for messages this user sends, in
            // onEvent(MessageChatBean).
            userName = SpfHelp.getStringFormSpf("file_user_info", "key_user_info_name");
        }
        viewKey = PhoneInfoUtils.getMyUUID();
        Logutils.i(TAG, "===mPlayUrl==" + playUrl + "==mLiveID==" + liveId);
    }

    private void logPlaybackStopped() {
        Logutils.i(TAG, "=====播放停止了====");
    }

    private void updatePlayerState(int state) {
        // The argument is ignored; the state is read from the view. reportViewStatus only sends
        // heartbeats while this holds IPlayer.started.
        currentPlayerState = mAliVideoView.getPlayerState();
    }

    private void handlePlayerError(com.aliyun.player.bean.ErrorInfo pError) {
        pError.getCode().getValue();
        ErrorCode.ERROR_SERVER_POP_UNKNOWN.getValue();
    }

    private void handlePlayerInfo(InfoBean pBean) {
        if (pBean != null && pBean.getCode() == InfoCode.CurrentPosition) {
            pBean.getExtraValue();
        }
    }

    private void handleConnectionLost() {
        ErrorInfo pErrorInfo = ErrorInfo.UnConnectInternet;
    }

    /**
     * Called once from initViews and again from CompletionListener after each video ends. With
     * three URLs, the calls play entries 0, 1 and 2 in turn and raise playUrlIndex to 3. The next
     * call finds size == index, so it loads entry 0 again, sets the index to 1 and calls replay.
     */
    private void playNextVideo() {
        if (playbackUrlList != null) {
            urlListSize = playbackUrlList.size();
            // The normal step. The entry is passed through the two StringUtils conversions, then
            // the index is advanced before the source is set.
            if (urlListSize > playUrlIndex) {
                String lUrl = playbackUrlList.get(playUrlIndex);
                String newUrl = StringUtils.getEncodeURIComponet(lUrl);
                playUrl = StringUtils.getCookieVideoUrl(newUrl);
                playUrlIndex++;
                setPlaySource(true);
            } else if (urlListSize == playUrlIndex && urlListSize > 0) {
                String lUrl = playbackUrlList.get(0);
                String newUrl = StringUtils.getEncodeURIComponet(lUrl);
                newUrl = StringUtils.getCookieVideoUrl(newUrl);
                playUrl = newUrl;
                playUrlIndex = 1;
                setPlaySource(false);
                if (mAliVideoView != null) {
                    mAliVideoView.replay();
                }
            } else {
                // Reached only when the list is empty. The current playUrl is given to the player
                // again, unchanged.
                setPlaySource(true);
            }
        } else {
            setPlaySource(true);
        }
        Logutils.i(TAG, "==mPlayUrl==" + playUrl);
    }

    /**
     * The flag chooses between the view's setLocalSource and setLocalSourceUrl. playNextVideo
     * passes true for a new entry and false when wrapping back to the first one.
     */
    private void setPlaySource(boolean isLocalSource) {
        // The current URL is also published on GlobalPlayerConfig.playUrl.
        GlobalPlayerConfig.playUrl = playUrl;
        UrlSource pUrlSource = new UrlSource();
        pUrlSource.setUri(playUrl);
        if (isLocalSource) {
            mAliVideoView.setLocalSource(pUrlSource);
        } else {
            mAliVideoView.setLocalSourceUrl(pUrlSource);
        }
    }

    /**
     * Set by bindLiveRecord and null until the record request succeeds. Until then, showLiveBrief
     * does nothing.
     */
    private MeetingLiveRecordBean liveRecord;
    /**
     * Text of the last seqNo 2 message, displayed by showNoticeWarn. It stays null until a pinned
     * message arrives.
     */
    private String topMessageContent;

    /**
     * Copies the record into the anchor header, picks the window background and toggles the file
     * button. A null record is stored but leaves every view as it was.
     */
    private void bindLiveRecord(final MeetingLiveRecordBean pDataBeans, boolean isLoadFromServer) {
        liveRecord = pDataBeans;
        if (pDataBeans != null) {
            String lBackImg = liveRecord.getBackImg();
            // The cover image is used as the window background only on phones, not on pads.
            if (!PhoneInfoUtils.isPad(this)) {
                loadBackground(lBackImg);
            }
            int lViews = pDataBeans.getViews();
            String moduleName = liveRecord.getModuleName();
            // A record whose module name equals this text switches pageType to 2, which changes
            // how status responses are handled in reportViewStatus.
            if (TextUtils.equals("学习园地", moduleName)) {
                pageType = 2;
            }
            Logutils.i(TAG, "==lPersonF==" + String.format(getString(R.string.string_format_person), lViews + ""));
            liveTitle = pDataBeans.getTitle();
            String lAnchorName = pDataBeans.getAnchorName();
            String lAnchorPosition = liveRecord.getAnchorPosition();
            String headImg = pDataBeans.getAnchorHeadImg();
            String orgName = pDataBeans.getOrgName();
            // Without a head image, the text avatar shows the first character of the anchor name,
            // so a name starting with "L" shows "L". An empty name leaves the text view as it was.
            if (TextUtils.isEmpty(headImg)) {
                mTv_user_icon.setVisibility(View.VISIBLE);
                mIvLiveUserIcon.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(lAnchorName)) {
                    char first = lAnchorName.charAt(0);
                    mTv_user_icon.setText(first + "");
                }
            } else {
                mTv_user_icon.setVisibility(View.GONE);
                mIvLiveUserIcon.setVisibility(View.VISIBLE);
                ImageViewUtils.setGlideUrlImageCircleBoder(headImg, mIvLiveUserIcon, R.mipmap.icon_user_head, 1, R.color.color_white_red_bg);
            }
            mTvLiveUserName.setText(lAnchorName);
            mTvLiveUserPosition.setText(orgName + "  " + lAnchorPosition);
            // The file button is visible only when the attachment list is non-null and non-empty.
            liveFiles = pDataBeans.getLiveAnnexList();
            if (liveFiles != null && liveFiles.size() > 0) {
                mIv_btn_liveplay_file.setVisibility(View.VISIBLE);
            } else {
                mIv_btn_liveplay_file.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Paging cursor, sent as "commentId". It is 0 for the first page and is updated through the
     * lastId callback of each load.
     */
    private int lastCommentId = 0;
    /**
     * Shared between the adapter, the repository load, onEvent and MessageReceiver. Live messages
     * are inserted at index 0, and adapter notifications must match every change made to it.
     */
    private List<MeetingLiveCommentsBean> comments = new ArrayList<>();
    /**
     * Guard that keeps a second page request from starting while one is still running.
     * finishLoadMore clears it.
     */
    private boolean loadingMore = false;
    /**
     * True until the first successful page, which is the only one that scrolls the list to the
     * newest message.
     */
    private boolean firstLoad = true;
    /**
     * Set once the server reports no data. After that, each refresh only shows a toast and never
     * requests again.
     */
    private boolean noMoreData = false;

    /**
     * RECEIVER_NOT_EXPORTED limits delivery of this action to broadcasts from this app. The
     * receiver is unregistered in onDestroy.
     */
    private void registerLiveReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter lIntentFilter = new IntentFilter("com.weldetra.zhuyibang.content.live");
        ContextCompat.registerReceiver(this, messageReceiver, lIntentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void loadComments() {
        // When a load is already running, a further pull only ends the refresh indicator.
        if (loadingMore) {
            if (mSflLiveplayerMessageContainer != null) {
                mSflLiveplayerMessageContainer.finishRefresh();
            }
            return;
        }
        if (noMoreData) {
            CustomToast.makeFromResource(R.string.string_no_more_data)
                    .show();
            finishLoadMore();
            return;
        }
        // Each request asks for 10 comments after lastCommentId.
        loadingMore = true;
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId + "");
        params.put("commentId", lastCommentId + "");
        params.put("num", 10 + "");
        // The comments list is passed in, and the insert notification below assumes the repository
        // appended the new page to its end.
        Disposable disposable = DorteNoRepository.loadLiveComments(params, comments, new INetResultLister() {
            @Override
            public void netSuccess(Result msg) {
                finishLoadMore();
                int lDataCount = 0;
                List<MeetingLiveCommentsBean> data = (List<MeetingLiveCommentsBean>) msg.data;
                if (data != null) {
                    lDataCount = data.size();
                }
                if (messageAdapter != null) {
                    // The range starts where the page begins. With 5 comments already present and
                    // 10 arriving, the list holds 15 and the notification covers positions 5 to
                    // 14.
                    messageAdapter.notifyItemRangeInserted(comments.size() - lDataCount, lDataCount);
                }
                if (firstLoad) {
                    scrollMessagesToTop();
                    firstLoad = false;
                }
            }

            @Override
            public void netError(Throwable e, String errorMes, int errorCode) {
                finishLoadMore();
            }

            @Override
            public void lastId(int pLastId) {
                // The next page request starts from this id.
                lastCommentId = pLastId;
            }

            @Override
            public void netNoDate() {
                finishLoadMore();
                // Both the "no data" and "no next data" callbacks stop all further requests for
                // this screen.
                noMoreData = true;
            }

            @Override
            public void netNextNoDate() {
                finishLoadMore();
                noMoreData = true;
            }
        });
        compositeDisposable.add(disposable);
    }

    /**
     * First link in the startup chain. It runs reportViewStatus(1) whether the record request
     * succeeds or fails, so the top message and comments still load when the record cannot.
     */
    private void loadLiveRecord() {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId + "");
        params.put("status", "4");
        Disposable disposable = DorteNoRepository.loadLiveRecord(params, new INetResultLister() {
            @Override
            public void netSuccess(Result msg) {
                final MeetingLiveRecordBean data = (MeetingLiveRecordBean) msg.data;
                bindLiveRecord(data, true);
                reportViewStatus(1);
            }

            @Override
            public void netError(Throwable e, String errorMes, int errorCode) {
                reportViewStatus(1);
            }
        });
        compositeDisposable.add(disposable);
    }

    /**
     * Status 1 is the one-off entry report. Status 2 is the heartbeat from message 30 and is only
     * sent while currentPlayerState is IPlayer.started.
     */
    private void reportViewStatus(int pStatus) {
        // pStatus 1 is sent once per screen, after the record request; pStatus 2 comes from
        // handler message 30.
        Logutils.i(TAG, "==pStatus==" + pStatus + "===mCurrentPlayerState=" + currentPlayerState);
        // 非播放中时只重新安排下一次上报
        if (pStatus == 2 && currentPlayerState != IPlayer.started) {
            scheduleStatusReport();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId + "");
        params.put("viewStatus", pStatus + "");
        params.put("terminal", "android");
        params.put("viewKey", viewKey);
        params.put("viewType", "2");
        // Both outcomes continue the same way, so a failed report never stops the heartbeat cycle.
        Disposable disposable = DorteNoRepository.postMeetingCommand(params, new INetResultLister() {
            @Override
            public void netSuccess(Result msg) {
                // For pageType 2, every report also runs reportLiveEnd, which schedules the next
                // heartbeat itself. Other pages schedule it directly.
                if (pageType == 2) {
                    reportLiveEnd();
                } else {
                    scheduleStatusReport();
                }
                // Only the one-off status 1 report goes on to load the top message and then
                // comments. Heartbeats do not reload them.
                if (pStatus == 1) {
                    loadTopMessage();
                }
            }

            @Override
            public void netError(Throwable e, String errorMes, int errorCode) {
                if (pageType == 2) {
                    reportLiveEnd();
                } else {
                    scheduleStatusReport();
                }
                if (pStatus == 1) {
                    loadTopMessage();
                }
            }
        });
        compositeDisposable.add(disposable);
    }

    private void scheduleStatusReport() {
        if (statusHandler != null) {
            // Removing first keeps at most one message 30 in the queue, even when several reports
            // complete close together.
            statusHandler.removeMessages(30);
            // 60000 ms, so one heartbeat per minute. Nothing is queued while statusHandler is null.
            statusHandler.sendEmptyMessageDelayed(30, 60000L);
        }
    }

    /**
     * Sends a chat line to the server. The list entry was already added locally by onEvent, and
     * both callbacks ignore the result.
     */
    private void sendChatMessage(String pMessage) {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId + "");
        params.put("msg", pMessage);
        Disposable disposable = DorteNoRepository.postForResult(params, new INetResultLister() {
            @Override
            public void netSuccess(Result msg) {
            }

            @Override
            public void netError(Throwable e, String errorMes, int errorCode) {
            }
        });
        compositeDisposable.add(disposable);
    }

    /**
     * Loads the pinned message and notice attachments, then starts the first comment page.
     * Comments are also loaded when this request fails.
     */
    private void loadTopMessage() {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId + "");
        Disposable disposable = DorteNoRepository.fetchLiveTopMessage(params, new INetResultLister() {
            @Override
            public void netSuccess(Result msg) {
                LiveTopMessageBean data = (LiveTopMessageBean) msg.data;
                int seqNo = data.getSeqNo();
                // Passing true shows the bar for a seqNo 2 result whatever its cancelled value.
                updateTopMessage(seqNo, data.getContent(), data.getCancelled(), true);
                // The attachments are passed under type 3, which is the only type
                // updateNoticeMessages acts on.
                updateNoticeMessages(3, data.getAttachMsg());
                loadComments();
            }

            @Override
            public void netError(Throwable e, String errorMes, int errorCode) {
                loadComments();
            }
        });
        compositeDisposable.add(disposable);
    }

    /**
     * Sends a request with type "3" and liveName, then schedules the next heartbeat. Called from
     * reportViewStatus only when pageType is 2.
     */
    private void reportLiveEnd() {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId + "");
        params.put("type", "3");
        params.put("liveName", liveTitle);
        Disposable disposable = DorteNoRepository.submitRequest(params, new INetResultLister() {
            @Override
            public void netSuccess(Result msg) {
                scheduleStatusReport();
            }

            @Override
            public void netError(Throwable e, String errorMes, int errorCode) {
                scheduleStatusReport();
            }
        });
        compositeDisposable.add(disposable);
    }

    /**
     * Only seqNo 2 changes the bar. From the initial fetch the bar always shows. From a broadcast
     * it shows when cancelled is 1 and hides otherwise, so seqNo 2 with cancelled 0 sets the text
     * but hides the bar.
     */
    private void updateTopMessage(int seqNo, String content, int cancelled, boolean isFromViewStatus) {
        switch (seqNo) {
            case 2://置顶消息
                topMessageContent = content;
                mtVLiveTopMessageTitle.setText(content);
                if (cancelled == 1 || isFromViewStatus) {
                    mLlLiveTopMessage.setVisibility(View.VISIBLE);
                } else {
                    mLlLiveTopMessage.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Set up in initMessageList.
     */
    private LinearLayoutManager layoutManager;

    private void initMessageList() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        // With reverse layout, position 0 sits at the bottom edge. Inserting at index 0 and
        // scrolling to position 0 therefore keeps the newest message in view.
        layoutManager.setReverseLayout(true);
        mRlvLiveplayerMessageContainer.setLayoutManager(layoutManager);
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(mRlvLiveplayerMessageContainer);
        // The adapter is created only once, over the shared comments list.
        if (messageAdapter == null) {
            messageAdapter = new LiveChatMessageV2Adapter<>(comments, this);
            mRlvLiveplayerMessageContainer.setAdapter(messageAdapter);
            messageAdapter.setBarrageListener(EmptyItemCallback.INSTANCE);
        }
        // The layout listener below scrolls to the newest message when the list's bottom edge
        // moves up.
        mRlvLiveplayerMessageContainer.addOnLayoutChangeListener(lOnLayoutChangeListener);
        mRlvLiveplayerMessageContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the list closes the input. Returning false leaves the event to the
                // RecyclerView, so scrolling still works.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideInputView();
                }
                return false;
            }
        });
    }

    /**
     * The bottom value shrinks when the list is resized from below, for example from 1800 to 1100
     * px when the keyboard opens. That triggers the scroll, while growth back to 1800 does not.
     */
    private View.OnLayoutChangeListener lOnLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            Logutils.i(TAG, "==onLayoutChange===bottom==" + bottom + "===oldBottom=" + oldBottom);
            // 列表底部上移（如键盘弹出）时滚动到最新消息
            if (bottom < oldBottom) {
                scrollMessagesToTop();
            }
        }
    };

    /**
     * The scroll is posted with a 50 ms delay, so it runs after the insert notified just before it
     * has been queued.
     */
    private void scrollMessagesToTop() {
        mRlvLiveplayerMessageContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlvLiveplayerMessageContainer.scrollToPosition(0);
            }
        }, 50L);
    }

    /**
     * Created once in initMessageList. Insert calls elsewhere null-check it because messages can
     * arrive from EventBus or broadcasts.
     */
    private LiveChatMessageV2Adapter messageAdapter;
    /**
     * Null until registerLiveReceiver runs. unregisterLiveReceiver checks this before
     * unregistering.
     */
    private MessageReceiver messageReceiver;
    /**
     * Loaded from shared preferences in readIntentExtras.
     */
    private String userName;

    private void unregisterLiveReceiver() {
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
        }
    }

    /**
     * Parses the "message" extra as JSON. A message that fails to parse is ignored.
     */
    private class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String jsonMessage = intent.getStringExtra("message");
            MessageChatBean messageChat = GsonUtil.parseJsonToBean(jsonMessage, MessageChatBean.class);
            if (messageChat != null) {
                int userId = messageChat.getSendUserId();
                int seqNo = messageChat.getSeqNo();
                int type = messageChat.getType();
                String msgContent = messageChat.getContent();
                // Notices and the pinned message are updated from every parsed message, before the
                // sender filter below. Both methods ignore types and sequence numbers they do not
                // handle.
                updateNoticeMessages(type, messageChat.getAttachMsg());
                updateTopMessage(seqNo, msgContent, messageChat.getCancelled(), false);
                // Chat entries are added only when the sender id differs from AppState.loginType,
                // the type is 1, the seqNo is not 2, and the text is not the entry notice.
                if (AppState.loginType != userId) {
                    if (type == 1) {
                        if (seqNo != 2) {//置顶消息2
                            String lContentInfo = msgContent;
                            String lSendUserName = messageChat.getSendUserName();
                            if (!TextUtils.equals("进入直播间", lContentInfo)) {
                                MeetingLiveCommentsBean lBeanItem = new MeetingLiveCommentsBean();
                                lBeanItem.setName(lSendUserName);
                                lBeanItem.setContent(lContentInfo);
                                // Added at index 0 and followed by a scroll, the same way onEvent
                                // adds local messages.
                                comments.add(0, lBeanItem);
                                if (messageAdapter != null) {
                                    messageAdapter.notifyItemInserted(0);
                                }
                                scrollMessagesToTop();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reset on each menu opening, so a link missing from the current notices is empty and
     * openH5Page shows a toast instead.
     */
    private String bannerUrl = "", articleUrl = "", activityUrl = "";

    /**
     * Builds the three-option link menu from the current notices and does nothing when there are
     * none.
     */
    private void showNoticeDialog() {
        bannerUrl = "";
        articleUrl = "";
        activityUrl = "";
        if (noticeMessages != null && noticeMessages.size() > 0) {
            int lBannerVisibiity = View.GONE;
            int lArticleVisibiity = View.GONE;
            int lACtivityVisibiity = View.GONE;
            // Link types 1, 2 and 3 map to banner, article and activity. A later notice of the
            // same type overwrites an earlier one: two type 2 notices leave the second's URL.
            // Other types are ignored.
            for (LiveNoticeMessageBean bean : noticeMessages) {
                int linkType = bean.getLinkType();
                String pLinkUrl = bean.getLinkUrl();
                switch (linkType) {
                    case 1:
                        bannerUrl = pLinkUrl;
                        lBannerVisibiity = View.VISIBLE;
                        break;
                    case 2:
                        articleUrl = pLinkUrl;
                        lArticleVisibiity = View.VISIBLE;
                        break;
                    case 3:
                        activityUrl = pLinkUrl;
                        lACtivityVisibiity = View.VISIBLE;
                        break;
                }
            }
            Logutils.d(TAG, "=mActivitymUrl=" + activityUrl + "=mArticlemUrl=" + articleUrl);
            Logutils.d(TAG, "=mActivitymUrl=" + lBannerVisibiity + "=mArticlemUrl=" + lArticleVisibiity + "==lACtivityVisibiity==" + lACtivityVisibiity);
            // The three options act as the menu's buttons: the first opens the banner link, the
            // second the article, the third the activity.
            DialogShowUtils.showAlertDialogLiveMenu(this, lBannerVisibiity, lArticleVisibiity, lACtivityVisibiity, 0.3f, 0, new OptionClickCallback() {
                @Override
                public void onFirstOption() {
                    openH5Page(bannerUrl);
                }

                @Override
                public void onSecondOption() {
                    openH5Page(articleUrl);
                }

                @Override
                public void onThirdOption() {
                    openH5Page(activityUrl);
                }
            });
        }
    }

    /**
     * Shows the record's title, synopsis, time range, anchor and type in a dialog. This does
     * nothing until loadLiveRecord has stored a record.
     */
    private void showLiveBrief() {
        if (liveRecord != null) {
            String lAnchorName = liveRecord.getAnchorName();
            String lAnchorPosition = liveRecord.getAnchorPosition();
            String lHeadImgUrl = liveRecord.getAnchorHeadImg();
            String lTitleStr = liveRecord.getTitle();
            String lLiveTypeName = liveRecord.getLiveTypeName();
            String lSynopsis = liveRecord.getSynopsis();
            String start = liveRecord.getStartTime();
            String end = liveRecord.getEndTime();
            String orgName = liveRecord.getFullName();
            // The time range is built from the start and end strings, each formatted by
            // DateUtils.getDateMinsFromDates. The organization line uses getFullName, not
            // getOrgName.
            DialogShowUtils.showAlertDialogLiveBrief(this, lTitleStr, lSynopsis, String.format(" %s 至 %s", DateUtils.getDateMinsFromDates(start), DateUtils.getDateMinsFromDates(end)),
                        lAnchorName, lHeadImgUrl, lLiveTypeName,
                        orgName + "  " + lAnchorPosition,
                        0.3f, 0);
        }
    }

    /**
     * liveFiles may be null, but the file button is hidden then, so clicks should not reach this.
     */
    private void showLiveFiles() {
        DialogShowUtils.showAlertDialogLiveFile(this, 0.3f, 0, liveFiles);
    }

    /**
     * Only type 3 replaces the notice list. Any other type, such as the chat type 1 from
     * broadcasts, leaves the list and button as they are.
     */
    private void updateNoticeMessages(int denoteNotice, List<LiveNoticeMessageBean> pNoticeMessages) {
        switch (denoteNotice) {
            case 3://公告消息
                noticeMessages = pNoticeMessages;
                // The gift button follows the list: visible when it has entries, gone when it is
                // null or empty. Visibility is set only when it actually changes.
                if (noticeMessages != null && noticeMessages.size() > 0) {
                    if (mIv_btn_liveplay_gift.getVisibility() != View.VISIBLE) {
                        mIv_btn_liveplay_gift.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mIv_btn_liveplay_gift.getVisibility() != View.GONE) {
                        mIv_btn_liveplay_gift.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets brightness for this window only, on a 0–100 scale: 40 becomes 0.4f. The system
        // setting is not changed.
        lp.screenBrightness = brightness / 100.0f;
        window.setAttributes(lp);
    }

    /**
     * Called from PreparedListener each time the player prepares, so each new source starts from
     * lastPlayPosition.
     */
    private void seekToLastPosition() {
        if (mAliVideoView != null) {
            int duration = mAliVideoView.getDuration();
            if (lastPlayPosition * 1000 >= duration) {
                lastPlayPosition = (duration - 2 * 1000) / 2;
            }
            // Negative positions are clamped to 0, the start of the video.
            if (lastPlayPosition <= 0) {
                lastPlayPosition = 0;
            }
            // The position is held in seconds, so 12 seeks to 12000 ms.
            mAliVideoView.seekTo(lastPlayPosition * 1000);
        }
    }

    /**
     * Shows the last pinned message text in a warning dialog, with the notice string used as both
     * title and label.
     */
    private void showNoticeWarn() {
        String string = getString(R.string.string_notice);
        DialogShowUtils.showAlertDialogWarn(this, string, string, topMessageContent, 0.4f, 66, View.VISIBLE, View.GONE, View.GONE);
    }

    /**
     * The order of these calls matters; see the comments on the individual calls below.
     */
    private void initViews() {
        // Runs first, because liveId, the URL list and pageType are all used by the later steps.
        readIntentExtras();
        if (statusHandler == null) {
            // Created before loadLiveRecord, because scheduleStatusReport does nothing while
            // statusHandler is null.
            statusHandler = new ViewStatusHandler(this);
        }
        // Runs before initPlayer and applyPlayerConfig, so the play type and the configured flag
        // are set before the player is built.
        initPlayType();
        initPlayer();
        // Configuration is applied before playNextVideo gives the player its first source.
        applyPlayerConfig();
        playNextVideo();
        initUnused();
        // The list and adapter must exist before loadLiveRecord starts the chain that ends in
        // loadComments, and before the receiver can insert messages.
        initMessageList();
        initRefresh();
        initInputFragment();
        // Starts the request chain: record, then status 1, then top message, then comments.
        loadLiveRecord();
        // Registered after the message list is built, so incoming messages always find the
        // adapter.
        registerLiveReceiver();
        // Subscription depends on the intent extra read in readIntentExtras.
        autoSubscribeIfNeeded();
    }

    private void initUnused() {
    }

    /**
     * Single exit point for every comment load. It reopens loadComments, closes the loading dialog
     * and ends the pull-to-refresh indicator.
     */
    private void finishLoadMore() {
        loadingMore = false;
        dismissLoadingDialog();
        if (mSflLiveplayerMessageContainer != null) {
            mSflLiveplayerMessageContainer.finishRefresh();
        }
    }

    private void initRefresh() {
        // Load-more is disabled; pulling to refresh is the only trigger for loading another
        // comment page.
        mSflLiveplayerMessageContainer.setEnableLoadMore(false);
        mSflLiveplayerMessageContainer.setOnRefreshListener(refreshLayout -> loadComments());
    }

    private void initInputFragment() {
        Bundle arguments = new Bundle();
        arguments.putInt("emoge_input_type", 2);
        inputFragment = LiveplayerImputManageFullFragment.newInstance(arguments);
        // The fragment is given the content view, and the fragment is placed in the full-screen
        // input container.
        inputFragment.setRootView(mRlMeetingLiveContentView);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                inputFragment,
                R.id.fl_liveplay_input_view_full_v2);
        // The input container starts hidden until the send button is tapped.
        setInputViewVisible(false);
        KeyboardHeightWatcher.attach(this, new KeyboardHeightWatcher.OnKeyboardStateListener() {
            @Override
            public void onKeyboardShown(int height) {

            }

            @Override
            public void onKeyboardHidden(int height) {
                // When the soft keyboard closes, the input container is hidden too, so the panel
                // does not stay open without a keyboard.
                setInputViewVisible(false);
            }
        });
    }

    /**
     * name: setInputViewVisible
     * function_descripe:设置输入按键是否显示
     */
    private void setInputViewVisible(boolean pIsShowInput) {
        // Showing makes the container visible and asks the fragment's keyboard to open. Hiding
        // only hides the container; closing the keyboard is done by hideInputView.
        Logutils.i(TAG, "==changeSoftInputView===pIsShowInput==" + pIsShowInput);
        if (pIsShowInput) {
            mFlLiveplayInputViewFull.setVisibility(View.VISIBLE);
            if (inputFragment != null) {
                EmotionKeyboard emoticonKeyboard = inputFragment.emoticonKeyboard;
                if (emoticonKeyboard != null) {
                    emoticonKeyboard.showSoftInput();
                }
            }
        } else {
            mFlLiveplayInputViewFull.setVisibility(View.GONE);
        }
    }

    /**
     * Read from the intent extra and checked only in autoSubscribeIfNeeded.
     */
    private boolean subscribed;

    private void autoSubscribeIfNeeded() {
        // subscribed comes from the intent extra. The MQTT service is started before the call.
        if (subscribed) {
            startMqttService(null);
            subscribeLive(true, liveId);
        }
    }

    /**
     * Forwards each prepared event to seekToLastPosition, including after the playlist wraps and
     * replays.
     */
    private static class PreparedListener implements IPlayer.OnPreparedListener {

        private WeakReference<LiveRePlayActV2> hostRef;

        public PreparedListener(LiveRePlayActV2 activity) {
            hostRef = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            LiveRePlayActV2 activity = hostRef.get();
            if (activity != null) {
                activity.seekToLastPosition();
            }
        }
    }

    private class NetConnectedListener implements AliyunVodPlayerViewV2.NetConnectedCallback {

        WeakReference<LiveRePlayActV2> hostRef;

        @Override
        public void onNetUnConnected() {
            LiveRePlayActV2 activity = hostRef.get();
            if (activity != null) {
                activity.handleConnectionLost();
            }
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            LiveRePlayActV2 activity = hostRef.get();
            if (activity != null) {
                activity.onNetStateChanged(isReconnect);
            }
        }

        public NetConnectedListener(LiveRePlayActV2 activity) {
            hostRef = new WeakReference<>(activity);
        }

    }

    /**
     * Drives the playlist. Each finished video calls playNextVideo, which loads the next URL or
     * wraps to the first.
     */
    private static class CompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<LiveRePlayActV2> hostRef;

        public CompletionListener(LiveRePlayActV2 activity) {
            hostRef = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            LiveRePlayActV2 activity = hostRef.get();
            if (activity != null) {
                activity.playNextVideo();
            }
        }
    }


    /**
     * A stop only produces a log line.
     */
    private static class PlayerStopListener implements StopListener {
        private WeakReference<LiveRePlayActV2> hostRef;

        public PlayerStopListener(LiveRePlayActV2 activity) {
            hostRef = new WeakReference<>(activity);
        }

        @Override
        public void onStop() {
            LiveRePlayActV2 activity = hostRef.get();
            if (activity != null) {
                activity.logPlaybackStopped();
            }
        }
    }

    private static class OrientationChangeListener implements AliyunVodPlayerViewV2.OrientationChangeCallback {
        public OrientationChangeListener(LiveRePlayActV2 activity) {
            WeakReference<LiveRePlayActV2> hostRef = new WeakReference<>(activity);
        }

        @Override
        public void orientationChange(boolean portrait, AliyunScreenMode screenMode) {
            // 监听播放器屏幕发生变化
        }
    }

    /**
     * The only path that updates currentPlayerState. The heartbeat gate in reportViewStatus
     * therefore follows the view's state as of the last play button tap.
     */
    private static class PlayStateBtnClickListener implements AliyunVodPlayerViewV2.PlayStateBtnCallback {
        WeakReference<LiveRePlayActV2> hostRef;

        PlayStateBtnClickListener(LiveRePlayActV2 activity) {
            hostRef = new WeakReference<>(activity);
        }

        @Override
        public void onPlayBtnClick(int playerState) {
            LiveRePlayActV2 activity = hostRef.get();
            if (activity != null) {
                activity.updatePlayerState(playerState);
            }
        }
    }

    /**
     * A brightness gesture changes both the window brightness and the value shown in the player
     * view.
     */
    private static class ScreenBrightnessListener implements AliyunVodPlayerViewV2.ScreenBrightnessCallback {
        private WeakReference<LiveRePlayActV2> hostRef;

        public ScreenBrightnessListener(LiveRePlayActV2 activity) {
            hostRef = new WeakReference<>(activity);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            LiveRePlayActV2 activity = hostRef.get();
            if (activity != null) {
                activity.setWindowBrightness(brightness);
                if (activity.mAliVideoView != null) {
                    activity.mAliVideoView.setScreenBrightness(brightness);
                }
            }
        }
    }

    private static class ErrorListener implements IPlayer.OnErrorListener {
        private WeakReference<LiveRePlayActV2> hostRef;

        public ErrorListener(LiveRePlayActV2 activity) {
            hostRef = new WeakReference<>(activity);
        }

        @Override
        public void onError(com.aliyun.player.bean.ErrorInfo errorInfo) {
            LiveRePlayActV2 activity = hostRef.get();
            if (activity != null) {
                activity.handlePlayerError(errorInfo);
            }
        }
    }

    private static class InfoListener implements IPlayer.OnInfoListener {
        private WeakReference<LiveRePlayActV2> hostRef;

        public InfoListener(LiveRePlayActV2 activity) {
            hostRef = new WeakReference<>(activity);
        }

        @Override
        public void onInfo(InfoBean mInfoBean) {
            LiveRePlayActV2 activity = hostRef.get();
            if (activity != null) {
                activity.handlePlayerInfo(mInfoBean);
            }
        }
    }

    private static class TipClickListener implements TipsView.TipClickListenerApi {
        private WeakReference<LiveRePlayActV2> hostRef;

        public TipClickListener(LiveRePlayActV2 activity) {
            hostRef = new WeakReference<>(activity);
        }

        /**
         * A loading timeout calls the view's own retry. Any other error code goes through
         * retryPlay, which chooses the retry by the global play type.
         */
        @Override
        public void onRetryPlay(int errorCode) {
            LiveRePlayActV2 activity = hostRef.get();
            if (activity != null) {
                if (errorCode == ErrorCode.ERROR_LOADING_TIMEOUT.getValue()) {
                    activity.mAliVideoView.retry();
                } else {
                    activity.retryPlay(false);
                }
            }
        }

        @Override
        public void onContinuePlay() {
        }

        @Override
        public void onReplay() {
        }
    }

    /**
     * Back from the tips view closes this screen.
     */
    private static class TipsViewBackListener implements TipsViewBackCallback {
        private WeakReference<LiveRePlayActV2> hostRef;

        public TipsViewBackListener(LiveRePlayActV2 activity) {
            hostRef = new WeakReference<>(activity);
        }

        @Override
        public void onBackClick() {
            LiveRePlayActV2 activity = hostRef.get();
            if (activity != null) {
                activity.exitPage();
            }
        }
    }

    /**
     * The player's back action finishes the activity.
     */
    private static class PlayBackListener implements AliyunVodPlayerViewV2.PlayBackCallback {
        private WeakReference<LiveRePlayActV2> hostRef;

        public PlayBackListener(LiveRePlayActV2 activity) {
            hostRef = new WeakReference<>(activity);
        }

        @Override
        public void onPlayBack() {
            LiveRePlayActV2 activity = hostRef.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    private static class VideoScreenTouchListener implements AliyunVodPlayerViewV2.VideoScreenTouchCallback {
        private WeakReference<LiveRePlayActV2> hostRef;

        public VideoScreenTouchListener(LiveRePlayActV2 activity) {
            hostRef = new WeakReference<>(activity);
        }

        @Override
        public void onVideoScreenTouch() {
            Logutils.i(TAG, "==onVideoScreenTouch===视频触摸手势结束==");
            LiveRePlayActV2 activity = hostRef.get();
            if (activity != null) {
                // The event is posted on EventBus and handled on the main thread by
                // onEvent(LiveHideSoftEventBean), which closes the input. The host check only
                // makes sure the activity still exists.
                EventBus.getDefault().post(new LiveHideSoftEventBean(true));
            }
        }
    }


    /**
     * Every listener is attached before initViewState and startListening. Each listener holds the
     * activity weakly, except NetConnectedListener, which is an inner class.
     */
    private void initPlayer() {
        mAliVideoView.setKeepScreenOn(true);
        mAliVideoView.setTheme(Theme.Blue);
        // Auto play is on from the start. Only the onResume and onStop branches turn it off, and
        // only while PlayerOptions.configured is false.
        mAliVideoView.setAutoPlay(true);
        mAliVideoView.setFullScreenMode(isFullScreenMode);
        // 监听prepared事件
        mAliVideoView.setOnPreparedListener(new PreparedListener(this));
        // 监听网络状态
        mAliVideoView.setNetConnectedListener(new NetConnectedListener(this));
        // 监听视频播放完成
        mAliVideoView.setOnCompletionListener(new CompletionListener(this));
        // 监听视频停止
        mAliVideoView.setOnStoppedListener(new PlayerStopListener(this));
        // 监听视频放大全屏
        mAliVideoView.setOrientationChangeListener(new OrientationChangeListener(this));
        mAliVideoView.setOnPlayStateBtnClickListener(new PlayStateBtnClickListener(this));
        // 设置屏幕亮度
        mAliVideoView.setOnScreenBrightness(new ScreenBrightnessListener(this));
        // 监听视频播放失败状态
        mAliVideoView.setOnErrorListener(new ErrorListener(this));
        // 监听视频播放信息
        mAliVideoView.setOnInfoListener(new InfoListener(this));
        // 监听tipView控件播放
        mAliVideoView.setOnTipClickListener(new TipClickListener(this));
        // 监听tipView控件返回
        mAliVideoView.setOnTipsViewBackClickListener(new TipsViewBackListener(this));
        // 监听播放器返回事件
        mAliVideoView.setOnPlayBackListener(new PlayBackListener(this));
        // 视频触摸手势结束
        mAliVideoView.setOnVideoScreenTouchListener(new VideoScreenTouchListener(this));
        mAliVideoView.initViewState();
        // Seeds the player view with the brightness that readScreenBrightness read in onCreate.
        mAliVideoView.setScreenBrightness(screenBrightness);
        mAliVideoView.startListening();
    }

    /**
     * 1.集中配置播放类型
     */
    private void initPlayType() {
        // GlobalPlayerConfig is static, so the configured flag set here is also seen by other
        // screens.
        playType = GlobalPlayerConfig.PLAYTYPE.URL;
        // With this flag true, the player branches in onResume and onStop are skipped.
        GlobalPlayerConfig.PlayerOptions.configured = true;
    }

    /**
     * 应用全局播放器配置
     */
    private void applyPlayerConfig() {
        // Copies the static GlobalPlayerConfig options onto the player's current PlayerConfig,
        // then sets it back in one call.
        if (mAliVideoView != null) {
            mAliVideoView.setEnableHardwareDecoder(GlobalPlayerConfig.enableHardwareDecoder);
            mAliVideoView.setRenderMirrorMode(GlobalPlayerConfig.mirrorMode);
            mAliVideoView.setRenderRotate(GlobalPlayerConfig.rotateMode);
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
            mAliVideoView.setPlayerConfig(config);
        }
    }



    private void onNetStateChanged(boolean state) {
        ErrorInfo pErrorInfo = ErrorInfo.Normal;
    }


    /**
     * The retry depends on GlobalPlayerConfig.currentPlayType, not on the playType field.
     */
    private void retryPlay(boolean isPlayFailRetry) {
        if (GlobalPlayerConfig.currentPlayType == GlobalPlayerConfig.PLAYTYPE.STS) {
        } else if (GlobalPlayerConfig.currentPlayType == GlobalPlayerConfig.PLAYTYPE.AUTH) {
            // The AUTH retry rebuilds the source from the vid and playAuth fields.
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid(vid);
            vidAuth.setPlayAuth(playAuth);
            if (mAliVideoView != null) {
                mAliVideoView.setAuthInfo(vidAuth);
            }
        } else if (GlobalPlayerConfig.currentPlayType != GlobalPlayerConfig.PLAYTYPE.MPS) {
            // Types other than STS, AUTH and MPS, including URL, use the view's own retry.
            if (mAliVideoView != null) {
                mAliVideoView.retry();
            }
        }
    }

    /**
     * Called from TipsViewBackListener and simply finishes the activity.
     */
    private void exitPage() {
        finish();
    }
}
