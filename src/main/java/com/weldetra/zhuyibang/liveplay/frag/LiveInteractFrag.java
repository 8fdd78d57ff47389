/*
 * Runs the interaction panel of a live stream: a chat list, a pinned-notice bar with an optional
 * exam link, a rotating banner of users entering the room, a like button with flying hearts, and a
 * comment input that swaps places with the send button. Other users' messages arrive as JSON in an
 * app-local broadcast. The user's own messages arrive as MessageChatBean events on EventBus and
 * are also sent to the server. Both paths put chat at index 0 of the shared messages list and
 * enter-room entries into enterRoomMessages, which a Handler polls every 2 seconds. onCreate reads
 * the live id, createView binds views and registers for EventBus, initData wires the rest, and
 * onDestroyView tears it down.
 */
package com.weldetra.zhuyibang.liveplay.frag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserInfoDetailBean;
import com.weldetra.zhuyibang.liveplay.adapter.LivePlayerMessageChatRlvAdapter;
import com.weldetra.zhuyibang.liveplay.bean.LiveFullScreenMessageEventBean;
import com.weldetra.zhuyibang.liveplay.bean.LiveFullScreenUserEventBean;
import com.weldetra.zhuyibang.liveplay.bean.LiveHideSoftEventBean;
import com.weldetra.zhuyibang.liveplay.bean.LiveNoticeMessageBean;
import com.weldetra.zhuyibang.liveplay.bean.LiveTopMessageBean;
import com.weldetra.zhuyibang.liveplay.widget.FlyHeartView;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.TwoClickTools;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.emoge.KeyboardHeightWatcher;
import com.weldetra.zhuyibang.rootcommon.emoge.SpanStringUtils;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.RecyclerViewAnimUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;
import com.weldetra.zhuyibang.tabMessage.bean.MessageChatBean;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;

import dorteno.repository.DorteNoRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//互动区Frag

public class LiveInteractFrag extends LoadingFragment {

    /**
     * Uses a reversed layout, so index 0 of messages (the newest) is drawn at the bottom.
     */
    @BindView(R.id.rlv_liveplayer_message_container)
    RecyclerView mRlvLiveplayerMessageContainer;//聊天消息展示区
    @BindView(R.id.ll_live_top_message_eaxm)
    LinearLayout mLlLiveTopMessageExam;//直播置顶考试显示
    @BindView(R.id.tv_live_top_message_exam_title)
    TextView mTvLiveTopMessageExamTiitle; //直播置顶考试
    @BindView(R.id.tv_live_top_message_exam_time)
    TextView mTvLiveTopMessageExamTime; //直播置顶考试时间
    @BindView(R.id.ll_live_top_message)
    LinearLayout mLlLiveTopMessage; //直播置顶消息显示
    @BindView(R.id.tv_live_top_message_title)
    TextView mtVLiveTopMessageTitle;//直播置顶消息
    @BindView(R.id.rl_meeting_live_content_view)
    RelativeLayout mRl_meeting_live_content_view;
    @BindView(R.id.tv_liveplayer_chat_message_come_in)
    TextView mTvLiveplayerChatMessageComeIn;//进入房间的时候显示一下用户名称
    @BindView(R.id.flowLikeView_liveplayer_agree)
    FlyHeartView mflowLikeView_liveplayer_agree;//点击点赞按钮的时候在屏幕上有飞心
    @BindView(R.id.tv_btn_livepalyer_send_message)
    TextView mTvBtnLivepalyerSendMessage;//评论发布按钮
    @BindView(R.id.ll_liveplayer_send_view)
    LinearLayout mLlLiveplayerSendView;//评论输入框，点击发布按钮后消失，表情键盘显示
    @BindView(R.id.fl_liveplay_input_view)
    FrameLayout mFlLiveplayInputView;//评论编辑框区域，最开始隐藏，点击发布按钮键盘显示，它显示就隐藏评论发布View

    /**
     * Created in setupInput; its emojiManager is null-checked before every use because it may not
     * exist yet.
     */
    private LiveplayerImputManageFragment inputFragment;//评论视图
    private LivePlayerMessageChatRlvAdapter chatAdapter;
    private View rootView;
    Unbinder unbinder;
    /**
     * Backing list handed to chatAdapter, so each insert here must be followed by
     * notifyItemInserted on the same index; the newest entry is kept at index 0.
     */
    private List<MessageChatBean> messages = new ArrayList<>();
    private MessageReceiver receiver;
    /**
     * Makes loadTopMessage run at most once per instance: both callers clear it before sending the
     * request, and nothing sets it back.
     */
    private boolean pendingTopLoad = true;
    private boolean visibleToUser;//是否显示
    private io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    private int liveId;//直播ID
    /**
     * Taps counted since the last submit; message 34 posts this count and resets it to 0.
     */
    private int likeClicks;//点赞数
    private MessageHandler messageHandler;
    private LinearLayoutManager layoutManager;//聊天消息的布局样式
    /**
     * Set in createView; keeps setUserVisibleHint from loading the pinned notice before the views
     * are bound.
     */
    private boolean viewCreated = false;
    /**
     * Queue for the enter-room banner; entries are never removed, and comeInIndex marks how far
     * the banner has read.
     */
    private List<MessageChatBean> enterRoomMessages = new ArrayList<>();//收取进入房间的用户信息
    /**
     * Index of the next enterRoomMessages entry to show; once it equals the list size, the banner
     * hides until more entries arrive.
     */
    private int comeInIndex = 0;
    /**
     * Filled from the first attachment of a pinned notice; the exam click opens a page only while
     * it is above 0.
     */
    private int topNoticeId; //置顶的考试id


    /**
     * Only seqNo 2 is handled, and any other value leaves the bar unchanged. The text is set even
     * when the bar is then hidden. A server-loaded notice (isFromInterface true) always shows; a
     * broadcast shows only with cancel 1. For example, a broadcast with seqNo 2 and cancel 0 hides
     * the bar, and seqNo 3 does nothing.
     */
    private void showTopMessage(int seqNo, String content, List<LiveNoticeMessageBean> attachContentObjs, int cancel, boolean isFromInterface) {
        if (seqNo == 2) {
            SpannableString spannableString = SpanStringUtils.buildColoredEmojiSpannable(1, getActivity(), mtVLiveTopMessageTitle, content, "【置顶】：", "#000000", true);
            mtVLiveTopMessageTitle.setText(spannableString);
            if (cancel == 1 || isFromInterface) { //置顶
                mLlLiveTopMessage.setVisibility(View.VISIBLE);
                // The exam row needs a non-null first attachment; with an empty or null list only
                // the text bar stays visible.
                if (attachContentObjs != null && attachContentObjs.size() > 0 && attachContentObjs.get(0) != null) {
                    LiveNoticeMessageBean liveNoticeMessageBean = attachContentObjs.get(0);
                    topNoticeId = liveNoticeMessageBean.getId();
                    String title = liveNoticeMessageBean.getTitle();
                    String startTime = liveNoticeMessageBean.getStartTime();
                    String endTime = liveNoticeMessageBean.getEndTime();
                    mTvLiveTopMessageExamTiitle.setText(title);
                    mTvLiveTopMessageExamTime.setText(startTime + " - " + endTime);
                    mLlLiveTopMessageExam.setVisibility(View.VISIBLE);
                } else {
                    mLlLiveTopMessageExam.setVisibility(View.GONE);
                }
            } else { //取消置顶
                mLlLiveTopMessage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Position 0 is the newest message, at the bottom of the reversed list. The 50 ms post lets
     * the scroll run after the current insert has been handled, not inside the same call.
     */
    private void scrollToTop() {
        mRlvLiveplayerMessageContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlvLiveplayerMessageContainer.scrollToPosition(0);
            }
        }, 50);
    }

    /**
     * receiver is only set by registerMessageReceiver, so this does nothing if that never ran.
     */
    private void unregisterMessageReceiver() {
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    /**
     * 切换输入界面显示隐藏，true输入编辑视图，false发送消息视图
     */
    private void switchInputArea(boolean showInputArea) {
        // Also called when the keyboard hides, so closing the keyboard always brings back the send
        // button.
        if (showInputArea) {
            mFlLiveplayInputView.setVisibility(View.VISIBLE); //显示输入界面
            mLlLiveplayerSendView.setVisibility(View.GONE); //隐藏发送视图
            if (inputFragment != null && inputFragment.emojiManager != null) {
                //拉起输入界面，拉起键盘
                inputFragment.emojiManager.showSoftInput();
            }
        } else {
            mFlLiveplayInputView.setVisibility(View.GONE); //隐藏输入界面
            mLlLiveplayerSendView.setVisibility(View.VISIBLE); //显示发送视图
        }
    }

    /**
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the action string must
     * match the sender's.
     */
    private void registerMessageReceiver() {
        receiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter("com.weldetra.zhuyibang.content.live");
        ContextCompat.registerReceiver(getActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 读取直播ID
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments leave liveId at 0, and that value is still sent in every request.
            liveId = args.getInt("intent_data_meet_live_id");
        }
    }

    /**
     * 点赞
     */
    private void postLikes(int agreeNum) {
        // Sends the live id and the number of accumulated likes as strings; both callbacks ignore
        // the result. Adding the disposable lets onDestroyView cancel a request still in flight.
        final Map<String, String> map = new HashMap<>();
        map.put("liveId", "" + liveId);
        map.put("addLikes", "" + agreeNum);
        final io.reactivex.disposables.Disposable disposable = DorteNoRepository.postMeetingOperation(map, new INetResultLister() {
            @Override
            public void netSuccess(Result object) {

            }

            @Override
            public void netError(Throwable throwable, String iCode, int callBackType) {

            }
        });
        compositeDisposable.add(disposable);
    }

    /**
     * 发送消息
     */
    private void postMessage(String message) {
        // Same pattern as postLikes, sending the message text under "msg"; success and failure are
        // both ignored.
        Map<String, String> map = new HashMap<>();
        map.put("liveId", "" + liveId);
        map.put("msg", message);
        final io.reactivex.disposables.Disposable disposable = DorteNoRepository.postForResult(map, new INetResultLister() {
            @Override
            public void netSuccess(Result object) {

            }

            @Override
            public void netError(Throwable throwable, String iCode, int callBackType) {

            }
        });
        compositeDisposable.add(disposable);
    }

    /**
     * Registered without a Handler, so onReceive runs on the main thread and may touch views and
     * the shared lists directly.
     */
    private class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String json = intent.getStringExtra("message");
            //解析JSON 转为实体对象
            MessageChatBean messageBean = GsonUtil.parseJsonToBean(json, MessageChatBean.class);
            // A null parse result skips everything, including the pinned-notice update.
            if (messageBean != null) {
                String nowTime = TimeUtils.getCurTimeStrMint();//收到消息的时间
                int sendUserId = messageBean.getSendUserId();//发送消息用户id
                int operateId = messageBean.getSeqNo();//置顶动作
                int type = messageBean.getType();//消息类型
                String content = messageBean.getContent();//消息内容
                int cancel = messageBean.getCancelled();

                //显示置顶动作
                showTopMessage(operateId, content, messageBean.getAttachMsg(), cancel, false);
                // Only type 1 messages from other senders go on; the user's own messages are left
                // out because onEvent already adds them locally.
                if (AppState.loginType != sendUserId && type == 1) { //发送用户id不是自己的
                    messageBean.setSendTime(nowTime);
                    // Enter-room notices go to the banner queue instead of the chat list.
                    if (TextUtils.equals("进入直播间", content)) { //进入房间消息
                        enterRoomMessages.add(messageBean);
                    } else {
                        messages.add(0, messageBean); //将最新消息添加到消息列表 messages最前面
                        LiveFullScreenMessageEventBean liveFullScreenMessageEventBean = new LiveFullScreenMessageEventBean();
                        liveFullScreenMessageEventBean.setMessageChatBean(messageBean);
                        // The same chat message is also posted on EventBus so other subscribers
                        // can show it.
                        EventBus.getDefault().post(liveFullScreenMessageEventBean);
                        if (chatAdapter != null) {
                            chatAdapter.notifyItemInserted(0); //当适配器不为空的时候
                        }
                        scrollToTop();//滚动消息列表
                    }
                }
            }
        }
    }

    /**
     * Debounce. Each tap cancels the pending message 34 and schedules a new one 1 s later, so a
     * single post fires 1 s after the last tap. For example, three taps where
     * TwoClickTools.isOneseconds() is true on the second and third give likeClicks 3 and one
     * request with addLikes 3. If messageHandler is null, the count grows but nothing is sent.
     */
    private void onLikeClick() {
        //点赞节流，一秒内的连续点击累计后统一提交
        if (TwoClickTools.isOneseconds()) {
            likeClicks++;
        } else {
            likeClicks = 1;
        }
        if (messageHandler != null) {
            messageHandler.removeMessages(34);
            messageHandler.sendEmptyMessageDelayed(34, 1000);
        }
    }

    /**
     * 添加输入框界面，键盘收起时切回发布按钮
     */
    private void setupInput() {
        // Input type 1 is passed to the child fragment. Because it is added through
        // getChildFragmentManager into the input frame, it lives and dies with this fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("emoge_input_type", 1);
        inputFragment = LiveplayerImputManageFragment.newInstance(bundle);
        inputFragment.setRootView(mRlvLiveplayerMessageContainer);
        ActivityUtils.addFragmentToActivity(getChildFragmentManager(), inputFragment, R.id.fl_liveplay_input_view);
        //主动调用切换查看发布按钮或输入框
        switchInputArea(false);
        // Only the hidden event matters; it switches back to the send button however the keyboard
        // was closed.
        KeyboardHeightWatcher.attach(getActivity(), new KeyboardHeightWatcher.OnKeyboardStateListener() {
            @Override
            public void onKeyboardShown(int i) {
            }

            @Override
            public void onKeyboardHidden(int i) {
                //主动调切换查看发布按钮或输入
                switchInputArea(false);
            }
        });
    }

    /**
     * The first message 29 goes out at once. showNextComeIn then schedules the next one every 2 s,
     * so the loop runs until onDestroyView removes message 29.
     */
    private void startComeInTimer() {
        if (messageHandler == null) {
            messageHandler = new MessageHandler(this);
        }
        messageHandler.sendEmptyMessage(29);
    }

    private void setupMessageList() {
        layoutManager = new LinearLayoutManager(getActivity());
        // stackFromEnd together with reverseLayout anchors item 0 to the bottom edge, where new
        // messages appear.
        layoutManager.setStackFromEnd(true);
        //反向布局，最新消息在底部
        layoutManager.setReverseLayout(true);
        mRlvLiveplayerMessageContainer.setLayoutManager(layoutManager);
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(mRlvLiveplayerMessageContainer);
        if (chatAdapter == null) {
            // Created once with messages as its live backing list; mode 1 is passed as given.
            chatAdapter = new LivePlayerMessageChatRlvAdapter(messages, getActivity(), 1);
            mRlvLiveplayerMessageContainer.setAdapter(chatAdapter);
            chatAdapter.setMessageListener(EmptyChatListener.INSTANCE);
        }
        //设置rlv聊天列表的高度发生变化的时候移动到屏幕开始处
        mRlvLiveplayerMessageContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Logutils.i("LiveInteractFrag", "==onLayoutChange===bottom==" + bottom + "===oldBottom=" + oldBottom);
                // Reacts only when the list gets shorter, as when the keyboard opens. For example,
                // bottom going from 1800 to 1100 scrolls to the newest message, while growing back
                // does not.
                if (bottom < oldBottom) {
                    scrollToTop();
                }
            }
        });
        //触摸消息列表的时候
        mRlvLiveplayerMessageContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    hideInputPanel(); //隐藏键盘
                }
                // Returning false keeps the touch with the RecyclerView, so scrolling still works
                // after the input panel hides.
                return false;
            }
        });
        //主动添加进入房间 加入消息列表中
        MessageChatBean bean = new MessageChatBean();
        bean.setContent(getString(R.string.string_come_in_live_room));
        bean.setSendUserId(AppState.loginType);
        AddressBookUserInfoDetailBean addressBookUserInfoDetailBean = AppState.addressBookUser;
        if (addressBookUserInfoDetailBean != null) {
            bean.setSendUserName(addressBookUserInfoDetailBean.getName());
        }
        //发送消息 直播页面的进入房间会添加到enterRoomMessages中，用于滚动展示
        EventBus.getDefault().post(bean);
    }

    /**
     * 隐藏输入框
     */
    public void hideInputPanel() {
        //隐藏表情键盘布局
        if (inputFragment != null && inputFragment.emojiManager != null) {
            // Acts only while the emoji panel or the soft keyboard is showing; every touch, click
            // and hide event in this class goes through here.
            if (inputFragment.emojiManager.isEmotionOrSoftInputShown()) {
                //点击隐藏表情 或键盘
                inputFragment.emojiManager.hideEmotionAndKeyboard();
            }
        }
    }

    /**
     * 直播页面整理触摸区域
     */
    private void setupContentTouch() {
        mRl_meeting_live_content_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hideInputPanel(); //隐藏键盘
                }
                // Returning true consumes every touch on the content area, so the hide call on
                // ACTION_UP is the only reaction to it.
                return true;
            }
        });
    }

    /**
     * Static, holding the fragment only weakly, so pending delayed messages do not keep a
     * destroyed fragment alive. It handles 29 (banner step) and 34 (like submit).
     */
    private static class MessageHandler extends Handler {

        //弱引用持有Fragment，避免Handler导致内存泄漏
        WeakReference<LiveInteractFrag> fragmentRef;

        MessageHandler(final LiveInteractFrag fragment) {
            fragmentRef = new WeakReference<LiveInteractFrag>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the fragment has been collected, both cases do nothing; for 29 this also ends
            // the loop, since nothing reschedules it.
            LiveInteractFrag fragment = fragmentRef.get();
            switch (msg.what) {
                case 29:
                    //进入房间显示处理
                    if (fragment != null) {
                        fragment.showNextComeIn();
                    }
                    break;
                case 34:
                    //提交累计的点赞数
                    if (fragment != null) {
                        fragment.postLikes(fragment.likeClicks);
                        // Reset after posting, so taps made later start a new batch.
                        fragment.likeClicks = 0;
                    }
                    break;
            }
        }
    }

    //创建互动区，并返回实例对象
    public static LiveInteractFrag newInstance(Bundle arg) {
        // A null bundle leaves the arguments unset, and readArguments then keeps liveId at 0.
        LiveInteractFrag fragment = new LiveInteractFrag();
        if (arg != null) {
            fragment.setArguments(arg);
        }
        return fragment;
    }

    /**
     * Shows at most one queued entry per call and then reschedules itself. For example, with
     * entries A and B: at 0 s A shows, at 2 s B shows, at 4 s the banner hides and ("", false) is
     * posted. Polling continues, so an entry added later appears at the next tick.
     */
    public void showNextComeIn() {
        //先处理滚动到下一条
        if (enterRoomMessages.size() > comeInIndex) {
            if (mTvLiveplayerChatMessageComeIn.getVisibility() != View.VISIBLE) {
                //当进入房间的时候 将 首次入场的用户名称展示
                mTvLiveplayerChatMessageComeIn.setVisibility(View.VISIBLE);
            }
            MessageChatBean bean = enterRoomMessages.get(comeInIndex);
            if (bean != null) {
                String content = bean.getContent();
                // The banner text is the sender name, a space and the content; it goes both to the
                // TextView and, as an event with true, to other subscribers.
                content = bean.getSendUserName() + " " + content;
                LiveFullScreenUserEventBean liveFullScreenUserEventBean = new LiveFullScreenUserEventBean(content, true);
                EventBus.getDefault().post(liveFullScreenUserEventBean);
                mTvLiveplayerChatMessageComeIn.setText(content);
            }
            comeInIndex++;
        } else {
            LiveFullScreenUserEventBean liveFullScreenUserEventBean = new LiveFullScreenUserEventBean("", false);
            EventBus.getDefault().post(liveFullScreenUserEventBean);
            //ui 隐藏
            mTvLiveplayerChatMessageComeIn.setVisibility(View.GONE);
        }
        //再通知下一个轮询
        messageHandler.sendEmptyMessageDelayed(29, 2000L);
    }

    @Override
    protected void initData() {
        setupMessageList();
        setupInput();
        registerMessageReceiver();
        //开始轮询首次用户进入数据
        startComeInTimer();
        setupContentTouch();//直播页面整理触摸区域
        //初始化顶部消息
        if (visibleToUser) {
            pendingTopLoad = false;
            loadTopMessage();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations and detached from any old parent
        // first, since a view with a parent cannot be added to another container.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_live_interact, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        viewCreated = true; //视图创建完成后，表示可以获取view数据
        //注册当接收消息的时候 指定接收的方法 mian线程
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (compositeDisposable != null) {
            // clear() cancels pending requests but leaves the composite usable for requests from a
            // later view.
            compositeDisposable.clear();
        }
        if (messageHandler != null) {
            // Removing message 29 stops the enter-room loop; nulling the field also makes later
            // like taps only count.
            messageHandler.removeMessages(29);
            messageHandler = null;
        }
        unregisterMessageReceiver();
        if (unbinder != null) {
            unbinder.unbind();
        }
        //移除注册当接收消息的时候 指定接收的方法 mian线程
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each MessageChatBean posted, including the entry notice from
     * setupMessageList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageChatBean messageChatBean) {
        //将自己发送的消息加入消息列表中
        if (messageChatBean != null) {
            // Called before AppState.loginType is read and stamped as the sender.
            StringUtils.initUserIdValue();
            messageChatBean.setSendUserId(AppState.loginType);
            AddressBookUserInfoDetailBean addressBookUserInfoDetailBean = AppState.addressBookUser;
            if (addressBookUserInfoDetailBean != null) {
                messageChatBean.setSendUserName(addressBookUserInfoDetailBean.getName());
            }
            String content = messageChatBean.getContent();
            // Matching content goes to the banner queue; anything else is inserted at the top of
            // the chat list.
            if (TextUtils.equals("进入直播间", content)) {
                enterRoomMessages.add(messageChatBean);
            } else {
                messages.add(0, messageChatBean); //将最新消息添加到消息列表 messages最前面
                if (chatAdapter != null) {
                    chatAdapter.notifyItemInserted(0); //当适配器不为空的时候
                }
                scrollToTop();//滚动消息列表
            }
            hideInputPanel();
            // Every non-null event is sent to the server, enter-room notices included, and the
            // input panel is closed first.
            postMessage(content);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint may arrive before the view exists; the value is stored so initData can start
        // the pinned-notice load later.
        visibleToUser = isVisibleToUser;
        if (visibleToUser && pendingTopLoad && viewCreated) {
            pendingTopLoad = false;
            loadTopMessage();
        }
    }

    /**
     * Asks the server for the current pinned notice of this live id. On success, object.data is
     * cast to LiveTopMessageBean and passed on with isFromInterface true, so it shows whatever its
     * cancel value. Errors are ignored and the bar stays as it was.
     */
    private void loadTopMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("liveId", "" + liveId);
        final io.reactivex.disposables.Disposable disposable = DorteNoRepository.fetchLiveTopMessage(map, new INetResultLister() {
            @Override
            public void netSuccess(Result object) {
                LiveTopMessageBean topMessageBean = (LiveTopMessageBean) object.data;
                int seqNo = topMessageBean.getSeqNo();//消息动作id 置顶消息
                String content = topMessageBean.getContent();//消息内容
                int cancel = topMessageBean.getCancelled();
                List<LiveNoticeMessageBean> liveNoticeMessageBeans = topMessageBean.getAttachContentObj();//附加内容
                //显示直播间置顶，动作类型
                showTopMessage(seqNo, content, liveNoticeMessageBeans, cancel, true);
            }

            @Override
            public void netError(Throwable throwable, String iCode, int callBackType) {

            }
        });
        compositeDisposable.add(disposable);
    }

    @OnClick({R.id.tv_btn_livepalyer_send_message, R.id.iv_btn_liveplay_agree, R.id.ll_live_top_message_eaxm, R.id.ll_live_top_message, R.id.rl_meeting_live_content_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_live_top_message_eaxm://点击置顶考试按钮
                // The page address is prodWebUrl plus the exam path and the id; for example, id 57
                // ends in "TestDetail/57". At 0 the click only closes the input panel.
                if (topNoticeId > 0) {
                    String web_uri = UrlConfig.prodWebUrl + "ui-exam-study/#/TestDetail/" + topNoticeId;
                    Bundle bundle = new Bundle();
                    bundle.putInt("web_view_url_type", 1);
                    bundle.putString("web_View_Url", web_uri);
                    StudyParkH5WebAct.start(getActivity(), bundle);
                }
                hideInputPanel();
                break;
            case R.id.ll_live_top_message://点击置顶消息
            case R.id.rl_meeting_live_content_view:
                hideInputPanel();
                break;
            case R.id.iv_btn_liveplay_agree: //点击点亮按钮的时候 效果页面有飞框飞起来
                // The heart animation plays on every tap, while the server request is batched by
                // onLikeClick.
                mflowLikeView_liveplayer_agree.addHeart();
                onLikeClick();//点赞按钮
                break;
            case R.id.tv_btn_livepalyer_send_message://直播评论输入框
                switchInputArea(true); //切换输入界面显示
                break;
        }
    }

    /**
     * 收到隐藏键盘事件的时候
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveHideSoftEventBean bean) {
        // Lets other components close the keyboard through EventBus; only events with isHideSoft
        // true have an effect.
        if (bean != null) {
            if (bean.isHideSoft) {
                hideInputPanel(); //隐藏表情键盘布局
            }
        }
    }
}
