/*
 * Runs a foreground Android service that keeps a Paho MQTT client connected for the logged-in
 * user. It subscribes to per-user notification and chat topics plus an optional live-comment
 * topic, and turns arriving messages into app-local broadcasts and system notifications.
 * onStartCommand reads login state and credentials from preferences; setupTopics then builds the
 * topic names, connectMqtt creates the client and its options, and connectClient connects in the
 * background and subscribes on success. One Handler shared by these paths drives a 180-second
 * heartbeat, a capped series of reconnect retries after a lost connection, and live-topic
 * resubscription. EventBus events start and stop the live subscription and publish tracking data
 * to a fixed topic.
 */
package com.weldetra.zhuyibang.tabMessage.mqttMessage;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveSubscribleEventBean;
import com.weldetra.zhuyibang.netmanagerutils.utils.NetworkUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.act.StartAct;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityUtils;
import com.weldetra.zhuyibang.rootcommon.utils.AppInfoUtil;
import com.weldetra.zhuyibang.rootcommon.utils.BuiredPointStatisUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.NotifyManageUrils;
import com.weldetra.zhuyibang.rootcommon.utils.PhoneInfoUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.tabMessage.act.UserChatListAct;
import com.weldetra.zhuyibang.tabMessage.bean.BuilredPointStatisticsEventBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageChatBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageUpdateUnreadCountEventBean;
import com.weldetra.zhuyibang.tabMessage.bean.MqttNotifacationBean;

import app.message.repository.TabMessageRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MqttClientService extends Service {
    /**
     * Created in connectMqtt and set back to null by disconnectClient, so it is null before the
     * first setup and after any teardown.
     */
    public   MqttAndroidClient mqttClient;
    private LocalBinder binder = new LocalBinder();
    /**
     * Built once per connectMqtt and reused by every later connectClient call, including heartbeat
     * and retry reconnects.
     */
    public MqttConnectOptions connectOptions;
    /**
     * Read from preferences on each start and used only to build the per-user topic names in
     * setupTopics.
     */
    private int userId;
    /**
     * Only decides whether onStartCommand runs setupTopics; nothing else reads it.
     */
    private boolean isLoggedIn = false;
    /**
     * Holds "liveComment/<liveId>" while a live subscription is wanted and becomes empty after an
     * unsubscribe; a non-empty value makes every successful connect subscribe it again.
     */
    private String liveTopic;
    /**
     * Incremented before each system notification, so the first one gets 10001 and each later one
     * a new value.
     */
    private int notificationId = 10000;
    private String mqttUsername,mqttPassword;

    //常驻通知Id
    public static  String   BACK_CHANNEL_ID = "com.weldetra.zhuyibang.notification.back";
    public static  String   CHANNEL_NAME = "常驻通知";
    //数据埋点统计
    public static  String  BURIED_POINT_TOPIC = "api-com-log/buried-point";
    public static  String  MESSAGE_CHANNEL_ID = "com.weldetra.zhuyibang.notification.message";
    public static String  MESSAGE_CHANNEL_NAME = "消息推送通知";
    /**
     * Parallel to subscribeQos and always replaced together with it in setupTopics; its length
     * also picks the branch in dispatchMessage. Until setupTopics runs it holds two null entries.
     */
    public String[] subscribeTopics = new String[2];
    public String notificationTopic;
    public String chatTopic;
    public    int[] subscribeQos = new int[2];
    // 重连次数
    private int reconnectCount = 0;

    /**
     * Starts true so that a pending message 28 does nothing until a live subscribe has actually
     * failed.
     */
    private boolean liveTopicSubscribed = true; // 标记订阅状态
    /**
     * True from the start of connectClient until that attempt finishes, so the heartbeat and retry
     * messages skip while an attempt is in flight and attempts do not overlap.
     */
    private boolean  connecting=false;

    /**
     * Handles three message codes on the handler: 13 is the periodic heartbeat, 19 one reconnect
     * retry, 28 one live-topic resubscribe. Every message is reported as handled.
     */
    private Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                // Reconnects only when idle, disconnected and online, then reposts itself every
                // 180 s for as long as the handler field is non-null, so the loop stops once
                // releaseHandler clears it.
                case 13://心跳
                    Logutils.i("MqttClientService","。。。。心跳检测。。。。");
                    if(!connecting&&mqttClient != null && !mqttClient.isConnected()) {
                        if(NetworkUtils.hasNetworkConnection(MqttClientService.this.getApplicationContext())) {
                            //网络正常，重连
                            Logutils.i("MqttClientService","。。。。重新连接。。。。");
                            connectClient();
                        }
                    }
                    if(handler!=null) {
                        handler.sendEmptyMessageDelayed(13, 180*1000);
                    }
                    break;
                case 19:

                    if(!connecting&&mqttClient != null && !mqttClient.isConnected()&&NetworkUtils.hasNetworkConnection(MqttClientService.this.getApplicationContext())) {
                        // Counted only when an attempt is actually made; scheduleReconnect
                        // compares it with 5, and a successful connect resets it to 0. This case
                        // posts no follow-up itself.
                        reconnectCount++;
                        Logutils.i("MqttClientService","。。。。断开重新连接中。。。。");
                        connectClient();
                    }
                    break;
                case 28://重试订阅直播
                    // 如果订阅失败，可以尝试重新订阅
                    if (!TextUtils.isEmpty(liveTopic)  && !liveTopicSubscribed) {
                        // Runs only while a live topic is still wanted and the last subscribe
                        // failed, so unsubscribing before the delay ends stops the retry loop.
                        Logutils.i("MqttClientService","。。。。重新订阅。。。。");
                        subscribeLiveTopic();
                    }
                    break;
            }
            return true;
        }
    };

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * service. The callback is held weakly inside the handler but strongly by handlerCallback, so
     * it lives as long as the service. The field is nulled by releaseHandler and recreated in
     * onStartCommand.
     */
    private Handler handler = new WeakCallbackHandler(handlerCallback);

    private void scheduleReconnect() {
        // Allows retries while the counter is 0 through 5. With no successful connect in between,
        // the counter reaches 6 after six retries and further connection losses post nothing.
        if (reconnectCount <= 5) {
            if(handler!=null) {
                handler.sendEmptyMessageDelayed(19, 10*1000);
            }
        }
    }


    // 重试订阅逻辑
    private void scheduleResubscribe() {
        // Has no retry limit: each failed live subscribe posts another attempt 10 s later.
        if(handler!=null) {
            handler.sendEmptyMessageDelayed(28, 10*1000);
        }
    }



    /**
     * 发送消息通知
     * @param pContent
     */
    private void showNotification(String pContent, String pTitle, int pGroupSessionId, Intent intent, boolean lForeground) {
        // Always posts the unread-count refresh event, even when the screen is in the foreground;
        // the system notification is shown only when it is not.
        MessageUpdateUnreadCountEventBean  messageUpdateUnreadCountEventBean = new MessageUpdateUnreadCountEventBean();
        messageUpdateUnreadCountEventBean.setUpdateCounts(true);
        EventBus.getDefault().post(messageUpdateUnreadCountEventBean);
        if(!lForeground){
            NotifyManageUrils.sendNotifacationShow(MqttClientService.this,pContent,pTitle,pGroupSessionId,intent, MESSAGE_CHANNEL_ID,MESSAGE_CHANNEL_NAME);
        }
    }

    /**
     * 处理聊天消息
     * @param pChatMessage
     */
    private void handleChatMessage(String pChatMessage) {
       // A payload that does not parse yields null and the message is dropped without a
       // notification.
       MessageChatBean  messageChatBean = GsonUtil.parseJsonToBean(pChatMessage, MessageChatBean.class);
        if(messageChatBean!=null){
            String  lContent = messageChatBean.getContent();
            String lSendMsg = messageChatBean.getSendName();
            int  lCharRoomId = messageChatBean.getCharRoomId();
            int lType = messageChatBean.getType();
            Intent intent = new Intent();
            intent.setClass(MqttClientService.this, UserChatListAct.class);
            intent.putExtra("message_push_group_session_id",lCharRoomId);
            // Each chat push counts as one unread message.
            intent.putExtra("message_unread_counts",1);
            intent.putExtra("message_push_group_session_title",lSendMsg);
            intent.putExtra("message_push_group_session_type",lType);
            // While the chat list screen is in the foreground, only the unread-count event is
            // posted.
            boolean lForeground = ActivityUtils.isForeground(MqttClientService.this,UserChatListAct.class.getName());
            Logutils.i("MqttClientService","==lForeground="+lForeground);
            showNotification(lContent, lSendMsg, lCharRoomId, intent, lForeground);
        }

    }

    /**
     * 处理系统通知
     * @param pNotificationMessage
     */
    private void handleNotificationMessage(MqttNotifacationBean pNotificationMessage) {
        //发送系统通知
        Intent intent = new Intent();
        // System notifications open the start screen with the session extras, instead of opening
        // the chat list directly.
        intent.setClass(MqttClientService.this, StartAct.class);
        String lSendMsg = pNotificationMessage.getTitle();
        String lContent = pNotificationMessage.getContent();
        int  lGroupSessionId = pNotificationMessage.getSessionId();
        int lType = pNotificationMessage.getSessionType();
        int lUnreadCount = pNotificationMessage.getBadge();
        intent.putExtra("message_push_group_session_id",lGroupSessionId);
        intent.putExtra("message_push_group_session_title",lSendMsg);
        intent.putExtra("message_push_group_session_type",lType);
        intent.putExtra("message_unread_counts",lUnreadCount);
        notificationId = notificationId+1;
        // Here the foreground check is against the main screen, unlike the chat path.
        boolean lForeground = ActivityUtils.isForeground(MqttClientService.this,MainActivity.class.getName());
        Logutils.i("MqttClientService","==lForeground="+lForeground);
        // The tracking call that follows runs for every system message, whether or not a
        // notification was shown.
        showNotification(lContent, lSendMsg, notificationId, intent, lForeground);
        //系统消息弹出数据埋点统计
        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData(PhoneInfoUtils.getDeviceBrand()+"-"+lContent,lSendMsg,"mqtt-"+lSendMsg+"-"+ AppState.loginType);
    }

    /**
     * Subscribes all per-user topics in one call, using the parallel QoS array. A successful
     * subscribe reports the token; a failure or exception is only logged and is not retried here.
     */
    private void subscribeTopics() {
        try {
            mqttClient.subscribe(subscribeTopics, subscribeQos, null,new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Logutils.i("MqttClientService", "MQTT订阅消息成功：" + subscribeTopics + "==subTopicsQuity==" + subscribeQos.length);
                    //订阅成功上报token
                    BuiredPointStatisUtils.updateTokenToMqtt();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Logutils.d("MqttClientService", "MQTT订阅消息失败！" + subscribeTopics + "==subTopicsQuity==" + subscribeQos.length);
                }
            });
        } catch (Exception e) {
            Logutils.d("MqttClientService", "subscribeToTopic: Exception whilst subscribing");
            e.printStackTrace();
        }
    }
    /**
     * 订阅直播Topic
     */
    private void subscribeLiveTopic() {
        // Subscribes at QoS 2. An asynchronous failure and a synchronous exception both clear
        // liveTopicSubscribed and queue message 28, so the retry repeats every 10 s until it
        // succeeds or liveTopic is cleared.
        try {
            mqttClient.subscribe(liveTopic, 2,null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Logutils.i("MqttClientService", "MQTT订阅消息成功：" + liveTopic );
                    liveTopicSubscribed = true;
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Logutils.d("MqttClientService", "MQTT订阅消息失败！" + liveTopic );
                    liveTopicSubscribed = false;
                    scheduleResubscribe();
                }
            });
        } catch (Exception e) {

            Logutils.d("MqttClientService", "subscribeToTopic: Exception whilst subscribing");
            e.printStackTrace();
            liveTopicSubscribed = false;
            scheduleResubscribe();
        }
    }

    /**
     * 取消订阅直播Topic
     */
    private void unsubscribeLiveTopic(int pLiveId) {
        // liveTopic is cleared only when the unsubscribe call does not throw. An empty value stops
        // both the resubscribe after reconnects and any pending message 28.
        try {
            mqttClient.unsubscribe(liveTopic);
            liveTopic = "";
        } catch (Exception e) {

            Logutils.d("MqttClientService", "subscribeToTopic: Exception whilst subscribing");
            e.printStackTrace();
        }
    }

    /**
     *  亮屏处理聊天消息
     * @param pContent
     */
    private void wakeScreenAndHandleChat(String pContent) {
        // 锁屏时唤醒
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // When the keyguard is showing and the screen is off, a wake lock with
        // ACQUIRE_CAUSES_WAKEUP is acquired and released at once to turn the screen on. Both
        // branches then handle the message the same way.
        if (km.inKeyguardRestrictedInputMode()) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (!pm.isScreenOn()) {
                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
                wl.acquire();
                wl.release();
            }
            handleChatMessage(pContent);
        } else {
            handleChatMessage(pContent);
        }
    }

    /**
     * 释放handler
     */
    private void releaseHandler(){
        // Once the field is null, every scheduling path skips posting, because each checks the
        // handler for null. A later onStartCommand creates a new handler.
        if(handler!=null){
            handler.removeMessages(13);
            handler.removeMessages(19);
            handler = null;
        }
    }

    /**
     * The steps run in order: unsubscribe, unregisterResources, close, then null. An exception
     * from any step is printed and skips the steps after it.
     */
    private void disconnectClient() {
        try {
            // Topics are unsubscribed only while connected; the client is always released.
            if (mqttClient != null) {
                if (mqttClient.isConnected()) {
                    mqttClient.unsubscribe(subscribeTopics);
                }
                mqttClient.unregisterResources();
                mqttClient.close();
                mqttClient = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The broadcast is limited to this app's package, so only the app's own receivers get the raw
     * chat payload. It is sent before the notification path runs.
     */
    private void broadcastChatMessage(String message) {
        Intent intent = new Intent();
        //发处理聊天界面的聊天消息
        intent.setAction("com.weldetra.zhuyibang.content");
        intent.setPackage(getPackageName());
        intent.putExtra("message", message);
        sendBroadcast(intent);
        //聊天消息进行通知显示
        wakeScreenAndHandleChat(message);
    }

    /**
     * Live comments are only broadcast and never raise a notification.
     */
    private void broadcastLiveMessage(String message) {
        Intent intent = new Intent();
        intent.setAction("com.weldetra.zhuyibang.content.live");
        intent.setPackage(getPackageName());
        intent.putExtra("message", message);
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Hands the running service instance to in-process clients that bind to it.
     */
    public class LocalBinder extends Binder {
        public MqttClientService getService() {
            return MqttClientService.this;
        }
    }
     /**
     * 接收埋点数据并通过MQTT发布
     * @param pBuilredPointStatisticsEventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuilredPointStatisticsEventBean pBuilredPointStatisticsEventBean) {
        // Tracking data is published only while connected; an event that arrives while
        // disconnected is dropped without being queued.
        if(pBuilredPointStatisticsEventBean!=null){
            String  lBuilredPointStatisticsData = pBuilredPointStatisticsEventBean.getBuilredPointStatisticsData();
            Logutils.i("MqttClientService","===接收埋点数据==lBuilredPointStatisticsData=="+lBuilredPointStatisticsData);
            if(!TextUtils.isEmpty(lBuilredPointStatisticsData)){
                if (mqttClient != null && mqttClient.isConnected()) {
                    publishMessage(BURIED_POINT_TOPIC,lBuilredPointStatisticsData);
                }
            }
        }
    }

    /**
     * onStartCommand checks isRegistered before registering, so this registration is not repeated
     * on each start.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        //注册EventBus
        EventBus.getDefault().register(MqttClientService.this);
    }

    /**
     * Each start resets the reconnect counter and rereads login state and credentials. When logged
     * in with credentials, it rebuilds the connection through setupTopics, which first tears down
     * any previous client. It then promotes the service to the foreground under id 1001.
     * START_STICKY lets the system restart the service, which can then pass a null intent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        reconnectCount = 0;
        isLoggedIn = SpfHelp.getBooleanFormSpf("file_install_app", "key_is_login", false);
        userId = SpfHelp.getIntFormSpf("file_user_info", "key_user_info_id");
        Logutils.i("MqttClientService","===mIsLogin==="+isLoggedIn+"======mUserID==="+userId);
        // onTaskRemoved releases the handler and the EventBus registration; a later start
        // takes them back.
        if(handler==null){
            handler = new WeakCallbackHandler(handlerCallback);
        }
        if(!EventBus.getDefault().isRegistered(MqttClientService.this)){
            EventBus.getDefault().register(MqttClientService.this);
        }
        // Removes any pending heartbeat so the one queued by connectMqtt is not doubled; when
        // setup is skipped, no heartbeat runs at all.
        handler.removeMessages(13);
        //取出mqtt用户名和密码
        mqttUsername = SpfHelp.getStringFormSpf("file_user_info", "key_user_mqtt_username", "zyb1");
        mqttPassword = SpfHelp.getStringFormSpf("file_user_info", "key_user_mqtt_userpass", "YOUR_MQTT_PASSWORD");
        //登陆账号Mqtt连接
        if (isLoggedIn && !TextUtils.isEmpty(mqttUsername) && !TextUtils.isEmpty(mqttPassword)) {
            setupTopics();
        }
        if(intent==null){
            intent = new Intent();
        }
        // Builds one of three notification forms by API level. Level 18 itself matches neither of
        // the first two tests, so it falls to the last branch, where the channel step is skipped
        // because 18 is below O.
        if(Build.VERSION.SDK_INT <Build.VERSION_CODES.JELLY_BEAN_MR2){
            startForeground(1001,new Notification());
        }else if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            Notification.Builder builder = new Notification.Builder(this);
            builder.setSmallIcon(R.mipmap.zyb_app_logo);
            builder.setContentTitle(getString(R.string.string_app_name));
            builder.setContentText(getString(R.string.string_is_running));
            builder.setPriority(Notification.PRIORITY_MAX);//设置最大的优先级
            Notification notification = builder.build();
            startForeground(1001, notification);
        }else{

            // Channels exist only from API 26; creating a channel that already exists on a later
            // start does not fail.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //更新渠道
                NotificationChannel notificationChannel = new NotificationChannel(BACK_CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(false);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.createNotificationChannel(notificationChannel);
            }
            // The empty fallback intent from above is used here. FLAG_IMMUTABLE is added from API
            // 23 and is required for PendingIntents on API 31 and later.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, BACK_CHANNEL_ID);
            builder.setAutoCancel(true);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(pendingIntent);
            builder.setSound(null);
            Notification notification = builder.build();
            startForeground(1001,notification);
        }
        return START_STICKY;
    }

    /**
     * Tears down the client, the handler and EventBus when the user removes the task, but it does
     * not stop the service.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        disconnectClient();
        releaseHandler();
        EventBus.getDefault().unregister(MqttClientService.this);
        Logutils.e("MqttClientService","==appAlive===关闭服务");
    }

    @Override
    public void onDestroy() {
        Logutils.e("MqttClientService","==appAlive===关闭MQTT");
        disconnectClient();
        releaseHandler();
        EventBus.getDefault().unregister(MqttClientService.this);
        super.onDestroy();
        // Removes the foreground notification posted under the same id 1001.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            NotificationManager mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if(mNM!=null){
                mNM.cancel(1001);
            }
        }
    }

    /**
     * Example: for userId 42 the topics are "notification/user/42" and "chatMessage/42". A device
     * brand of "android" subscribes both; any other brand subscribes only the chat topic. The
     * existing client is disconnected first, so repeated starts do not leave two clients.
     */
    public void setupTopics() {
        try {
            disconnectClient();
            notificationTopic = "notification/user/" + userId;
            chatTopic = "chatMessage/" + userId;
           if(TextUtils.equals("android",AppInfoUtil.getDeviceBrand())){
                subscribeTopics = new String[]{notificationTopic, chatTopic};
                subscribeQos = new int[]{2, 2};
            }else{
                subscribeTopics = new String[]{ chatTopic};
                subscribeQos = new int[]{2};
            }
            connectMqtt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void connectMqtt() {
        String lDeviceId = PhoneInfoUtils.getDeviceId(MqttClientService.this);
        Logutils.i("MqttClientService","===lMqttName=="+ mqttUsername);
        String lConnectUrl = UrlConfig.prodMqttUrl;
        // AppState.pendingCount selects the broker: 0 or 1 uses prod, 2 dev, 3 uat. Any other
        // value keeps the prod default set above.
        if(AppState.pendingCount==1||AppState.pendingCount==0){
            lConnectUrl = UrlConfig.prodMqttUrl;
        }
        if(AppState.pendingCount==2){
            lConnectUrl = UrlConfig.devMqttUrl;
        }
        if(AppState.pendingCount==3){
            lConnectUrl = UrlConfig.uatMqttUrl;
        }
            // The device id serves as the MQTT client id, so the broker session kept by the
            // non-clean session below belongs to this device.
            mqttClient = new MqttAndroidClient(getApplicationContext(), lConnectUrl, lDeviceId);
        mqttClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void messageArrived(String topic, MqttMessage message) {
                String lPayload = message.toString();
                dispatchMessage(topic, lPayload);
                Logutils.i("MqttClientService","=appAlive=="+"收到了消息："+topic+lPayload+message.getId());
            }

            @Override
            public void connectionLost(Throwable cause) {
                Logutils.i("MqttClientService","MQTT连接断开！");
                // 重新连接逻辑
                scheduleReconnect();
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                Logutils.i("MqttClientService","消息发送成功:");
            }

            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                Logutils.i("MqttClientService","==appAlive=="+"MQT连接成功！serverURI:"+serverURI+"==reconnect=="+reconnect);
                // 如果reconnect为true，表示是在自动重连过程中连接成功
                if (reconnect) {
                    subscribeTopics();
                    // 重新订阅直播主题（如果需要）
                    if (!TextUtils.isEmpty(liveTopic)) {
                        subscribeLiveTopic();
                    }
                }
            }
        });
        connectOptions = new MqttConnectOptions();
        connectOptions.setUserName(mqttUsername);
        connectOptions.setPassword(mqttPassword.toCharArray());
        // The non-clean session keeps broker-side state between connects. Paho's automatic
        // reconnect runs alongside the handler-based heartbeat and retries. The connection timeout
        // is 20 s and the keep-alive interval is 30 s.
        connectOptions.setCleanSession(false);
        connectOptions.setAutomaticReconnect(true);
        connectOptions.setConnectionTimeout(20);
        connectOptions.setMaxReconnectDelay(86400);
        connectOptions.setKeepAliveInterval(30);
        //循环检测心跳
        scheduleHeartbeat();
        //连接客户端
        connectClient();

    }

    /**
     * 循环检测心跳
     */
    private void scheduleHeartbeat() {
        // Schedules the first heartbeat 180 s after setup; the handler case then reposts it.
        if(handler!=null){
            handler.sendEmptyMessageDelayed(13,180*1000);
        }
    }


    /**
     * 按Topic分发消息
     * @param topic Topic主题
     * @param message 消息
     */
    private void dispatchMessage(String topic, String message) {
        // An empty topic is ignored. With two subscribed topics, notification payloads are parsed
        // into a bean; with one, only chat and live messages are routed. TextUtils.equals accepts
        // a null liveTopic. A topic that matches none of these is dropped.
        if(TextUtils.isEmpty(topic)){
            return;
        }
        if(subscribeTopics.length>1){
            if(TextUtils.equals(notificationTopic,topic)){
               MqttNotifacationBean mqttNotifacationBean =  GsonUtil.parseJsonToBean(message, MqttNotifacationBean.class);
                if(mqttNotifacationBean!=null){
                    handleNotificationMessage(mqttNotifacationBean);
                }
            }else  if(TextUtils.equals(chatTopic,topic)){
                broadcastChatMessage(message);
            }else  if(TextUtils.equals(topic,liveTopic)){
                broadcastLiveMessage(message);
            }
        }else{
            if(TextUtils.equals(chatTopic,topic)){
                broadcastChatMessage(message);
            }else  if(TextUtils.equals(topic,liveTopic)){
                broadcastLiveMessage(message);
            }
        }

    }

    /**
     * Wraps Paho's callback-style connect in an Observable: the outcome is emitted as Result JSON,
     * parsed back by map, and handled on the schedulers from RxUtils. Only code 200 leads to
     * subscribing, and every other code just clears connecting. When the client is missing or
     * already connected, or there is no network, nothing is emitted, so the flag is cleared right
     * there.
     */
    public void connectClient() {
        connecting =true;
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Result response = new Result();
                if (mqttClient != null && !mqttClient.isConnected()) {
                    if(NetworkUtils.hasNetworkConnection(MqttClientService.this.getApplicationContext())) {
                        mqttClient.connect(connectOptions, null, new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                response.code = 200;
                                response.message = "连接成功";
                                String json = GsonUtil.objTojson(response);
                                emitter.onNext(json);
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                if (handler != null) {
                                    if (exception != null) {
                                        // An "Already connected" failure leaves the response
                                        // fields untouched rather than marking it 201. Either way
                                        // the consumer does not subscribe, because only 200 does.
                                        if (!TextUtils.equals("Already connected", exception.getMessage())) {
                                            response.code = 201;
                                            response.message = "重新连接";
                                        }
                                    } else {
                                        response.code = 201;
                                        response.message = "重新连接";
                                    }
                                }
                                String json = GsonUtil.objTojson(response);
                                emitter.onNext(json);
                                Logutils.e("MqttClientService", "==appAlive==" + "MQTT连接失败！！！！asyncActionToken====" + asyncActionToken + "====exception==" + exception);
                            }
                        });
                    } else {
                        connecting = false;
                    }
                } else {
                    connecting = false;
                }
            }
        }).map(new Function<String, Result>() {
            @Override
            public Result apply(String t) throws Exception {
                Result response = GsonUtils.parseGsonData(t, Result.class, false);
                return response;
            }
        }).compose(RxUtils.applyIoSchedulers()).subscribe(new Consumer<Result>() {
            @Override
            public void accept(Result result) throws Exception {
                if(result!=null){
                    if(result.code==200) {
                        Logutils.i("MqttClientService", "MQTT连接成功！！！！");
                        // A successful connect resets the counter, so a later connection loss gets
                        // the full set of six retries again.
                        reconnectCount = 0;
                        //连接成功开始订阅
                        subscribeTopics();
                        // 重新订阅直播主题（如果需要）
                        if (!TextUtils.isEmpty(liveTopic)) {
                            subscribeLiveTopic();
                        }
                    }
                }
                connecting =false;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                connecting =false;
                Logutils.i("MqttClientService","====Throwable===="+e);
                e.printStackTrace();
            }
        });
    }

    /**
      * 发布消息
      * @param pTopic
     * @param pMessage
      */
    public void publishMessage(String pTopic,String pMessage) {
        // Publishes at QoS 2 without the retain flag. The payload is encoded with the platform
        // default charset, because getBytes is called without a charset.
        if (mqttClient != null && mqttClient.isConnected()) {
            try {
                Logutils.d("MqttClientService",  "publishMessage: 发送==topic==" +pMessage+"====topic==="+pTopic);
                mqttClient.publish(pTopic, pMessage.getBytes(), 2, false);
            } catch (Exception e) {
                Logutils.e("MqttClientService",  "publishMessage: Error Publishing: " + e.getMessage());
                e.printStackTrace();
            }
        }else{
            Logutils.e("MqttClientService",  "publishMessage失败，MQTT未连接 ");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeetingLiveSubscribleEventBean pMeetingLiveSubscribleEventBean) {
        if (pMeetingLiveSubscribleEventBean != null) {
            int lSubscribleType = pMeetingLiveSubscribleEventBean.getSubscribleType();
            int lLiveId = pMeetingLiveSubscribleEventBean.getLiveId();
            Logutils.i("MqttClientService", "===接收直播数据订阅==lSubscribleType==" + lSubscribleType);
            // Example: type 1 with liveId 7 subscribes "liveComment/7". Any other type
            // unsubscribes whatever liveTopic currently holds, whatever id the event carries.
            if (lSubscribleType==1) {
                liveTopic = "liveComment/" + lLiveId;
                subscribeLiveTopic();
            }else{
                unsubscribeLiveTopic(lLiveId);
            }
        }
    }

    /**
     * Requests the message summary for one chat room. When the reply carries code 0, it posts the
     * same unread-count refresh event as showNotification; errors are only logged.
     */
    public  void refreshUnreadCount(int pChatRootId){
        Map<String, String> map = new HashMap<>();
        map.put("charRootId",""+pChatRootId);
        map.put("userId",""+AppState.loginType);
        TabMessageRepository.getMessageSummary(map).subscribe(messageUnreadBean -> {
            if(messageUnreadBean!=null&&messageUnreadBean.code ==0){
                MessageUpdateUnreadCountEventBean  messageUpdateUnreadCountEventBean = new MessageUpdateUnreadCountEventBean();
                messageUpdateUnreadCountEventBean.setUpdateCounts(true);
                EventBus.getDefault().post(messageUpdateUnreadCountEventBean);
            }
        }, e -> {
            Logutils.i("MqttClientService","====Throwable===="+e);
            e.printStackTrace();
        });
    }
}
