/*
 * Plays one live stream through TXLivePlayer and builds the live room page around it: the anchor
 * header, viewer and like counts, an interact tab and an introduction tab, and a landscape barrage
 * list fed by EventBus chat events. onCreate reads the live id from the Intent and requests the
 * live record; the response fills the header and hands the first play URL to setPlayUrl and
 * startPlayback, which validate it with checkPlayUrl and report the outcome through
 * handlePlayResult. A LivePlayerHandler runs three timers on the main thread: a likes poll of
 * about 10 s, a 60 s view-status report chain, and a 5 s auto-hide of the landscape controls.
 * updateScreenLayout switches between a 16:9 portrait player and a full-screen landscape layout,
 * and the isPortrait flag it sets gates the landscape-only control helpers. All pending requests
 * share one CompositeDisposable, and onPause and onDestroy cancel the timers.
 */
package com.weldetra.zhuyibang.liveplay.act;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserInfoDetailBean;
import com.weldetra.zhuyibang.zenlezo.adapter.FragmentInfoPagerAdapter;
import com.weldetra.zhuyibang.zenlezo.bean.FragmentInfoBean;
import com.weldetra.zhuyibang.liveplay.adapter.LiveBarrageMessageAdapter;
import com.weldetra.zhuyibang.liveplay.bean.LiveFullScreenMessageEventBean;
import com.weldetra.zhuyibang.liveplay.bean.LiveFullScreenUserEventBean;
import com.weldetra.zhuyibang.liveplay.bean.LiveHideSoftEventBean;
import com.weldetra.zhuyibang.liveplay.frag.LiveBriefIntroductionFrag;
import com.weldetra.zhuyibang.liveplay.frag.LiveInteractFrag;
import com.weldetra.zhuyibang.liveplay.frag.LiveplayerImputManageFullFragment;
import com.weldetra.zhuyibang.liveplay.widget.LivePlayLogPanel;
import com.weldetra.zhuyibang.liveplay.widget.RadioSelectView;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveLikesBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveRecordBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveSubscribleEventBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveUrlBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLivingRefreshEventBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.emoge.KeyboardHeightWatcher;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityUtils;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PhoneInfoUtils;
import com.weldetra.zhuyibang.rootcommon.utils.RecyclerViewAnimUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.ScaleTransitionPagerTitleView;
import com.weldetra.zhuyibang.tabMessage.bean.MessageChatBean;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import dorteno.repository.DorteNoRepository;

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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播播放页面 <br/>
 */
public class LivePlayerNewAct extends BaseAppAct implements ITXLivePlayListener {
    private static final String TAG = "LivePlayerNewAct";
    /**
     * ButterKnife binds these views in onCreate; the *_full, *_land and full-title views are the
     * landscape copies of the portrait header and controls, and updateScreenLayout swaps which set
     * is visible.
     */
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_metting_live_status)
    TextView mTv_metting_live_status;
    @BindView(R.id.ll_meeting_live_content_view)
    LinearLayout mLlMeetingLiveContentView;
    @BindView(R.id.rl_meeting_live_full_title_view)
    RelativeLayout mRlMeetingLiveFullTitleView;
    @BindView(R.id.iv_live_user_icon)
    ImageView mIvLiveUserIcon;
    @BindView(R.id.iv_live_user_icon_full)
    ImageView mIvLiveUserIconFull;
    @BindView(R.id.tv_live_user_name)
    TextView mTvLiveUserName;
    @BindView(R.id.tv_live_user_name_full)
    TextView mTvLiveUserNameFull;
    @BindView(R.id.tv_live_user_position)
    TextView mTvLiveUserPosition;
    @BindView(R.id.tv_live_user_position_full)
    TextView mTvLiveUserPositionFull;
    @BindView(R.id.tv_live_look_person_counts)
    TextView mTvLiveLookPersonCounts;
    @BindView(R.id.tv_live_look_likes)
    TextView mTvLiveLookLikes;
    @BindView(R.id.tv_live_look_person_counts_full)
    TextView mTvLiveLookPersonCountsFull;
    @BindView(R.id.indicator_live_player)
    MagicIndicator mIndicatorLivePlayer;
    @BindView(R.id.vp_live_player)
    ViewPager mVpLivePlayer;
    @BindView(R.id.rlv_liveplayer_barrage_land)
    RecyclerView mRlvLiveplayerBarrageLand;
    @BindView(R.id.ll_liveplayer_person_view)
    LinearLayout mLlLiveplayerPersonView;
    @BindView(R.id.iv_liveplayer_btn_barrage)
    ImageView mIvliveplayer_btn_barrage;
    @BindView(R.id.tv_btn_livepalyer_send_message_land)
    TextView mTvBtnLivepalyerSendMessageLand;
    @BindView(R.id.fl_liveplay_input_view_full)
    FrameLayout mFlLiveplayInputViewFull;
    @BindView(R.id.liveplayer_ll_menu_layout)
    LinearLayout mLiveplayer_ll_menu_layout;
    @BindView(R.id.tv_live_come_in_full)
    TextView mTvLiveComeInFull;
    @BindView(R.id.liveplayer_iv_root)
    ImageView mLiveplayerIvRoot;
    @BindView(R.id.ll_live_look_likes_view)
    LinearLayout mTll_live_look_likes_view;
    @BindView(R.id.tv_live_likes_full)
    TextView mtvLiveLikesFull;
    @BindView(R.id.ll_likes_land_view)
    LinearLayout mllLikesLandView;
    @BindView(R.id.ll_live_likes_full)
    LinearLayout mll_live_likes_full;
    /**
     * Player views and controls below are looked up with findViewById in the init methods rather
     * than bound by ButterKnife, so each is null until its init method has run.
     */
    private TXCloudVideoView videoView;
    private TXLivePlayer livePlayer;
    private TXLivePlayConfig playConfig;
    private LivePlayerHandler messageHandler;
    private ImageView loadingView;
    private RelativeLayout rootLayout;
    private ImageView coverView;
    private ImageButton renderModeButton;
    private ImageButton accButton;
    private ImageView playButton;
    private RadioSelectView decodeSelector;
    private ImageView rotateButton;
    private LivePlayLogPanel playerInfoView;
    private ImageButton logInfoButton;
    private RadioSelectView cacheStrategySelector;
    private ImageButton cacheStrategyButton;
    private ImageView cacheStrategyShadow;

    /**
     * The activity itself, used to build the player, the log panel and the play-error dialog.
     */
    private Context context;
    /**
     * Counts clicks on the info button; its value modulo 3 picks the next step of the log display
     * cycle.
     */
    private int infoClickCount = 0;
    /**
     * setStreamSource always writes the same address into both URL fields, and startPlayback picks
     * one of them by isLowLatencyMode.
     */
    private String normalUrl = "";
    private String lowLatencyUrl = "";
    /**
     * Set only from the result of startPlay and cleared by stopPlayback; it gates stopPlayback,
     * applyDecodeMode and whether a periodic status 2 is actually posted.
     */
    private boolean isPlaying = false;
    private boolean isLowLatencyMode = false;
    private boolean hardwareDecode = false;
    private int cacheStrategy = CACHE_STRATEGY_AUTO;
    /**
     * Source 1 accepts RTMP or FLV URLs; source 2 accepts only signed RTMP. setStreamSource writes
     * it from playType.
     */
    private int playSource = 1;
    private int streamType = 0; // 0 for TXLivePlayer.PLAY_TYPE_LIVE_RTMP, 1 for TXLivePlayer.PLAY_TYPE_LIVE_FLV, 5 for TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC
    private int renderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
    private int renderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
    /**
     * Timestamp of the last startPlay, used to log time to first render.
     */
    private long playStartTime = 0;

    /**
     * Intent extra "TYPE", default 1; setPlayUrl turns it into playSource.
     */
    private int playType;
    private int liveId;
    /**
     * 2 makes each status report also call reportExit; it comes from the Intent or is forced by
     * the record's module name.
     */
    private int pageType;
    private String liveTitle;
    /**
     * Mirrors the layout last applied by updateScreenLayout; the hide and toggle helpers return
     * early while it is true.
     */
    private boolean isPortrait = true;

    private FragmentInfoPagerAdapter pagerAdapter;
    private List<FragmentInfoBean> pageInfos = new ArrayList<>();
    private String myUuid;
    /**
     * Tells onResume whether it follows onPause, so the status chain that onPause cancelled is
     * restarted.
     */
    private boolean wasPaused = false;
    /**
     * Holds every network request started here so onDestroy can cancel those still in flight.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Newest-first list backing barrageAdapter; messages are inserted at index 0 and the adapter
     * is notified in place.
     */
    private List<MessageChatBean> barrageMessages = new ArrayList<>();
    private LiveBarrageMessageAdapter barrageAdapter;
    private LinearLayoutManager barrageLayoutManager;
    private LiveplayerImputManageFullFragment inputFragment;
    /**
     * Enter-room notices are collected here instead of being shown in the barrage.
     */
    private List<MessageChatBean> enterMessages = new ArrayList<>();

    /**
     * Runs window setup, binds views, registers for EventBus events, then wires everything up
     * through initViews; playback starts later, when the first live record response supplies a
     * URL.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both base-class flags are assigned before super.onCreate runs; requestWindowFeature must
        // also precede setContentView, or the platform throws.
        immersionEnabled = false;
        touchBlockEnabled = false;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The theme is applied only when the base class's isStrangeDevice() returns false; the
        // same check gates the landscape full-screen flags in updateScreenLayout.
        if (!isStrangeDevice()) {
            setTheme(R.style.NoActionTheme);
        }
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.liveplayer_act_live_player_new);
        // Keeps the screen awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        // Registration here is balanced by unregister in onDestroy.
        EventBus.getDefault().register(this);

        initViews();
        showDefaultPopup();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Teardown order: announce subscription type 2 for this liveId, stop and release the player,
     * then drop pending handler messages and dispose in-flight requests so no callback runs
     * against a destroyed activity.
     */
    @Override
    public void onDestroy() {
        MeetingLiveSubscribleEventBean meetingLiveSubscribleEventBean = new MeetingLiveSubscribleEventBean();
        meetingLiveSubscribleEventBean.setLiveId(liveId);
        meetingLiveSubscribleEventBean.setSubscribleType(2);
        EventBus.getDefault().post(meetingLiveSubscribleEventBean);
        releasePlayer();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (messageHandler != null) {
            messageHandler.removeMessages(LOAD_LIVERECORD);
            messageHandler.removeMessages(REPORT_STATUS);
            // With the handler null, loadLikes and scheduleStatusReport callbacks that still
            // arrive skip their rescheduling.
            messageHandler = null;
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Stops both polling chains while the page is in the background; wasPaused tells onResume to
     * restart the status chain.
     */
    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = true;
        if (messageHandler != null) {
            messageHandler.removeMessages(LOAD_LIVERECORD);
            messageHandler.removeMessages(REPORT_STATUS);
        }
    }

    /**
     * Re-applies the layout for the current orientation, then restarts the likes poll after 10 s.
     * The status chain is restarted after 20 s only when coming back from a pause, because on
     * first launch the first report from loadLiveRecord starts it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateScreenLayout();
        // readIntentExtras normally creates the handler; this recreates it if it is null at this
        // point.
        if (messageHandler == null) {
            messageHandler = new LivePlayerHandler(this);
        }
        messageHandler.sendEmptyMessageDelayed(LOAD_LIVERECORD, 10 * 1000);
        if (wasPaused) {
            messageHandler.sendEmptyMessageDelayed(REPORT_STATUS, 20 * 1000);
        }
        wasPaused = false;
    }

    @OnClick({2131296940, 2131296960, 2131296962, 2131297690})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                // finish() only schedules teardown, so reportLeave still runs here, before
                // onDestroy releases the player.
                this.finish();
                reportLeave();
                break;
            case R.id.iv_liveplayer_btn_barrage:
                toggleBarrage();
                break;
            case R.id.tv_btn_livepalyer_send_message_land:
                setInputVisible(true);
                break;
        }
    }

    /**
     * TXLivePlayer event callback. Every event goes to the log panel first; a network disconnect
     * and the end of play stop playback, the first I-frame and play begin hide the spinner, and
     * loading shows it. param is read without a null check.
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
        Logutils.d(TAG, "receive event: " + event + ", " + param.getString(TXLiveConstants.EVT_MSG));
        playerInfoView.appendLog(null, param, event);

        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            Logutils.d(TAG, "size " + param.getInt(TXLiveConstants.EVT_PARAM1) + "x" + param.getInt(TXLiveConstants.EVT_PARAM2));
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            stopPlayback();
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            stopPlayback();
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            hideLoading();
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // playStartTime is set in startPlayback, so this logs the milliseconds from startPlay
            // to first render; a start at 1000 and a begin at 1850 logs cost=850.
            Logutils.d("AutoMonitor", "PlayFirstRender,cost=" + (System.currentTimeMillis() - playStartTime));
            hideLoading();
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
            showLoading();
        }
    }

    /**
     * Periodic statistics callback: logs the values and passes the bundle to the panel in the
     * status slot with event 0, while play events use the event slot.
     */
    @Override
    public void onNetStatus(Bundle param) {
        Logutils.d(TAG, "Current status, CPU:" + param.getString(TXLiveConstants.NET_STATUS_CPU_USAGE) +
                ", RES:" + param.getInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH) + "*" + param.getInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT) +
                ", SPD:" + param.getInt(TXLiveConstants.NET_STATUS_NET_SPEED) + "Kbps" +
                ", FPS:" + param.getInt(TXLiveConstants.NET_STATUS_VIDEO_FPS) +
                ", ARA:" + param.getInt(TXLiveConstants.NET_STATUS_AUDIO_BITRATE) + "Kbps" +
                ", VRA:" + param.getInt(TXLiveConstants.NET_STATUS_VIDEO_BITRATE) + "Kbps");
        playerInfoView.appendLog(param, null, 0);
    }

    // ===========================================================
    // Private methods
    // ===========================================================

    private void initSettings() {
    }

    /**
     * Order matters. readIntentExtras sets liveId, playType and the handler, which loadLiveRecord,
     * initPager and the timers use. initVideoView creates playConfig and livePlayer and
     * initInfoButton creates playerInfoView, both needed by initCacheStrategy. The cache strategy
     * views must exist before a record response reaches setPlayUrl.
     */
    private void initViews() {
        initSettings();
        readIntentExtras();
        initVideoView();
        initInfoButton();
        initPlayButton();
        initDecodeSelector();
        initRotateButton();
        initRenderButton();
        initCacheStrategy();
        initAccButton();
        initLeftButton();
        checkPermissions();

        // The true flag makes the first response fill the header, start playback and send the
        // first status report.
        loadLiveRecord(true);
        initPager();
        initBarrageList();
        initListeners();
        initTouchListener();
        initInputFragment();
    }

    /**
     * Reverse layout draws adapter position 0 at the bottom, so inserting newest-first at index 0
     * puts each new message at the bottom edge; default item animations are turned off.
     */
    private void initBarrageList() {
        barrageLayoutManager = new LinearLayoutManager(this);
        barrageLayoutManager.setStackFromEnd(true);
        barrageLayoutManager.setReverseLayout(true);
        mRlvLiveplayerBarrageLand.setLayoutManager(barrageLayoutManager);
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(mRlvLiveplayerBarrageLand);
        // The adapter wraps barrageMessages directly, so the event handlers change that same list
        // and notify the adapter rather than replacing it.
        if (barrageAdapter == null) {
            barrageAdapter = new LiveBarrageMessageAdapter<MessageChatBean>(this, barrageMessages, 1);
            mRlvLiveplayerBarrageLand.setAdapter(barrageAdapter);
        }
        // This listener only logs layout bounds and changes nothing.
        mRlvLiveplayerBarrageLand.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Logutils.i(TAG, "==onLayoutChange===bottom==" + bottom +
                        "===oldBottom=" + oldBottom);
            }
        });
    }


    /**
     * Adds the full-screen input fragment to its container, hides the container at once, and hides
     * it again whenever the soft keyboard closes, so the input row is visible only while typing.
     */
    private void initInputFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("emoge_input_type", 2);
        inputFragment = LiveplayerImputManageFullFragment.newInstance(bundle);
        // The barrage list is handed to the fragment as its root view.
        inputFragment.setRootView(mRlvLiveplayerBarrageLand);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), inputFragment, R.id.fl_liveplay_input_view_full);
        setInputVisible(false);
        KeyboardHeightWatcher.attach(this, new KeyboardHeightWatcher.OnKeyboardStateListener() {
            @Override
            public void onKeyboardHidden(int i) {
                setInputVisible(false);
            }

            @Override
            public void onKeyboardShown(int i) {
            }
        });
    }

    private void initListeners() {

    }

    /**
     * Returning true consumes every touch, so the video view gets the whole gesture. The hide
     * helpers do nothing in portrait, but the up event still posts the hide-keyboard event.
     */
    private void initTouchListener() {
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 取消自动隐藏计划
                        cancelAutoHide();
                        toggleControls();
                        break;
                    case MotionEvent.ACTION_UP:
                        EventBus.getDefault().post(new LiveHideSoftEventBean(true));
                        // 计划自动隐藏
                        scheduleHideControls();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Builds the two tab pages first, then a title strip whose count, titles and indicator come
     * from pageInfos, and binds the strip to the ViewPager so swipes and tab clicks stay in step.
     */
    private void initPager() {
        initFragments();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pageInfos == null ? 0 : pageInfos.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                return createTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = createIndicator(context);
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        // Adjust mode spreads the titles across the full strip width instead of sizing each title
        // to its text.
        commonNavigator.setAdjustMode(true);

        mIndicatorLivePlayer.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable reports an intrinsic width of -1, so without this override the middle
        // dividers would take no space; here each gap between titles is 10 dp.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(LivePlayerNewAct.this, 10);
            }
        });
        ViewPagerHelper.bind(mIndicatorLivePlayer, mVpLivePlayer);
        // The guard attaches the adapter and page listener only once.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentInfoPagerAdapter(getSupportFragmentManager(), pageInfos);
            mVpLivePlayer.setAdapter(pagerAdapter);
            mVpLivePlayer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
        // With two pages, a limit of 2 keeps both fragments alive when switching tabs.
        mVpLivePlayer.setOffscreenPageLimit(2);
        mVpLivePlayer.setCurrentItem(0);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Delay in ms before the landscape controls hide after a touch ends.
     */
    private static final int CONTROL_HIDE_DELAY = 5000;
    /**
     * Message what codes for LivePlayerHandler; each maps to one method of the activity.
     */
    private static final int LOAD_LIVERECORD = 27;
    private static final int REPORT_STATUS = 30;
    private static final int HIDE_FULL_CONTROL_VIEW = 35;

    /**
     * These values equal the cache selector's item indices, so onSelect passes its index straight
     * to applyCacheStrategy.
     */
    private static final int CACHE_STRATEGY_FAST = 0;
    private static final int CACHE_STRATEGY_SMOOTH = 1;
    private static final int CACHE_STRATEGY_AUTO = 2;

    /**
     * 直播记录查询
     */
    private void loadLiveRecord(boolean updateInfo) {
        // Fetches the live record and passes it to updateLiveInfo. When updateInfo is true, it
        // also dismisses the loading dialog and sends view status 1 on both success and error,
        // which starts the status chain.
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId + "");
        params.put("status", "2");
        io.reactivex.disposables.Disposable disposable = DorteNoRepository.loadLiveRecord(params, new INetResultLister() {
            @Override
            public void netError(Throwable e, String errorMessage, int errorCode) {
                if (updateInfo) {
                    dismissLoadingDialog();
                    reportViewStatus(1);
                }
            }

            @Override
            public void netSuccess(Result result) {
                MeetingLiveRecordBean meetingLiveRecordBean = (MeetingLiveRecordBean) result.data;
                updateLiveInfo(meetingLiveRecordBean, updateInfo);
                if (updateInfo) {
                    dismissLoadingDialog();
                    reportViewStatus(1);
                }
            }
        });
        // Registering the request lets onDestroy cancel it.
        disposables.add(disposable);
    }

    /**
     * 更新直播信息和观看人数
     */
    private void updateLiveInfo(MeetingLiveRecordBean liveRecordBean, boolean updateInfo) {
        // A null record changes nothing, not even the counts.
        if (liveRecordBean != null) {
            int lPersionCount = liveRecordBean.getViews();
            String lLiveTitle = liveRecordBean.getTitle();
            String lAnchorName = liveRecordBean.getAnchorName();
            String anchorHeadImg = liveRecordBean.getAnchorHeadImg();
            String lOrgName = liveRecordBean.getOrgName();
            // A module name equal to this literal forces pageType 2, which makes every later
            // reportViewStatus also call reportExit.
            if (TextUtils.equals("学习园地", liveRecordBean.getModuleName())) {
                pageType = 2;
            }

            // The count is inserted into the string_format_person template; 37 views fills it with
            // "37".
            String lPersonF = String.format(getString(R.string.string_format_person), "" + lPersionCount);
            Logutils.i(TAG, "==lPersonF==" + lPersonF);

            // A full update fills both the portrait header and its landscape copy, then plays only
            // the first playUrlList entry; a null or empty list, or a null first entry, leaves
            // playback unstarted.
            if (updateInfo) {
                liveTitle = lLiveTitle;
                ImageViewUtils.setGlideUrlImageCircle(anchorHeadImg, mIvLiveUserIcon, R.mipmap.icon_user_head);
                mTvLiveUserName.setText(lAnchorName);
                mTvLiveUserPosition.setText(lOrgName);
                mTvLiveLookPersonCounts.setText(lPersonF);

                ImageViewUtils.setGlideUrlImageCircle(anchorHeadImg, mIvLiveUserIconFull, R.mipmap.icon_user_head);
                mTvLiveUserNameFull.setText(lAnchorName);
                mTvLiveUserPositionFull.setText(lOrgName);
                mTvLiveLookPersonCountsFull.setText(lPersonF);

                List<MeetingLiveUrlBean> playUrlList = liveRecordBean.getPlayUrlList();
                if (playUrlList != null && playUrlList.size() > 0) {
                    MeetingLiveUrlBean meetingLiveUrlBean = playUrlList.get(0);
                    if (meetingLiveUrlBean != null) {
                        playUrl(meetingLiveUrlBean.getPlayUrl());
                    }
                }
            } else {
                // Refresh calls update only the two viewer counts.
                mTvLiveLookPersonCounts.setText(lPersonF);
                mTvLiveLookPersonCountsFull.setText(lPersonF);
            }
        }

    }

    /**
     * 点赞数量查询
     */
    private void loadLikes() {
        // Every response, success or error, schedules the next LOAD_LIVERECORD in 10 s, and that
        // message runs this method again. While the handler exists this forms a poll of about 10 s
        // plus request time.
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId + "");
        params.put("status", "2");
        io.reactivex.disposables.Disposable disposable = DorteNoRepository.loadLiveLikes(params, new INetResultLister() {
            @Override
            public void netError(Throwable e, String errorMessage, int errorCode) {
                if (messageHandler != null) {
                    messageHandler.sendEmptyMessageDelayed(LOAD_LIVERECORD, 10 * 1000);
                }
            }

            @Override
            public void netSuccess(Result result) {
                MeetingLiveLikesBean meetingLiveLikesBean = (MeetingLiveLikesBean) result.data;
                if (messageHandler != null) {
                    messageHandler.sendEmptyMessageDelayed(LOAD_LIVERECORD, 10 * 1000);
                }
                // The next poll is scheduled before this update, so an exception inside
                // updateLikesInfo does not stop the loop.
                updateLikesInfo(meetingLiveLikesBean);
            }
        });
        disposables.add(disposable);
    }

    private void updateLikesInfo(MeetingLiveLikesBean meetingLiveLikesBean) {
        // A null body is shown as 1 viewer and 0 likes.
        if (meetingLiveLikesBean == null) {
            meetingLiveLikesBean = new MeetingLiveLikesBean();
            meetingLiveLikesBean.setViews(1);
            meetingLiveLikesBean.setLikes(0);
        }
        int lPersionCount = meetingLiveLikesBean.getViews();
        int lLiveLike = meetingLiveLikesBean.getLikes();
        // Zero viewers is also shown as 1, so the count never displays 0.
        if (lPersionCount == 0) {
            lPersionCount = 1;
        }
        // Zero likes hides both the portrait and the full-screen like views; any other count makes
        // them visible.
        if (lLiveLike == 0) {
            //隐藏点赞，
            mTll_live_look_likes_view.setVisibility(View.GONE);
            mll_live_likes_full.setVisibility(View.GONE);
        } else {
            if (mTll_live_look_likes_view.getVisibility() != View.VISIBLE) {
                mTll_live_look_likes_view.setVisibility(View.VISIBLE);
            }
            if (mll_live_likes_full.getVisibility() != View.VISIBLE) {
                mll_live_likes_full.setVisibility(View.VISIBLE);
            }
        }

        String lPersonF = String.format(getString(R.string.string_format_person), "" + lPersionCount);
        Logutils.i(TAG, "==lPersonF==" + lPersonF);
        mTvLiveLookPersonCounts.setText(lPersonF);
        mTvLiveLookPersonCountsFull.setText(lPersonF);
        // Counts of 10000 or more are shown in units of ten thousand with one decimal and a w
        // suffix: 12345 gives 1.2345, formatted as "1.2w", while 9999 stays "9999". String.format
        // uses the default locale, so the decimal mark follows it.
        if (lLiveLike >= 10000) {
            String clickLike = String.format("%.1f", lLiveLike * 1f / 10000f);
            mTvLiveLookLikes.setText(clickLike + "w");
            mtvLiveLikesFull.setText(clickLike + "w");
        } else {
            mTvLiveLookLikes.setText(lLiveLike + "");
            mtvLiveLikesFull.setText(lLiveLike + "");
        }
    }

    /**
     * 上报观看状态
     */
    private void reportViewStatus(int pStatus) {
        // Posts view status pStatus for this liveId, keyed by the device UUID. Both outcomes
        // re-arm the next REPORT_STATUS, through reportExit when pageType is 2, so each report is
        // followed by another about a minute later.
        Logutils.i(TAG, "==pStatus==" + pStatus + "==mIsPlaying=" + isPlaying);
        // A periodic status 2 is not posted while nothing plays, but the chain is still re-armed
        // so reports resume once playback starts; status 1 is always sent.
        if (pStatus == 2 && !isPlaying) {
            scheduleStatusReport();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId + "");
        params.put("viewStatus", pStatus + "");
        params.put("terminal", "android");
        params.put("viewKey", myUuid);
        params.put("viewType", "1");
        io.reactivex.disposables.Disposable disposable = DorteNoRepository.postMeetingCommand(params, new INetResultLister() {
            @Override
            public void netError(Throwable e, String errorMessage, int errorCode) {
                if (pageType == 2) {
                    reportExit();
                } else {
                    scheduleStatusReport();
                }
            }

            @Override
            public void netSuccess(Result result) {
                if (pageType == 2) {
                    reportExit();
                } else {
                    scheduleStatusReport();
                }
            }
        });
        disposables.add(disposable);
    }

    // 学习园地的直播额外提交一次记录
    private void reportExit() {
        // Extra submission for pageType 2 with type 2 and the current liveTitle. Both outcomes
        // re-arm the status report, so in this case it takes the place of the direct
        // scheduleStatusReport call in the chain.
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId + "");
        params.put("type", "2");
        params.put("liveName", liveTitle);
        io.reactivex.disposables.Disposable disposable = DorteNoRepository.submitRequest(params, new INetResultLister() {
            @Override
            public void netError(Throwable e, String errorMessage, int errorCode) {
                scheduleStatusReport();
            }

            @Override
            public void netSuccess(Result result) {
                scheduleStatusReport();
            }
        });
        disposables.add(disposable);
    }

    /**
     * Removing first keeps at most one REPORT_STATUS pending, so several callers in a row cannot
     * multiply the 60 s chain.
     */
    private void scheduleStatusReport() {
        if (messageHandler != null) {
            messageHandler.removeMessages(REPORT_STATUS);
            messageHandler.sendEmptyMessageDelayed(REPORT_STATUS, 60 * 1000);
        }
    }

    private void initFragments() {
        // Page 0 is the interact page and page 1 the introduction; both receive live type 2 and
        // the liveId, so readIntentExtras must run before this.
        for (int i = 0; i < 2; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("intent_data_meet_live_type", 2);
            bundle.putInt("intent_data_meet_live_id", liveId);
            FragmentInfoBean fragmentInfoBean = null;
            if (i == 0) {
                fragmentInfoBean = new FragmentInfoBean(getString(R.string.string_interact), LiveInteractFrag.newInstance(bundle));
            } else {
                fragmentInfoBean = new FragmentInfoBean(getString(R.string.string_brief), LiveBriefIntroductionFrag.newInstance(bundle));
            }
            pageInfos.add(fragmentInfoBean);
        }
    }

    /**
     * Titles get a lighter grey when normal and a darker one when selected; clicking a title
     * selects the page at the same position.
     */
    private ColorTransitionPagerTitleView createTitleView(Context context, final int position) {
        ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        scaleTransitionPagerTitleView
                .setNormalColor(Color.parseColor("#FF666666"));
        scaleTransitionPagerTitleView
                .setSelectedColor(Color.parseColor("#FF333333"));
        FragmentInfoBean _data = pageInfos.get(position);
        if (_data != null) {
            scaleTransitionPagerTitleView.setText(_data.title);
            scaleTransitionPagerTitleView.setTextSize(18);
        }
        scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVpLivePlayer.setCurrentItem(position);
            }
        });
        return scaleTransitionPagerTitleView;
    }

    /**
     * Exact mode draws a fixed 10 dp line under the selected title rather than one as wide as the
     * title.
     */
    private LinePagerIndicator createIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 10));
        linePagerIndicator
                .setColors(Color
                        .parseColor("#1989FA"));
        return linePagerIndicator;
    }

    private int getRenderMode() {
        return renderMode;
    }

    /**
     * 检测存储和相机权限
     */
    private boolean checkPermissions() {
        // Requests storage and camera together under request code 100 when either is missing.
        // Returns false while a request is pending, and true when both are held or on API levels
        // below 23, where permissions are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (permissionList.size() != 0) {
                ActivityCompat.requestPermissions(this, permissionList.toArray(new String[0]), 100);
                return false;
            }
        }
        return true;
    }

    private void hideFullControls() {
        // The landscape helpers return early in portrait, where the full-screen title bar and menu
        // are not in use.
        if (isPortrait) {
            return;
        }
        mRlMeetingLiveFullTitleView.setVisibility(View.GONE);
        mLiveplayer_ll_menu_layout.setVisibility(View.GONE);
    }

    private void cancelAutoHide() {
        if (isPortrait) {
            return;
        }
        if (messageHandler != null) {
            messageHandler.removeMessages(HIDE_FULL_CONTROL_VIEW);
        }
    }

    /**
     * Removing before sending restarts the 5 s countdown on every touch-up instead of stacking
     * several timers.
     */
    private void scheduleHideControls() {
        if (isPortrait) {
            return;
        }
        if (messageHandler != null) {
            messageHandler.removeMessages(HIDE_FULL_CONTROL_VIEW);
            messageHandler.sendEmptyMessageDelayed(HIDE_FULL_CONTROL_VIEW, CONTROL_HIDE_DELAY);
        }
    }

    /**
     * Static, holding the activity only through a WeakReference, so messages delayed by up to a
     * minute do not keep it alive; once the activity is collected, each message does nothing.
     */
    private static class LivePlayerHandler extends Handler {
        WeakReference<LivePlayerNewAct> activityRef;

        LivePlayerHandler(LivePlayerNewAct activity) {
            // The no-argument Handler constructor binds to the current thread's Looper; both
            // places that create this handler run on the main thread.
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LivePlayerNewAct liveplayerActivity = activityRef.get();
            switch (msg.what) {
                // This code drives the likes poll through loadLikes.
                case LOAD_LIVERECORD:
                    if (liveplayerActivity != null) {
                        liveplayerActivity.loadLikes();
                    }
                    break;
                case REPORT_STATUS:
                    if (liveplayerActivity != null) {
                        liveplayerActivity.reportViewStatus(2);
                    }
                    break;
                case HIDE_FULL_CONTROL_VIEW:
                    if (liveplayerActivity != null) {
                        liveplayerActivity.hideFullControls();
                    }
                    break;
            }
        }
    }

    /**
     * Validates url against playSource and sets streamType as a side effect. Results: 0 playable;
     * -1 empty; -2 for a bad prefix, for a URL that is neither RTMP nor FLV under source 1, or for
     * any source other than 1 and 2; -4 for source 2 without RTMP; -5 for source 2 RTMP without
     * txSecret.
     */
    private int checkPlayUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        if (!(url.startsWith("http://") || url.startsWith("https://") || url.startsWith("rtmp://") || url.startsWith("/"))) {
            return -2;
        } else {
            boolean isRTMP = url.startsWith("rtmp://");
            boolean isFLV = (url.startsWith("http://") || url.startsWith("https://")) && url.contains(".flv");
            if (playSource == 1) {
                // 直播
                if (isRTMP) {
                    streamType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
                    return 0;
                } else if (isFLV) {
                    streamType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
                    return 0;
                } else {
                    return -2;
                }

            } else if (playSource == 2) {
                // 低延时RTMP URL 防盗链校验
                if (isRTMP) {
                    if (url.contains("txSecret")) {
                        streamType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC;
                        return 0;
                    } else {
                        return -5;
                    }
                } else {
                    return -4;
                }
            }
        }
        return -2;
    }

    private boolean isLowLatency() {
        return isLowLatencyMode;
    }

    /**
     * Maps a checkPlayUrl or startPlay result to feedback: each known negative code shows its
     * message and 0 shows the spinner. Other non-zero codes show no message but still take the
     * failure branch below.
     */
    public void handlePlayResult(int result) {
        switch (result) {
            case -1:
                CustomToast.makeFromResource(R.string.liveplayer_warning_res_url_empty).show();
                break;
            case -2:
                CustomToast.makeFromResource(R.string.liveplayer_warning_res_url_invalid).show();
                break;
            case -4:
                CustomToast.makeFromResource(R.string.liveplayer_warning_low_latency_format).show();
                break;
            case -5:
                // -5 opens a dialog whose positive button opens a documentation page about
                // low-latency playback in a browser.
                new AlertDialog.Builder(context).setTitle(R.string.liveplayer_error_play_video).setMessage(R.string.liveplayer_warning_low_latency_singed).setNegativeButton(R.string.liveplayer_btn_cancel, (dialog, which) -> {
                    dialog.dismiss();
                }).setPositiveButton(R.string.liveplayer_btn_ok, (dialog, which) -> {
                    Uri uri = Uri.parse("https://cloud.tencent.com/document/product/454/7886#RealTimePlay");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    dialog.dismiss();
                }).show();
                break;
            case 0:
                showLoading();
                break;
        }

        // Failure shows the cover image and logs the note under one panel event code; success
        // hides the cover and the status label and logs it under the other code.
        if (result != 0) {
            playButton.setImageResource(R.mipmap.video_stop);
            coverView.setVisibility(View.VISIBLE);
            Bundle params = new Bundle();
            params.putString(TXLiveConstants.EVT_MSG, context.getResources().getString(R.string.liveplayer_warning_checkout_res_url));
            playerInfoView.appendLog(null, params, 998);
        } else {
            playButton.setImageResource(R.mipmap.video_play);
            coverView.setVisibility(View.GONE);
            mTv_metting_live_status.setVisibility(View.GONE);
            Bundle params = new Bundle();
            params.putString(TXLiveConstants.EVT_MSG, context.getResources().getString(R.string.liveplayer_warning_checkout_res_url));
            playerInfoView.appendLog(null, params, 999);
        }
    }

    /**
     * Showing also asks the fragment's emoticon keyboard to raise the soft input, when both the
     * fragment and its keyboard exist; hiding only hides the container.
     */
    private void setInputVisible(boolean pIsShowInput) {
        Logutils.i(TAG, "==changeSoftInputView===pIsShowInput==" + pIsShowInput);
        if (pIsShowInput) {
            mFlLiveplayInputViewFull.setVisibility(View.VISIBLE);
            if (inputFragment != null && inputFragment.emoticonKeyboard != null) {
                inputFragment.emoticonKeyboard.showSoftInput();
            }
        } else {
            mFlLiveplayInputViewFull.setVisibility(View.GONE);
        }
    }

    /**
     * stopPlayback calls this to restore the stopped look: cover and status label visible, log
     * panel reset, spinner hidden.
     */
    public void showPlayingUi() {
        // 设置按钮样式
        playButton.setImageResource(R.mipmap.video_stop);
        coverView.setVisibility(View.VISIBLE);
        mTv_metting_live_status.setVisibility(View.VISIBLE);
        playerInfoView.reset();
        hideLoading();
    }

    /**
     * Called from onResume, window focus changes and configuration changes, so it must be safe to
     * repeat; rootLayout is null until initVideoView has run, and then nothing happens.
     */
    private void updateScreenLayout() {
        if (rootLayout != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                ImmersionBar.with(this)
                        .keyboardEnable(true)
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.color_black)
                        .fitsSystemWindows(true)
                        .init();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) (rootLayout.getLayoutParams());
                // Portrait keeps a 16:9 player: a screen 1080 px wide gives 1080 * 9 / 16 = 607.5,
                // truncated to 607 px high.
                layoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16.0f);
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

                mLlMeetingLiveContentView.setVisibility(View.VISIBLE);
                mRlMeetingLiveFullTitleView.setVisibility(View.GONE);
                mllLikesLandView.setVisibility(View.GONE);
                mRlvLiveplayerBarrageLand.setVisibility(View.GONE);
                mLlLiveplayerPersonView.setVisibility(View.VISIBLE);
                // 移除隐藏控件消息
                cancelAutoHide();
                // isPortrait is what the hide and toggle helpers check.
                isPortrait = true;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .transparentStatusBar()
                        .fitsSystemWindows(false)
                        .init();

                if (!isStrangeDevice()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) (rootLayout.getLayoutParams());
                // Landscape lets the player fill the whole window, with the portrait header and
                // viewer row hidden and the full-screen title and like views shown.
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                mLlMeetingLiveContentView.setVisibility(View.GONE);
                mRlMeetingLiveFullTitleView.setVisibility(View.VISIBLE);
                mllLikesLandView.setVisibility(View.VISIBLE);
                mLlLiveplayerPersonView.setVisibility(View.GONE);
                boolean fromPortrait = isPortrait;
                isPortrait = false;
                // Portrait hides the barrage list, so the first landscape pass shows it.
                // Further landscape passes here, including those from focus changes, leave it
                // as the user set it.
                if (fromPortrait && mRlvLiveplayerBarrageLand.getVisibility() != View.VISIBLE) {
                    toggleBarrage();
                }

                // 计划自动隐藏
                scheduleHideControls();
            }
            // Runs after either branch so the rotate button shows the icon for the mode just
            // applied.
            updateScreenModeIcon();
        }
    }

    /**
     * Finds the player views and creates the player and its config once; every later start reuses
     * the same TXLivePlayer.
     */
    private void initVideoView() {
        rootLayout = (RelativeLayout) findViewById(R.id.liveplayer_rl_root);
        coverView = (ImageView) findViewById(R.id.liveplayer_iv_root);
        videoView = (TXCloudVideoView) findViewById(R.id.liveplayer_video_view);
        videoView.setLogMargin(12, 12, 110, 60);
        videoView.showLog(false);
        playConfig = new TXLivePlayConfig();
        livePlayer = new TXLivePlayer(context);
        loadingView = (ImageView) findViewById(R.id.liveplayer_iv_loading);
    }

    /**
     * Stops and frees the player and the video view. startPlayback needs both, so this is for
     * teardown only; stopPlayback tolerates the null player.
     */
    private void releasePlayer() {
        if (livePlayer != null) {
            livePlayer.stopPlay(true);
            livePlayer = null;
        }
        if (videoView != null) {
            videoView.onDestroy();
            videoView = null;
        }
        playConfig = null;
    }

    private void updateScreenModeIcon() {
        if (!isPortrait) {
            rotateButton.setImageResource(R.mipmap.alivc_screen_mode_small);
        } else {
            rotateButton.setImageResource(R.mipmap.alivc_screen_mode_large);
        }
    }

    /**
     * Picks the low-latency or the normal URL and validates it, which also sets streamType. It
     * then reapplies view, listener, decode, rotation and render mode before each start, so
     * settings changed while stopped take effect.
     */
    private void startPlayback() {
        int result;
        String playUrl = isLowLatencyMode ? lowLatencyUrl : normalUrl;
        result = checkPlayUrl(playUrl);

        if (result != 0) {
            isPlaying = false;
        } else {
            livePlayer.setPlayerView(videoView);
            livePlayer.setPlayListener(LivePlayerNewAct.this);
            livePlayer.enableHardwareDecode(hardwareDecode);
            livePlayer.setRenderRotation(renderRotation);
            livePlayer.setRenderMode(renderMode);

            playConfig.setEnableMessage(true);
            livePlayer.setConfig(playConfig);

            // Low-latency mode overrides the type checkPlayUrl chose; an FLV URL in this mode is
            // started as accelerated RTMP.
            if (isLowLatencyMode) {
                streamType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC;
            }
            result = livePlayer.startPlay(playUrl, streamType);
            // isPlaying follows startPlay's return value, where 0 means started; a non-zero value
            // also reaches handlePlayResult.
            isPlaying = (result == 0);
            Log.d("video render", "timetrack start play");
            playStartTime = System.currentTimeMillis();
        }
        handlePlayResult(result);
    }

    /**
     * setPlayUrl must come first, because it sets playSource and the URLs that startPlayback
     * reads.
     */
    private void playUrl(String url) {
        setPlayUrl(url);
        startPlayback();
    }

    private void stopPlayback() {
        // The isPlaying guard makes repeated calls harmless; clearing the listener before stopPlay
        // means later player events no longer reach onPlayEvent.
        if (!isPlaying) {
            return;
        }
        if (livePlayer != null) {
            livePlayer.stopRecord();
            livePlayer.setPlayListener(null);
            livePlayer.stopPlay(true);
        }
        isPlaying = false;
        Logutils.i(TAG, "==mIsPlaying==" + isPlaying);
        showPlayingUi();
    }

    private void togglePlay() {
        Log.d(TAG, "togglePlay: mIsPlaying:" + isPlaying + ", mCurrentPlayType:" + playSource);
        if (isPlaying) {
            stopPlayback();
        } else {
            startPlayback();
        }
    }

    // 在普通播放和低延时播放之间切换
    private void togglePlayType() {
        if (isLowLatencyMode) {
            switchToNormalPlay();
        } else {
            switchToLowLatencyPlay();
        }
    }

    /**
     * Only sets the mode and stops; the next startPlayback, for example from the play button, uses
     * lowLatencyUrl with the accelerated type.
     */
    private void switchToLowLatencyPlay() {
        isLowLatencyMode = true;
        stopPlayback();
    }

    /**
     * Stops and then starts, so playback restarts on normalUrl; if nothing was playing,
     * stopPlayback returns early and this just starts.
     */
    private void switchToNormalPlay() {
        isLowLatencyMode = false;
        stopPlayback();
        startPlayback();
    }

    private void toggleOrientation() {

        // Requests the opposite fixed orientation, and updateScreenLayout lays out the new one.
        // Going to landscape first posts the hide-keyboard event.
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            EventBus.getDefault().post(new LiveHideSoftEventBean(true));
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * In landscape, each of the two bars is flipped according to its own current visibility.
     */
    private void toggleControls() {
        if (isPortrait) {
            return;
        }

        if (mRlMeetingLiveFullTitleView.getVisibility() != View.VISIBLE) {
            mRlMeetingLiveFullTitleView.setVisibility(View.VISIBLE);
        } else {
            mRlMeetingLiveFullTitleView.setVisibility(View.GONE);
        }
        if (mLiveplayer_ll_menu_layout.getVisibility() != View.VISIBLE) {
            mLiveplayer_ll_menu_layout.setVisibility(View.VISIBLE);
        } else {
            mLiveplayer_ll_menu_layout.setVisibility(View.GONE);
        }
    }

    private void showLoading() {
        if (loadingView != null) {
            // The loading view's drawable must be an AnimationDrawable, or this cast throws.
            loadingView.setVisibility(View.VISIBLE);
            ((AnimationDrawable) loadingView.getDrawable()).start();
        }
    }

    private void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            ((AnimationDrawable) loadingView.getDrawable()).stop();
        }
    }

    private void setVideoLogVisible(boolean visible) {
        videoView.showLog(visible);
    }

    /**
     * The send-message button follows the barrage list, so hiding the list also removes the way to
     * open the input row.
     */
    private void toggleBarrage() {
        if (mRlvLiveplayerBarrageLand.getVisibility() == View.VISIBLE) {
            mRlvLiveplayerBarrageLand.setVisibility(View.GONE);
            mIvliveplayer_btn_barrage.setImageResource(R.mipmap.icon_btn_barrage_hide);
            mTvBtnLivepalyerSendMessageLand.setVisibility(View.GONE);
        } else {
            mIvliveplayer_btn_barrage.setImageResource(R.mipmap.icon_btn_barrage_show);
            mRlvLiveplayerBarrageLand.setVisibility(View.VISIBLE);
            mTvBtnLivepalyerSendMessageLand.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Index 0 turns hardware decoding on and index 1 turns it off; the toast follows the index,
     * and applyDecodeMode restarts a running stream.
     */
    private void initDecodeSelector() {
        decodeSelector = ((RadioSelectView) findViewById(R.id.liveplayer_rsv_decode));
        View decodeButton = findViewById(R.id.liveplayer_btn_decode);
        decodeButton.setOnClickListener((v) -> decodeSelector.setVisibility(View.VISIBLE));

        decodeSelector.setTitle(R.string.liveplayer_hw_decode);
        String[] items = getResources().getStringArray(R.array.liveplayer_hw_decode);
        decodeSelector.setData(items, 1);
        decodeSelector.setRadioSelectListener(new RadioSelectView.RadioSelectListener() {
            @Override
            public void onSelect(int preIndex, RadioSelectView.RadioButton preButton, int currentIndex, RadioSelectView.RadioButton currentButton) {
                decodeSelector.setVisibility(View.GONE);
                if (currentIndex == 0) {
                    Toast.makeText(getApplicationContext(), R.string.liveplayer_toast_start_hw_decode, Toast.LENGTH_SHORT).show();
                } else if (currentIndex == 1) {
                    Toast.makeText(getApplicationContext(), R.string.liveplayer_toast_close_hw_decode, Toast.LENGTH_SHORT).show();
                }
                applyDecodeMode(currentIndex);
            }

            @Override
            public void onClose() {
                decodeSelector.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Both URLs get the same address, so switching latency mode changes only the stream type, not
     * the address played.
     */
    private void setStreamSource(int type, String url) {
        playSource = type;
        normalUrl = url;
        lowLatencyUrl = url;
    }

    /**
     * Decoding is configured only in startPlayback, so a running stream is restarted to pick up
     * the new mode.
     */
    private void applyDecodeMode(int mode) {
        hardwareDecode = (mode == 0);
        if (isPlaying) {
            stopPlayback();
            startPlayback();
        }
    }

    /**
     * Choosing the current strategy again returns before touching the config. Fast fixes the cache
     * time bounds at 1 with auto-adjust on, smooth turns auto-adjust off at 5, and auto lets it
     * range from 1 to 5; each case pushes the config to the player at once.
     */
    private void applyCacheStrategy(int strategy) {
        if (cacheStrategy == strategy) {
            return;
        }
        cacheStrategy = strategy;
        switch (strategy) {
            case CACHE_STRATEGY_FAST:  //极速
                playConfig.setAutoAdjustCacheTime(true);
                playConfig.setMaxAutoAdjustCacheTime(1.0f);
                playConfig.setMinAutoAdjustCacheTime(1.0f);
                livePlayer.setConfig(playConfig);
                break;
            case CACHE_STRATEGY_SMOOTH:  //流畅
                playConfig.setAutoAdjustCacheTime(false);
                playConfig.setMaxAutoAdjustCacheTime(5.0f);
                playConfig.setMinAutoAdjustCacheTime(5.0f);
                livePlayer.setConfig(playConfig);
                break;
            case CACHE_STRATEGY_AUTO:  //自动
                playConfig.setAutoAdjustCacheTime(true);
                playConfig.setMaxAutoAdjustCacheTime(5.0f);
                playConfig.setMinAutoAdjustCacheTime(1.0f);
                livePlayer.setConfig(playConfig);
                break;
        }
    }

    /**
     * playType 2 selects source 2, whose URLs must be signed RTMP, and locks the cache strategy
     * button behind its shadow. If the URL is empty, it keeps the empty URL under source 1 with
     * the button unlocked, so checkPlayUrl reports it. Any other playType becomes the source number itself, so
     * of those values only 1 passes checkPlayUrl.
     */
    private void setPlayUrl(String url) {
        if (playType == 2) {
            if (TextUtils.isEmpty(url)) {
                setStreamSource(1, url);
                cacheStrategyButton.setClickable(true);
                cacheStrategyShadow.setVisibility(View.GONE);
            } else {
                setStreamSource(2, url);
                cacheStrategyButton.setClickable(false);
                cacheStrategyShadow.setVisibility(View.VISIBLE);
            }
        } else {
            if (TextUtils.isEmpty(url)) {
                setStreamSource(playType, url);
            } else {
                setStreamSource(playType, url);
            }
            cacheStrategyButton.setClickable(true);
            cacheStrategyShadow.setVisibility(View.GONE);
        }
    }

    /**
     * Takes effect on the current player at once, and startPlayback reapplies it on every start.
     */
    private void applyRenderMode(int mode) {
        renderMode = mode;
        livePlayer.setRenderMode(renderMode);
    }

    /**
     * Each click first closes an open panel, then cycles on infoClickCount % 3: panel shown with
     * the overlay off, overlay on, overlay off. Clicks one to four give counts 0, 1, 2 and 3, so
     * the fourth click shows the panel again.
     */
    private void initInfoButton() {
        logInfoButton = (ImageButton) findViewById(R.id.liveplayer_ibtn_right);
        logInfoButton.setImageResource(R.drawable.liveplayer_log_info_btn_show);
        logInfoButton.setOnClickListener((View view) -> {
            if (playerInfoView.isShowing()) {
                playerInfoView.dismiss();
            }
            switch (infoClickCount % 3) {
                case 0:
                    playerInfoView.show(view);
                    setVideoLogVisible(false);
                    break;
                case 1:
                    setVideoLogVisible(true);
                    break;
                case 2:
                    setVideoLogVisible(false);
                    break;
            }
            infoClickCount++;
        });
        // Created after the listener is set but before any click or player event can use it;
        // initCacheStrategy also calls into it, so this method must run first.
        playerInfoView = new LivePlayLogPanel(context);
    }

    private void initPlayButton() {
        playButton = (ImageView) findViewById(R.id.liveplayer_btn_play);
        playButton.setOnClickListener((v) -> togglePlay());
    }


    /**
     * The button toggles the selector. Choosing an item sets the panel's shown cache time (1 for
     * index 0, 5 otherwise) and applies the strategy with the same index.
     */
    private void initCacheStrategy() {
        cacheStrategySelector = ((RadioSelectView) findViewById(R.id.liveplayer_rsv_cache_strategy));
        cacheStrategyShadow = ((ImageView) findViewById(R.id.liveplayer_btn_cache_strategy_shadow));
        cacheStrategyButton = ((ImageButton) findViewById(R.id.liveplayer_btn_cache_strategy));
        cacheStrategyButton.setOnClickListener((v) -> cacheStrategySelector.setVisibility(cacheStrategySelector.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        cacheStrategySelector.setTitle(R.string.liveplayer_cache_strategy);
        String[] items = getResources().getStringArray(R.array.liveplayer_cache_strategy);
        cacheStrategySelector.setData(items, CACHE_STRATEGY_AUTO);
        cacheStrategySelector.setRadioSelectListener(new RadioSelectView.RadioSelectListener() {
            @Override
            public void onSelect(int preIndex, RadioSelectView.RadioButton preButton, int currentIndex, RadioSelectView.RadioButton currentButton) {
                if (currentIndex == 0) {
                    playerInfoView.setCacheTime(1);
                } else {
                    playerInfoView.setCacheTime(5);
                }
                applyCacheStrategy(currentIndex);
                cacheStrategySelector.setVisibility(View.GONE);
            }

            @Override
            public void onClose() {
                cacheStrategySelector.setVisibility(View.GONE);
            }
        });
        applyCacheStrategy(CACHE_STRATEGY_AUTO);
        playerInfoView.setCacheTime(5);
    }

    /**
     * Before toggling, this sets the cache button lock. Leaving low latency unlocks it unless
     * playSource is 2, where it stays locked; entering low latency locks it.
     */
    private void initAccButton() {
        accButton = (ImageButton) findViewById(R.id.liveplayer_btn_acc);
        accButton.setOnClickListener((View v) -> {
            if (isLowLatency()) {
                if (playSource != 2) {
                    cacheStrategyButton.setClickable(true);
                    cacheStrategyShadow.setVisibility(View.GONE);
                    accButton.setBackgroundResource(R.drawable.liveplayer_acc);
                }
            } else {
                cacheStrategyShadow.setVisibility(View.VISIBLE);
                cacheStrategyButton.setClickable(false);
            }
            //切换
            togglePlayType();
        });
    }

    private void initRotateButton() {
        rotateButton = (ImageView) findViewById(R.id.liveplayer_btn_render_rotate_landscape);
        rotateButton.setOnClickListener((v) -> {
            toggleOrientation();
        });
    }

    /**
     * Switches between full-fill and adjust-resolution and updates the button background. Any
     * other mode is reapplied unchanged.
     */
    private void initRenderButton() {
        renderModeButton = (ImageButton) findViewById(R.id.liveplayer_btn_render_mode_fill);
        renderModeButton.setOnClickListener(v -> {
            int mRenderMode = getRenderMode();
            if (getRenderMode() == TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN) {
                mRenderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
                renderModeButton.setBackgroundResource(R.drawable.liveplayer_render_mode_fill);
            } else if (getRenderMode() == TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION) {
                mRenderMode = TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN;
                renderModeButton.setBackgroundResource(R.drawable.liveplayer_adjust_mode_btn);
            }
            applyRenderMode(mRenderMode);
        });
    }

    /**
     * Defaults when extras are missing: playType 1, liveId 0, pageType 0. The device UUID becomes
     * the viewKey in status reports.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            playType = intent.getIntExtra("TYPE", 1);
            liveId = intent.getIntExtra("intent_data_meet_live_id", 0);
            pageType = intent.getIntExtra("intent_data_meet_page_type", 0);
        }
        myUuid = PhoneInfoUtils.getMyUUID();
        Logutils.i(TAG, "==mMyUUID==" + myUuid);
        // Created here so the callbacks of loadLiveRecord and the timers started in onResume find
        // a handler.
        messageHandler = new LivePlayerHandler(this);
    }

    /**
     * The left image button also rotates the screen, acting as a second rotate control.
     */
    private void initLeftButton() {
        View leftButton = findViewById(R.id.liveplayer_ibtn_left);
        leftButton.setOnClickListener((v) -> {
            toggleOrientation();
        });
    }

    /**
     * Focus changes rerun the layout as well, which is why the landscape branch must tolerate
     * repeated passes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updateScreenLayout();
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateScreenLayout();
    }

    @Override
    public void onBackPressed() {
        // reportLeave runs before the default back handling finishes the activity.
        reportLeave();
        super.onBackPressed();
    }

    /**
     * Posts a refresh event with resume-refresh set, then sends status 2 while isPlaying is still
     * true, and stops only after that. In the reverse order, reportViewStatus would see isPlaying
     * false and skip the post.
     */
    private void reportLeave() {
        MeetingLivingRefreshEventBean meetingLivingRefreshEventBean = new MeetingLivingRefreshEventBean();
        meetingLivingRefreshEventBean.setResumRefresh(true);
        EventBus.getDefault().post(meetingLivingRefreshEventBean);
        reportViewStatus(2);
        stopPlayback();
    }

    /**
     * Stamps the chat message with the local sender id and name. Enter-room notices matching the
     * literal go to enterMessages; every other message is inserted newest-first into the barrage
     * and scrolled into view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageChatBean messageChatBean) {
        if (messageChatBean != null) {
            StringUtils.initUserIdValue();
            messageChatBean.setSendUserId(AppState.loginType);
            AddressBookUserInfoDetailBean addressBookUser = AppState.addressBookUser;
            if (addressBookUser != null) {
                messageChatBean.setSendUserName(addressBookUser.getName());
            }
            if (TextUtils.equals(messageChatBean.getContent(), "进入直播间")) {
                enterMessages.add(messageChatBean);
            } else {
                barrageMessages.add(0, messageChatBean);
                if (barrageAdapter != null) {
                    barrageAdapter.notifyItemInserted(0);
                }
                scrollBarrageToTop();
            }
        }
    }

    /**
     * Inserts the message carried by a full-screen message event at index 0, like a chat event but
     * without sender stamping or enter-room filtering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveFullScreenMessageEventBean liveFullScreenMessageEventBean) {
        if (liveFullScreenMessageEventBean != null) {
            MessageChatBean messageChatBean = liveFullScreenMessageEventBean.getMessageChatBean();
            barrageMessages.add(0, messageChatBean);
            if (barrageAdapter != null) {
                barrageAdapter.notifyItemInserted(0);
            }
            scrollBarrageToTop();
        }
    }

    /**
     * Shows the given user name in the landscape come-in label, or hides the label when isShow is
     * false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveFullScreenUserEventBean liveFullScreenUserEventBean) {
        if (liveFullScreenUserEventBean != null) {
            if (liveFullScreenUserEventBean.isShow()) {
                String userName = liveFullScreenUserEventBean.getUserName();
                mTvLiveComeInFull.setText(userName);
                if (mTvLiveComeInFull.getVisibility() != View.VISIBLE) {
                    mTvLiveComeInFull.setVisibility(View.VISIBLE);
                }
            } else {
                mTvLiveComeInFull.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts the scroll 50 ms later on the view's message queue, so it runs after the insert
     * notification instead of inside it.
     */
    private void scrollBarrageToTop() {
        mRlvLiveplayerBarrageLand.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlvLiveplayerBarrageLand.scrollToPosition(0);
            }
        }, 50);
    }
}
