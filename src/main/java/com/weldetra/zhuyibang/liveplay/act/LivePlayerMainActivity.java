/*
 * Plays one live room's stream with TXLivePlayer, shows a chat list next to it and keeps the
 * room's viewer count current. onCreate binds the views, registers with EventBus and runs
 * initViews, which wires the player controls, loads the room record once and starts playback with
 * the record's first URL. startPlayback checks the current URL with checkPlayUrl, which also picks
 * the player's play type, and stopPlayback reverses it. isPlaying, playSource, accEnabled and
 * playerConfig are the shared state these paths read. Chat messages come from this app's broadcast
 * or from EventBus posts and are inserted at index 0 of a reversed list. A PlayHandler message
 * reloads the room record every 30 seconds between onResume and onPause, and leaving the room
 * reports a view status to the server.
 */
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.liveplay.adapter.LivePlayerMessageChatRlvAdapter;
import com.weldetra.zhuyibang.liveplay.frag.LiveplayerImputManageFragment;
import com.weldetra.zhuyibang.liveplay.widget.FlyHeartView;
import com.weldetra.zhuyibang.liveplay.widget.LivePlayLogPanel;
import com.weldetra.zhuyibang.liveplay.widget.RadioSelectView;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveRecordBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveSubscribleEventBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveUrlBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.emoge.EmotionKeyboard;
import com.weldetra.zhuyibang.rootcommon.emoge.KeyboardHeightWatcher;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PhoneInfoUtils;
import com.weldetra.zhuyibang.rootcommon.utils.RecyclerViewAnimUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.tabMessage.bean.MessageChatBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 直播播放
 */

public class LivePlayerMainActivity extends BaseAppAct implements ITXLivePlayListener {

    private static final String TAG = "LivePlayerActivity";

    /**
     * Mirrors the current configuration orientation. updateOrientationLayout sets it and
     * updateScreenModeIcon reads it to choose the button image.
     */
    private boolean isPortrait = true;
    private Context appContext;
    /**
     * Created in initInputFragment. Its emojiManager shows and hides the keyboard, so callers
     * check both the fragment and the manager for null.
     */
    private LiveplayerImputManageFragment inputFragment;
    private LivePlayerMessageChatRlvAdapter chatAdapter;
    /**
     * The newest message sits at index 0. Because the layout manager is reversed, index 0 is drawn
     * at the bottom of the list.
     */
    private List<MessageChatBean> chatMessages = new ArrayList<>();
    private LinearLayoutManager chatLayoutManager;
    //----live-----
    private int playType;
    /**
     * Read from the intent in parseIntent, with 0 when the extra is absent. It is sent as liveId
     * in every request this screen makes.
     */
    private int liveId;
    /**
     * Device identifier, sent as viewKey by reportViewStatus.
     */
    private String viewKey;
    /**
     * Non-null only while the receiver is registered. unregisterLiveReceiver clears it, so a
     * second unregister does nothing.
     */
    private LiveStatusReceiver statusReceiver;
    /**
     * Runs the 30-second refresh through message code 27.
     */
    private PlayHandler playHandler;
    //----video render----
    private RelativeLayout rootLayout;
    private ImageButton cacheStrategyButton;
    private ImageView cacheStrategyShadow;
    private RadioSelectView cacheStrategySelector;
    //----video info----
    private int infoToggleCount = 0;
    /**
     * Created at the end of initInfoButton. initCacheStrategy and the player callbacks write to
     * it, so initInfoButton must run before them.
     */
    private LivePlayLogPanel logPanel;
    private ImageButton infoButton;
    private RadioSelectView decodeSelector;
    private ImageButton accButton;
    /**
     * Created in initPlayerViews and set to null by releasePlayer. fetchLiveRecord's callback
     * checks it, so responses that arrive after destroy leave the UI alone.
     */
    private TXLivePlayer livePlayer;
    private TXCloudVideoView videoView;
    private ImageView rootCover;
    private ImageView playButton;
    private ImageButton renderModeButton;
    private ImageView screenModeButton;
    /**
     * Set only through setPlaySource. startPlayback plays it while acc is off.
     */
    private String playUrl = "";
    /**
     * startPlayback plays this URL instead of playUrl while accEnabled is true. checkPlayUrl
     * returns -1 for it when it is empty.
     */
    private String accPlayUrl = "";
    private boolean isPlaying = false; // 是否正在播放
    private boolean accEnabled = false; // 是否低延时
    private boolean hardwareDecode = false; // 是否硬解码
    /**
     * Index of the selected cache entry, handled as 0, 1 or 2 by applyCacheStrategy. It starts at
     * 2, the same index the selector is given at first.
     */
    private int cacheStrategy = 2; //播放缓存策略 
    /**
     * Chooses checkPlayUrl's rules. Source 1 accepts rtmp or http(s) .flv URLs, source 2 needs an
     * rtmp URL containing txSecret, and any other value is rejected with -2.
     */
    private int playSource = 1; // 当前视频源类型, 2: 低延时
    /**
     * Written by checkPlayUrl on success and forced to RTMP_ACC in startPlayback while acc is on.
     * It is then passed to startPlay.
     */
    private int startPlayType = 0; // 播放器的播放类型
    /**
     * Given to the player only when startPlayback runs.
     */
    private int renderRotation = 0;//播放方向 
    /**
     * Flipped by the render mode button between the full-fill and adjust-resolution constants.
     * applyRenderMode pushes it to the player at once, and every start applies it again.
     */
    private int renderMode = 1; // 图像填充模式
    /**
     * Created in initPlayerViews and changed by applyCacheStrategy, which pushes it to the player.
     * releasePlayer sets it to null.
     */
    private TXLivePlayConfig playerConfig;
    /**
     * Set when startPlay is called. On PLAY_BEGIN the elapsed milliseconds are logged as the
     * first-render cost.
     */
    private long playStartTime = 0;
    private ImageView loadingView;
    //心形飞出效果
    @BindView(R.id.flowLikeView_liveplayer_agree)
    FlyHeartView mflowLikeView_liveplayer_agree;


    /**
     * The theme is set before super.onCreate, so it applies before the layout is inflated.
     * ButterKnife.bind follows setContentView, so the bound views exist by then. EventBus is
     * registered before initViews because initChatList posts a MessageChatBean that onEvent must
     * receive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        immersionEnabled = false;
        touchBlockEnabled = false;
        if (! isStrangeDevice()) {
            setTheme(R.style.NoActionTheme);
        }
        super.onCreate(savedInstanceState);
        appContext = this;
        setContentView(R.layout.liveplayer_activity_live_player_main);
        // Keeps the display on while this window is visible, so a running stream is not cut off by
        // the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        //
        EventBus.getDefault().register(this);
        //
        initViews();
    }

    /**
     * 初始化控件信息
     */
    @BindView(R.id.rlv_liveplayer_message_container)
    RecyclerView mRlvLiveplayerMessageContainer;//消息显示
    @BindView(R.id.fl_liveplay_input_view)
    FrameLayout mFlLiveplayInputView;//输入框显示内容
    @BindView(R.id.ll_liveplayer_send_view)
    LinearLayout mLlLiveplayerSendView;//点击发消息部分
    @BindView(R.id.tv_live_look_person_counts)
    TextView mTvLiveLookPersonCounts;//浏览人数
    @BindView(R.id.tv_live_user_name)
    TextView mTvLiveUserName;//发布用户名称
    @BindView(R.id.tv_live_user_position)
    TextView mTvLiveUserPosition;//用户职位
    @BindView(R.id.iv_live_user_icon)
    ImageView mIvLiveUserIcon;//头像
    @BindView(R.id.iv_live_user_icon_full)
    ImageView mIvLiveUserIconFull;//全屏头像
    @BindView(R.id.tv_live_user_name_full)
    TextView mTvLiveUserNameFull;//全屏名字
    @BindView(R.id.tv_live_user_position_full)
    TextView mTvLiveUserPositionFull;//全屏职位
    @BindView(R.id.tv_live_look_person_counts_full)
    TextView mTvLiveLookPersonCountsFull;//全屏观看人数
    @BindView(R.id.rl_meeting_live_content_view)
    RelativeLayout mRlMeetingLiveContentView;//主体内容部分（顶部）
    @BindView(R.id.ll_liveplayer_person_view)
    LinearLayout mLlLiveplayerPersonView;//直主体内容部分（播放底部）
    @BindView(R.id.rl_meeting_live_full_title_view)
    RelativeLayout mRlMeetingLiveFullTitleView;//全屏上部分标题
    @BindView(R.id.tv_metting_live_status)
    TextView mTv_metting_live_status;
    @BindView(R.id.liveplayer_iv_root)
    ImageView mLiveplayerIvRoot;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_btn_livepalyer_send_message)
    TextView mTvBtnLivepalyerSendMessage;

    /**
     * The order below matters. initPlayerViews creates playerConfig and livePlayer, which
     * initCacheStrategy uses. initInfoButton creates logPanel before initCacheStrategy writes to
     * it. initCacheStrategy also sets up cacheStrategyButton and its shadow, which setPlayUrl
     * changes once the record response starts playback.
     */
    private void initViews() {
        //1.获取从上个页面传过来的参数
        //2.获取播放器
        //3.初始化信息log按钮
        //4.初始化播放按钮
        //5.初始化硬解码选择

        //6.初始化右旋转按钮
        //7.初始化渲染方式按钮
        //8.初始化缓存策略
        //9.初始化acc按钮
        //10.初始化返回按钮
        //11.请求权限
        //12.chatListView
        //13.表情键盘
        parseIntent();//1.获取从上个页面传过来的参数
        initPlayerViews();//2.获取播放器
        initInfoButton();//3.初始化信息log按钮
        initPlayButton();//4.初始化播放按钮
        initDecodeSelector();//5.初始化硬解码选择
        initRotateButton();//6.初始化右旋转按钮
        initRenderModeButton();//7.初始化渲染方式按钮
        initCacheStrategy();//8.初始化缓存策略
        initAccButton();// 9.初始化acc按钮
        initBackButton();//10.初始化返回按钮
        checkPermissions();// 11.请求权限
        // This request is asynchronous. Its success path starts playback with the record's first
        // play URL and reports view status 1.
        fetchLiveRecord(true);//12.获取直播数据
        initChatList();//聊天内容界面
        initInputFragment();//13.表情键盘
        initPlaceholder();//14, 占位
        registerLiveReceiver();//监听者模式
    }

    private void initPlaceholder() {

    }

    /**
     * 2.获取播放器
     * 初始化视频播放器
     */
    private void initPlayerViews() {

        //1.获取播放视频界面
        rootLayout = findViewById(R.id.liveplayer_rl_root);
        // Only the views, the config and the player are prepared here. Nothing plays until
        // startPlayback attaches videoView and calls startPlay.
        rootCover = findViewById(R.id.liveplayer_iv_root);
        videoView = findViewById(R.id.liveplayer_video_view);
        // Margins for the player view's built-in log overlay. The overlay stays hidden until the
        // info button's second state turns it on.
        videoView.setLogMargin(12, 12, 110, 60);
        videoView.showLog(false);//是否展示日志
        //2.获取播放参数配置
        playerConfig = new TXLivePlayConfig();
        //3.实例化播放器 传入上下文对象
        livePlayer = new TXLivePlayer(appContext);
        loadingView = (ImageView) findViewById(R.id.liveplayer_iv_loading);
    }

    /**
     * 3.初始化信息log按钮
     */
    private void initInfoButton() {
        infoButton = (ImageButton) findViewById(R.id.liveplayer_ibtn_right);
        infoButton.setImageResource(R.drawable.liveplayer_log_info_btn_show);
        // Each tap moves through three states given by infoToggleCount % 3. State 0 opens the log
        // panel with the overlay hidden, state 1 shows the video view's log overlay and state 2
        // hides it again. For example, the fourth tap gives 3 % 3 = 0 and opens the panel once
        // more.
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An open panel is closed first, so the panel stays up only until the next tap.
                if (logPanel.isShowing()) {
                    logPanel.dismiss();
                }
                int position = infoToggleCount % 3;
                if (position == 0) {
                    logPanel.show(v);
                    setLogVisible(false);
                } else if (position == 1) {
                    setLogVisible(true);
                } else if (position == 2) {
                    setLogVisible(false);
                }
                infoToggleCount++;
            }
        });
        logPanel = new LivePlayLogPanel(appContext);
    }

    /**
     * 初始化播放按钮
     */
    private void initPlayButton() {
        playButton = (ImageView) findViewById(R.id.liveplayer_btn_play);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or stops playback depending on isPlaying.
                togglePlay();
            }
        });
    }

    /**
     * 初始化硬解码选择
     */
    private void initDecodeSelector() {
        decodeSelector = (RadioSelectView) findViewById(R.id.liveplayer_rsv_decode);
        findViewById(R.id.liveplayer_btn_decode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decodeSelector.setVisibility(View.VISIBLE);
            }
        });
        decodeSelector.setTitle(R.string.liveplayer_hw_decode);
        String[] decodeModes = getResources().getStringArray(R.array.liveplayer_hw_decode);
        // Selector index 0 means hardware decoding and 1 means software decoding, the same mapping
        // applyDecodeMode uses.
        int currentMode = hardwareDecode ? 0 : 1;
        decodeSelector.setData(decodeModes, currentMode);
        decodeSelector.setRadioSelectListener(new RadioSelectView.RadioSelectListener() {
            @Override
            public void onSelect(int oldIndex, RadioSelectView.RadioButton oldButton, int newIndex, RadioSelectView.RadioButton newButton) {
                decodeSelector.setVisibility(View.GONE);
                // The toast only reports the choice. applyDecodeMode records it and restarts
                // playback if a stream is running.
                if (newIndex == 0) {
                    Toast.makeText(getApplicationContext(), R.string.liveplayer_toast_start_hw_decode, Toast.LENGTH_SHORT).show();
                } else if (newIndex == 1) {
                    Toast.makeText(getApplicationContext(), R.string.liveplayer_toast_close_hw_decode, Toast.LENGTH_SHORT).show();
                }
                applyDecodeMode(newIndex);
            }

            @Override
            public void onClose() {
                decodeSelector.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 6.初始化右旋转按钮
     */
    private void initRotateButton() {
        screenModeButton = (ImageView) findViewById(R.id.liveplayer_btn_render_rotate_landscape);
        screenModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the opposite orientation. The layout then follows through
                // updateOrientationLayout.
                toggleOrientation();
            }
        });
    }

    /**
     * 7.初始化渲染方式按钮
     */
    private void initRenderModeButton() {
        renderModeButton = (ImageButton) findViewById(R.id.liveplayer_btn_render_mode_fill);
        renderModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentMode = getRenderMode();
                // Only the fill and adjust modes flip. Any other value is passed through unchanged.
                if (getRenderMode() == TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN) {
                    renderModeButton.setBackgroundResource(R.drawable.liveplayer_render_mode_fill);
                    currentMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
                } else if (getRenderMode() == TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION) {
                    renderModeButton.setBackgroundResource(R.drawable.liveplayer_adjust_mode_btn);
                    currentMode = TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN;
                }
                // applyRenderMode stores the mode and pushes it to the player at once, so
                // livePlayer must not have been released yet.
                applyRenderMode(currentMode);
            }
        });
    }

    /**
     * 8.初始化缓存策略
     */
    private void initCacheStrategy() {
        cacheStrategySelector = (RadioSelectView) findViewById(R.id.liveplayer_rsv_cache_strategy);
        cacheStrategyShadow = (ImageView) findViewById(R.id.liveplayer_btn_cache_strategy_shadow);
        cacheStrategyButton = (ImageButton) findViewById(R.id.liveplayer_btn_cache_strategy);
        cacheStrategyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button toggles the selector's visibility. Picking an entry or closing the
                // selector hides it again.
                if (cacheStrategySelector.getVisibility() == View.VISIBLE) {
                    cacheStrategySelector.setVisibility(View.GONE);
                } else {
                    cacheStrategySelector.setVisibility(View.VISIBLE);
                }
            }
        });
        cacheStrategySelector.setTitle(R.string.liveplayer_cache_strategy);
        String[] cacheStragegyArrys = getResources().getStringArray(R.array.liveplayer_cache_strategy);
        // The first selection, 2, matches the cacheStrategy field's starting value.
        cacheStrategySelector.setData(cacheStragegyArrys, 2);
        cacheStrategySelector.setRadioSelectListener(new RadioSelectView.RadioSelectListener() {
            @Override
            public void onSelect(int oldIndex, RadioSelectView.RadioButton oldButton, int newIndex, RadioSelectView.RadioButton newButton) {
                // Entry 0 shows a 1 second cache time in the log panel and any other entry shows 5
                // seconds. These match the maximum cache times applyCacheStrategy sets.
                if (newIndex == 0) {
                    logPanel.setCacheTime(1.0F);
                } else {
                    logPanel.setCacheTime(5.0F);
                }
                applyCacheStrategy(newIndex);
                cacheStrategySelector.setVisibility(View.GONE);
            }

            @Override
            public void onClose() {
                cacheStrategySelector.setVisibility(View.GONE);
            }
        });
        // applyCacheStrategy returns without touching playerConfig when the index equals the
        // stored one, and the stored field starts at 2.
        applyCacheStrategy(2);
        logPanel.setCacheTime(5.0F);
    }

    /**
     * 9.初始化acc按钮
     */
    private void initAccButton() {
        accButton = (ImageButton) findViewById(R.id.liveplayer_btn_acc);
        accButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The acc state is read before it is toggled. Turning acc off unlocks the cache
                // selector unless the source is 2, which keeps the lock that setPlayUrl set.
                // Turning acc on shows the shadow and locks the selector.
                if (isAccEnabled()) {
                    if (playSource != 2) {
                        cacheStrategyButton.setClickable(true);
                        cacheStrategyShadow.setVisibility(View.GONE);
                        accButton.setBackgroundResource(R.drawable.liveplayer_acc);
                    }
                } else {
                    cacheStrategyShadow.setVisibility(View.VISIBLE);
                    cacheStrategyButton.setClickable(false);
                }
                // enableAcc only stops playback, while disableAcc stops and then restarts with
                // playUrl.
                toggleAcc();
            }
        });
    }

    /**
     * 10.初始化返回按钮
     */
    private void initBackButton() {
        // The left button switches orientation instead of leaving the screen. Leaving goes through
        // onBackPressed or the title bar back view.
        findViewById(R.id.liveplayer_ibtn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOrientation();
            }
        });
    }

    /**
     * 12.chatListView
     */
    private void initChatList() {
        //1.初始化chatlayoutmanager
        chatLayoutManager = new LinearLayoutManager(LivePlayerMainActivity.this);
        // stackFromEnd together with reverseLayout puts index 0, the newest message, at the
        // bottom. Insertions at 0 therefore appear at the bottom of the list.
        chatLayoutManager.setStackFromEnd(true);//从底部开始布局
        //2.反向layout
        chatLayoutManager.setReverseLayout(true);
        //3.添加布局
        mRlvLiveplayerMessageContainer.setLayoutManager(chatLayoutManager);
        //4.关闭默认动画
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(mRlvLiveplayerMessageContainer);
        // The adapter is created once and holds chatMessages. Both the broadcast receiver and
        // onEvent change that list in place and notify position 0.
        if (chatAdapter == null) {
            chatAdapter = new LivePlayerMessageChatRlvAdapter(chatMessages, LivePlayerMainActivity.this, 1);
            mRlvLiveplayerMessageContainer.setAdapter(chatAdapter);
            chatAdapter.setMessageListener(EmptyChatItemListener.INSTANCE);
        }
        //监控底部的位置
        mRlvLiveplayerMessageContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Logutils.i(TAG, "==onLayoutChange===bottom==" + bottom + "===oldBottom=" + oldBottom);
                //底部上移时滚动到最新消息
                if (bottom < oldBottom) {
                    // A smaller bottom means the list has shrunk, as happens when the keyboard
                    // opens. Scrolling keeps the newest message in view.
                    scrollChatToBottom();
                }
            }
        });
        //监控点击取消键盘
        mRlvLiveplayerMessageContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏键盘
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Touching the list closes the emoji panel or the soft keyboard if either is
                    // shown.
                    if (inputFragment != null) {
                        EmotionKeyboard emotionKeyboard = inputFragment.emojiManager;
                        if (emotionKeyboard != null) {
                            if (emotionKeyboard.isEmotionOrSoftInputShown()) {
                                emotionKeyboard.hideEmotionAndKeyboard();
                            }
                        }

                    }

                }
                // Returning false leaves the touch to the RecyclerView, so scrolling still works.
                return false;
            }
        });
        // The entry message goes through EventBus rather than straight into the list. onEvent then
        // adds it, stamps the sender and sends its text to the server through postChatMessage.
        MessageChatBean messageChatBean = new MessageChatBean();
        messageChatBean.setContent(getString( R.string.string_come_in_live_room));
        messageChatBean.setSendUserId(AppState.loginType);
        if (null != AppState.addressBookUser) {
            messageChatBean.setSendUserName(AppState.addressBookUser.getName());
        }
        EventBus.getDefault().post(messageChatBean);

    }


    /**
     * 13.表情键盘
     */
    private void initInputFragment() {
        // Input type 1 marks the fragment as used by this live screen. The fragment is attached
        // into the input frame and starts hidden.
        Bundle bunldeDate = new Bundle();
        bunldeDate.putInt("emoge_input_type", 1);//1是直播带来的数据
        //实例化
        inputFragment = LiveplayerImputManageFragment.newInstance(bunldeDate);
        //设置点击
        inputFragment.setRootView(mRlvLiveplayerMessageContainer);
        //将输入框添加到界面上
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), inputFragment, R.id.fl_liveplay_input_view);
        //刚开始需要隐藏
        showInputView(false);
        //监听软件盘是否打开
        KeyboardHeightWatcher.attach(this, new KeyboardHeightWatcher.OnKeyboardStateListener() {
            @Override
            public void onKeyboardShown(int height) {
            }

            // When the keyboard hides, the input frame hides too and the send bar comes back.
            @Override
            public void onKeyboardHidden(int height) {
                //隐藏输入框
                showInputView(false);
            }
        });
    }


    /**
     * 11.请求权限
     */
    private boolean checkPermissions() {
        // From Android M on, this collects the storage and camera permissions that are not yet
        // granted. It requests them with request code 100 and returns false when a request was
        // made. Below M, or when both permissions are already granted, it returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(LivePlayerMainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(LivePlayerMainActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }

            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(LivePlayerMainActivity.this,
                        permissions.toArray(new String[0]),
                        100);
                return false;
            }
        }
        return true;
    }


    /**
     * 消息列表滚动到最新一条
     */
    private void scrollChatToBottom() {
        // The scroll is posted with a 50 ms delay, so it runs after the pending insertion and
        // layout rather than inside them. Position 0 is the newest message and, in the reversed
        // layout, the bottom of the list.
        mRlvLiveplayerMessageContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                //滚动到最底部
                mRlvLiveplayerMessageContainer.scrollToPosition(0);
            }
        }, 50);
    }


    /**
     * 设置播放的视频源地址
     */
    private void setPlayUrl(String source) {


        // For playType 2, a non-empty URL becomes source 2 and locks cache strategy. An empty URL
        // is kept as source 1 and rejected by checkPlayUrl.
        if (playType == 2) {
            if (TextUtils.isEmpty(source)) {
                setPlaySource(1, source);
                cacheStrategyButton.setClickable(true);
                cacheStrategyShadow.setVisibility(View.GONE);
            } else {
                setPlaySource(2, source);
                cacheStrategyButton.setClickable(false);
                cacheStrategyShadow.setVisibility(View.VISIBLE);
            }
        } else {
            if (TextUtils.isEmpty(source)) {
                setPlaySource(playType, source);
            } else {
                setPlaySource(playType, source);
            }
            // Any other playType unlocks the cache selector and becomes playSource directly. A
            // playType other than 1 therefore makes checkPlayUrl return -2.
            cacheStrategyButton.setClickable(true);
            cacheStrategyShadow.setVisibility(View.GONE);
        }
    }


    /**
     * 获取直播间的数据
     */
    private void fetchLiveRecord(final boolean isInait) {
        // Requests the room record with status 2. When isInait is true, it shows a loading dialog,
        // then dismisses it and reports view status 1 on either success or failure. Otherwise
        // every response schedules the next refresh 30 seconds later, which keeps the polling loop
        // going.
        Map<String, String> maps = new HashMap<>();
        maps.put("liveId", "" + liveId);
        maps.put("status", "2");
        if (isInait) {
            showLoadingDialog(false, "");
        }
        DorteNoRepository.loadLiveRecord(maps, new INetResultLister() {
            @Override
            public void netError(Throwable ex, String method, int reqCode) {
                if (isInait) {
                    dismissLoadingDialog();
                    reportViewStatus(1);
                } else if (playHandler != null) {
                    // A failed refresh still reschedules, so a network error does not end polling.
                    playHandler.sendEmptyMessageDelayed(27, 30000L);
                }
            }

            @Override
            public void netSuccess(Result result) {
                MeetingLiveRecordBean data = (MeetingLiveRecordBean) result.data;
                if (isInait) {
                    dismissLoadingDialog();
                    reportViewStatus(1);
                } else if (playHandler != null) {
                    playHandler.sendEmptyMessageDelayed(27, 30000L);
                }
                // A null player means releasePlayer has already run, so late responses do not
                // touch the destroyed screen.
                if (livePlayer != null) {
                    updateLiveRecordUi(data, isInait);
                }

            }
        });
    }

    /**
     * 刷新页面的数据
     */
    private void updateLiveRecordUi(MeetingLiveRecordBean data, boolean isInaitShow) {
        //1.如果data是空返回
        if (null == data) {
            return;
        }
        //2.获取数据
        int views = data.getViews();
        // lPersonF is only logged. The views show lPersonS, which is the count followed by the
        // resource text; for example, 35 views gives "35" followed by that text.
        String lPersonF = String.format(getString(R.string.string_format_person), views + "");
        String lPersonS = views + getString(R.string.string_format_person);
        Logutils.i(TAG, "==lPersonF==" + lPersonF + "===lPersonS==" + lPersonS);
        // Only the first load fills in the anchor details in both the portrait and full-screen
        // headers and starts playback. Later refreshes update only the portrait viewer count.
        if (isInaitShow) {
            String anchorName = data.getAnchorName();
            String anchorHeadImg = data.getAnchorHeadImg();
            String orgName = data.getOrgName();
            ImageViewUtils.setGlideUrlImageCircle(anchorHeadImg, mIvLiveUserIcon, R.mipmap.icon_user_head);
            mTvLiveUserName.setText(anchorName);
            mTvLiveUserPosition.setText(orgName);
            mTvLiveLookPersonCounts.setText(lPersonS);

            ImageViewUtils.setGlideUrlImageCircle(anchorHeadImg, mIvLiveUserIconFull, R.mipmap.icon_user_head);
            mTvLiveUserNameFull.setText(anchorName);
            mTvLiveUserPositionFull.setText(orgName);
            mTvLiveLookPersonCountsFull.setText(lPersonS);
            //请求视频
            List<MeetingLiveUrlBean> playUrlList = data.getPlayUrlList();
            // Only the first URL in the list is played. A null or empty list, or a null first
            // entry, leaves the player idle.
            if (null != playUrlList) {
                if (playUrlList.size() > 0) {
                    //
                    MeetingLiveUrlBean meetingLiveUrlBean = playUrlList.get(0);
                    if (null != meetingLiveUrlBean) {
                      startPlayWithUrl(meetingLiveUrlBean.getPlayUrl());
                    }

                }
            }
        } else {
            mTvLiveLookPersonCounts.setText(lPersonS);

        }
    }

    /**
     * 根据视频地址开始播放
     * @param playUrl
     */
    private void startPlayWithUrl(String playUrl) {
        //1.设置播放视频地址
        setPlayUrl(playUrl);
        //2.开始播放
        startPlayback();
    }

    /**
     * 发送聊天信息
     */
    private void postChatMessage(String msg) {
        // Sends the message text for this room. Both callbacks are empty, so a failed send is not
        // shown and the message stays in the local list.
        Map<String, String> maps = new HashMap<>();
        maps.put("liveId", "" + liveId);
        maps.put("msg", msg);
        DorteNoRepository.postForResult(maps, new INetResultLister() {
            @Override
            public void netError(Throwable ex, String method, int reqCode) {

            }

            @Override
            public void netSuccess(Result result) {

            }
        });
    }

    /**
     * 1.获取从上个页面传过来的参数
     */
    private void parseIntent() {

        Intent intent = getIntent();
        if (null != intent) {
            // When the extras are missing, playType defaults to 1 and liveId to 0.
            playType = intent.getIntExtra("TYPE", 1);
            liveId = intent.getIntExtra("intent_data_meet_live_id", 0);

        }
        //设备唯一标识
        viewKey = PhoneInfoUtils.getMyUUID();
        Logutils.i(TAG, "==mMyUUID==" + viewKey);
        // Created here, before onResume runs. onResume creates a new one only when this is null.
        playHandler = new PlayHandler(this);
    }


    @Override
    public void onNetStatus(Bundle status) {
        // The player calls this with periodic status. The summary goes to the debug log and the
        // full bundle goes to the log panel.
        String logStatus = "Current status, CPU:" + status.getString(TXLiveConstants.NET_STATUS_CPU_USAGE) +
                ", RES:" + status.getInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH) + "*" + status.getInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT) +
                ", SPD:" + status.getInt(TXLiveConstants.NET_STATUS_NET_SPEED) + "Kbps" +
                ", FPS:" + status.getInt(TXLiveConstants.NET_STATUS_VIDEO_FPS) +
                ", ARA:" + status.getInt(TXLiveConstants.NET_STATUS_AUDIO_BITRATE) + "Kbps" +
                ", VRA:" + status.getInt(TXLiveConstants.NET_STATUS_VIDEO_BITRATE) + "Kbps";
        Logutils.d(TAG, logStatus);
        logPanel.appendLog(status, null, 0);
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        String playEventLog = "receive event: " + event + ", " + param.getString(TXLiveConstants.EVT_MSG);
        Logutils.d(TAG, playEventLog);
        // Every event is added to the log panel before it is handled.
        logPanel.appendLog(null, param, event);
        //网络断开或播放结束
        if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // stopPlayback removes the listener, so no further events arrive until the next start.
            stopPlayback();
            return;
        }
        //
        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            Logutils.d(TAG, "size " + param.getInt(TXLiveConstants.EVT_PARAM1) + "x" + param.getInt(TXLiveConstants.EVT_PARAM2));
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            // The first I-frame and PLAY_BEGIN both hide the loading animation. PLAY_LOADING shows
            // it again while the stream buffers.
            stopLoadingAnimation();
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // Milliseconds since startPlayback called startPlay.
            long cost = System.currentTimeMillis() - playStartTime;
            Logutils.d("AutoMonitor", "PlayFirstRender,cost=" + cost);
            stopLoadingAnimation();
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
            startLoadingAnimation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Applies the orientation layout again and starts the refresh loop. The first scheduled
        // message fires 30 seconds after resume.
        updateOrientationLayout();
        if (null == playHandler) {
            playHandler = new PlayHandler(this);
        }
        playHandler.sendEmptyMessageDelayed(27, 30000L);
    }

    @Override
    protected void onStop() {
        super.onStop();//不进行任何操作
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != playHandler) {
            // Removing message 27 pauses polling while the activity is not in front.
            playHandler.removeMessages(27);
        }
        //循环获取直播间信息的操作
    }

    @Override
    public void onDestroy() {
        // Posts an event carrying the live id and subscribe type 2 before the player is released
        // and the receiver unregistered. EventBus is unregistered after super.onDestroy. The
        // handler is cleared last, so no refresh runs on the destroyed activity.
        MeetingLiveSubscribleEventBean subscribleEventBean = new MeetingLiveSubscribleEventBean();
        subscribleEventBean.setLiveId(liveId);
        subscribleEventBean.setSubscribleType(2);
        EventBus.getDefault().post(subscribleEventBean);
        releasePlayer();
        unregisterLiveReceiver();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != playHandler) {
            playHandler.removeMessages(27);
            playHandler = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateOrientationLayout();
    }


    /**
     * 播放加载动画
     */
    private void startLoadingAnimation() {
        // The loading image's drawable is cast to AnimationDrawable, so the layout must give it an
        // animation list or the cast throws.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            ((AnimationDrawable) loadingView.getDrawable()).start();
        }
    }


    /**
     * 暂停加载
     */
    private void stopLoadingAnimation() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            ((AnimationDrawable) loadingView.getDrawable()).stop();
        }
    }

    /**
     * 开启acc
     */
    private void enableAcc() {
        accEnabled = true;
        // Enabling only stops playback. The next start uses accPlayUrl and PLAY_TYPE_LIVE_RTMP_ACC.
        stopPlayback();
    }

    /**
     * 关闭acc
     */
    private void disableAcc() {
        // Turning acc off restarts at once with playUrl and with the play type that checkPlayUrl
        // picks.
        accEnabled = false;
        stopPlayback();
        startPlayback();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updateOrientationLayout();
    }

    /**
     * Does nothing until initPlayerViews has set rootLayout.
     */
    private void updateOrientationLayout() {
        if (rootLayout != null) {
            Configuration configuration = getResources().getConfiguration();
            int orientation = configuration.orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
                // Portrait keeps a 16:9 player. For example, a screen 1080 px wide gives 1080 * 9
                // / 16 = 607.5, which the cast cuts to 607 px.
                layoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16.0f);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                //主体内容显示
                mRlMeetingLiveContentView.setVisibility(View.VISIBLE);
                //全屏标题不显示
                mRlMeetingLiveFullTitleView.setVisibility(View.GONE);

                //播放底部内容显示
                mLlLiveplayerPersonView.setVisibility(View.VISIBLE);

                isPortrait = true;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The full-screen and immersive flags are skipped when isStrangeDevice returns
                // true, but the layout below still switches.
                if (!isStrangeDevice()) {//非全面屏方案
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                //主体内容不显示
                mRlMeetingLiveContentView.setVisibility(View.GONE);
                //全屏标题显示
                mRlMeetingLiveFullTitleView.setVisibility(View.VISIBLE);

                //播放底部内容不显示
                mLlLiveplayerPersonView.setVisibility(View.GONE);
                isPortrait = false;

            }
            // Both branches end with the icon refresh, which reads the isPortrait value just set.
            updateScreenModeIcon();
        }
    }

    private void updateScreenModeIcon() {
        if (!isPortrait) {
            screenModeButton.setImageResource(R.mipmap.alivc_screen_mode_small);
        } else {
            screenModeButton.setImageResource(R.mipmap.alivc_screen_mode_large);
        }
    }

    /**
     * 横竖屏切换
     */
    private void toggleOrientation() {
        // Requests the opposite of the current configuration. An orientation that is neither
        // portrait nor landscape is left unchanged.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // After this, the requested orientation stays fixed.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onBackPressed() {
        // Stops playback and reports leaving before the default back handling finishes the
        // activity.
        leaveLiveRoom();
        super.onBackPressed();
    }

    /**
     * Unregistering clears statusReceiver, so a second call is a no-op. onDestroy also
     * unregisters the receiver for other exit paths.
     */
    private void leaveLiveRoom() {
        //取消广播的通知
        unregisterLiveReceiver();
        //停止播放
        stopPlayback();
        //上报状态
        reportViewStatus(2);
    }

    /**
     * 释放播放器
     */
    private void releasePlayer() {
        // stopPlay(true) runs before the references are dropped. Afterwards livePlayer, videoView
        // and playerConfig are null, so the methods that use them without checks must not run
        // after onDestroy.
        if (livePlayer != null) {
            livePlayer.stopPlay(true);
            livePlayer = null;
        }
        if (videoView != null) {
            videoView.onDestroy();
            videoView = null;
        }
        playerConfig = null;
    }

    /**
     * 启动播放
     */
    private void startPlayback() {
        int result;
        String playUrlS;
        // With acc on, accPlayUrl is played; otherwise playUrl is played.
        if (accEnabled) {
            playUrlS = accPlayUrl;
        } else {
            playUrlS = playUrl;
        }


        // The check also picks startPlayType: rtmp or flv under source 1, or RTMP_ACC under
        // source 2. On a non-zero code the player is never touched and isPlaying stays
        // false.
        result = checkPlayUrl(playUrlS);
        if (result != 0) {
            isPlaying = false;
            // The error code goes to handlePlayResult without the player being called.
            handlePlayResult(result);
            return;
        }
        //开始播放
        livePlayer.setPlayerView(videoView);
        //设置监听器
        livePlayer.setPlayListener(this);
        //硬件解码
        livePlayer.enableHardwareDecode(hardwareDecode);
        //视频旋转角度
        livePlayer.setRenderRotation(renderRotation);
        //设置视频显示模式
        livePlayer.setRenderMode(renderMode);
        //设置开启消息事件监听
        playerConfig.setEnableMessage(true);
        //配置
        livePlayer.setConfig(playerConfig);
        //播放
        if (accEnabled) {
            // When acc is on, RTMP_ACC overrides whatever checkPlayUrl chose, even for a URL it
            // checked under source 1.
            startPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC;
        }
        // All player settings are applied again on every start, so decode, rotation and render
        // mode changes made while stopped take effect here.
        result = livePlayer.startPlay(playUrlS, startPlayType);
        // Any non-zero result from startPlay leaves isPlaying false and takes the error branch of
        // handlePlayResult.
        isPlaying = result == 0;
        Log.d("video render", "timetrack start play");
        playStartTime = System.currentTimeMillis();
        handlePlayResult(result);
    }

    /**
     * 停止播放
     */
    private void stopPlayback() {
        // Returns when nothing is playing, so enableAcc and the end or disconnect events do
        // nothing then.
        if (!isPlaying) {
            return;
        }
        if (livePlayer != null) {
            livePlayer.stopRecord();
            // The listener is removed before stopPlay, so this session sends no more onPlayEvent
            // calls.
            livePlayer.setPlayListener(null);
            livePlayer.stopPlay(true);
        }
        isPlaying = false;
        Logutils.i(TAG, "==mIsPlaying==" + isPlaying);
        // Shows the cover and the live status text again, resets the log panel and stops the
        // loading animation.
        showPlayError();
    }


    private void applyRenderMode(int renderMode) {
        this.renderMode = renderMode;
        livePlayer.setRenderMode(renderMode);
    }

    private int getRenderMode() {
        return renderMode;
    }

    /**
     * Index 0 selects hardware decoding. The player only reads this setting in startPlayback, so a
     * running stream is stopped and restarted.
     */
    private void applyDecodeMode(int hardware) {
        hardwareDecode = hardware == 0; // 0: 硬件解码, 1: 软件解码
        if (isPlaying) {
            stopPlayback();
            startPlayback();
        }
    }

    /**
     * An index equal to the stored one returns without touching playerConfig. Index 0 fixes the
     * cache at 1 second, index 1 turns auto adjust off with 5 seconds, and index 2 auto adjusts
     * between 1 and 5 seconds. Any other value is stored but changes nothing. Each handled index
     * pushes the new config to the player at once.
     */
    private void applyCacheStrategy(int cacheStrategy) {
        if (this.cacheStrategy == cacheStrategy) {
            return;
        }
        this.cacheStrategy = cacheStrategy;
        switch (cacheStrategy) {
            case 0: // 极速
                playerConfig.setAutoAdjustCacheTime(true);
                playerConfig.setMaxAutoAdjustCacheTime(1.0F);
                playerConfig.setMinAutoAdjustCacheTime(1.0F);
                livePlayer.setConfig(playerConfig);
                break;
            case 1: // 流畅
                playerConfig.setAutoAdjustCacheTime(false);
                playerConfig.setMaxAutoAdjustCacheTime(5.0F);
                playerConfig.setMinAutoAdjustCacheTime(5.0F);
                livePlayer.setConfig(playerConfig);
                break;
            case 2: //自动
                playerConfig.setAutoAdjustCacheTime(true);
                playerConfig.setMaxAutoAdjustCacheTime(5.0F);
                playerConfig.setMinAutoAdjustCacheTime(1.0F);
                livePlayer.setConfig(playerConfig);
                break;
            default:
                break;
        }
    }

    private void showPlayError() {
        playButton.setImageResource(R.mipmap.video_stop);
        rootCover.setVisibility(View.VISIBLE);
        mTv_metting_live_status.setVisibility(View.VISIBLE);
        logPanel.reset();
        stopLoadingAnimation();
    }

    /**
     * Maps checkPlayUrl codes to messages: -1 is an empty URL, -2 an invalid URL and -4 a
     * low-latency format warning. -5 opens a dialog whose OK button opens a help page with
     * ACTION_VIEW. Zero starts the loading animation. Any other code, such as one returned by
     * startPlay, shows no message but still takes the error branch below.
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
                AlertDialog.Builder dialog = new AlertDialog.Builder(appContext)
                        .setTitle(R.string.liveplayer_error_play_video)
                        .setMessage(R.string.liveplayer_warning_low_latency_singed)
                        .setNegativeButton(R.string.liveplayer_btn_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.liveplayer_btn_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                Uri uri = Uri.parse("https://cloud.tencent.com/document/product/454/7886#RealTimePlay");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                                dialogInterface.dismiss();
                            }
                        });
                dialog.show();
                break;
            case 0:
                startLoadingAnimation();
                break;
        }
        // A non-zero result shows the stop icon and the cover and logs event 998. Zero shows the
        // play icon, hides the cover and the status text and logs event 999. Both branches log the
        // same resource text.
        if (result != 0) {
            playButton.setImageResource(R.mipmap.video_stop);
            rootCover.setVisibility(View.VISIBLE);
            Bundle bundle = new Bundle();
            bundle.putString(TXLiveConstants.EVT_MSG, "" + appContext.getResources().getString(R.string.liveplayer_warning_checkout_res_url));
            logPanel.appendLog(null, bundle, 998);

        } else {
            playButton.setImageResource(R.mipmap.video_play);
            rootCover.setVisibility(View.GONE);
            //播放成功,隐藏直播状态
            mTv_metting_live_status.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putString(TXLiveConstants.EVT_MSG, "" + appContext.getResources().getString(R.string.liveplayer_warning_checkout_res_url));
            logPanel.appendLog(null, bundle, 999);
        }
    }

    private int checkPlayUrl(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }

        if (!(playUrl.startsWith("http://") || playUrl.startsWith("https://") || playUrl.startsWith("rtmp://") || playUrl.startsWith("/"))) {
            return -2;
        }
        boolean isRtmp = playUrl.startsWith("rtmp://");
        // The .flv test matches anywhere in the URL, including its query part.
        boolean isFlv = (playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv");
        if (playSource == 1) {
            if (isRtmp) {
                startPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
            } else if (isFlv) {
                startPlayType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
            } else {
                return -2;
            }
        } else if (playSource == 2) {
            if (!isRtmp) {
                return -4;
            } else if (!playUrl.contains("txSecret")) {
                return -5;
            }
            startPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC;
        } else {
            return -2;
        }
        return 0;
    }

    /**
     * Turns the player view's own log overlay on or off, not the log panel.
     */
    private void setLogVisible(boolean logVisible) {
        videoView.showLog(logVisible);
    }

    private boolean isAccEnabled() {
        return accEnabled;
    }


    /**
     * The only place that changes playSource and playUrl.
     */
    private void setPlaySource(int source, String url) {
        playSource = source;
        playUrl = url;
    }


    private void toggleAcc() {
        if (accEnabled) {
            disableAcc();
        } else {
            enableAcc();
        }
    }

    private void togglePlay() {
        Log.d(TAG, "togglePlay: mIsPlaying:" + isPlaying + ", mCurrentPlayType:" + playSource);
        if (isPlaying) {
            stopPlayback();
        } else {
            startPlayback();
        }
    }

    /**
     * 每隔30秒刷新直播间的信息
     */
    private static class PlayHandler extends Handler {
        /**
         * Holds the activity through a weak reference, so a pending message does not keep a
         * finished activity alive. If the reference has been cleared, the message does nothing.
         */
        WeakReference<LivePlayerMainActivity> activityRef;

        PlayHandler(LivePlayerMainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LivePlayerMainActivity activity = activityRef.get();
            // fetchLiveRecord(false) schedules the next message from its callback, so each message
            // leads to at most one request. The loop continues until onPause or onDestroy removes
            // message 27.
            if (msg.what == 27) {//每隔三十秒刷新一次
                if (null != activity) {
                    activity.fetchLiveRecord(false);
                }
            }
        }
    }

    /**
     * Reports status 1 after the first record load and status 2 on leaving, along with the device
     * key from parseIntent. The result is ignored.
     */
    private void reportViewStatus(int viewStatus) {
        Map<String, String> maps = new HashMap<>();
        maps.put("liveId", "" + liveId);
        maps.put("viewStatus", "" + viewStatus);
        maps.put("terminal", "android");
        maps.put("viewKey", viewKey);
        DorteNoRepository.postMeetingCommand(maps, new INetResultLister() {

            @Override
            public void netError(Throwable ex, String method, int reqCode) {

            }

            @Override
            public void netSuccess(Result result) {

            }
        });
    }

    /**
     * 根据消息数据展示实现
     *
     * @param dataBa
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageChatBean dataBa) {
        // Runs on the main thread for each posted MessageChatBean, including the entry message
        // from initChatList. The sender id and name are replaced with the logged-in user's values.
        // The message is then inserted at 0 and its text sent to the server.
        if (null != dataBa) {
            //增加直播消息 展示下方
            StringUtils.initUserIdValue();
            dataBa.setSendUserId(AppState.loginType);
            if (null != AppState.addressBookUser) {
                dataBa.setSendUserName(AppState.addressBookUser.getName());
            }
            chatMessages.add(0, dataBa);
            if (null != chatAdapter) {
                chatAdapter.notifyItemInserted(0);
            }
            postChatMessage(dataBa.getContent());
            scrollChatToBottom();
        }
    }

    /**
     * 显示隐藏键盘
     *
     * @param isShow
     */
    private void showInputView(boolean isShow) {
        // Shows either the input frame or the send bar, never both. Showing the input also opens
        // the soft keyboard through the fragment's emoji manager.
        if (isShow) {
            mFlLiveplayInputView.setVisibility(View.VISIBLE);
            mLlLiveplayerSendView.setVisibility(View.GONE);
            if (null != inputFragment) {
                //软件盘显示隐藏操作
                EmotionKeyboard emotionKeyboard = inputFragment.emojiManager;
                if (null != emotionKeyboard) {
                    emotionKeyboard.showSoftInput();
                }
            }
        } else {
            mFlLiveplayInputView.setVisibility(View.GONE);
            mLlLiveplayerSendView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 注册消息通知
     */
    private void registerLiveReceiver() {
        statusReceiver = new LiveStatusReceiver();
        IntentFilter filter = new IntentFilter("com.weldetra.zhuyibang.content.live");
        // Registered as not exported, so broadcasts from other apps with this action are not
        // delivered to it.
        ContextCompat.registerReceiver(this, statusReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 卸载消息通知
     */
    private void unregisterLiveReceiver() {
        // Called from both leaveLiveRoom and onDestroy. The null check keeps the second call from
        // unregistering twice.
        if (statusReceiver != null) {
            unregisterReceiver(statusReceiver);
            statusReceiver = null;
        }
    }

    /**
     * 直播消息告知
     */
    private class LiveStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //msg
            String mVLiveMsg = intent.getStringExtra("message");
            // The message extra holds JSON for a MessageChatBean. A parse that gives null is
            // dropped.
            MessageChatBean messageChatBean = GsonUtil.parseJsonToBean(mVLiveMsg, MessageChatBean.class);
            if (null != messageChatBean) {
                String curTimeStrMint = TimeUtils.getCurTimeStrMint();
                int sendUserId = messageChatBean.getSendUserId();
                // Messages whose sender id equals the logged-in user are skipped, because onEvent
                // already inserts the user's own messages locally.
                if (AppState.loginType != sendUserId) {
                    // The send time is set to the local time of receipt, replacing any time
                    // carried in the broadcast.
                    messageChatBean.setSendTime(curTimeStrMint);
                    chatMessages.add(0, messageChatBean);
                    if (null != chatAdapter) {
                        chatAdapter.notifyItemInserted(0);
                    }
                    scrollChatToBottom();
                }
            }
        }
    }

    /**
     * 点击事件
     */
    @OnClick({2131297689, 2131296923, 2131296541, 2131296940, 2131296960})
    public void onViewClicked(View view) {
        // Back finishes and leaves the room, the send text opens the input, and either agree view
        // adds a flying heart. Other ids fall through to default.
        switch (view.getId()) {

            //返回操作
            case R.id.iv_btn_title_bar_left:
                // finish only marks the activity as finishing, so leaveLiveRoom still stops
                // playback and reports the status afterwards.
                finish();
                leaveLiveRoom();
                break;
            //发送消息操作
            case R.id.tv_btn_livepalyer_send_message:
                showInputView(true);
                break;
                //点赞当前评论
            case R.id.iv_btn_liveplay_agree:
            case R.id.flowLikeView_liveplayer_agree:
                mflowLikeView_liveplayer_agree.addHeart();
                break;
            default:
                break;
        }
    }
}
