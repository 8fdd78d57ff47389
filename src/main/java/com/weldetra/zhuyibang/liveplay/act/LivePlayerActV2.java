package com.weldetra.zhuyibang.liveplay.act;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.liveplay.adapter.LiveBarrageMessageAdapter;
import com.weldetra.zhuyibang.liveplay.adapter.LiveChatMessageV2Adapter;
import com.weldetra.zhuyibang.liveplay.bean.LiveNoticeMessageBean;
import com.weldetra.zhuyibang.liveplay.bean.LiveTopMessageBean;
import com.weldetra.zhuyibang.liveplay.frag.LiveplayerImputManageFullFragment;
import com.weldetra.zhuyibang.liveplay.widget.FlyHeartView;
import com.weldetra.zhuyibang.liveplay.widget.LivePlayLogPanel;
import com.weldetra.zhuyibang.liveplay.widget.RadioSelectView;
import com.weldetra.zhuyibang.dorteNo.bean.LiveFileBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveLikesBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveRecordBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveUrlBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLivingRefreshEventBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.TwoClickTools;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.dialog.OptionClickCallback;
import com.weldetra.zhuyibang.rootcommon.emoge.EmotionKeyboard;
import com.weldetra.zhuyibang.rootcommon.emoge.KeyboardHeightWatcher;
import com.weldetra.zhuyibang.rootcommon.repository.AsyncRepository;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityUtils;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.EventBusUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FileUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PhoneInfoUtils;
import com.weldetra.zhuyibang.rootcommon.utils.RecyclerViewAnimUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.ShareUtils;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;
import com.weldetra.zhuyibang.rootcommon.utils.VibrateHelpUtil;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.DragFloatProgressView;
import com.weldetra.zhuyibang.rootcommon.widget.MyNoAnimationRefreshHeader;
import com.weldetra.zhuyibang.tabMessage.bean.MessageChatBean;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import dorteno.repository.DorteNoRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播播放页：接收直播消息广播，初始化界面、播放器及消息列表
 */
 public class LivePlayerActV2 extends BaseAppAct implements ITXLivePlayListener {

    /**    最小缓存时间*/
    private final static int MIN_CACHE_TIME = 1;
    /**    最大缓存时间*/
    private final static int MAX_CACHE_TIME = 5;
    /**    直播播放类型*/
    private final static int PLAY_TYPE_LIVE = 1;
    /**    点播播放类型*/
    private final static int PLAY_TYPE_VOD = 2;
    /**    隐藏全屏控制栏*/
    private final static int TIME_LEVEL_HIDE_MESSAGE = 35;
    /**    发送点赞*/
    private final static int MESSAGE_LIKE = 34;
    /**    展示进入直播间信息*/
    private final static int CHAT_COME_IN = 29;
    /**    查询点赞消息*/
    private final static int MESSAGE_LOOK_LIKES = 27;
    /**    上报观看状态，1分钟*/
    private final static int MESSAGE_REPORT_STATUS = 30;
    /**    随机飞赞*/
    private final static int MESSAGE_FLY_HEART = 38;

    /**
     * Cover image shown over the video while playback is stopped or has failed; it is bound here
     * and looked up again as coverView in initPlayerViews.
     */
    @BindView(R.id.liveplayer_iv_root)      ImageView mLiveplayerIvRoot;
    /**    全屏状态finish*/
    @BindView(R.id.iv_btn_title_bar_left)   ImageView mIvBtnTitleBarLeft;
    /**    银幕作者头像*/
    @BindView(R.id.iv_live_user_icon)       ImageView mIvLiveUserIcon;
    /**    全屏作者头像*/
    @BindView(R.id.iv_live_user_icon_full)  ImageView mIvLiveUserIconFull;

    /**    作者文字头像*/
    @BindView(R.id.tv_user_icon)            TextView mTv_user_icon;
    /**    全屏文字头像*/
    @BindView(R.id.tv_user_icon_full)       TextView mTv_user_iconFull;

    /**    银幕上直播作者名称*/
    @BindView(R.id.tv_live_user_name)       TextView mTvLiveUserName;
    /**    银幕上直播职务*/
    @BindView(R.id.tv_live_user_position)  TextView mTvLiveUserPosition;
    /**    直播人数*/
    @BindView(R.id.tv_live_look_person_counts)TextView mTvLiveLookPersonCounts;

    /**    直播点赞展示*/
    @BindView(R.id.ll_live_look_likes_view)   LinearLayout mTll_live_look_likes_view ;
    /**    直播点赞数value*/
    @BindView(R.id.tv_live_look_likes)            TextView mTvLiveLookLikes;
    /**    直播点赞人数展示*/
    @BindView(R.id.ll_liveplayer_person_view) LinearLayout mLlLiveplayerPersonView;

    /**    飘心点赞动画*/
    @BindView(R.id.flowLikeView_liveplayer_agree)     FlyHeartView mflowLikeView_liveplayer_agree;
    /**    直播资料icon*/
    @BindView(R.id.iv_btn_liveplay_file)      ImageView mIv_btn_liveplay_file;

    /**    聊天消息列表*/
    @BindView(R.id.rlv_liveplayer_message_container)  RecyclerView mRlvLiveplayerMessageContainer;
    /**
     * Wraps the chat list; initRefreshLayout disables load-more on it.
     */
    @BindView(R.id.sfl_message_container)             SmartRefreshLayout msfl_message_container;

    /**    进入直播间提示*/
    @BindView(R.id.tv_liveplayer_chat_message_come_in) TextView mTvLiveplayerChatMessageComeIn;
    /**    输入空间对象*/
    @BindView(R.id.tv_btn_livepalyer_send_message)     TextView mTvBtnLivepalyerSendMessage;

    /**    分享按钮*/
    @BindView(R.id.iv_btn_liveplay_share)              ImageView mIv_btn_liveplay_share;
    /**    显示弹幕按钮*/
    @BindView(R.id.iv_liveplayer_btn_barrage)          ImageView mIvliveplayer_btn_barrage;
    /**    显示礼物按钮*/
    @BindView(R.id.iv_btn_liveplay_gift)               ImageView mIv_btn_liveplay_gift;
    /**    横屏弹幕列表*/
    @BindView(R.id.rlv_liveplayer_barrage_land)        RecyclerView mRlvLiveplayerBarrageLand;
    /**    横屏点赞布局*/
    @BindView(R.id.ll_likes_land_view) LinearLayout mllLikesLandView;
    /**    横屏点赞数量*/
    @BindView(R.id.tv_live_likes_full) TextView mtvLiveLikesFull;
    /**    作者信息布局*/
    @BindView(R.id.rl_meeting_live_full_title_view)    RelativeLayout mRlMeetingLiveFullTitleView;
    /**    全屏作者名字*/
    @BindView(R.id.tv_live_user_name_full)       TextView mTvLiveUserNameFull;
    /**    全屏直播职务*/
    @BindView(R.id.tv_live_user_position_full)  TextView mTvLiveUserPositionFull;
    /**    全屏直播信息*/
    @BindView(R.id.ll_live_likes_full)          LinearLayout mll_live_likes_full  ;
    /**    全屏直播人数*/
    @BindView(R.id.tv_live_look_person_counts_full) TextView mTvLiveLookPersonCountsFull;

    @BindView(R.id.ll_liveplayer_send_view)         LinearLayout mLlLiveplayerSendView;
    /**
     * Container that hosts the input fragment; setInputVisible shows it for typing, and the
     * keyboard-hidden callback hides it again.
     */
    @BindView(R.id.fl_liveplay_input_view_full_v2)  FrameLayout mFlLiveplayInputViewFull;
    /**    全屏聊天輸入框*/
    @BindView(R.id.tv_btn_livepalyer_send_message_land) TextView mTvBtnLivepalyerSendMessageLand;

    /**    全屏聊天提示*/
    @BindView(R.id.tv_live_come_in_full)        TextView mTvLiveComeInFull;
    /**    全屏页的状态*/
    @BindView(R.id.tv_metting_live_status)      TextView mTv_metting_live_status;

    /**
     * Portrait content area below the video; it is hidden in landscape, a touch-up on it closes
     * the keyboard, and it is handed to the input fragment as its root view.
     */
    @BindView(R.id.rl_meeting_live_content_view)   RelativeLayout mRlMeetingLiveContentView;
    /**
     * Pinned notice bar; updateTopMessage sets its visibility from seqNo 2 messages.
     */
    @BindView(R.id.ll_live_top_message)            LinearLayout mLlLiveTopMessage;
    /**    公告查看详情*/
    @BindView(R.id.tv_btn_notice_look_detail)      TextView mTv_btn_notice_look_detail;
    /**    全屏页的按钮控制*/
    @BindView(R.id.liveplayer_ll_menu_layout)      LinearLayout mLiveplayer_ll_menu_layout;
    /**    消息标题*/
    @BindView(R.id.tv_live_top_message_title)      TextView mtVLiveTopMessageTitle;
    /**    悬浮的考试按钮*/
    @BindView(R.id.dfl_float_view_notice_exam)     DragFloatProgressView mdfl_float_view_notice_exam;

    /**    是否是竖屏*/
    private boolean isPortrait = true;
    /**    启动类型*/
    private int playerType;
    /**    直播id*/
    private int liveId;
    /**    添加任务凭证uuid*/
    private String viewKey;
    /**    页面类型，2 为学习园地*/
    private int pageType;
    /**    是否订阅*/
    private boolean subscribed ;
    /**    上下文*/
    private Context context;
    //日志面板，页面根布局
    private LivePlayLogPanel logView;
    /**
     * Root of the video area; updateLayoutForOrientation rewrites its height, width and top margin
     * on each orientation change, and returns early while this is still null.
     */
    private RelativeLayout rootLayout;
    /**    播放背景图*/
    private ImageView coverView;
    /**    直播播放窗口*/
    private TXCloudVideoView videoView;
    /**    视频loading*/
    private ImageView loadingView;
    /**    聊天消息适配器*/
    private LiveChatMessageV2Adapter messageAdapter;
    /**    弹幕适配器*/
    private LiveBarrageMessageAdapter barrageAdapter;
    /**    聊天消息与弹幕的布局管理器*/
    private LinearLayoutManager messageLayoutManager, barrageLayoutManager;
    /**    视频播放按钮*/
    private ImageView playButton;
    /**
     * Switches between the main and backup lines; see initAccButton for how the cache strategy
     * controls are locked alongside it.
     */
    private ImageButton accButton;
    private ImageButton renderModeFillButton;
    /**
     * Rotate icon; updateScreenModeIcon swaps its image to match isPortrait.
     */
    private ImageView rotateLandscapeView;
    /**
     * Cycles the log panel and the video's own log overlay through three states, counted by
     * menuClickCount.
     */
    private ImageButton logInfoButton;
    /**    背景图*/
    private BitmapDrawable backgroundDrawable;
    /**    分享对象*/
    private ShareUtils shareUtils;
    /**
     * Cache strategy button, a shadow that covers it while the choice is locked, and the selector
     * it opens; configurePlayUrl and initAccButton lock and unlock the button and shadow together.
     */
    private ImageButton cacheStrategyButton;
    private ImageView cacheStrategyShadow;
    private RadioSelectView cacheStrategySelector;
    //主线路播放地址
    private String playUrl = "";
    //加速线路播放地址
    private String backupUrl = "";
    //播放状态，是否使用加速线路，是否启用硬件解码
    private boolean playing = false, usingBackupUrl = false, hardwareDecode = false;
    //缓存策略，播放类型，播放协议，画面渲染方式，画面旋转方向
    private int cacheMode = 2, playType = 1, playProtocol = 0, renderMode = 1, renderRotation = 0;
    //播放器配置与播放器
    private TXLivePlayConfig playConfig;
    /**
     * Created in initPlayerViews and cleared in releasePlayer during onDestroy; code that can run
     * after that point must check for null, as stopPlay does.
     */
    private TXLivePlayer player;
    /**
     * Display name read from shared preferences in readIntentExtras and stamped on every message
     * this user posts through onEvent.
     */
    private String userName;
    //接收直播消息广播
    private LiveMessageReceiver receiver;
    //点赞查询、状态上报、控制栏隐藏的定时处理
    private LiveTimerHandler timerHandler;
    /**
     * Set in onPause and read in onResume, so the shorter 20 s status report is queued only when
     * returning from a pause, not on the first start.
     */
    private boolean wasPaused = false;
    /**    计时处理器*/
    private ChatTickHandler chatHandler;
    /**    弹窗与pop输入框Fragment*/
    private LiveplayerImputManageFullFragment inputFragment;
    /**    liveRecord实体封装类*/
    private MeetingLiveRecordBean liveRecord;
    /**    附件list用于展示*/
    private List<LiveFileBean> liveFiles;
    /**    网络请求订阅集合*/
    private CompositeDisposable disposables=new CompositeDisposable();
    /**    直播消息列表*/
    private List<MessageChatBean>  barrageMessages=new ArrayList<>();
    /**
     * Receives this user's own enter-room messages in onEvent, alongside enterMessages.
     */
    private List<MessageChatBean>  pendingEnterMessages=new ArrayList<>();
    /**
     * Chat items, newest at index 0; they back messageAdapter, whose reverse layout draws index 0
     * at the bottom.
     */
    private List<MessageChatBean>  chatMessages=new ArrayList<>();
    /**
     * Enter-room messages from this user and from others, read in arrival order by
     * showNewChatMessage through comeInIndex; items are never removed, only stepped past.
     */
    private List<MessageChatBean>  enterMessages=new ArrayList<>();
    /**
     * Attached links from the latest type-3 update; a non-empty list shows the gift button and
     * feeds showGiftDialog.
     */
    private List<LiveNoticeMessageBean> noticeMessages;                   //通知消息可以是礼物或者任务等

    /**    公告菜单跳转链接*/
    private boolean noMoreHistory = false;
    /**
     * URLs chosen for the three menu options in showGiftDialog; they are reset to empty before
     * each scan, so an option with no matching link leads openWebUrl to its cannot-open toast.
     */
    private String firstLink = "";
    private String secondLink = "";
    private String thirdLink  = "";
    /**
     * Built in bindLiveRecord as the share prefix with liveId appended, e.g. prefix "p" and liveId
     * 42 give "p42"; it stays empty when sharing is off.
     */
    private String shareLink  = "";
    /**    考试id*/
    private int noticeExamId;
    /**    日志按钮点击次数*/
    private int menuClickCount =  0;
    /**    直播数据bean*/
    private String liveTitle,synopsis,topMessage;
    /**    连续点赞数，进入直播间提示下标*/
    private int likeCount, comeInIndex;

    /**
     * 初始化返回按钮，切换屏幕
     */
    private void initBackButton() {
        // This back control in the player overlay rotates the screen rather than leaving the page.
        View backView = findViewById(R.id.liveplayer_ibtn_left);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOrientation();
            }
        });
    }

    /**
     * The play button switches between startPlay and stopPlay(true) through togglePlay.
     */
    private void initPlayButton() {
        playButton = (ImageView) findViewById(R.id.liveplayer_btn_play);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
    }

    /**
     * 开始播放
     */
    private void playWithUrl(String pUrl) {
        // configurePlayUrl must run first, because it sets the playType and playUrl that checkUrl
        // and startPlay read.
        configurePlayUrl(pUrl);
        startPlay();
    }

    /**
     * 播放器相关UI初始化
     */
    private void initPlayerViews() {

        rootLayout = (RelativeLayout) findViewById(R.id.liveplayer_rl_root);
        coverView = (ImageView) findViewById(R.id.liveplayer_iv_root);
        videoView = (TXCloudVideoView) findViewById(R.id.liveplayer_video_view);
        // Sets the margins of the video's log overlay, which starts hidden and is later toggled by
        // setLogVisible.
        videoView.setLogMargin(12.0F, 12.0F, 110.0F, 60.0F);
        videoView.showLog(false);

        // Config and player are created once here; startPlay reuses them and reapplies the view,
        // listener, decode, rotation and render mode on every start.
        playConfig = new TXLivePlayConfig();
        player = new TXLivePlayer(context);
        loadingView = (ImageView) findViewById(R.id.liveplayer_iv_loading);

    }

    /**
     * 获取设置播放地址类型
     */
    private void configurePlayUrl(String pUrl) {
        // A requested VOD with a URL stays VOD and locks the cache strategy; with no URL it falls
        // back to live play of a fixed FLV address and leaves the strategy unlocked.
        if (playerType == PLAY_TYPE_VOD) {
            if(TextUtils.isEmpty(pUrl)){
                setPlayType(PLAY_TYPE_LIVE, "http://liteavapp.qcloud.com/live/liteavdemoplayerstreamid.flv");
                cacheStrategyButton.setClickable(true);
                cacheStrategyShadow.setVisibility(View.GONE);
            }else{
                setPlayType(PLAY_TYPE_VOD, pUrl);
                cacheStrategyButton.setClickable(false);
                cacheStrategyShadow.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other type keeps playerType and only substitutes the fixed address for an empty
            // URL; the cache strategy is always unlocked on this path.
            if (TextUtils.isEmpty(pUrl)) {
                setPlayType(playerType, "http://liteavapp.qcloud.com/live/liteavdemoplayerstreamid.flv");
            } else {
                setPlayType(playerType, pUrl);
            }
            cacheStrategyButton.setClickable(true);
            cacheStrategyShadow.setVisibility(View.GONE);
        }
    }

    /**
     * 设置播放类型与地址
     */
    private void setPlayType(int type, String url) {
        playType = type;
        playUrl = url;
    }

    /**
     *  消息列表刷新控件初始化
     */
    private void initRefreshLayout() {
        msfl_message_container.setRefreshHeader(new MyNoAnimationRefreshHeader(this, R.color.color_white));
        msfl_message_container.setEnableLoadMore(false);
        // A pull only ends the refresh animation after 100 ms; history is loaded once by
        // loadMessageHistory, not by this gesture.
        msfl_message_container.setOnRefreshListener(refreshlayout -> {
            msfl_message_container.finishRefresh(100);
        });
    }

    /**
     * 初始化渲染模式切换按钮
     */
    private void initRenderModeButton() {
        renderModeFillButton  = (ImageButton) findViewById(R.id.liveplayer_btn_render_mode_fill);
        renderModeFillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//设置render
                // Flips between the two modes, fill-screen to adjust-resolution and back; any
                // other current mode is passed through unchanged.
                int newRenderMode = getRenderMode();
                if (getRenderMode() == TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN) {
                    renderModeFillButton.setBackgroundResource(R.drawable.liveplayer_render_mode_fill);
                    newRenderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
                } else if(getRenderMode() == TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION) {
                    renderModeFillButton.setBackgroundResource(R.drawable.liveplayer_adjust_mode_btn);
                    newRenderMode = TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN;
                }
                applyRenderMode(newRenderMode);
            }
        });
    }

    private int getRenderMode() {
        return renderMode;
    }

    private void applyRenderMode(int mode) {
        // Keeps the field in step with the player, so startPlay reapplies the same mode after a
        // restart.
        renderMode = mode;
        player.setRenderMode(mode);
    }

    /**
     * 初始化屏幕切换按钮
     */
    private void initRotateButton() {
        rotateLandscapeView = (ImageView) findViewById(R.id.liveplayer_btn_render_rotate_landscape);
        rotateLandscapeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOrientation();
            }
        });
    }

    /**
     * 切换横竖屏
     */
    private void toggleOrientation() {
        // Reads the live configuration rather than isPortrait, so it is correct even before
        // updateLayoutForOrientation has run; any other orientation value requests nothing.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The keyboard is closed before rotating to landscape, where the portrait content area
            // and its input are hidden.
            hideInput();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 初始化分享模块
     */
    private void initShare() {
        shareUtils = new ShareUtils(this);
    }
    /**
     * 内容区域触摸收起输入框
     */
    private void initContentTouch() {
        mRlMeetingLiveContentView.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the content area, so the up event's
                // hideInput is the only effect of touching it.
                if(event.getAction()==MotionEvent.ACTION_UP){
                    hideInput();
                }
                return true;
            }
        });
    }

    /**
     * 视频控制视图等初始化
     */
    private void initVideoTouch() {
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Down cancels a pending hide and flips the landscape title and menu bars; up
                    // closes the keyboard and restarts the 5 s hide countdown. In portrait the bar
                    // helpers return at once.
                    case MotionEvent.ACTION_DOWN:
                        removeHideMessage();
                        toggleFullControls();
                        break;
                    case MotionEvent.ACTION_UP:
                        hideInput();
                        scheduleHideControls();
                        break;
                    default:
                        break;
                }
                // Consuming the down event is what lets this listener also receive the matching
                // up.
                return true;
            }
        });
        // The status text and the cover sit over the video while it is stopped, so taps on them
        // run the same show, hide and reschedule sequence as a touch on the video.
        mTv_metting_live_status.setOnClickListener(view -> {
            removeHideMessage();
            toggleFullControls();
            scheduleHideControls();
        });
        coverView.setOnClickListener(view -> {
            removeHideMessage();
            toggleFullControls();
            scheduleHideControls();
        });
    }

    /**
     * 页面初始化
     */
    private void initViews() {
        // Order matters: readIntentExtras provides liveId, playerType and timerHandler;
        // initPlayerViews creates player and playConfig; initInfoView creates logView, which
        // initCacheStrategy then uses; and initCacheStrategy sets up the cache views that
        // configurePlayUrl needs once the record response arrives.
        readIntentExtras();
        initPlayerViews();
        initInfoView();
        initPlayButton();
        initDecodeSelector();
        initRotateButton();
        initRenderModeButton();
        initCacheStrategy();
        initAccButton();
        initBackButton();
        checkPermissions();
        // Starts the async record request; its response starts playback, the first status report
        // and the history load.
        loadLiveRecord(true);
        initBarrageList();
        initMessageList();
        initShare();
        initVideoTouch();
        initContentTouch();
        initInputFragment();
        registerLiveReceiver();
        // Starts the 2 s enter-room notice loop, which keeps rescheduling itself until onDestroy.
        startComeInTicker();
        initRefreshLayout();
        checkSubscribe();
    }

    /**
     * 已订阅时刷新订阅状态
     */
    private void checkSubscribe() {
        // Only when the intent flag is set: calls the inherited startMqttService and subscribeLive
        // with this liveId.
        if (subscribed) {
            startMqttService(null);
            subscribeLive(true, liveId);
        }
    }

    /**
     * 点播和加速使用
     */
    private boolean isUsingBackupUrl() {
        return usingBackupUrl;
    }
    /**
     * acc
     */
    private void initAccButton() {
        accButton = (ImageButton) findViewById(R.id.liveplayer_btn_acc);
        accButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before toggling: leaving the backup line unlocks the cache strategy and resets
                // the icon unless playType is VOD, and entering it locks the strategy.
                if(isUsingBackupUrl()){
                    if (playType!=PLAY_TYPE_VOD) {
                        cacheStrategyButton.setClickable(true);
                        cacheStrategyShadow.setVisibility(View.GONE);
                        accButton.setBackgroundResource(R.drawable.liveplayer_acc);
                    }
                }else{
                    cacheStrategyShadow.setVisibility(View.VISIBLE);
                    cacheStrategyButton.setClickable(false);
                }
                toggleBackupUrl();
            }
        });
    }
    /**
     * 切换加速线路与主线路(acc）
     */
    private void toggleBackupUrl() {
        if (usingBackupUrl) {
            switchToMain();
        } else {
            switchToBackup();
        }
    }
    /**
     * 弹幕隐藏与展示
     */
    private void toggleBarrage(){
        // The landscape barrage list and the landscape send field are shown and hidden together,
        // and the toggle icon is swapped to match.
        if(mRlvLiveplayerBarrageLand.getVisibility()==View.VISIBLE){
            mRlvLiveplayerBarrageLand.setVisibility(View.GONE);
            mIvliveplayer_btn_barrage.setImageResource(R.mipmap.icon_btn_barrage_hide);
            mTvBtnLivepalyerSendMessageLand.setVisibility(View.GONE);
        }else{
            mIvliveplayer_btn_barrage.setImageResource(R.mipmap.icon_btn_barrage_show);
            mRlvLiveplayerBarrageLand.setVisibility(View.VISIBLE);
            mTvBtnLivepalyerSendMessageLand.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 切换到加速线路
     */
    private void switchToBackup() {
        // Only stops playback; playing stays false until the user presses play, and startPlay then
        // picks backupUrl.
        usingBackupUrl = true;
        stopPlay(false);
    }
    /**
     * 切换回主线路
     */
    private void switchToMain() {
        // Stops, then restarts at once on playUrl.
        usingBackupUrl = false;
        stopPlay(false);
        startPlay();
    }
    /**
     * 启动播放功能（启动播放）
     */
    private void startPlay() {
        // The URL is validated first; checkUrl sets playProtocol as a side effect, and the backup
        // line then overrides that protocol with accelerated RTMP.
        String testUrl;
        if(usingBackupUrl){
            testUrl = backupUrl;
        } else {
            testUrl = playUrl;
        }
        //检查播放Url是否规范
        int result = checkUrl(testUrl);
        // A rejected URL leaves the player untouched; handlePlayResult still runs to show the
        // matching warning.
        if (result != 0) {//不成功
            playing = false;
        } else {//播放成功启动
            player.setPlayerView(videoView);
            player.setPlayListener(this);
            player.enableHardwareDecode(hardwareDecode);//启用硬件解码
            player.setRenderRotation(renderRotation);
            player.setRenderMode(renderMode);
            // Message reception is enabled before setConfig, so the config pushed to the player
            // includes it for this session.
            playConfig.setEnableMessage(true);

            player.setConfig(playConfig);
            String videoUrl = playUrl;
            if (usingBackupUrl) {
                videoUrl = backupUrl;
                playProtocol = TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC;
            }
            result = player.startPlay(videoUrl, playProtocol);
            // playing reflects only whether startPlay accepted the request; the first frame and
            // any failure arrive later through onPlayEvent.
            playing = result == 0;
            Log.d("video render", "timetrack start play");
            // Stored so that PLAY_EVT_PLAY_BEGIN can log the time to first render.
            playStartTime = System.currentTimeMillis();
        }
        handlePlayResult(result);
    }

    /**
     * 显示菊花
     */
    private void showLoading() {
        // The view's drawable is cast to AnimationDrawable, so the layout must supply one; the
        // animation starts and stops together with the view's visibility.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            ((AnimationDrawable) loadingView.getDrawable()).start();
        }
    }
    /**
     * 隐藏菊花
     */
    private void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            ((AnimationDrawable) loadingView.getDrawable()).stop();
        }
    }
    /**
     * 切换全屏控制栏显示
     */
    private void toggleFullControls(){
        // Landscape only; each bar flips on its own, so bars that were out of step stay out of
        // step.
        if(isPortrait) return;
        if(mRlMeetingLiveFullTitleView.getVisibility() != View.VISIBLE ){
            mRlMeetingLiveFullTitleView.setVisibility(View.VISIBLE);
        } else {
            mRlMeetingLiveFullTitleView.setVisibility(View.GONE);
        }
        if(mLiveplayer_ll_menu_layout.getVisibility() != View.VISIBLE ){
            mLiveplayer_ll_menu_layout.setVisibility(View.VISIBLE);
        } else {
            mLiveplayer_ll_menu_layout.setVisibility(View.GONE);
        }
    }
    /**
     * 延时隐藏全屏控制栏
     */
    private void scheduleHideControls(){
        if(isPortrait) return;
        if(timerHandler ==null) return;
        // Removing first keeps a single pending hide, so each new touch restarts the 5000 ms
        // countdown instead of adding a second one.
        timerHandler.removeMessages(TIME_LEVEL_HIDE_MESSAGE);
        timerHandler.sendEmptyMessageDelayed(TIME_LEVEL_HIDE_MESSAGE,5000) ;
    }
    /**
     * 取消隐藏控制栏
     */
    private void removeHideMessage(){
        if(isPortrait) return;
        if(timerHandler ==null) return;
        timerHandler.removeMessages(TIME_LEVEL_HIDE_MESSAGE);
    }
    /**
     * 隐藏控制信息
     */
    private void hideControls(){
        // Reached from the delayed hide message; the portrait check drops a hide that was queued
        // before a rotation back to portrait.
        if(isPortrait) return;
        mRlMeetingLiveFullTitleView.setVisibility(View.GONE);
        mLiveplayer_ll_menu_layout.setVisibility(View.GONE);
    }
    /**
     * 弹幕列表初始化
     */
    private void initBarrageList(){
        // Reverse layout with stack-from-end puts index 0 at the bottom, so inserting new messages
        // at 0 shows them at the bottom edge.
        barrageLayoutManager = new LinearLayoutManager(this);
        barrageLayoutManager.setStackFromEnd(true);
        barrageLayoutManager.setReverseLayout(true);
        mRlvLiveplayerBarrageLand.setLayoutManager(barrageLayoutManager);
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(mRlvLiveplayerBarrageLand);
        // The adapter is created only once and shares barrageMessages, so every edit to that list
        // must be followed by one of the adapter's notify calls.
        if(barrageAdapter ==null){
            barrageAdapter = new LiveBarrageMessageAdapter(this, barrageMessages,1);
            mRlvLiveplayerBarrageLand.setAdapter(barrageAdapter);
        }
        mRlvLiveplayerBarrageLand.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            }
        });
    }

    /**
     * 滑动弹幕列表到顶部
     */
    private void scrollBarrageToTop(){
        // Delayed 50 ms so the scroll runs after the insert has been laid out; position 0 is the
        // newest item.
        mRlvLiveplayerBarrageLand.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlvLiveplayerBarrageLand.scrollToPosition(0);
            }
        }, 50);
    }

    /**
     * 关闭播放
     */
    private void stopPlay(boolean clearLastFrame) {
        // Returns at once when not playing, so repeated stops, such as an end event followed by
        // leaving, are harmless.
        if(!playing){
            return;
        }
        if (player != null) {
            // The listener is removed before stopping, so no further events from this session
            // reach onPlayEvent.
            player.stopRecord();
            player.setPlayListener(null);
            // The flag is passed inverted to the player and also selects the status text: true,
            // from the play button, shows the stopped text; false, from end, disconnect, leave, or
            // a line or decoder switch, shows the closed text.
            player.stopPlay(!clearLastFrame);
        }
        playing = false;
        Logutils.i("LivePlayerActV2","==mIsPlaying=="+ playing +"==pIsToggle=="+clearLastFrame);
        showPlayStopped(clearLastFrame);
    }
    /**
     * 切换播放状态
     */
    private void togglePlay() {
        if (playing) {
            stopPlay(true);
        } else {
            startPlay();
        }
    }

    /**
     * 缓存策略选择
     */
    private void initCacheStrategy() {
        cacheStrategySelector = (RadioSelectView) findViewById(R.id.liveplayer_rsv_cache_strategy);
        cacheStrategyShadow = (ImageView) findViewById(R.id.liveplayer_btn_cache_strategy_shadow);
        cacheStrategyButton = (ImageButton) findViewById(R.id.liveplayer_btn_cache_strategy);
        cacheStrategyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button toggles the selector; picking an option or closing it always hides
                // the selector again.
                cacheStrategySelector.setVisibility(cacheStrategySelector.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        cacheStrategySelector.setTitle(R.string.liveplayer_cache_strategy);
        String[] list = getResources().getStringArray(R.array.liveplayer_cache_strategy);
        // Index 2 is preselected; the listener maps index 0 to a 1 s log cache time and every
        // other index to 5 s.
        cacheStrategySelector.setData(list, 2);
        cacheStrategySelector.setRadioSelectListener(new RadioSelectView.RadioSelectListener() {
            @Override
            public void onSelect(int oldIndex, RadioSelectView.RadioButton oldButton, int newIndex, RadioSelectView.RadioButton newButton) {
                if (newIndex == 0) {
                    logView.setCacheTime(1.0F);
                } else {
                    logView.setCacheTime(5.0F);
                }
                applyCacheStrategy(newIndex);
                cacheStrategySelector.setVisibility(View.GONE);
            }

            @Override
            public void onClose() {
                cacheStrategySelector.setVisibility(View.GONE);
            }
        });
        // cacheMode already starts at 2, so this call returns without touching playConfig, and the
        // config keeps its defaults until a different index is picked.
        applyCacheStrategy(2);
        logView.setCacheTime(5.0F);
    }

    /**
     * 视屏编码选择
     */
    private RadioSelectView decodeSelector;
    private void initDecodeSelector() {
        decodeSelector = (RadioSelectView) findViewById(R.id.liveplayer_rsv_decode);

        findViewById(R.id.liveplayer_btn_decode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decodeSelector.setVisibility(View.VISIBLE);
            }
        });
        decodeSelector.setTitle(R.string.liveplayer_hw_decode);
        String[] list = getResources().getStringArray(R.array.liveplayer_hw_decode);
        // Index 1 (off) is preselected, matching the false default of hardwareDecode.
        decodeSelector.setData(list, 1);
        decodeSelector.setRadioSelectListener(new RadioSelectView.RadioSelectListener() {
            @Override
            public void onSelect(int oldIndex, RadioSelectView.RadioButton oldButton, int newIndex, RadioSelectView.RadioButton newButton) {
                decodeSelector.setVisibility(View.GONE);
                if (newIndex == 0) {  //开启硬件解码
                    CustomToast.makeFromResource(R.string.liveplayer_toast_start_hw_decode).show();
                } else if (newIndex == 1) {//关闭硬件解码
                    CustomToast.makeFromResource(R.string.liveplayer_toast_close_hw_decode).show();
                }
                setHardwareDecode(newIndex);
            }

            @Override
            public void onClose() {
                decodeSelector.setVisibility(View.GONE);
            }
        });
    }

    private void setHardwareDecode(int newIndex) {
        // Index 0 turns hardware decoding on and any other index turns it off; a running stream is
        // stopped and restarted, because enableHardwareDecode is applied only inside startPlay.
        hardwareDecode = newIndex == 0;
        if(playing){
            stopPlay(false);
            startPlay();
        }
    }

    /**
     * 注册直播消息广播
     */
    private void registerLiveReceiver() {
        receiver = new LiveMessageReceiver();
        // Live messages arrive as broadcasts on this action; the not-exported flag stops other
        // apps from delivering to this receiver.
        IntentFilter intentFilter = new IntentFilter("com.weldetra.zhuyibang.content.live");
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 注销直播消息广播
     */
    private void unregisterLiveReceiver() {
        if (receiver != null) unregisterReceiver(receiver);
    }


    /**
     * 处理播放启动结果
     */
    public void handlePlayResult(int result) {
        // Codes come from checkUrl or player.startPlay: -5 offers a help page in a dialog, -4, -1
        // and -2 show toasts, 0 starts the loading animation, and other non-zero codes show no
        // specific message.
        switch (result) {
            case -5:
                new AlertDialog.Builder(context)
                        .setTitle(R.string.liveplayer_error_play_video)
                        .setMessage(R.string.liveplayer_warning_low_latency_singed)
                        .setNegativeButton(R.string.liveplayer_btn_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.liveplayer_btn_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri issuseUri = Uri.parse("https://cloud.tencent.com/document/product/454/7886#RealTimePlay");
                                Intent intent = new Intent(Intent.ACTION_VIEW, issuseUri);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case -4:
                CustomToast.makeFromResource(R.string.liveplayer_warning_low_latency_format).show();
                break;
            case -1:
                CustomToast.makeFromResource(R.string.liveplayer_warning_res_url_empty).show();
                break;
            case -2:
                CustomToast.makeFromResource(R.string.liveplayer_warning_res_url_invalid).show();
                break;
            case 0:
                showLoading();
            default:
                break;
        }

        // Any non-zero result shows the stop icon and the cover, while success hides the cover and
        // the status text; both branches log to the panel under different event codes.
        if (result != 0) {
            playButton.setImageResource(R.mipmap.video_stop);
            coverView.setVisibility(View.VISIBLE);
            Bundle bundle = new Bundle();
            bundle.putString(TXLiveConstants.EVT_MSG, context.getResources().getString(R.string.liveplayer_warning_checkout_res_url));
            logView.appendLog(null, bundle, 998);
        } else {
            playButton.setImageResource(R.mipmap.video_play);
            coverView.setVisibility(View.GONE);
            mTv_metting_live_status.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putString(TXLiveConstants.EVT_MSG, context.getResources().getString(R.string.liveplayer_warning_checkout_res_url));
            logView.appendLog(null, bundle, 999);

        }
    }

    /**
     * 检查播放地址，并确定播放协议
     */
    private int checkUrl(String url) {
        // An empty URL gives -1; a URL not starting with http, https, rtmp or a leading slash
        // gives -2.
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://") &&
                !url.startsWith("rtmp://") && !url.startsWith("/")) {
            return -2;
        }
        boolean isRTMP = url.startsWith("rtmp://");
        boolean isHttpFlv = (url.startsWith("http://") || url.startsWith("https://"))
                && url.contains(".flv");
        if (playType == PLAY_TYPE_LIVE) {
            if (isRTMP) {
                playProtocol = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
                return 0;
            }
            if (isHttpFlv) {
                playProtocol = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
                return 0;
            }
            return -2;
        } else if (playType == PLAY_TYPE_VOD) {
            if (!isRTMP) {
                return -4;
            }
            if (!url.contains("txSecret")) {
                return -5;
            }
            playProtocol = TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC;
            return 0;
        }
        // Any other playType is rejected.
        return -2;
    }

    /**
     * 开始播放的时间
     */
    private long playStartTime = 0;

    /**
     * 显示停止播放状态
     */
    public void showPlayStopped(boolean clearLastFrame) {
        // Shared by every stop path; it also resets the log panel and ends the loading animation.
        playButton.setImageResource(R.mipmap.video_stop);
        coverView.setVisibility(View.VISIBLE);
        mTv_metting_live_status.setVisibility(View.VISIBLE);
        if (clearLastFrame) {
            mTv_metting_live_status.setText(R.string.string_live_stoped);
        } else {
            mTv_metting_live_status.setText(R.string.string_live_closed);
        }
        logView.reset();
        hideLoading();
    }

    /**
     * 根据横竖屏调整布局
     */
    private void updateLayoutForOrientation(){
        // Can be reached from onWindowFocusChanged or onResume before the views exist; nothing is
        // laid out until initPlayerViews has set rootLayout.
        if(null==rootLayout){
            return;
        }
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            ImmersionBar.with(this).keyboardEnable(false).transparentStatusBar().fitsSystemWindows(false).init();
            RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
            if(PhoneInfoUtils.isPad(this)){
                // Video height is 236/420 of the screen width on both device kinds, and only the
                // top margin differs: for width 1080, height is 606, and the top margin is 285 on
                // a pad and 576 on a phone.
                layoutParams.height= (int)(ScreenUtils.getWidth(this) * 236.0F / 420.0F);
                layoutParams.width=RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.topMargin= (int)(ScreenUtils.getWidth(this) * 111.0F / 420.0F);
            }else{
                layoutParams.height= (int)(ScreenUtils.getWidth(this) * 236.0F / 420.0F);
                layoutParams.width=RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.topMargin= (int)(ScreenUtils.getWidth(this) * 224.0F / 420.0F);
            }

            mRlMeetingLiveContentView.setVisibility(View.VISIBLE);
            mRlMeetingLiveFullTitleView.setVisibility(View.GONE);
            mllLikesLandView.setVisibility(View.GONE);
            mRlvLiveplayerBarrageLand.setVisibility(View.GONE);
            mLlLiveplayerPersonView.setVisibility(View.VISIBLE);

            // Must come before isPortrait=true, because removeHideMessage returns early in
            // portrait; this is the point where a hide queued in landscape gets dropped.
            removeHideMessage();
            isPortrait=true;
            // Restores the cover background stored by loadBackground, which the landscape branch
            // replaces with black.
            if(null!= backgroundDrawable){
                getWindow().setBackgroundDrawable(backgroundDrawable);
            }

        } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this).keyboardEnable(false).transparentStatusBar().fitsSystemWindows(false).init();
            // Fullscreen window flags are skipped on devices for which isStrangeDevice returns
            // true; the rest of the landscape layout still applies.
            if (!isStrangeDevice()) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
            layoutParams.height=RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width=RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.topMargin=0;

            mRlMeetingLiveContentView.setVisibility(View.GONE);
            mRlMeetingLiveFullTitleView.setVisibility(View.VISIBLE);
            mllLikesLandView.setVisibility(View.VISIBLE);
            mLlLiveplayerPersonView.setVisibility(View.GONE);

            boolean wasPortrait=isPortrait;
            isPortrait=false;
            // Portrait hides the barrage list, so after a switch from portrait this toggle shows
            // it along with the landscape input; a list still shown (a new screen) is left shown.
            if(wasPortrait && mRlvLiveplayerBarrageLand.getVisibility()!=View.VISIBLE){
                toggleBarrage();
            }
            // Runs after isPortrait=false, since scheduleHideControls ignores calls made in
            // portrait.
            scheduleHideControls();
            getWindow().setBackgroundDrawableResource(R.color.color_black);
        }
        // Keeps the rotate icon in step with the isPortrait value just set.
        updateScreenModeIcon();
    }

    /**
     * 初始化信息显示控制
     */
    private void initInfoView() {
        logInfoButton = (ImageButton) findViewById(R.id.liveplayer_ibtn_right);
        logInfoButton.setImageResource(R.drawable.liveplayer_log_info_btn_show);
        logInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An open panel is closed first, then menuClickCount % 3 picks the state: 0 opens
                // the panel with the video log off, 1 shows only the video log, and 2 shows
                // neither; the count keeps growing and the cycle repeats.
                if (logView.isShowing()){
                    logView.dismiss();
                }
                int state = menuClickCount % 3;
                switch (state){
                    case 0:
                        logView.show(v);
                        setLogVisible(false);
                    break;
                    case 1:
                        setLogVisible(true);
                    break;
                    case 2:
                        setLogVisible(false);
                    break;
                    default:
                    break;
                }
                menuClickCount++;
            }
        });
        // Created after the listener is attached but before initCacheStrategy, which calls
        // setCacheTime on it.
        logView  = new LivePlayLogPanel(context);
    }

    /**
     *展示所有信息
     */
    private void setLogVisible(boolean isShow){
        videoView.showLog(isShow);
    }

    /**
     * 更新铺满，全屏图标
     */
    private void updateScreenModeIcon() {
        if (!isPortrait) {
            rotateLandscapeView.setImageResource(R.mipmap.alivc_screen_mode_small);
        } else {
            rotateLandscapeView.setImageResource(R.mipmap.alivc_screen_mode_large);
        }
    }

    /**
     * 视频播放状态监听
     */
    @Override
    public void onPlayEvent(int eventCode, Bundle bundle) {

        //Player事件
        Logutils.d("LivePlayerActV2" ,"receive event: " + eventCode + ", " + bundle.getString(TXLiveConstants.EVT_MSG));
        // Every player event goes to the log panel before it is handled.
        logView.appendLog(null, bundle,eventCode);//set player event to log view

        switch (eventCode){
            // First I-frame and play-begin both end the loading animation, and loading shows it
            // again; end of play and a network disconnect stop playback with the closed status.
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                hideLoading();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                stopPlay(false);
                break;
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                stopPlay(false);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                showLoading();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                Logutils.d("AutoMonitor", "PlayFirstRender,cost=" + (System.currentTimeMillis() - playStartTime));
                hideLoading();
                break;
            case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:
                Logutils.d("LivePlayerActV2" ,"size " + bundle.getInt(TXLiveConstants.EVT_PARAM1) + "x" + bundle.getInt(TXLiveConstants.EVT_PARAM2));
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
        // Network status bundles go to the panel under event code 0.
        logView.appendLog(bundle, null,0);
    }

    public void loadBackground(String backImg){
        // Only a result with code 0 and a non-null drawable replaces the window background; the
        // drawable is kept so the portrait layout can restore it after landscape's black.
        AsyncRepository.loadCoverDrawable(backImg, this)
                .subscribe(result -> {
                    if (result != null) {
                        if (result.code == 0) {
                            backgroundDrawable = (BitmapDrawable) result.data;
                            if (backgroundDrawable != null) {
                                getWindow().setBackgroundDrawable(backgroundDrawable);
                            }
                        }
                    }
                }, error -> error.printStackTrace());
    }
    public void openWebUrl(String url){
        // Links open in the in-app web page with URL type 1; an empty link shows a toast instead.
        if(TextUtils.isEmpty(url)){
            CustomToast.makeFromResource(R.string.string_cannot_open).show();
        }else{
            Bundle bundle=new Bundle();
            bundle.putInt("web_view_url_type", 1);
            bundle.putString("web_View_Url", url);
            StudyParkH5WebAct.start(this,bundle);
        }
    }

    @Override
    public void onBackPressed() {
        //通知刷新，上报离开状态
        notifyLeave();
        // The leave steps run before the activity finishes, so the status-2 report is sent while
        // playing is still true.
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each configuration change reruns the orientation layout on the existing views.
        updateLayoutForOrientation();
    }


    private void bindLiveRecord(MeetingLiveRecordBean meetingLiveRecordBean) {
        liveRecord = meetingLiveRecordBean;
        // A null record leaves the page unchanged; otherwise the portrait and landscape views are
        // both filled from the same fields.
        if(null!=liveRecord) {
            String backImg = liveRecord.getBackImg();
            // The cover background is loaded only on phones; on pads the window background is left
            // as it is.
            if(!PhoneInfoUtils.isPad(this)) {
                loadBackground(backImg);
            }
            int viewsC=liveRecord.getViews();

            // A record whose module name equals this literal forces pageType 2, which adds
            // reportLiveEnd after each status report.
            if(TextUtils.equals("学习园地",liveRecord.getModuleName())){
                pageType=2;
            }
            // Views are formatted into the person-count resource string, e.g. 120 is inserted as
            // "120"; bindLikes later overwrites this text with the polled count.
            String viewsF=String.format(getString(R.string.string_format_person), viewsC + "");
            Logutils.i("LivePlayerActV2","==lPersonF=="+viewsF);
            liveTitle= liveRecord.getTitle();
            synopsis= liveRecord.getSynopsis();
            boolean shareFlag= liveRecord.isShare();
            // The share button shows only when sharing is on and a link prefix exists.
            if(shareFlag){
                String tempLink=liveRecord.getShareLink();
                if(!TextUtils.isEmpty(tempLink)){
                    shareLink= tempLink+liveId;
                    mIv_btn_liveplay_share.setVisibility(View.VISIBLE);
                }else{
                    mIv_btn_liveplay_share.setVisibility(View.GONE);
                }
            }else{
                mIv_btn_liveplay_share.setVisibility(View.GONE);
            }

            String anchorName=liveRecord.getAnchorName();
            String anchorPosition=liveRecord.getAnchorPosition();
            String anchorHeadImg=liveRecord.getAnchorHeadImg();

            String orgName=liveRecord.getOrgName();
            String coverImg=liveRecord.getCoverImg();

            //作者信息
            if (TextUtils.isEmpty(anchorHeadImg)) {
                // With no head image, the text avatar shows the first character of anchorName,
                // e.g. a name starting with "L" shows "L"; an empty name leaves the text
                // unchanged.
                mTv_user_icon.setVisibility(View.VISIBLE);
                mIvLiveUserIcon.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(anchorName)){
                    char first=anchorName.charAt(0);
                    mTv_user_icon. setText(""+first);
                    mTv_user_iconFull. setText(""+first);
                }
            } else {
                mTv_user_icon.setVisibility(View.GONE);
                mIvLiveUserIcon.setVisibility(View.VISIBLE);
                ImageViewUtils.setGlideUrlImageCircleBoder(anchorHeadImg,mIvLiveUserIcon, R.mipmap.icon_user_head,1,R.color.color_white_red_bg);
            }
            ImageViewUtils.setGlideUrlImage(coverImg,coverView);

            mTvLiveUserName.setText(anchorName);
            mTvLiveUserPosition.setText(orgName+"  "+anchorPosition);
            mTvLiveLookPersonCounts.setText(viewsF);

            // The landscape avatar's visibility follows the same rule; its text was already set
            // above.
            if (TextUtils.isEmpty(anchorHeadImg)) {
                mTv_user_iconFull.setVisibility(View.VISIBLE);
                mIvLiveUserIconFull.setVisibility(View.GONE);
            } else {
                mTv_user_iconFull.setVisibility(View.GONE);
                mIvLiveUserIconFull.setVisibility(View.VISIBLE);
                ImageViewUtils.setGlideUrlImageCircleBoder(anchorHeadImg,mIvLiveUserIconFull, R.mipmap.icon_user_head,1,R.color.color_white_red_bg);
            }
            mTvLiveUserNameFull.setText(anchorName);
            mTvLiveUserPositionFull.setText(orgName+"  "+anchorPosition);
            mTvLiveLookPersonCountsFull.setText(viewsF);

            // Only the first URL in the list is played, and an empty or missing list starts
            // nothing; the local playUrl shadows the field, which setPlayType sets by way of
            // playWithUrl.
            List<MeetingLiveUrlBean> meetingLiveUrlBeans=liveRecord.getPlayUrlList();
            if(null != meetingLiveUrlBeans && meetingLiveUrlBeans.size()>0){
                MeetingLiveUrlBean meetingLiveUrlBeanTemp=meetingLiveUrlBeans.get(0);
                if(null!=meetingLiveUrlBeanTemp){
                    String playUrl=meetingLiveUrlBeanTemp.getPlayUrl();
                    playWithUrl(playUrl);
                }
            }
            // The attachment button shows only for a non-empty list, which showLiveFiles then
            // passes to its dialog.
            List<LiveFileBean> fileList=liveRecord.getLiveAnnexList();
            liveFiles=fileList;
            if(null!= liveFiles && liveFiles.size()>0){
                mIv_btn_liveplay_file.setVisibility(View.VISIBLE);
            }else{
                mIv_btn_liveplay_file.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 定时心跳上报,60s的上报信息
     */
    private void scheduleHeartbeat() {
        // Keeps one pending report: each call replaces the previous one and fires
        // reportViewStatus(2) after 60 s, which re-arms this timer and gives a steady 60 s loop.
        if(timerHandler !=null){
            timerHandler.removeMessages(MESSAGE_REPORT_STATUS);
            timerHandler.sendEmptyMessageDelayed(MESSAGE_REPORT_STATUS, 60000) ;
        }
    }

    /**
     * 关闭之前
     */
    private void notifyLeave() {
        // Tells listeners to refresh, sends a leave report while playing is still set, then stops
        // playback and any running vibration.
        MeetingLivingRefreshEventBean meetingLivingRefreshEventBean=new MeetingLivingRefreshEventBean();
        meetingLivingRefreshEventBean.setResumRefresh(true);
        EventBus.getDefault().post(meetingLivingRefreshEventBean);
        reportViewStatus(2);
        //停止播放
        stopPlay(false);
        VibrateHelpUtil.stop();
    }

    /**
     * 更新缓冲策略
     */
    private void applyCacheStrategy(int strategy) {
        // The same strategy twice is a no-op. 0 fixes the cache at 1 s with auto adjust, 1 fixes
        // it at 5 s without, and 2 lets it adjust between 1 and 5 s; the config is pushed to the
        // player at once.
        if (cacheMode != strategy) {
            cacheMode = strategy;
            switch (strategy) {
                //极速
                case 0:
                    playConfig.setAutoAdjustCacheTime(true);
                    playConfig.setMaxAutoAdjustCacheTime(MIN_CACHE_TIME);
                    playConfig.setMinAutoAdjustCacheTime(MIN_CACHE_TIME);
                    player.setConfig(playConfig);
                    break;
                    //流畅
                case 1:
                    playConfig.setAutoAdjustCacheTime(false);
                    playConfig.setMaxAutoAdjustCacheTime(MAX_CACHE_TIME);
                    playConfig.setMinAutoAdjustCacheTime(MAX_CACHE_TIME);
                    player.setConfig(playConfig);
                    break;
                 //自动
                case 2:
                    playConfig.setAutoAdjustCacheTime(true);
                    playConfig.setMaxAutoAdjustCacheTime(MAX_CACHE_TIME);
                    playConfig.setMinAutoAdjustCacheTime(MIN_CACHE_TIME);
                    player.setConfig(playConfig);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 释放播放器资源
     */
    private void releasePlayer(){
        if (player != null) {
            // Stops with true, then drops the references, so later calls such as stopPlay see the
            // null player and skip it.
            player.stopPlay(true);
            player=null;
        }
        if (videoView != null) {
            videoView.onDestroy();
            videoView=null;
        }
        playConfig=null;
    }

    /**
     * 聊天消息列表初始化
     */
    private void initMessageList(){
        // Same reverse layout as the barrage list, so chatMessages index 0, the newest, sits at
        // the bottom.
        messageLayoutManager = new LinearLayoutManager(this);
        messageLayoutManager.setStackFromEnd(true);
        messageLayoutManager.setReverseLayout(true);
        mRlvLiveplayerMessageContainer.setLayoutManager(messageLayoutManager);
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(mRlvLiveplayerMessageContainer);
        if(messageAdapter ==null){
            messageAdapter = new LiveChatMessageV2Adapter(chatMessages,this);
            mRlvLiveplayerMessageContainer.setAdapter(messageAdapter);
            messageAdapter.setBarrageListener(EmptyItemListener.INSTANCE);
        }
        //底部监听，键盘收起
        mRlvLiveplayerMessageContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //底部往上收，list往下滑
                if(bottom < oldBottom){
                    scrollMessagesToTop();
                }
            }
        });

        mRlvLiveplayerMessageContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){//收起输入框
                    hideInput();
                }
                // Returning false lets the list still scroll after the keyboard is closed.
                return false;
            }
        });
        // Posting through EventBus sends this greeting down the same path as a typed message:
        // onEvent stamps the sender, routes it by its text and sends it to the server. onCreate
        // registers before initViews, so the post is delivered.
        MessageChatBean comeIn=new MessageChatBean();
        comeIn.setContent(getString(R.string.string_come_in_live_room));
        comeIn.setSendUserId(AppState.loginType);
        comeIn.setSendUserName(userName);

        EventBus.getDefault().post(comeIn);
    }
    /**
     * 读取页面参数
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults are TYPE 1 (live), liveId 0, pageType 0 and not subscribed.
            playerType = intent.getIntExtra("TYPE", 1);
            liveId = intent.getIntExtra("intent_data_meet_live_id",0);
            pageType=intent.getIntExtra("intent_data_meet_page_type",0);
            subscribed=intent.getBooleanExtra("intent_data_subscrible",false);
            userName = SpfHelp.getStringFormSpf("file_user_info", "key_user_info_name");
        }

        // A device UUID is sent as viewKey with every status report.
        viewKey=PhoneInfoUtils.getMyUUID();
        Logutils.i("LivePlayerActV2","==mMyUUID=="+viewKey);
        // Created here so that a handler exists before any delayed message is queued; onResume
        // recreates it if it has been cleared.
        timerHandler=new LiveTimerHandler(this);
    }

    /**
     * Runs timer work on the activity while holding only a weak reference, so a pending delayed
     * message does not keep a finished activity reachable; once the activity is collected, each
     * message does nothing.
     */
    private static class LiveTimerHandler extends Handler{
        WeakReference<LivePlayerActV2> activityRef;
        LiveTimerHandler(LivePlayerActV2 activity){
            activityRef=new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LivePlayerActV2 activity = activityRef.get();
            switch (msg.what) {
                case MESSAGE_FLY_HEART:
                    if(null!=activity) activity.mflowLikeView_liveplayer_agree.addHeart();
                    break;
                case MESSAGE_REPORT_STATUS:
                    if(null!=activity) activity.reportViewStatus(2);
                    break;
                case MESSAGE_LOOK_LIKES:
                    if(null!=activity) activity.loadLikes();
                    break;
                case TIME_LEVEL_HIDE_MESSAGE:
                    if(null!=activity) activity.hideControls();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uses the same weak-reference pattern for the like batch and the enter-room loop.
     */
    private static class ChatTickHandler extends Handler{
        WeakReference<LivePlayerActV2> activityRef;
        ChatTickHandler(LivePlayerActV2 activity){
            activityRef=new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LivePlayerActV2 activity = activityRef.get();
            switch (msg.what) {
                case MESSAGE_LIKE:
                    if(null!=activity) {
                        // Sends the batched count and resets it, so taps after this point start a
                        // new batch.
                        activity.sendLikes(activity.likeCount);
                        activity.likeCount=0;
                    }

                    break;
                case CHAT_COME_IN:
                    if(null!=activity) activity.showNewChatMessage();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 启动进入直播间提示轮询
     */
    private void startComeInTicker(){
        // Created once; the first tick runs at once, and showNewChatMessage reschedules it every 2
        // s after that.
        if(chatHandler ==null){
            chatHandler =new ChatTickHandler(this);
        }
        chatHandler.sendEmptyMessage(CHAT_COME_IN);
    }

    /**
     * 直播/课程增加点赞
     */
    private void sendLikes(final int count) {
        // Both callbacks ignore the outcome, so a failed like send is not retried.
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId+"");
        params.put("addLikes", count+"");
        Disposable disposable= DorteNoRepository.postMeetingOperation(params
                , new INetResultLister() {
                    @Override
                    public void netSuccess(Result result) {

                    }

                    @Override
                    public void netError(Throwable throwable, String message, int code) {
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 查询点赞数，并定时再次查询
     */
    private void loadLikes() {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", ""+liveId);
        params.put("status", "2");
        Disposable disposable=DorteNoRepository.loadLiveLikes(params,
                new INetResultLister() {
                    @Override
                    public void netSuccess(Result result) {
                        MeetingLiveLikesBean meetingLiveLikesBean
                                = (MeetingLiveLikesBean) result.data;
                        // Success and failure both schedule the next poll in 3 s, so polling
                        // continues until onPause or onDestroy removes the message.
                        if(null!=timerHandler){
                            timerHandler.sendEmptyMessageDelayed(MESSAGE_LOOK_LIKES, 3000);
                        }
                        bindLikes(meetingLiveLikesBean);
                        if(!isPortrait){
                            return;
                        }
                        //竖屏时随机飞出几个赞
                        int flyCount=new Random().nextInt(4)+3;
                        for(int i=0;i<flyCount;i++){
                            timerHandler.sendEmptyMessageDelayed(MESSAGE_FLY_HEART, i*100+i*5);
                        }
                    }

                    @Override
                    public void netError(Throwable throwable, String message, int code) {
                        if(null!=timerHandler){
                            timerHandler.sendEmptyMessageDelayed(MESSAGE_LOOK_LIKES, 3000);
                        }
                    }
                });
        disposables.add(disposable);
    }

    private void bindLikes(MeetingLiveLikesBean meetingLiveLikesBean) {
        // A null body is treated as one viewer and no likes, and zero viewers is also shown as
        // one.
        if(null== meetingLiveLikesBean){
            meetingLiveLikesBean=new MeetingLiveLikesBean();
            meetingLiveLikesBean.setViews(1);
            meetingLiveLikesBean.setLikes(0);
        }
        int views= meetingLiveLikesBean.getViews();
        int likes= meetingLiveLikesBean.getLikes();
        if(views==0){
           views=1;
        }
        // Zero likes hides both like displays; any other count shows them.
        if(likes==0){
            mTll_live_look_likes_view.setVisibility(View.GONE);
            mll_live_likes_full.setVisibility(View.GONE);
        }else{
            if(mTll_live_look_likes_view.getVisibility()!=View.VISIBLE){
                mTll_live_look_likes_view.setVisibility(View.VISIBLE);
            }
            if(mll_live_likes_full.getVisibility()!=View.VISIBLE){
                mll_live_likes_full.setVisibility(View.VISIBLE);
            }
        }
        String viewsF=String.format(getString(R.string.string_format_person), views + "");
        Logutils.i("LivePlayerActV2","==lPersonF=="+viewsF);
        mTvLiveLookPersonCounts.setText(viewsF);
        mTvLiveLookPersonCountsFull.setText(viewsF);

        // Counts of 10000 and up are shown in ten-thousands with one decimal and a "w" suffix:
        // 12345 gives "1.2w" and 15000 gives "1.5w"; smaller counts show as plain integers.
        if(likes>=10000){
            float num =likes *1.0f/10000.0F;
            String  likesF=String.format("%.1f", num);
            mTvLiveLookLikes.setText(likesF+"w");
            mtvLiveLikesFull.setText(likesF+"w");
        }else{
            mTvLiveLookLikes.setText(likes+"");
            mtvLiveLikesFull.setText(likes+"");
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The orientation layout is reapplied on each focus change.
        updateLayoutForOrientation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateLayoutForOrientation();
        // 查询点赞数
        if(timerHandler ==null){
            timerHandler=new LiveTimerHandler(this);
        }
        timerHandler.sendEmptyMessageDelayed(MESSAGE_LOOK_LIKES, 3000) ;

        // A status report is queued only after a pause, and 20 s out instead of the usual 60 s.
        if(wasPaused){
            timerHandler.sendEmptyMessageDelayed(MESSAGE_REPORT_STATUS, 20000) ;
        }
        wasPaused =  false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wasPaused=true;
        // Stops like polling and status reports while in the background; hide and heart messages
        // stay queued.
        if(null!=timerHandler){
            timerHandler.removeMessages(MESSAGE_LOOK_LIKES);
            timerHandler.removeMessages(MESSAGE_REPORT_STATUS);
        }
    }
    /**
     * Closes the emoji panel or keyboard only if one is showing, and does nothing before
     * initInputFragment has run.
     */
    public void hideInput(){
        if(inputFragment !=null){
            EmotionKeyboard mEmotionKeyboard= inputFragment.emoticonKeyboard;
            if(mEmotionKeyboard!=null){
                boolean mIsShowInput=mEmotionKeyboard.isEmotionOrSoftInputShown();
                if(mIsShowInput){
                    mEmotionKeyboard.hideEmotionAndKeyboard();
                }
            }
        }
    }

    /**
     * 评论，注册回调
     */
    private void initInputFragment() {
        // Input type 2 is passed to the fragment, which also receives the content view as its
        // root.
        Bundle bundle=new Bundle();
        bundle.putInt("emoge_input_type",2);
        inputFragment= LiveplayerImputManageFullFragment.newInstance(bundle);
        inputFragment.setRootView(mRlMeetingLiveContentView);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), inputFragment, R.id.fl_liveplay_input_view_full_v2);
        // The container starts hidden and is hidden again each time the keyboard closes, so the
        // input bar is visible only while typing.
        setInputVisible(false);
        KeyboardHeightWatcher.attach(this,new KeyboardHeightWatcher.OnKeyboardStateListener() {
            @Override
            public void onKeyboardHidden(int height) {
                setInputVisible(false);
            }

            @Override
            public void onKeyboardShown(int height) {

            }
        });
    }

    /**
     * 切换输入栏
     */
    private void setInputVisible(boolean pIsShowInput) {
        Logutils.i("LivePlayerActV2","==changeSoftInputView===pIsShowInput=="+pIsShowInput);
        // Showing makes the container visible, then opens the soft keyboard through the fragment's
        // keyboard helper when one exists.
        if(pIsShowInput){
            mFlLiveplayInputViewFull.setVisibility(View.VISIBLE);
            //打开键盘
            if(inputFragment !=null){
                EmotionKeyboard mEmotionKeyboard= inputFragment.emoticonKeyboard;
                if(mEmotionKeyboard!=null){
                    mEmotionKeyboard.showSoftInput();
                }
            }
        }else{
            mFlLiveplayInputViewFull.setVisibility(View.GONE);
        }

    }
    /**
     * 页面权限初始化
     */
    private boolean checkPermissions() {
        // On API 23 and up, any storage and camera permissions not yet granted are requested
        // together under request code 100; the return value says whether both were already
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 如果 API level 是大于等于 23(Android 6.0) 时
            // 判断是否具有权限
            List<String> needPermissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(Manifest.permission.CAMERA);
            }
            //需要提请用户打开权限
            if (needPermissions.size() != 0) {
                ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[0]), 100);
                return false;
            }
            return true;
        }else {
            return true;
        }
    }

    /**
     * 当前页面底部控制，响应底部控制的菜单
     */
    @OnClick({R.id.iv_btn_title_bar_left,R.id.tv_btn_livepalyer_send_message,R.id.tv_btn_livepalyer_send_message_land,
            R.id.tv_btn_notice_look_detail,R.id.ll_live_top_message,R.id.ll_btn_live_brief,R.id.iv_btn_liveplay_file
            ,R.id.iv_btn_liveplay_share ,R.id.iv_btn_liveplay_gift,R.id.rl_meeting_live_content_view
            ,R.id.iv_liveplayer_btn_barrage,R.id.iv_btn_liveplay_agree,R.id.dfl_float_view_notice_exam,2131296962})
    public void onViewClicked(View v) {
        // The title-bar back button finishes and then runs the leave steps; both send buttons open
        // the input bar; the notice, brief, file, share, gift and barrage buttons open their
        // dialogs or toggles; taps on the top message or the content area close the keyboard.
        switch (v.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                notifyLeave();
                break;
            case R.id.tv_btn_livepalyer_send_message:
            case R.id.tv_btn_livepalyer_send_message_land://显示输入框
                setInputVisible(true);
                break;
            case R.id.tv_btn_notice_look_detail://打开公告
                showNotice();
                break;
            case R.id.ll_live_top_message://收起输入框
            case R.id.rl_meeting_live_content_view://收起输入框
                hideInput();
                break;
            case R.id.ll_btn_live_brief://点击直播简介
                showLiveBrief();
                break;
            case R.id.iv_btn_liveplay_file://点击直播附件
                showLiveFiles();
                break;
            case R.id.iv_btn_liveplay_share://点击直播分享
                shareLive();
                break;
            case R.id.iv_btn_liveplay_gift://点击直播礼物
                showGiftDialog();
                break;
            case R.id.iv_liveplayer_btn_barrage://点击直播弹幕，
                toggleBarrage();
                break;
            case R.id.iv_btn_liveplay_agree://点赞
                // A like vibrates for 20 ms, adds a heart at once and joins the batched count
                // handled by onLikeClicked.
                VibrateHelpUtil.VibrateSingle(v.getContext(),20);
                mflowLikeView_liveplayer_agree.addHeart();
                onLikeClicked();
                break;
            case R.id.dfl_float_view_notice_exam://打开考试详情
                // The exam page opens only for a positive exam id; the keyboard is closed either
                // way.
                if(noticeExamId>0){
                    String  webUrl= UrlConfig.prodWebUrl + "ui-exam-study/#/TestDetail/" + noticeExamId;
                    Bundle bundle=new Bundle();
                    bundle.putInt("web_view_url_type", 1);
                    bundle.putString("web_View_Url", webUrl);
                    StudyParkH5WebAct.start(this,bundle);
                }
                hideInput();
                break;
            default:
                break;
        }
    }

    /**
     * 显示公告内容
     */
    private void showNotice(){
        // Shows the notice text last stored by updateTopMessage.
        String alertTitle= getString(R.string.string_notice);
        String contentStr= topMessage;
        DialogShowUtils.showAlertDialogWarn(this, alertTitle, alertTitle,
                contentStr, 0.4F,
                66, View.VISIBLE,View.GONE,View.GONE);
    }

    /**
     * 显示公告附带的跳转菜单
     */
    private void showGiftDialog() {

        firstLink=""; secondLink=""; thirdLink="";
        // Nothing opens when no notice links are stored.
        if(null!= noticeMessages && noticeMessages.size()>0){
            int firstVisibility=View.GONE; int secondVisibility=View.GONE; int thirdVisibility=View.GONE;
            LiveNoticeMessageBean liveNoticeMessageBean;
            for(int i = 0; i< noticeMessages.size(); i++){
                liveNoticeMessageBean= noticeMessages.get(i);
                // A later entry with the same linkType overwrites an earlier one.
                int linkType=liveNoticeMessageBean.getLinkType();
                String linkUrl=liveNoticeMessageBean.getLinkUrl();
                if(linkType==1) {
                    firstVisibility=View.VISIBLE;
                    firstLink =linkUrl;
                }else if(linkType==2){
                    secondVisibility=View.VISIBLE;
                    secondLink =linkUrl;
                }else if(linkType==3){
                    thirdVisibility=View.VISIBLE;
                    thirdLink =linkUrl;
                }
            }
            // Dialog options map to link types: the first opens type 1, the second type 2, the
            // third type 3.
            DialogShowUtils.showAlertDialogLiveMenu(this,firstVisibility, secondVisibility, thirdVisibility, 0.3F,
                    0, new OptionClickCallback() {
                        @Override
                        public void onThirdOption() {
                            openWebUrl(thirdLink);
                        }

                        @Override
                        public void onSecondOption() {
                            openWebUrl(secondLink);
                        }

                        @Override
                        public void onFirstOption() {
                            openWebUrl(firstLink);
                        }
                    });
        }

    }

    public void showNewChatMessage(){
        // Shows the next unseen enter-room message as "name content" in both the portrait and
        // landscape views, then advances; when none are left, both views hide. With 2 queued
        // messages, the ticks show message 0, then 1, then hide and keep checking every 2 s.
        if(enterMessages.size() > comeInIndex ){
            if(mTvLiveplayerChatMessageComeIn.getVisibility() != View.VISIBLE ){
                mTvLiveplayerChatMessageComeIn.setVisibility(View.VISIBLE);
            }
            MessageChatBean liveNewChatMessage= enterMessages.get(comeInIndex);
            if(liveNewChatMessage!=null){
                String content= liveNewChatMessage.getContent();
                content= liveNewChatMessage.getSendUserName()+" "+content;

                mTvLiveplayerChatMessageComeIn.setText(content);
                mTvLiveComeInFull.setText(content);
                if(mTvLiveComeInFull.getVisibility()!=View.VISIBLE){
                    mTvLiveComeInFull.setVisibility(View.VISIBLE);
                }
            }
            comeInIndex++;
        } else {
            mTvLiveplayerChatMessageComeIn.setVisibility(View.GONE);
            mTvLiveComeInFull.setVisibility(View.GONE);
        }
        chatHandler.sendEmptyMessageDelayed(CHAT_COME_IN, 2000);
    }

    /**
     * 加载历史聊天消息
     */
    private void loadMessageHistory() {
        // Stops once the server has reported no data or no next page.
        if (noMoreHistory) return;
        Map<String, String> params = new HashMap<>();
        params.put("liveId", ""+liveId);
        params.put("commentId", "0");
        params.put("num", "10");
        // The repository is given both lists to fill; the notify ranges assume countVaild items
        // were appended at the end of each list, so 10 items returned into empty lists announce
        // positions 0 to 9.
        Disposable disposable=DorteNoRepository.loadChatMessages(params,chatMessages,barrageMessages,new INetResultLister() {
            @Override
            public void netSuccess(Result result) {

                List<MessageChatBean> messageChatBeans= (List<MessageChatBean>) result.data;
                int countVaild=0;
                if(null!=messageChatBeans){
                    countVaild=messageChatBeans.size();
                }
                if(null!=messageAdapter){
                    messageAdapter.notifyItemRangeInserted(chatMessages.size()-countVaild,countVaild);
                }
                scrollMessagesToTop();

                if(null!=barrageAdapter){
                    barrageAdapter.notifyItemRangeInserted(barrageMessages.size()-countVaild,countVaild);
                }

            }

            @Override
            public void netNoDate() {
                noMoreHistory=true;
            }

            @Override
            public void netNextNoDate() {
                noMoreHistory=true;
            }

            @Override
            public void lastId(int lastId) {
            }

            @Override
            public void netError(Throwable throwable, String message, int code) {
            }
        });
        disposables.add(disposable);
    }

    /**
     * 滑动消息列表到顶部
     */
    private void scrollMessagesToTop(){
        // Uses the same 50 ms delay as the barrage scroll, so position 0 is laid out first.
        mRlvLiveplayerMessageContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlvLiveplayerMessageContainer.scrollToPosition(0);
            }
        }, 50);
    }

    /**
     * 显示直播简介
     */
    private void showLiveBrief() {
        if(null!=liveRecord){
            String anchorName=liveRecord.getAnchorName();
            String anchorPosition=liveRecord.getAnchorPosition();
            String anchorHeadImg=liveRecord.getAnchorHeadImg();
            String title=liveRecord.getTitle();
            String liveTypeName=liveRecord.getLiveTypeName();
            String synopsis=liveRecord.getSynopsis();
            String startTime=liveRecord.getStartTime();
            String endTime=liveRecord.getEndTime();
            String fullName=liveRecord.getFullName();
            String time, dateTime;
            // Start and end are formatted with the same helper and joined into one from-to range
            // for the brief dialog.
            dateTime=  DateUtils.getDateMinsFromDates(startTime);
            time=  DateUtils.getDateMinsFromDates(endTime);
            time=String.format(" %s 至 %s",dateTime, time);
            DialogShowUtils.showAlertDialogLiveBrief(this, title, synopsis,
                    time, anchorName, anchorHeadImg
                    ,liveTypeName,fullName+"  "+anchorPosition, 0.3F, 0);
        }
    }

    /**
     * loadLiveRecord
     */
    private void loadLiveRecord(boolean init) {
        //查询该直播的URL
        Map<String, String> params = new HashMap<>();
        params.put("liveId", ""+liveId);
        params.put("status", "2");
        Disposable disposable=DorteNoRepository.loadLiveRecord(
                params,new INetResultLister() {
                    @Override
                    public void netSuccess(Result result) {
                        MeetingLiveRecordBean   meetingLiveRecordBeanTemp
                                = (MeetingLiveRecordBean) result.data;
                        bindLiveRecord(meetingLiveRecordBeanTemp);
                        // Only the first load (init true) continues the chain: it closes the
                        // loading dialog, sends the enter report (status 1) and loads history.
                        // This also runs on failure, so the page still starts without a record.
                        if(init){
                            dismissLoadingDialog();
                            reportViewStatus(1);
                            loadMessageHistory();
                        }
                    }

                    @Override
                    public void netError(Throwable throwable, String message, int code) {
                        if(init){
                            dismissLoadingDialog();
                            reportViewStatus(1);
                            loadMessageHistory();
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 展开附件列表
     */
    private void showLiveFiles() {
        DialogShowUtils.showAlertDialogLiveFile(this, 0.3F, 0, liveFiles);
    }

    /**
     * 分享课堂
     */
    private void shareLive() {
        // Bound accounts use the system text share; other accounts get the share popup with the
        // title and synopsis.
        if(AppState.isBound) {
            FileUtils.systemShareText(context, shareLink);
        }else{
            shareUtils.showShareClickPupUrl(  shareLink,
                    liveTitle, synopsis,
                    liveTitle, "直播分享"
                    ,  true, true, true,null, "");
        }
    }

    /**
     *
     * 上报终端
     */
    private void reportViewStatus(int status) {
        Logutils.i("LivePlayerActV2","==pStatus=="+status+"==mIsPlaying="+ playing);
        // Status-2 heartbeats are skipped while not playing, but the 60 s timer is still re-armed,
        // so reporting resumes once playback returns.
        if(status == 2 && !playing){
            scheduleHeartbeat();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("liveId", ""+liveId);
        params.put("viewStatus", ""+status);
        params.put("terminal", "android");
        params.put("viewKey", viewKey);
        params.put("viewType", "1");
        Disposable disposable=DorteNoRepository.postMeetingCommand(params,
                new INetResultLister() {
                    @Override
                    public void netSuccess(Result result) {
                        // The heartbeat timer is re-armed whatever the outcome, by way of
                        // reportLiveEnd when pageType is 2; the first report (status 1) also loads
                        // the pinned message.
                        if(pageType==2){
                            reportLiveEnd();
                        }else{
                            scheduleHeartbeat();
                        }
                        if(status==1){
                            loadTopMessage();
                        }
                    }

                    @Override
                    public void netError(Throwable throwable, String message, int code) {
                        if(pageType==2){
                            reportLiveEnd();
                        }else{
                            scheduleHeartbeat();
                        }
                        if(status==1){
                            loadTopMessage();
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 学习园地类型的直播额外上报一次记录
     */
    private void reportLiveEnd(){
        // Sends an extra record with type 2 and the live title, and re-arms the heartbeat on
        // either outcome.
        Map<String, String> params = new HashMap<>();
        params.put("liveId", ""+liveId);
        params.put("type", "2");
        params.put("liveName", liveTitle);
        Disposable disposable=DorteNoRepository.submitRequest(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                scheduleHeartbeat();
            }

            @Override
            public void netError(Throwable throwable, String message, int code) {
                scheduleHeartbeat();
            }
        });
        disposables.add(disposable);
    }

    private void loadTopMessage() {
        //查询该直播的置顶消息
        Map<String, String> params = new HashMap<>();
        params.put("liveId", ""+liveId);
        Disposable disposable=DorteNoRepository.fetchLiveTopMessage(params,
                new INetResultLister() {
                    @Override
                    public void netSuccess(Result result) {
                        LiveTopMessageBean  liveTopMessageBeanTemp
                                = (LiveTopMessageBean) result.data;
                        // The pinned response is routed like a broadcast: seqNo 2 content updates
                        // the notice bar, which is shown because first is true, and its
                        // attachments are always treated as the gift list.
                        int seqNo=liveTopMessageBeanTemp.getSeqNo();
                        String content=liveTopMessageBeanTemp.getContent();
                        int cancelled=liveTopMessageBeanTemp.getCancelled();
                        updateTopMessage(seqNo, content,cancelled, true);
                        List<LiveNoticeMessageBean> liveNoticeMessageBeans=liveTopMessageBeanTemp.getAttachMsg();
                        updateNoticeGift(3, liveNoticeMessageBeans);

                    }

                    @Override
                    public void netError(Throwable throwable, String message, int code) {

                    }
                });
        disposables.add(disposable);
    }

    /**
     * Only type 3 changes anything; that update replaces the gift list outright, and a null or
     * empty list hides the gift button.
     */
    private void updateNoticeGift(int seqNo, List<LiveNoticeMessageBean> liveNoticeMessageBeans){
        //3：礼物
        if(3==seqNo){//有内容时显示礼物按钮，否则隐藏
            noticeMessages=liveNoticeMessageBeans;
            if(null!=noticeMessages && noticeMessages.size()>0){
                if(mIv_btn_liveplay_gift.getVisibility()!=View.VISIBLE){
                    mIv_btn_liveplay_gift.setVisibility(View.VISIBLE);
                }
            }else{
                if(mIv_btn_liveplay_gift.getVisibility()!=View.GONE){
                    mIv_btn_liveplay_gift.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * 更新置顶公告
     */
    private void updateTopMessage(int seqNo, String content, int cancelled, boolean first){
        // Only seqNo 2 messages are notices. Their text is always stored, and the bar shows on the
        // first load or when cancelled equals 1, and hides otherwise.
        if(2!=seqNo){
            return;
        }
        topMessage=content;
        mtVLiveTopMessageTitle.setText(content);
        if(1==cancelled || first){
            mLlLiveTopMessage.setVisibility(View.VISIBLE);
        }else{
            mLlLiveTopMessage.setVisibility(View.GONE);
        }
    }

    //点赞
    private void onLikeClicked() {
        // When isOneseconds returns true, the tap adds to likeCount; otherwise the count restarts
        // at 1. Each tap removes and re-posts the send 1 s out, so a burst ends in one request:
        // three taps counted together send addLikes 3.
        if (TwoClickTools.isOneseconds()) {
            likeCount++;
        } else {
            likeCount=1;
        }
        if(chatHandler !=null){
            chatHandler.removeMessages(MESSAGE_LIKE);
            chatHandler.sendEmptyMessageDelayed(MESSAGE_LIKE, 1000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These base-class flags and requestWindowFeature must be set before super.onCreate and
        // setContentView; the theme is applied only when isStrangeDevice returns false.
        immersionEnabled=false;
        touchBlockEnabled=false;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(!isStrangeDevice()){//不是特别的设备
            setTheme(R.style.NoActionTheme);
        }
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.liveplayer_act_live_player_v2);
        // Keeps the screen on for as long as the page is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        // Registered before initViews, because the greeting posted there must reach onEvent.
        EventBus.getDefault().register(this);
        loadBackground("");
        initViews();
        showDefaultPopup();
    }

    @Override
    public void onDestroy() {
        EventBusUtils.getInstance().eventLive(liveId,2);
        //销毁Player.
        releasePlayer();
        super.onDestroy();
        // After the base teardown, this unregisters events and the receiver, clears the handlers
        // and their queued messages, and disposes the pending requests so their callbacks no
        // longer reach the destroyed views.
        EventBus.getDefault().unregister(this);
        unregisterLiveReceiver();
        if(chatHandler !=null){
            chatHandler.removeMessages(CHAT_COME_IN);
            chatHandler =null;
        }
        if(null!=timerHandler){
            timerHandler.removeMessages(MESSAGE_LOOK_LIKES);
            timerHandler.removeMessages(MESSAGE_REPORT_STATUS);
            timerHandler=null;
        }
        if(null!= backgroundDrawable){
            backgroundDrawable=null;
        }
        if(null!=disposables) {
            disposables.dispose();
        }
    }

    /**
     * 发送给后台
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageChatBean messageChatBeanTemp) {
        // Every posted message is stamped with the current user's id and name. Enter-room text
        // goes to both enter lists, and any other text is inserted at 0 in the chat and barrage
        // lists, which then scroll to it. Either way the keyboard closes and the text is sent.
        if (null != messageChatBeanTemp) {
            StringUtils.initUserIdValue();
            messageChatBeanTemp.setSendUserId(AppState.loginType);
            messageChatBeanTemp.setSendUserName(userName);
            String message=messageChatBeanTemp.getContent();
            if(TextUtils.equals("进入直播间",message)){
                enterMessages.add(messageChatBeanTemp);
                pendingEnterMessages.add(messageChatBeanTemp);
            }else{
                //刷新列表展示
                chatMessages.add(0, messageChatBeanTemp);
                if (null != messageAdapter) {
                    messageAdapter.notifyItemInserted(0);
                }
                scrollMessagesToTop();
                //弹幕列表展示
                barrageMessages.add(0, messageChatBeanTemp);
                if (null != barrageAdapter) {
                    barrageAdapter.notifyItemInserted(0);
                }
                scrollBarrageToTop();
            }
            //收起键盘
            hideInput();
            sendChatMessage(message);
        }
    }

    /**
     * 发送即时聊天消息
     */
    private void sendChatMessage(String message) {
        // The local lists already show the message, and a failed send is not reported to the user.
        Map<String, String> params = new HashMap<>();
        params.put("liveId", ""+liveId);
        params.put("msg", message);
        Disposable disposable= DorteNoRepository.postForResult(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {

            }

            @Override
            public void netError(Throwable throwable, String message, int code) {


            }
        });
        disposables.add(disposable);
    }


    /**
     * 接收广播信息
     */
    private class LiveMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unparseable JSON gives null, and the broadcast is then dropped.
            String result = intent.getStringExtra("message");
            MessageChatBean messageChatBeanTemp=GsonUtil.parseJsonToBean(result, MessageChatBean.class);
            if(null!=messageChatBeanTemp){
                String stime=TimeUtils.getCurTimeStrMint();
                int sendUserId=messageChatBeanTemp.getSendUserId();
                int seqNo=messageChatBeanTemp.getSeqNo();
                int type=messageChatBeanTemp.getType();
                String content=messageChatBeanTemp.getContent();
                List<LiveNoticeMessageBean> liveNoticeMessageBeans=messageChatBeanTemp.getAttachMsg();
                // Notice and gift updates apply to every message, this user's own included; the
                // checks inside those methods select type 3 and seqNo 2.
                updateNoticeGift(type, liveNoticeMessageBeans);
                updateTopMessage(seqNo,content, messageChatBeanTemp.getCancelled(), false);
                // Chat display is limited to other users' type-1 messages that are not notices;
                // this user's own messages were already added by onEvent.
                if(AppState.loginType != sendUserId){
                    if(seqNo!=2 && type==1){
                        // Stamped with the local time of receipt.
                        messageChatBeanTemp.setSendTime(stime);
                        // Enter-room messages feed only the rotating notice, not the chat or
                        // barrage lists.
                        if(TextUtils.equals("进入直播间",content)){
                            enterMessages.add(messageChatBeanTemp);
                        }else{
                            //刷新列表展示
                            chatMessages.add(0, messageChatBeanTemp);
                            if (null != messageAdapter) {
                                messageAdapter.notifyItemInserted(0);
                            }
                            scrollMessagesToTop();
                            //弹幕列表展示
                            barrageMessages.add(0, messageChatBeanTemp);
                            if (null != barrageAdapter) {
                                barrageAdapter.notifyItemInserted(0);
                            }
                            scrollBarrageToTop();
                        }
                    }
                }
            }
        }
    }
}
