/*
 * A screen for one chat session. It loads history pages from ChatApi into a newest-first list,
 * shown in a reverse-layout RecyclerView, and binds to JWebSocketClientService to get its socket
 * client. Text typed in the keyboard, or a MessageChatBean posted on EventBus, is sent over that
 * socket and shown at once at index 0. Broadcasts with the action com.weldetra.zhuyibang.content
 * add incoming messages for this room the same way. Intent extras must be read in onCreate before
 * anything else runs. Leaving through exitChat either asks the service to update the unread count
 * or posts a refresh event, then unbinds and finishes.
 */
package com.weldetra.zhuyibang.imutil.act;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserInfoDetailBean;
import com.weldetra.zhuyibang.imutil.KeyBoard.widget.FuncLayout;
import com.weldetra.zhuyibang.imutil.KeyBoard.widget.SimpleAppsGridView;
import com.weldetra.zhuyibang.imutil.KeyBoard.widget.XhsEmoticonsKeyBoard;
import com.weldetra.zhuyibang.imutil.bean.EmoticonBean;
import com.weldetra.zhuyibang.imutil.interfaces.EmoticonClickListener;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.IntentKeys;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PageData;
import com.weldetra.zhuyibang.rootcommon.utils.RecyclerViewAnimUtil;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.tabMessage.adapter.MessageChatRlvAdapter;
import com.weldetra.zhuyibang.tabMessage.bean.MessageChatBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageUnreadCountEventBean;
import com.weldetra.zhuyibang.tabMessage.websocket.JWebSocketClient;
import com.weldetra.zhuyibang.tabMessage.websocket.JWebSocketClientService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import imkit.base.core.emoticon.data.Emoticon;
import imkit.base.core.emoticon.utils.EmoticonConstants;
import imkit.base.core.emoticon.utils.EmoticonHelper;
import imkit.base.core.emoticon.utils.KeyBoardUtils;
import net.http.api.message.request.ChatApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements FuncLayout.OnFuncChangeListener so that setupKeyBoard can register this screen with
 * the keyboard; both callbacks have empty bodies.
 */
public class IMChatListAct extends BaseAppAct implements FuncLayout.OnFuncChangeListener {

    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.rlv_chat_message)
    RecyclerView mRlvChatMessage;
    @BindView(R.id.sfl_chat_message)
    SmartRefreshLayout mSflChatMessage;
    @BindView(R.id.im_key_board_layout)
    XhsEmoticonsKeyBoard mImKeyBoardLayout;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    /**
     * Set only in onServiceConnected, so it stays null until the bind completes, and exitChat
     * skips the unread update in that case.
     */
    private JWebSocketClientService webSocketService;
    /**
     * Holds the service's client reference as it was at connect time; the send paths check it for
     * null and isOpen() before writing.
     */
    public JWebSocketClient webSocketSession;
    private JWebSocketClientService.LocalBinder serviceBinder;
    /**
     * Chat room id from the intent, 0 when absent. It is sent as sessionId in history requests,
     * set as charRoomId on outgoing messages and used to filter broadcasts.
     */
    private int groupSessionId;
    private String title;

    /**
     * The title bar's back button takes the same exit path as the system back key.
     */
    @OnClick({R.id.iv_btn_title_bar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                exitChat();
                break;
        }
    }

    private ChatMessageReceiver chatReceiver;
    private MessageChatRlvAdapter chatAdapter;
    /**
     * Comes from the intent; it is sent as the history request's type and passed to the adapter.
     */
    private int chatType;

    /**
     * Created in the field initializer, so it is never null when bindChatService passes it to
     * bindService.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logutils.e("IMChatListAct", "服务与活动成功绑定");
            serviceBinder = (JWebSocketClientService.LocalBinder) service;
            webSocketService = serviceBinder.getService();
            webSocketSession = webSocketService.webSocketClient;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs; webSocketService and webSocketSession keep their last values after a
            // disconnect.
            Logutils.e("IMChatListAct", "服务与活动成功断开");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_im_chart_list);
        ButterKnife.bind(this);
        // Must run before setTitleText and initPage, which read title, groupSessionId and
        // chatType.
        readIntentExtras();
        setTitleText();
        //注册EventBus
        EventBus.getDefault().register(this);
        new com.tbruyelle.rxpermissions2.RxPermissions(this);
        setupListeners();
        initPage();
    }

    /**
     * Taken from the lastId of the first page. Every later request sends it as upId with
     * newMsgType 0, so paging stays anchored to the same starting message.
     */
    private int lastMsgId;
    /**
     * Stays 0 until the first response arrives; while it is 0, the page limit check in
     * loadMessages is skipped.
     */
    private int totalPages;
    private LinearLayoutManager layoutManager;

    /**
     * If sentCount is above 0 and the service is bound, the service updates this session's unread
     * count. Otherwise, if the chat opened with unread messages, a refresh event goes out.
     * Example: unreadCount 3 and nothing sent or received posts a MessageUnreadCountEventBean with
     * refresh true.
     */
    private void exitChat() {
        if (sentCount > 0) {
            if (webSocketService != null) {
                webSocketService.updateUnreadCount(groupSessionId);
            }
        } else {
            if (unreadCount > 0) {
                MessageUnreadCountEventBean eventBean = new MessageUnreadCountEventBean();
                eventBean.setRefresh(true);
                EventBus.getDefault().post(eventBean);
            }
        }
        unbindChatService();
        finish();
    }

    /**
     * Clears the loading flag and stops the pull-to-refresh animation; every outcome of
     * loadMessages ends here.
     */
    private void finishRefresh() {
        loading = false;
        if (mSflChatMessage != null) {
            mSflChatMessage.finishRefresh();
        }
    }

    /**
     * Fetches one page of 15 rows of this session's history. While a request is in flight, a new
     * pull only stops the refresh animation, so requests never overlap.
     */
    private void loadMessages() {
        if (loading) {
            if (mSflChatMessage != null) {
                mSflChatMessage.finishRefresh();
            }
            return;
        }
        // Example: pageTotal 3, and page already 4 after three loads, shows the no-more-data toast
        // without making a request.
        if (totalPages > 0 && page > totalPages) {
            CustomToast.create(this, "暂无更多数据", Toast.LENGTH_SHORT, 0, 0).show();
            finishRefresh();
            return;
        }
        loading = true;
        Map<String, String> params = new HashMap<>();
        // Left out of the first request, because lastMsgId is still 0 then.
        if (lastMsgId > 0) {
            params.put("newMsgType", "0");
            params.put("upId", "" + lastMsgId);
        }
        params.put("sessionId", "" + groupSessionId);
        params.put("type", "" + chatType);
        params.put("page", "" + page);
        params.put("limit", "15");
        // Both the result and the error callback call finishRefresh first, so the loading flag is
        // reset whatever the outcome.
        ChatApi.getChatMessageList(params).subscribe(result -> {
            finishRefresh();
            if (result != null) {
                if (result.code == 0) {
                    PageData data = (PageData) result.data;
                    if (data != null) {
                        if (page == 1) {
                            lastMsgId = data.lastId;
                        }
                        totalPages = data.pageTotal;
                        // page moves forward only on a successful response with data, so a failed
                        // request retries the same page on the next pull.
                        page++;
                        Logutils.i("IMChatListAct", "====mLastId==" + lastMsgId);
                        List<MessagePushApplicationBean> rowList = data.rows;
                        if (rowList != null) {
                            // Reversed before appending because the list is kept newest-first.
                            // Index 0 is drawn at the bottom by the reverse layout, and local and
                            // received messages are inserted there, so older pages belong at the
                            // end.
                            Collections.reverse(rowList);
                            messages.addAll(rowList);
                        }
                        if (chatAdapter != null) {
                            chatAdapter.notifyDataSetChanged();
                        }
                        // Only the first successful load jumps to the newest message; later pages
                        // are appended without scrolling.
                        if (firstLoad) {
                            scrollToBottom();
                            firstLoad = false;
                        }
                    } else {
                        CustomToast.create(this, "暂无更多数据", Toast.LENGTH_SHORT, 0, 0).show();
                    }
                } else {
                    CustomToast.create(this, result.getMessage(), Toast.LENGTH_SHORT, 0, 0).show();
                }
            } else {
                CustomToast.create(this, "请求异常", Toast.LENGTH_SHORT, 0, 0).show();
            }
        }, error -> {
            finishRefresh();
            error.printStackTrace();
            CustomToast.create(this, "请求失败", Toast.LENGTH_SHORT, 0, 0).show();
        });
    }

    /**
     * Each int extra defaults to 0 and the title to null when missing; setTitleText falls back to
     * the tab string when the title is null or empty.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            int messageType = intent.getIntExtra(IntentKeys.MESSAGE_TYPE, 0);
            groupSessionId = intent.getIntExtra(IntentKeys.MESSAGE_PUSH_GROUP_SESSION_ID, 0);
            unreadCount = intent.getIntExtra(IntentKeys.MESSAGE_UNREAD_COUNT, 0);
            title = intent.getStringExtra(IntentKeys.MESSAGE_SESSION_TITLE);
            chatType = intent.getIntExtra(IntentKeys.MESSAGE_CHAT_TYPE, 0);
        }
        Logutils.i("IMChatListAct", "==mMessagePushGroupSessionId==" + groupSessionId + "===mMessageUnReadCount==" + unreadCount);
    }

    /**
     * setupRecyclerView runs before initRefresh, so the first page's notifyDataSetChanged reaches
     * an adapter that already exists. The service bind and the receiver come after the first
     * request is started.
     */
    private void initPage() {
        EmoticonHelper.initEmoticonsEditText(mImKeyBoardLayout.getEtChat());
        setupKeyBoard();
        setupRecyclerView();
        initRefresh();
        bindChatService();
        registerChatReceiver();
    }

    /**
     * 设置软键盘
     */
    private void setupKeyBoard() {
        //初始化表情数据
        mImKeyBoardLayout.setAdapter(EmoticonHelper.createEmoticonAdapter(this, keyBoardListener));

        //绑定
        mImKeyBoardLayout.addOnFuncChangeListener(this);

        //发送消息的扩展功能区域
        SimpleAppsGridView appsSimpleGridView = new SimpleAppsGridView(this);
        mImKeyBoardLayout.addFuncView(appsSimpleGridView);
        // When the input box changes size, the list scrolls back to the newest message so it stays
        // in view.
        mImKeyBoardLayout.getEtChat().setOnSizeChangedListener((w, h, oldw, oldh) -> {
            scrollToBottom();
        });

        // Only the length is checked, so empty text is refused with a toast but text of only
        // spaces is sent.
        mImKeyBoardLayout.getBtnSend().setOnClickListener(v -> {
            String content = mImKeyBoardLayout.getEtChat().getText().toString();
            if (content.length() <= 0) {
                CustomToast.create(IMChatListAct.this, "消息不能为空哟", Toast.LENGTH_SHORT, 0, 0).show();
                return;
            }
            // Sending needs both a bound session and its isOpen() check. Otherwise the draft stays in
            // the input and a toast is shown.
            if (webSocketSession != null && webSocketSession.isOpen()) {
                // The outgoing bean gets the fixed values type 2 and mgsBmpType 1, and the sender
                // id from AppState.loginType; the head image is added only when the address book
                // user is loaded.
                MessageChatBean chatBean = new MessageChatBean();
                chatBean.setContent(content);
                chatBean.setCharRoomId(groupSessionId);
                chatBean.setType(2);
                chatBean.setSendUserId(AppState.loginType);
                chatBean.setMgsBmpType(1);
                AddressBookUserInfoDetailBean bean = AppState.addressBookUser;
                if (bean != null) {
                    chatBean.setSendHead(bean.getHeadImage());
                }
                String json = GsonUtil.objTojson(chatBean);
                // Counted so that exitChat asks the service to update the unread count.
                sentCount++;
                webSocketService.sendMessage(json);
                // The sent message is shown at index 0 with the current time string, without
                // waiting for the server.
                MessagePushApplicationBean packet = new MessagePushApplicationBean();
                String timeStrMint = TimeUtils.getCurTimeStrMint();
                packet.setId(AppState.loginType);
                packet.setImMsgBody(chatBean);
                packet.setCreated(timeStrMint);
                messages.add(0, packet);
                if (chatAdapter != null) {
                    chatAdapter.notifyDataSetChanged();
                }
                scrollToBottom();
                mImKeyBoardLayout.getEtChat().setText("");
            } else {
                CustomToast.create(IMChatListAct.this, "连接已断开，请稍等或重启App哟", Toast.LENGTH_SHORT, 0, 0).show();
            }
        });
        //按住说话
        mImKeyBoardLayout.getVoiceOrText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_voice_or_text:
                        mImKeyBoardLayout.setVideoText();
                        break;
                }
            }
        });
    }

    /**
     * The delete button removes through EmoticonHelper; any other emoticon click with non-empty
     * content inserts that text into the input.
     */
    EmoticonClickListener keyBoardListener = new EmoticonClickListener() {

        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                EmoticonHelper.deleteEmoticon(mImKeyBoardLayout.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == EmoticonConstants.EMOTICON_CLICK_BIG_IMAGE) {
                    if (o instanceof EmoticonBean) {
                    }
                } else {
                    String content = null;
                    if (o instanceof Emoticon) {
                        content = ((Emoticon) o).content;
                    } else if (o instanceof EmoticonBean) {
                        content = ((EmoticonBean) o).getContent();
                    }
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Inserts at the selection start, so with a range selected the emoticon text
                    // goes in front of the range instead of replacing it.
                    int index = mImKeyBoardLayout.getEtChat().getSelectionStart();
                    Editable editable = mImKeyBoardLayout.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    @Override
    public void onFuncClose() {

    }

    @Override
    public void onFuncPop(int height) {

    }

    /**
     * Does not call super; exitChat finishes the activity itself after the unread bookkeeping.
     */
    @Override
    public void onBackPressed() {
        exitChat();
    }

    private boolean firstLoad = true;

    /**
     * The first page is requested before the refresh listener is set. Load-more is off, so only a
     * pull-down fetches older pages.
     */
    private void initRefresh() {
        loadMessages();
        mSflChatMessage.setEnableLoadMore(false);
        mSflChatMessage.setOnRefreshListener(refreshLayout -> {
            loadMessages();
        });
    }

    private void setTitleText() {
        if (!TextUtils.isEmpty(title)) {
            mTvTitleBar.setText(title);
        } else {
            mTvTitleBar.setText(R.string.string_tab_message);
        }
    }

    /**
     * Unread count passed in by the intent; exitChat uses it only to decide whether to post a
     * refresh event.
     */
    private int unreadCount;
    /**
     * Counts messages sent here and broadcasts received for this room; only whether it is above
     * zero matters, in exitChat.
     */
    private int sentCount = 0;
    private List<MessagePushApplicationBean> messages = new ArrayList<>();
    /**
     * Page to request next, starting at 1 and increased after each successful response.
     */
    private int page = 1;
    /**
     * Set when a request starts and cleared by finishRefresh; it blocks overlapping requests.
     */
    private boolean loading = false;

    private void setupListeners() {
        getWindow();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Keeps the mention flags in step with the text. After each change, atPending is cleared
        // if the text seen in onTextChanged was non-empty, and atAllMember is cleared once the
        // text no longer contains "@所有成员 ".
        mImKeyBoardLayout.getEtChat().addTextChangedListener(new TextWatcher() {

            private CharSequence previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                previousText = s;
                if (s.length() > 0) {
                    if (count >= 1) {
                        if (s.subSequence(start, start + 1).charAt(0) == '@') {
                            if (atPending) {
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (previousText.length() > 0) {
                    atPending = false;
                }
                if (!s.toString().contains("@所有成员 ")) {
                    atAllMember = false;
                }
            }
        });
        mImKeyBoardLayout.getEtChat().setOnFocusChangeListener((v, hasFocus) -> {
        });
        // Touching the list moves focus away from the input and hides the soft keyboard; returning
        // false lets the list still handle the touch and scroll.
        mRlvChatMessage.setOnTouchListener((v, event) -> {
            mRlvChatMessage.setFocusable(true);
            mRlvChatMessage.setFocusableInTouchMode(true);
            mRlvChatMessage.requestFocus();
            KeyBoardUtils.hideSoftKeyboard(this);
            return false;
        });
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        // The reverse layout draws index 0 at the bottom, so position 0 is the newest message and
        // scrolling to it shows the latest message.
        layoutManager.setReverseLayout(true);
        mRlvChatMessage.setLayoutManager(layoutManager);
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(mRlvChatMessage);
        if (chatAdapter == null) {
            // The adapter shares the messages list, so every change to messages needs a notify
            // call on it.
            chatAdapter = new MessageChatRlvAdapter<>(messages, this, chatType);
            mRlvChatMessage.setAdapter(chatAdapter);
            chatAdapter.setListener((position) -> {
                MessagePushApplicationBean bean = messages.get(position);
                if (bean != null) {
                    MessageChatBean imMsgBody = bean.getImMsgBody();
                    if (imMsgBody != null) {
                        CustomToast.create(IMChatListAct.this, "点击了--" + position + imMsgBody.getContent(), Toast.LENGTH_SHORT, 0, 0).show();
                    }
                }
            });
        } else {
            chatAdapter.notifyDataSetChanged();
        }
        mRlvChatMessage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                Logutils.i("IMChatListAct", "==onLayoutChange===bottom==" + bottom + "===oldBottom=" + oldBottom);
                // When the list gets shorter, for instance when bottom drops from 1800 to 1100, it
                // scrolls back to the newest message after 100 ms so that message stays visible.
                if (bottom < oldBottom) {
                    mRlvChatMessage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRlvChatMessage.scrollToPosition(0);
                        }
                    }, 100);
                }
            }
        });
    }

    /*设置底部显示*/
    private void scrollToBottom() {
        // Delayed 100 ms so the scroll runs after the layout from the notify call just made;
        // position 0 is the bottom because of the reverse layout.
        mRlvChatMessage.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlvChatMessage.scrollToPosition(0);
            }
        }, 100);

    }

    /**
     * serviceBound is set right after the bind request, without waiting for onServiceConnected, so
     * unbindChatService unbinds even if the connection never completed.
     */
    private void bindChatService() {
        Intent bindIntent = new Intent(this, JWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
        serviceBound = true;
    }

    private boolean serviceBound = false;

    private void unbindChatService() {
        // serviceConnection is assigned at construction, so only serviceBound decides. Unbinding
        // happens through exitChat or onDestroy, whichever comes first.
        if (serviceConnection != null && serviceBound) {
            serviceBound = false;
            unbindService(serviceConnection);
        }
    }

    /**
     * Registered as not exported, so it receives this action only from inside the app; onDestroy
     * unregisters it.
     */
    private void registerChatReceiver() {
        chatReceiver = new ChatMessageReceiver();
        IntentFilter intentFilter = new IntentFilter("com.weldetra.zhuyibang.content");
        ContextCompat.registerReceiver(this, chatReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Parses the message extra as a MessageChatBean and adds it at index 0 only when its room id
     * matches groupSessionId; messages for other rooms are ignored.
     */
    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            MessageChatBean bean = GsonUtil.parseJsonToBean(message, MessageChatBean.class);
            if (bean != null) {
                int chatTargetId = bean.getCharRoomId();
                if (chatTargetId == groupSessionId) {
                    // Incoming messages count too, so exitChat asks the service to update the
                    // unread count after anything was received.
                    sentCount++;
                    MessagePushApplicationBean packet = new MessagePushApplicationBean();
                    String timeStrMint = TimeUtils.getCurTimeStrMint();
                    // Uses id 0 instead of AppState.loginType, unlike the local echoes.
                    packet.setId(0);
                    packet.setImMsgBody(bean);
                    packet.setCreated(timeStrMint);
                    messages.add(0, packet);
                    if (chatAdapter != null) {
                        // This path announces just the inserted row, while the send paths refresh
                        // the whole list.
                        chatAdapter.notifyItemInserted(0);
                    }
                    scrollToBottom();
                }
            }
        }
    }

    /**
     * 当MainThread接受到消息回调到下面方法中
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageChatBean bean) {
        if (bean != null) {
            bean.setCharRoomId(groupSessionId);
            bean.setType(2);
            bean.setSendUserId(AppState.loginType);
            bean.setMgsBmpType(1);
            AddressBookUserInfoDetailBean userBean = AppState.addressBookUser;
            if (userBean != null) {
                bean.setSendHead(userBean.getHeadImage());
            }
            String json = GsonUtil.objTojson(bean);
            if (webSocketSession != null && webSocketSession.isOpen()) {
                sentCount++;
                webSocketService.sendMessage(json);
                MessagePushApplicationBean packet = new MessagePushApplicationBean();
                String timeStrMint = TimeUtils.getCurTimeStrMint();
                packet.setId(AppState.loginType);
                packet.setImMsgBody(bean);
                packet.setCreated(timeStrMint);
                messages.add(0, packet);
                if (chatAdapter != null) {
                    chatAdapter.notifyDataSetChanged();
                }
                if (layoutManager != null) {
                    // Integer.MIN_VALUE is LinearLayoutManager.INVALID_OFFSET, so this acts like
                    // scrollToPosition(0) and runs at once, without the 100 ms delay of
                    // scrollToBottom.
                    layoutManager.scrollToPositionWithOffset(0, Integer.MIN_VALUE);
                }

                mImKeyBoardLayout.getEtChat().setText("");
            } else {
                CustomToast.create(IMChatListAct.this, "连接已断开，请稍等或重启App哟", Toast.LENGTH_SHORT, 0, 0).show();
            }
        }
    }

    /**
     * Both flags are only ever cleared, by the TextWatcher in setupListeners.
     */
    private boolean atPending = false;
    private boolean atAllMember;

    /* 解注册EventBus*/
    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and the receiver, then unbinds; unbindChatService does nothing
        // if exitChat already unbound.
        super.onDestroy();
        //解注册EventBus
        EventBus.getDefault().unregister(this);
        if (chatReceiver != null) {
            unregisterReceiver(chatReceiver);
        }
        unbindChatService();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
