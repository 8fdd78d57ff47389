/*
 * Plays back a finished live session and reports the viewing to the server while the screen is
 * open. onCreate reads a live id, an ordered list of playback URLs, a page type and a title from
 * the intent. It then configures the player view, starts the first URL and builds two tabs
 * (interaction and brief introduction) over a ViewPager; each completion moves to the next URL and
 * wraps to the first after the last. Viewing is reported as a chain of callbacks: reportWatchStart
 * leads to reportViewStatus(1), whose answer eventually re-arms message 30 on PlayerMessageHandler
 * 60 seconds ahead, and that message calls reportViewStatus(2), so the loop runs until onPause or
 * onDestroy removes the message. Player events arrive through nested listener classes, most of
 * which fetch the activity from a WeakReference and forward to one of its private methods, and the
 * system brightness mode is forced to manual on entry.
 */
package com.weldetra.zhuyibang.liveplay.act;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import dorteno.repository.DorteNoRepository;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.zenlezo.adapter.FragmentInfoPagerAdapter;
import com.weldetra.zhuyibang.zenlezo.bean.FragmentInfoBean;
import com.weldetra.zhuyibang.telteZa.interfaces.AliyunScreenMode;
import com.weldetra.zhuyibang.telteZa.interfaces.Theme;
import com.weldetra.zhuyibang.telteZa.utils.GlobalPlayerConfig;
import com.weldetra.zhuyibang.telteZa.widget.AliyunVodPlayerView;
import com.weldetra.zhuyibang.telteZa.widget.tipsview.ErrorInfo;
import com.weldetra.zhuyibang.telteZa.widget.tipsview.TipsView;
import com.weldetra.zhuyibang.liveplay.bean.LiveHideSoftEventBean;
import com.weldetra.zhuyibang.liveplay.frag.LiveBriefIntroductionFrag;
import com.weldetra.zhuyibang.liveplay.frag.LiveInteractRePlayFrag;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveRecordBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveSubscribleEventBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.AppInfoUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PhoneInfoUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.widget.ScaleTransitionPagerTitleView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class LiveRePlayAct extends BaseAppAct{
    private static final String TAG = "LiveRePlayAct";
    //播放器
    @BindView(R.id.ali_video_view)
    AliyunVodPlayerView mAliVideoView;
    //播放类型
    private GlobalPlayerConfig.PLAYTYPE mPlayType = GlobalPlayerConfig.currentPlayType;
    //播放器当前的状态
    private int mPlayerState;
    //屏幕亮度
    private int mScreenBrightness;
    //点播播放地址
    private String mPlayUrl;
    /**
     * Passed to setAutoPlayOnPrepare in setupPlayerListeners; it is never set true in this class,
     * so the view is told not to start on prepare even though setAutoPlay(true) is called just
     * before.
     */
    private boolean mPlayWhenReady = false;
    @BindView(R.id.indicator_live_player)
    MagicIndicator mIndicatorLivePlayer;
    //内容
    @BindView(R.id.vp_live_player)
    ViewPager mVpLivePlayer;
    //直播间id
    private int mLiveId;
    //标题
    private String mLiveTitle;
    /**
     * Read only by retryPlay when the global play type is AUTH, where it is packed into a VidAuth
     * together with mVid.
     */
    private String mPlayAuth;
    private String mVid;
    //播放进度
    private int mSeekSeconds = 0;
    //页面类型
    private int mPageType;
    //播放地址列表
    private ArrayList<String> mPlaybackUrls;
    //当前播放的链接
    private int mUrlIndex = 0;
    /**
     * Size of mPlaybackUrls, refreshed on every playNextUrl call and compared with mUrlIndex,
     * which holds the index of the next URL to start rather than the one playing, to choose
     * between advancing and wrapping.
     */
    private int mUrlCount;
    //fragment数据
    private List<FragmentInfoBean> mFragmentInfos = new ArrayList<>();
    //adapter
    private FragmentInfoPagerAdapter mPagerAdapter;
    /**
     * True between onPause and the next onResume; scheduleHeartbeat refuses to re-arm while it is
     * set, and onResume uses it to restart the heartbeat after a pause.
     */
    private boolean mIsPaused = false;
    /**
     * Set only when disableAutoBrightness both saw automatic mode and managed to write manual
     * mode; onDestroy restores automatic mode only when it is true.
     */
    private boolean mAutoBrightnessWasOn = false;
    //计算观看时长使用句柄
    private PlayerMessageHandler mHandler;
    //当前终端的标识
    private String mViewKey;
    //记录回调使用的disposable
    private CompositeDisposable mDisposables = new CompositeDisposable();
    //内容
    @BindView(R.id.ll_meeting_live_content_view)
    LinearLayout mLlMeetingLiveContentView;
    //根布局view
    @BindView(R.id.rl_root_view)
    RelativeLayout mrl_root_view;

    @Override
    protected void onCreate(Bundle bundle) {
        // The inherited flags and the theme are set before super.onCreate; setTheme has to come
        // before any view is inflated for the theme to apply to it.
        immersionEnabled = false;
        touchBlockEnabled = false;
        if (!AppInfoUtil.isStrangePhone()) {
            setTheme(R.style.NoActionTheme);
        }
        super.onCreate(bundle);
        // Intent extras are read first because playNextUrl needs mPlaybackUrls and initFragments
        // puts mLiveId into each fragment's arguments.
        readIntentExtras();

        // Overwrites the play type copied from GlobalPlayerConfig at construction with URL; when
        // background play is off, onStop and onResume later exchange this value with the global
        // one.
        setPlayTypeToUrl();
        //禁止自动调节屏幕亮度
        disableAutoBrightness();
        //读取系统屏幕亮度作为当前屏幕亮度的初始值
        mScreenBrightness = readSystemBrightness();
        setContentView(R.layout.act_live_re_play);
        // ButterKnife.bind fills the @BindView fields, so every call below that touches
        // mAliVideoView, the pager or the indicator has to stay after it.
        ButterKnife.bind(this);
        //设置AliVideo各种监听
        setupPlayerListeners();
        //播放器配置信息的应用
        applyPlayerConfig();
        // The player config is applied before the first source is set, so buffer and network
        // options are in place when the URL reaches the view; with mUrlIndex at 0 and a non-empty
        // list this starts the first URL.
        playNextUrl();
        showUserPopup(R.dimen.dp_20, R.dimen.dp_10);
        //设置tabLayout的支持
        setupTabs();
        initHook();
        // The handler is created before reportWatchStart because that request's callbacks end in
        // scheduleHeartbeat, which does nothing while mHandler is null.
        if (mHandler == null) mHandler = new PlayerMessageHandler(this);
        reportWatchStart();
    }

    @Override
    protected void onDestroy() {
        //点播页面关闭了
        MeetingLiveSubscribleEventBean eventBean = new MeetingLiveSubscribleEventBean();
        // Posted before teardown so EventBus subscribers learn that playback of this live id has
        // ended, carrying subscribe type 2.
        eventBean.setLiveId(mLiveId);
        eventBean.setSubscribleType(2);
        EventBus.getDefault().post(eventBean);
        if (mAliVideoView != null) {
            mAliVideoView.onDestroy();
            mAliVideoView = null;
        }
        if (mHandler != null) {
            // Removing message 30 and clearing mHandler stops the heartbeat; a later
            // scheduleHeartbeat call then finds a null handler and does nothing.
            mHandler.removeMessages(30);
            mHandler = null;
        }
        if (mDisposables != null) {
            // Disposes every request subscription the reporting methods added, so watch-start,
            // status and play-record calls still in flight are cancelled with the screen.
            mDisposables.dispose();
        }
        // A failing write is only printed, so teardown still reaches super.onDestroy.
        if (mAutoBrightnessWasOn) {
            try {
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is set alongside the cancel so that a request finishing while paused cannot
        // re-arm the timer, since scheduleHeartbeat checks mIsPaused.
        mIsPaused = true;
        cancelHeartbeat();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Layout is recomputed on every resume so the player size and content visibility match the
        // orientation the screen returns in.
        updateOrientationLayout();
        // Unless background play is enabled, the view is resumed with autoplay off and the play
        // type saved in onStop is written back to the global config, undoing any change another
        // screen made to it meanwhile.
        if (!GlobalPlayerConfig.PlayerOptions.playInBackground) {
            if (mAliVideoView != null) {
                mAliVideoView.setAutoPlay(false);
                mAliVideoView.onResume();
            }
            GlobalPlayerConfig.currentPlayType = mPlayType;
        }
        if (mHandler == null) mHandler = new PlayerMessageHandler(this);
        // After a pause the next heartbeat goes out 5 seconds after return instead of a full
        // 60-second period; on the first resume after onCreate the flag is still false and the
        // chain started by reportWatchStart is left alone.
        if (mIsPaused) {
            mHandler.sendEmptyMessageDelayed(30, 5000L);
        }
        mIsPaused = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors onResume: the view is stopped with autoplay off and the current global play type
        // is kept in mPlayType for onResume to restore.
        if (!GlobalPlayerConfig.PlayerOptions.playInBackground) {
            if (mAliVideoView != null) {
                mAliVideoView.setAutoPlay(false);
                mAliVideoView.onStop();
            }
            mPlayType = GlobalPlayerConfig.currentPlayType;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Recomputes the player size and tab content visibility for the new orientation.
        updateOrientationLayout();
    }

    /**
     * With three URLs the first call plays index 0 and sets mUrlIndex to 1; completions then play
     * 1 and 2, leaving it at 3; the next completion finds count equal to index, plays index 0
     * again through setLocalSourceUrl plus replay() and resets it to 1. A null or empty list goes
     * to setPlaySource(true) with whatever mPlayUrl last held, null on the first call. Each URL is
     * encoded with getEncodeURIComponet and then passed through getCookieVideoUrl before use.
     */
    private void playNextUrl() {
        if (mPlaybackUrls != null) {
            mUrlCount = mPlaybackUrls.size();
            if (mUrlCount > mUrlIndex) {
                mPlayUrl = StringUtils.getCookieVideoUrl(StringUtils.getEncodeURIComponet(mPlaybackUrls.get(mUrlIndex)));
                mUrlIndex = mUrlIndex + 1;
                setPlaySource(true);
            } else if (mUrlCount == mUrlIndex) {
                if (mUrlCount > 0) {
                    mPlayUrl = StringUtils.getCookieVideoUrl(StringUtils.getEncodeURIComponet(mPlaybackUrls.get(0)));
                    mUrlIndex = 1;
                    setPlaySource(false);
                    if (mAliVideoView != null)
                        //重新开始播放第一个视频
                        mAliVideoView.replay();
                } else setPlaySource(true);
            } else setPlaySource(true);
        } else setPlaySource(true);
        Logutils.i(TAG, "==mPlayUrl==" + mPlayUrl);
    }

    /**
     * mSeekSeconds is multiplied by 1000 to compare with getDuration and to seek. It starts at 0
     * and only this method changes it, so with a positive duration the seek goes to 0; with a
     * duration of 0 the first branch gives (0 - 2000) / 2 = -1000, which the clamp below turns
     * back into 0.
     */
    private void seekToSavedPosition() {
        if (mAliVideoView != null) {
            int lDuration = mAliVideoView.getDuration();
            if (mSeekSeconds * 1000 >= lDuration) {
                mSeekSeconds = (lDuration - 2000) / 2;
            }
            if (mSeekSeconds <= 0) mSeekSeconds = 0;
            mAliVideoView.seekTo(mSeekSeconds * 1000);
        }
    }

    private void handlePlayerInfo(InfoBean lInfoBean) {
        if (null != lInfoBean && lInfoBean.getCode() == InfoCode.CurrentPosition) {
            long lCurrentPosition = lInfoBean.getExtraValue();
        }
    }

    /**
     * The state is read back from the view rather than taken from the argument; reportViewStatus
     * compares this saved value with IPlayer.started.
     */
    private void updatePlayerState(int state) {
        //状态改变时，要保存最后一次的状态
        mPlayerState = mAliVideoView.getPlayerState();
    }

    private void handleNetDisconnected() {
        ErrorInfo lErrorInfo = ErrorInfo.UnConnectInternet;
    }

    private void onNetConnectionChanged(boolean connected) {
        ErrorInfo lErrorInfo = ErrorInfo.Normal;
    }

    private void handlePlayerError(com.aliyun.player.bean.ErrorInfo errorInfo) {
        int code = errorInfo.getCode().getValue();
        if (code == ErrorCode.ERROR_SERVER_POP_UNKNOWN.getValue()) {
        }
    }

    private void onPlayerStopped() {
        Logutils.i(TAG, "=====播放停止了====");
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Branches on the global play type, not on mPlayType: AUTH re-sends a VidAuth built from mVid
     * and mPlayAuth, STS and MPS do nothing, and any other type, URL included, calls retry() on
     * the view.
     */
    private void retryPlay(boolean forceSts) {
        if (GlobalPlayerConfig.currentPlayType != GlobalPlayerConfig.PLAYTYPE.STS) {
            if (GlobalPlayerConfig.currentPlayType == GlobalPlayerConfig.PLAYTYPE.AUTH) {
                VidAuth vidAuth = new VidAuth();
                vidAuth.setVid(mVid);
                vidAuth.setPlayAuth(mPlayAuth);
                if (mAliVideoView != null) mAliVideoView.setAuthInfo(vidAuth);
            } else {
                if (GlobalPlayerConfig.currentPlayType != GlobalPlayerConfig.PLAYTYPE.MPS) {
                    if (mAliVideoView != null) mAliVideoView.retry();
                }
            }
        }
    }

    private void setPlayTypeToUrl() {
        mPlayType = GlobalPlayerConfig.PLAYTYPE.URL;
    }

    /**
     * Writing Settings.System needs the WRITE_SETTINGS permission. Without it the call throws, and
     * the exception is only logged, so the page still opens. A mode that was automatic is put
     * back in onDestroy.
     */
    public void disableAutoBrightness() {
        ContentResolver contentResolver = getContentResolver();
        try {
            // The old mode is read with -1 as default so a missing setting does not count as
            // automatic.
            int mode = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1);
            Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            // The flag is assigned only after putInt succeeds; if the write throws it stays false
            // and onDestroy will not try to restore automatic mode.
            mAutoBrightnessWasOn = mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any pending message 30 with one due in 60 seconds, so repeated calls leave a single
     * pending heartbeat. It does nothing while paused or after onDestroy has cleared the handler.
     */
    private void scheduleHeartbeat() {
        if (mHandler != null && !mIsPaused) {
            mHandler.removeMessages(30);
            mHandler.sendEmptyMessageDelayed(30, 60000L);
        }
    }

    /**
     * Maps the progress onto the 0.0 to 1.0 range of screenBrightness by dividing by 100, so a
     * progress of 60 becomes 0.6; only this window changes, not the system setting.
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness / 100.0f;
        window.setAttributes(lp);
    }

    /**
     * Also publishes the URL in the static GlobalPlayerConfig.playUrl. isLocalSource selects
     * setLocalSource or setLocalSourceUrl; playNextUrl passes false only when wrapping back to the
     * first URL, where replay() follows.
     */
    private void setPlaySource(boolean isLocalSource) {
        GlobalPlayerConfig.playUrl = mPlayUrl;
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(mPlayUrl);
        if (isLocalSource) {
            mAliVideoView.setLocalSource(urlSource);
        } else {
            mAliVideoView.setLocalSourceUrl(urlSource);
        }
    }

    /**
     * Portrait gives the player a 16:9 box across the full width and shows the tab content below
     * it; landscape gives it the whole parent, hides the content and, unless isStrangeDevice() is
     * true, goes fullscreen with immersive sticky flags.
     */
    private void updateOrientationLayout() {
        if (mAliVideoView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliVideoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAliVideoView.getLayoutParams();
                //视频窗口比例为16：9的高的值
                lp.height = (int) ((9.0f * ScreenUtils.getWidth(this)) / 16.0f);
                lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                mLlMeetingLiveContentView.setVisibility(View.VISIBLE);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!isStrangeDevice()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN;
                    mAliVideoView.setSystemUiVisibility(flags);
                }
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAliVideoView.getLayoutParams();
                lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                mLlMeetingLiveContentView.setVisibility(View.GONE);
            }
        }
    }

    //读取系统当前屏幕亮度
    private int readSystemBrightness() {
        // Starts at 0 so a failed read returns 0; a missing setting returns the default 255
        // instead.
        int bright = 0;
        ContentResolver contentResolver = getContentResolver();
        try {
            bright = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bright;
    }

    /**
     * Missing extras fall back to 0 for the live id and page type and to null for the URL list and
     * title. mViewKey identifies this terminal in every status report; mPlayUrl is still null when
     * logged here.
     */
    private void readIntentExtras() {
        final Intent intentData = getIntent();
        if (intentData != null) {
            mLiveId = intentData.getIntExtra("intent_data_meet_live_id", 0);
            mPlaybackUrls = intentData.getStringArrayListExtra("live_playback_url_list");
            mPageType = intentData.getIntExtra("intent_data_meet_page_type", 0);
            mLiveTitle = intentData.getStringExtra("intent_data_meet_live_title");
        }
        mViewKey = PhoneInfoUtils.getMyUUID();
        Logutils.i(TAG, "===mPlayUrl==" + mPlayUrl + "==mLiveID==" + mLiveId);
    }

    /**
     * initFragments must fill mFragmentInfos before the navigator adapter counts it, and the pager
     * adapter is given that same list.
     */
    private void setupTabs() {
        initFragments();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mFragmentInfos == null ? 0 : mFragmentInfos.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return createTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicatorView(context);
            }
        });
        //自适应模式
        commonNavigator.setAdjustMode(true);
        mIndicatorLivePlayer.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // A ColorDrawable with no color set draws nothing, so overriding only its intrinsic width
        // leaves a 10 dp gap between neighbouring titles.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(LiveRePlayAct.this, 10.0);
            }
        });

        // Ties the indicator to the pager's scrolling and selection so the line follows swipes;
        // title taps go the other way through setCurrentItem in createTitleView.
        ViewPagerHelper.bind(mIndicatorLivePlayer, mVpLivePlayer);
        // The pager adapter and its page listener are created only on the first call.
        if (mPagerAdapter == null) {
            mPagerAdapter = new FragmentInfoPagerAdapter(getSupportFragmentManager(), mFragmentInfos);
            mVpLivePlayer.setAdapter(mPagerAdapter);
            mVpLivePlayer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        // Keeps up to 2 pages on each side alive, so with the two tabs neither fragment is torn
        // down when the other is shown.
        mVpLivePlayer.setOffscreenPageLimit(2);
        mVpLivePlayer.setCurrentItem(0);
        mPagerAdapter.notifyDataSetChanged();
    }

    /**
     * index is captured final so the click handler switches the pager to the tab whose title was
     * tapped; a null entry keeps default text.
     */
    private ColorTransitionPagerTitleView createTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView titleText = new ScaleTransitionPagerTitleView(context);
        titleText.setNormalColor(ContextCompat.getColor(this, R.color.color_text_666666));
        titleText.setSelectedColor(ContextCompat.getColor(this, R.color.color_black_333333));
        final FragmentInfoBean fragmentInfoBean = mFragmentInfos.get(index);
        if (fragmentInfoBean != null) {
            titleText.setText(fragmentInfoBean.title);
            titleText.setTextSize(18.0f);
        }
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVpLivePlayer.setCurrentItem(index);
            }
        });
        return titleText;
    }

    /**
     * MODE_EXACTLY draws the line at the fixed width set next, 10 dp, instead of stretching it to
     * the title.
     */
    private LinePagerIndicator createIndicatorView(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 10.0));
        linePagerIndicator.setColors(Color.parseColor("#1989FA"));
        return linePagerIndicator;
    }

    /**
     * Listeners and autoplay are set before hideLoadingGif, and brightness and setRealSize after it.
     * The handlers hold the activity weakly, so the player view does not keep it alive.
     */
    private void setupPlayerListeners() {
        mAliVideoView.setKeepScreenOn(true);
        mAliVideoView.setTheme(Theme.Blue);
        mAliVideoView.setAutoPlay(true);
        mAliVideoView.setAutoPlayOnPrepare(mPlayWhenReady);

        mAliVideoView.setOnPreparedListener(new PlayerPreparedHandler(this));
        mAliVideoView.setNetConnectedListener(new NetConnectionHandler(this));
        mAliVideoView.setOnCompletionListener(new PlayerCompletionHandler(this));
        mAliVideoView.setOnStoppedListener(new PlayerStopHandler(this));
        //屏幕翻转回调
        mAliVideoView.setOrientationChangeListener(new OrientationHandler(this));
        //暂停，播放按钮回调
        mAliVideoView.setOnPlayStateBtnClickListener(new PlayStateBtnHandler(this));
        mAliVideoView.setOnScreenBrightness(new ScreenBrightnessHandler(this));

        mAliVideoView.setOnErrorListener(new PlayerErrorHandler(this));
        mAliVideoView.setOnInfoListener(new PlayerInfoHandler(this));
        mAliVideoView.setOnTipClickListener(new TipClickHandler(this));
        mAliVideoView.setOnTipsViewBackClickListener(new TipsBackHandler(this));
        mAliVideoView.setOnPlayBackListener(new PlayFinishHandler(this));
        //视频窗口手势事件监听
        mAliVideoView.setOnVideoScreenTouchListener(new VideoScreenTouchHandler(this));
        mAliVideoView.hideLoadingGif();
        mAliVideoView.setScreenBrightness(mScreenBrightness);
        mAliVideoView.setRealSize();
    }

    /**
     * The config is fetched from the view, overwritten field by field from
     * GlobalPlayerConfig.PlayerOptions and handed back with setPlayerConfig; decoder, mirror and
     * rotate options are set directly on the view first.
     */
    private void applyPlayerConfig() {//播放器配置信息的应用
        if (mAliVideoView != null) {
            mAliVideoView.setEnableHardwareDecoder(GlobalPlayerConfig.enableHardwareDecoder);
            mAliVideoView.setRenderMirrorMode(GlobalPlayerConfig.mirrorMode);
            mAliVideoView.setRenderRotate(GlobalPlayerConfig.rotateMode);
            PlayerConfig config = mAliVideoView.getPlayerConfig();
            config.mStartBufferDuration = (GlobalPlayerConfig.PlayerOptions.startBufferDuration);
            config.mHighBufferDuration = (GlobalPlayerConfig.PlayerOptions.highBufferDuration);
            config.mMaxBufferDuration = (GlobalPlayerConfig.PlayerOptions.maxBufferDuration);
            config.mMaxDelayTime = (GlobalPlayerConfig.PlayerOptions.maxDelayTime);
            config.mNetworkTimeout = (GlobalPlayerConfig.PlayerOptions.networkTimeout);
            config.mMaxProbeSize = (GlobalPlayerConfig.PlayerOptions.maxProbeSize);
            config.mReferrer = (GlobalPlayerConfig.PlayerOptions.referrer);
            config.mHttpProxy = (GlobalPlayerConfig.PlayerOptions.httpProxy);
            config.mNetworkRetryCount = (GlobalPlayerConfig.PlayerOptions.networkRetryCount);
            config.mEnableSEI = (GlobalPlayerConfig.PlayerOptions.enableSei);
            config.mClearFrameWhenStop = (GlobalPlayerConfig.PlayerOptions.clearFrameWhenStop);
            mAliVideoView.setPlayerConfig(config);
        }
    }

    /**
     * Called from onPause to drop the pending heartbeat while keeping the handler for onResume.
     */
    public void cancelHeartbeat() {
        if (mHandler != null) {
            mHandler.removeMessages(30);
        }
    }

    /**
     * Status 1 is sent once after reportWatchStart and status 2 on each heartbeat. Success and
     * failure take the same path, so a failed request does not end the loop: page type 2 adds a
     * play-record post whose callbacks re-arm the timer, any other type re-arms it directly.
     */
    private void reportViewStatus(int viewStatus) {
        Logutils.i(TAG, "==pStatus==" + viewStatus + "===mCurrentPlayerState=" + mPlayerState);
        // A heartbeat is posted only while mPlayerState is IPlayer.started; otherwise it just
        // re-arms the timer.
        // mPlayerState changes only in updatePlayerState, on a play/pause button click, so until
        // the first click it stays 0 and no heartbeat request is sent.
        if (viewStatus == 2 && mPlayerState != IPlayer.started) {
            scheduleHeartbeat();
            return;
        }
        // Each call sends liveId, the given viewStatus, mViewKey and fixed terminal and viewType
        // values; the returned Disposable joins mDisposables so onDestroy can dispose it.
        Map<String, String> params = new HashMap<>();
        params.put("liveId", "" + mLiveId);
        params.put("viewStatus", "" + viewStatus);
        params.put("terminal", "android");
        params.put("viewKey", mViewKey);
        params.put("viewType", "2");
        Disposable disposableOb = DorteNoRepository.postMeetingCommand(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                if (mPageType == 2) reportPlayRecord();
                else scheduleHeartbeat();
            }

            @Override
            public void netError(Throwable e, String msg, int code) {
                if (mPageType == 2) reportPlayRecord();
                else scheduleHeartbeat();
            }
        });
        mDisposables.add(disposableOb);
    }

    /**
     * Reached only from reportViewStatus callbacks when mPageType is 2, sending type 3 with the
     * title from the intent; both outcomes re-arm the heartbeat, keeping the loop alive after a
     * failed post.
     */
    private void reportPlayRecord() {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", "" + mLiveId);
        params.put("type", "3");
        params.put("liveName", mLiveTitle);
        Disposable disposableOb = DorteNoRepository.submitRequest(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                scheduleHeartbeat();
            }

            @Override
            public void netError(Throwable e, String msg, int code) {
                scheduleHeartbeat();
            }
        });
        mDisposables.add(disposableOb);
    }

    /**
     * Starts the reporting chain once from onCreate; whichever way the request ends, the first
     * status report with value 1 follows.
     */
    private void reportWatchStart() {//开始观看直播
        Map<String, String> params = new HashMap<>();
        params.put("liveId", "" + mLiveId);
        params.put("status", "4");
        Disposable disposable = DorteNoRepository.loadLiveRecord(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                // result.data is cast to MeetingLiveRecordBean; only a record whose module name
                // equals the literal below switches mPageType to 2, which makes every later status
                // report be followed by a play-record post. A null record or any other name keeps
                // the page type from the intent.
                MeetingLiveRecordBean recordBean = (MeetingLiveRecordBean) result.data;
                if (recordBean != null && TextUtils.equals("学习园地", recordBean.getModuleName())) {
                    mPageType = 2;
                }
                reportViewStatus(1);
            }

            @Override
            public void netError(Throwable e, String msg, int code) {
                reportViewStatus(1);
            }
        });
        mDisposables.add(disposable);
    }

    private void initHook() {
    }

    /**
     * Builds exactly two entries in tab order, interaction first and brief introduction second;
     * both fragments get the same arguments, the live id and a fixed live type 4. The default
     * branch is never reached because i only takes 0 and 1.
     */
    private void initFragments() {
        for (int i = 0; i < 2; i++) {
            Bundle lBundle = new Bundle();
            lBundle.putInt("intent_data_meet_live_id", mLiveId);
            lBundle.putInt("intent_data_meet_live_type", 4);
            FragmentInfoBean lFragInfo = null;
            switch (i) {
                case 0:
                    lFragInfo = new FragmentInfoBean(getString(R.string.string_interact), LiveInteractRePlayFrag.newInstance(lBundle));
                    break;
                case 1:
                    lFragInfo = new FragmentInfoBean(getString(R.string.string_brief), LiveBriefIntroductionFrag.newInstance(lBundle));
                    break;
                default:
                    break;
            }
            mFragmentInfos.add(lFragInfo);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the orientation layout on every focus change, including when the window first
        // gains focus, so window flags and sizes match the current orientation.
        updateOrientationLayout();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player view returns false the activity returns false at once and its own
        // onKeyDown is skipped; otherwise the base class handles the key.
        if (mAliVideoView != null) {
            if (!mAliVideoView.onKeyDown(keyCode, event)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs once the source is prepared and moves to the saved position; with mSeekSeconds at 0
     * this seeks to the start.
     */
    private static class PlayerPreparedHandler implements IPlayer.OnPreparedListener {
        private WeakReference<LiveRePlayAct> actRef;

        public PlayerPreparedHandler(LiveRePlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onPrepared() {
            final LiveRePlayAct act = actRef.get();
            if (act != null) {
                act.seekToSavedPosition();
            }
        }
    }

    private class NetConnectionHandler implements AliyunVodPlayerView.NetConnectedListener {
        WeakReference<LiveRePlayAct> actRef;

        public NetConnectionHandler(LiveRePlayAct act) {
            actRef = new WeakReference<LiveRePlayAct>(act);
        }

        @Override
        public void onNetStateChanged(boolean mobileConnected) {
            final LiveRePlayAct act = actRef.get();
            if (act != null) {
                act.onNetConnectionChanged(mobileConnected);
            }
        }

        @Override
        public void onNetDisconnected() {
            final LiveRePlayAct act = actRef.get();
            if (act != null) {
                act.handleNetDisconnected();
            }
        }
    }

    /**
     * Completion drives the sequence: each one calls playNextUrl, which advances to the next URL
     * or wraps to the first, so playback keeps cycling while the screen is open.
     */
    private static class PlayerCompletionHandler implements IPlayer.OnCompletionListener {
        private WeakReference<LiveRePlayAct> actRef;

        public PlayerCompletionHandler(LiveRePlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onCompletion() {
            final LiveRePlayAct act = actRef.get();
            if (act != null) {
                act.playNextUrl();
            }
        }
    }

    private static class PlayerStopHandler implements com.weldetra.zhuyibang.telteZa.interfaces.StopListener {
        private WeakReference<LiveRePlayAct> actRef;

        public PlayerStopHandler(LiveRePlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onStop() {
            final LiveRePlayAct act = actRef.get();
            if (act != null) {
                act.onPlayerStopped();
            }
        }
    }

    private static class OrientationHandler implements AliyunVodPlayerView.OrientationChangeListener {
        public OrientationHandler(LiveRePlayAct act) {
            WeakReference<LiveRePlayAct> actRef = new WeakReference<LiveRePlayAct>(act);
        }

        @Override
        public void onOrientationChange(boolean isFullScreen, AliyunScreenMode screenMode) {
        }
    }

    //暂停和播放状态
    private static class PlayStateBtnHandler implements AliyunVodPlayerView.PlayStateBtnClickListenerApi {
        WeakReference<LiveRePlayAct> actRef;

        PlayStateBtnHandler(LiveRePlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onPlayStateBtnClick(int playerState) {
            final LiveRePlayAct act = actRef.get();
            if (act != null) {
                act.updatePlayerState(playerState);
            }
        }
    }

    /**
     * Applies the gesture's brightness to this window and echoes the same value back to the view.
     */
    private static class ScreenBrightnessHandler implements AliyunVodPlayerView.ScreenBrightnessListener {
        private WeakReference<LiveRePlayAct> actRef;

        public ScreenBrightnessHandler(LiveRePlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onScreenBrightnessChanged(int progress) {
            final LiveRePlayAct act = actRef.get();
            if (act != null) {
                act.setWindowBrightness(progress);
                if (act.mAliVideoView != null) act.mAliVideoView.setScreenBrightness(progress);
            }

        }
    }

    private static class PlayerErrorHandler implements IPlayer.OnErrorListener {
        private WeakReference<LiveRePlayAct> actRef;

        public PlayerErrorHandler(LiveRePlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onError(com.aliyun.player.bean.ErrorInfo errorInfo) {
            final LiveRePlayAct act = actRef.get();
            if (act != null) {
                act.handlePlayerError(errorInfo);
            }
        }
    }

    private static class PlayerInfoHandler implements IPlayer.OnInfoListener {
        private WeakReference<LiveRePlayAct> actRef;

        public PlayerInfoHandler(LiveRePlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onInfo(InfoBean bean) {
            final LiveRePlayAct act = actRef.get();
            if (act != null) {
                act.handlePlayerInfo(bean);
            }
        }
    }

    /**
     * The back control on the tips overlay closes the screen through finish(), which leads to
     * onDestroy and its teardown.
     */
    private static class TipsBackHandler implements com.weldetra.zhuyibang.telteZa.widget.tipsview.TipsViewBackCallback {
        private WeakReference<LiveRePlayAct> actRef;

        public TipsBackHandler(LiveRePlayAct act) {
            actRef = new WeakReference<>(act);
        }

        //退出播放界面
        @Override
        public void onBackClick() {
            final LiveRePlayAct act = actRef.get();
            if (act != null) {
                act.closeActivity();
            }
        }
    }

    //视频加载报错后重试
    private static class TipClickHandler implements TipsView.TipClickListenerApi {
        private WeakReference<LiveRePlayAct> actRef;

        public TipClickHandler(LiveRePlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onContinuePlay() {
        }

        @Override
        public void onRetryPlay(int errorCode) {
            final LiveRePlayAct act = actRef.get();
            if (act != null) {
                // Loading timeouts retry the view directly whatever the play type; every other
                // error code goes through retryPlay, which branches on
                // GlobalPlayerConfig.currentPlayType.
                if (errorCode == (ErrorCode.ERROR_LOADING_TIMEOUT.getValue())) {
                    act.mAliVideoView.retry();
                } else {
                    act.retryPlay(false);
                }
            }
        }

        @Override
        public void onReplay() {
        }

    }

    /**
     * The player view's back action finishes the activity directly, with the same teardown as
     * TipsBackHandler.
     */
    private static class PlayFinishHandler implements AliyunVodPlayerView.PlayBackListenerApi {
        private WeakReference<LiveRePlayAct> actRef;

        public PlayFinishHandler(LiveRePlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onPlayBack() {
            LiveRePlayAct act = actRef.get();
            if (act != null) act.finish();
        }
    }

    private static class VideoScreenTouchHandler implements AliyunVodPlayerView.VideoScreenTouchListener {
        private WeakReference<LiveRePlayAct> actRef;

        public VideoScreenTouchHandler(LiveRePlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void onVideoScreenTouch() {
            // The log runs even when the activity is gone; the event below is posted only while
            // the activity can still be reached.
            Logutils.i(TAG, "==onVideoScreenTouch===视频触摸手势结束==");
            final LiveRePlayAct act = actRef.get();
            if (act != null) {
                //隐藏键盘
                EventBus.getDefault().post(new LiveHideSoftEventBean(true));
            }
        }
    }

    /**
     * Built with the no-argument Handler constructor on the main thread in onCreate or onResume,
     * so it is bound to that thread's Looper and reportViewStatus runs on the main thread.
     */
    private static class PlayerMessageHandler extends Handler {
        WeakReference<LiveRePlayAct> actRef;

        PlayerMessageHandler(LiveRePlayAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LiveRePlayAct act = actRef.get();
            // Only message 30, posted by scheduleHeartbeat and onResume, is handled; once the
            // activity has been collected the message is dropped and the chain stops.
            if (msg.what == 30 && act != null) {
                act.reportViewStatus(2);
            }
        }
    }

}
