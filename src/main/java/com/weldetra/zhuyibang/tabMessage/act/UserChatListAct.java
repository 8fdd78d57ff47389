/*
 * Shows one chat session. The activity reads the session id, type, title and unread count from its
 * launch intent, then loads the history page by page from TabMessageRepository into a reversed
 * RecyclerView, where index 0 of messages is the newest entry and is drawn at the bottom. Live
 * messages arrive through a broadcast receiver and are inserted at index 0 when their room id
 * matches the session. Outgoing messages arrive as EventBus events, go out through the repository
 * and are inserted the same way on success. A bound MQTT service refreshes unread counts on exit,
 * and exitChat and onDestroy share guarded teardown helpers so the binding and receiver are
 * released at most once.
 */
package com.weldetra.zhuyibang.tabMessage.act;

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
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.emoge.EmotionKeyboard;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PageData;
import com.weldetra.zhuyibang.rootcommon.utils.RecyclerViewAnimUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.tabMessage.adapter.MessageChatRlvAdapter;
import com.weldetra.zhuyibang.tabMessage.bean.MessageChatBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageUnreadCountEventBean;
import com.weldetra.zhuyibang.tabMessage.frag.EmotionManageFragment;
import com.weldetra.zhuyibang.tabMessage.mqttMessage.MqttClientService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.message.repository.TabMessageRepository;

import app.permission.request.PermissionRequest2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserChatListAct extends BaseAppAct {
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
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
    @BindView(R.id.iv_btn_chat_voice_or_text)
    ImageView mIvBtnChatVoiceOrText;
    @BindView(R.id.et_chat_content)
    EditText mEtChatContent;
    @BindView(R.id.rl_chat_input)
    RelativeLayout mRlChatInput;
    @BindView(R.id.iv_btn_chat_face)
    ImageView mIvBtnChatFace;
    @BindView(R.id.iv_btn_chat_multimedia)
    ImageView mIvBtnChatMultimedia;
    @BindView(R.id.btn_chat_send)
    Button mBtnChatSend;
    @BindView(R.id.rl_chat_multi_and_send)
    RelativeLayout mRlChatMultiAndSend;
    @BindView(R.id.fl_chart_input_view)
    FrameLayout mFlEmogeLayout;

    private int sessionType;//消息类型
    /**
     * Compared with each broadcast's room id, and sent as sessionId when loading and as the room
     * id when sending.
     */
    private int sessionId;//消息关联的Id
    private String sessionTitle;//消息标题
    private int unreadCount;//未读消息数

    private EmotionManageFragment emotionFragment;

    private LinearLayoutManager layoutManager;
    private MessageChatRlvAdapter chatAdapter;
    /**
     * Taken from the first page's lastId; once above zero, every later request sends it as upId.
     */
    private int lastMsgId;//当前最后一条消息的id
    private int page;//当前页码
    private int totalPages;//总页数
    /**
     * True while a history request is in flight; loadMessages refuses to start another until
     * finishLoading clears it.
     */
    private boolean loading;
    /**
     * Only the first successful page scrolls to the newest message, so later pages keep the user's
     * position.
     */
    private boolean firstLoad;
    /**
     * Counts messages sent or received while the screen is open; above zero, exitChat asks the
     * MQTT service to recount instead of posting a refresh event.
     */
    private int newMessageCount;
    /**
     * Newest first: received and sent messages go to index 0, and older history pages are appended
     * at the end.
     */
    private List<MessagePushApplicationBean> messages;

    private MessageReceiver receiver;
    private MqttClientService.LocalBinder mqttBinder;
    private MqttClientService mqttService;
    /**
     * Set from the bound service when the connection completes; null until then.
     */
    public MqttAndroidClient mqttClient;

    /**
     * Starts at page 1 with totalPages 0, which means the page count is unknown until the first
     * response.
     */
    public UserChatListAct(){
        messages = new ArrayList<>();
        page = 1;
        loading = false;
        firstLoad = true;
        newMessageCount = 0;
        messages = new ArrayList<>();
    }

    /**
     * mqttService stays null until this callback runs, so code that uses it checks for null first.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mqttBinder = (MqttClientService.LocalBinder) service;
            mqttService = mqttBinder.getService();
            mqttClient = mqttService.mqttClient;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Order matters: views are bound before use, intent extras are read before the title and the
     * first request use them, and the adapter exists before the first page can arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_chart_list);
        ButterKnife.bind(this);
        readIntentExtras();
        initTitle();
        initRecyclerView();
        initRefresh();
        setupInputWatcher();
        bindMqttService();
        registerMessageReceiver();
        initEmotionFragment();
        EventBus.getDefault().register(this);
        new PermissionRequest2(this);
        showDefaultPopup();
    }


    /**
     * Repeats the teardown done by exitChat; both helpers clear their field, so the second call
     * does nothing.
     */
    @Override
    protected void onDestroy() {
        unbindMqttService();
        unregisterMessageReceiver();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back goes through exitChat so unread counts are refreshed before the activity finishes.
     */
    @Override
    public void onBackPressed() {
        exitChat();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Bundle extras should use the keys read in readIntentExtras; a null bundle opens session 0
     * with the default title.
     */
    public static void start(Context context, Bundle bundle){
        Intent intent = new Intent(context,UserChatListAct.class);
        if(bundle!=null)
            intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Binding is asynchronous; the service fields are filled in later by serviceConnection.
     */
    private void bindMqttService(){
        Intent bindIntent = new Intent(this, MqttClientService.class);
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE); //自动创建服务
    }

    /**
     * exitChat and onDestroy call this. Unbinding a connection that is not bound throws
     * IllegalArgumentException.
     */
    private void unbindMqttService(){
        if(serviceConnection != null){
            unbindService(serviceConnection);
            // Clearing the field makes a second call, such as from onDestroy after exitChat, skip
            // unbinding.
            serviceConnection = null;
        }
    }

    private void registerMessageReceiver(){
        receiver = new MessageReceiver();
        // Not exported, so broadcasts with this action from other apps are not delivered to the
        // receiver.
        IntentFilter filter = new IntentFilter("com.weldetra.zhuyibang.content");
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterMessageReceiver(){
        if(receiver != null){
            unregisterReceiver(receiver);
            // Nulled so that the call from onDestroy after exitChat does not unregister a second
            // time.
            receiver = null;
        }
    }

    /**
     * Missing extras fall back to 0 for the numbers and null for the title.
     */
    private void readIntentExtras(){
        Intent intent = getIntent();
        if(intent != null){
            intent.getIntExtra("message_push_group_type",0);
            sessionId = intent.getIntExtra("message_push_group_session_id",0);
            unreadCount = intent.getIntExtra("message_unread_counts",0);
            sessionTitle = intent.getStringExtra("message_push_group_session_title");
            sessionType = intent.getIntExtra("message_push_group_session_type",0);
        }

        Logutils.i("UserChatListAct","==mMessagePushGroupSessionId=="+sessionId+"===mMessageUnReadCount=="+unreadCount);
    }

    private void initTitle(){
        if(!TextUtils.isEmpty(sessionTitle)){
            mTvTitleBar.setText(sessionTitle);
        }else{
            mTvTitleBar.setText(R.string.string_tab_message);
        }
    }

    private void showLoading(){
        showLoadingDialog(false, "");
    }

    /**
     * The first page is requested at once; load-more is off, and each pull-to-refresh fetches the
     * next older page instead.
     */
    private void initRefresh(){
        showLoading();
        loadMessages();
        mSflChatMessage.setEnableLoadMore(false);
        mSflChatMessage.setOnRefreshListener(refreshLayout -> loadMessages());
    }


    private void exitChat(){
        // Activity on this screen takes priority: if anything was sent or received, the service
        // recounts; otherwise, if the session had unread messages on entry, an EventBus event
        // tells subscribers to refresh.
        if(newMessageCount>0){
            if(mqttService != null){
                mqttService.refreshUnreadCount(sessionId);
            }
        }else if(unreadCount > 0){
            MessageUnreadCountEventBean event = new MessageUnreadCountEventBean();
            event.setRefresh(true);
            EventBus.getDefault().post(event);
        }
        unbindMqttService();
        unregisterMessageReceiver();
        finish();
    }

    /**
     * Called on every outcome of a request, so a failed or empty response never leaves loading
     * stuck at true.
     */
    private void finishLoading(){
        loading = false;
        dismissLoadingDialog();
        if(mSflChatMessage != null)
            mSflChatMessage.finishRefresh();
    }

    private void loadMessages(){
        // A pull during an in-flight request only ends the refresh animation.
        if(loading){
            mSflChatMessage.finishRefresh();
            return;
        }
        // Example: the first response gives pageTotal 3; after pages 1 to 3 load, page is 4, and
        // the next pull only shows the no-more-data toast.
        if(totalPages >0){//不是第一页
            if(page > totalPages) {
                CustomToast.create(this, getString(R.string.string_no_more_data), Toast.LENGTH_SHORT, 0, 0).show();
                finishLoading();
                return;
            }
        }
        loading = true;
        Map<String,String> params = new HashMap<>();
        // After the first page, requests are anchored to its lastId through upId.
        if(lastMsgId > 0){
            params.put("newMsgType","0");
            params.put("upId",lastMsgId+"");
        }
        params.put("sessionId",sessionId+"");
        params.put("type",sessionType+"");
        params.put("page",page+"");
        params.put("limit","15");

        // Code 0 is success; a non-zero code shows the server's message, while a null result or a
        // thrown error shows the generic request error.
        TabMessageRepository.getPushApplicationPage(params).subscribe(userMessageListResult -> {
            finishLoading();
            if(userMessageListResult!=null){
                if(userMessageListResult.code==0){
                    PageData<MessagePushApplicationBean> pageData = userMessageListResult.data;
                    if(pageData!=null){
                        int count = 0;
                        if(page == 1){//第一页
                            lastMsgId = pageData.lastId;
                        }
                        totalPages = pageData.pageTotal;
                        // page advances only after a successful response with data, so a failed
                        // request retries the same page.
                        page++;
                        Logutils.i("UserChatListAct","====mLastId=="+lastMsgId);
                        List<MessagePushApplicationBean> list = pageData.rows;
                        if(list!=null){
                            count = list.size();
                            // Each page is reversed and appended to the end of messages, which the
                            // reversed layout draws above the messages already shown.
                            Collections.reverse(list);
                            messages.addAll(list);
                        }
                        if(chatAdapter !=null){
                            // Example: with 15 messages and a 15-row page, messages grows to 30
                            // and rows 15 to 29 are announced as inserted.
                            chatAdapter.notifyItemRangeInserted(messages.size() - count ,count);
                        }
                        if(firstLoad){
                            scrollToBottom();
                            firstLoad = false;
                        }
                    }else{
                        CustomToast.create(this, getString(R.string.string_no_more_data), Toast.LENGTH_SHORT, 0, 0).show();
                    }
                }else{
                    CustomToast.create(this, userMessageListResult.getMessage(), Toast.LENGTH_SHORT, 0, 0).show();
                }
            }else{
                CustomToast.create(this, getString(R.string.string_request_error), Toast.LENGTH_SHORT, 0, 0).show();
            }
        },error -> {
            finishLoading();
            error.printStackTrace();
            CustomToast.create(this, getString(R.string.string_request_error), Toast.LENGTH_SHORT, 0, 0).show();
        });

    }


    /**
     * The adapter is built over messages; loadMessages, addSentMessage and the receiver change
     * that list later and notify the adapter by position.
     */
    private void initRecyclerView(){
        layoutManager = new LinearLayoutManager(this);
        //倒序布局，最新的消息在位置0并显示在底部
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        mRlvChatMessage.setLayoutManager(layoutManager);
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(mRlvChatMessage);
        if(chatAdapter == null){
            chatAdapter = new MessageChatRlvAdapter(messages, UserChatListAct.this,sessionType);
            mRlvChatMessage.setAdapter(chatAdapter);
            chatAdapter.setListener(position -> {
                 MessagePushApplicationBean msg = messages.get(position);
                 if(msg!=null){
                    MessageChatBean chatBean = msg.getImMsgBody();
                    if(chatBean!=null){
                        chatBean.getContent();
                    }
                }
            });
        }else{
            chatAdapter.notifyDataSetChanged();
        }

        mRlvChatMessage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                Logutils.i("UserChatListAct","==onLayoutChange===bottom=="+bottom+"===oldBottom="+oldBottom);
                // The list got shorter, as when a keyboard or panel opens, so the newest message
                // is scrolled back into view.
                if(bottom < oldBottom){
                    scrollToBottom();
                }
            }
        });

        // Returning false leaves the touch to the RecyclerView, so scrolling still works while the
        // panels are being hidden.
        mRlvChatMessage.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && emotionFragment != null) {
                EmotionKeyboard ekh = emotionFragment.keyboardHelper;
                if (ekh != null && ekh.isEmotionOrSoftInputShown()) {
                    ekh.hideEmotionAndKeyboard();
                }
            }
            return false;
        });
    }

    /**
     * Called only after the server accepts the message; the message is shown at index 0, the
     * bottom, and the input box is cleared.
     */
    private void addSentMessage(MessageChatBean content){
        newMessageCount++;
        MessagePushApplicationBean msg = new MessagePushApplicationBean();
        String nowDate = TimeUtils.getCurTimeStrMint();
        msg.setId(AppState.loginType);
        msg.setImMsgBody(content);
        msg.setCreated(nowDate);
        messages.add(0,msg);
        if(chatAdapter != null){
            chatAdapter.notifyItemInserted(0);
        }
        scrollToBottom();

        mEtChatContent.setText("");
    }


    /**
     * Position 0 is the bottom because of the reversed layout; the 50 ms post runs the scroll
     * after the current insert has been handed to the RecyclerView.
     */
    private void scrollToBottom(){
        mRlvChatMessage.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlvChatMessage.scrollToPosition(0);
            }
        },50);
    }

    /**
     * The back arrow exits through exitChat, and the face and multimedia buttons both go to
     * onChatInputClick.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.iv_btn_chat_voice_or_text, R.id.iv_btn_chat_face, R.id.iv_btn_chat_multimedia,R.id.iv_btn_title_bar_right,R.id.btn_chat_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                exitChat();
                break;
            case R.id.iv_btn_chat_voice_or_text:
                break;
            case R.id.iv_btn_chat_face:
                onChatInputClick();
                break;
            case R.id.iv_btn_chat_multimedia:
                onChatInputClick();
                break;
            case R.id.iv_btn_title_bar_right:
                break;
            case R.id.btn_chat_send:
                break;
            default:
                break;
        }
    }

    private void setupInputWatcher(){
        mEtChatContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is shown only while the input holds text.
                String content = mEtChatContent.getText().toString();
                if (content.length() > 0) {
                    mBtnChatSend.setVisibility(View.VISIBLE);
                } else {
                    mBtnChatSend.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The fragment fills fl_chart_input_view and gets the refresh layout as its root view.
     */
    private void initEmotionFragment(){
        Bundle bundle = new Bundle();
        emotionFragment = EmotionManageFragment.newInstance(bundle);
        emotionFragment.setRootView(mSflChatMessage);
        ActivityUtils.addFragmentToActivity(this.getSupportFragmentManager(),emotionFragment,R.id.fl_chart_input_view);
    }

    /**
     * Nothing is sent unless AppState.hasSession is set, and the message reaches the list only
     * from the success callback.
     */
    private void sendMessage(MessageChatBean content){
        if(AppState.hasSession){
            Map<String,String> params = new HashMap<>();
            params.put("charRoomId",content.getCharRoomId()+"");
            params.put("sendUserId",content.getSendUserId()+"");
            params.put("sendHead",content.getSendHead());
            params.put("type",content.getType()+"");
            params.put("mgsBmpType",content.getMgsBmpType()+"");
            params.put("msg",content.getContent());//发送消息

            TabMessageRepository.getMessageTypes(params, new INetResultLister() {
                @Override
                public void netSuccess(Result mResult) { //发送成功，显示在消息列表

                    addSentMessage(content);
                }

                @Override
                public void netError(Throwable throwable, String message, int state) {

                }

            });
        }

    }


    private void onChatInputClick(){

    }

    private class MessageReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {

            // The broadcast carries the message as JSON in the message extra; anything that fails
            // to parse or belongs to another room is ignored.
            String message = intent.getStringExtra("message");
            MessageChatBean chatContent = GsonUtil.parseJsonToBean(message, MessageChatBean.class);

            if(chatContent!=null&&chatContent.getCharRoomId()==sessionId){
                newMessageCount++;
                MessagePushApplicationBean msg = new MessagePushApplicationBean();
                String nowDate = TimeUtils.getCurTimeStrMint();
                msg.setId(0);
                msg.setImMsgBody(chatContent);
                msg.setCreated(nowDate);
                messages.add(0,msg);
                if(chatAdapter!=null)
                    chatAdapter.notifyItemInserted(0);
                scrollToBottom();
            }

        }
    }

    /**
     * Delivered on the main thread, so the list and views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageChatBean content){
        if(content!=null){
            // Fills in the room id, sender and head image from this screen and AppState before
            // sending; the content text comes with the event.
            StringUtils.initUserIdValue();
            content.setCharRoomId(sessionId);
            content.setType(2);
            content.setSendUserId(AppState.loginType);
            content.setMgsBmpType(1);
            if(AppState.addressBookUser!=null)
                content.setSendHead(AppState.addressBookUser.getHeadImage());
            sendMessage(content);
        }
    }
}
