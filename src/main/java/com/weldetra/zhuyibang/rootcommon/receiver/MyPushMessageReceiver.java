/*
 * Handles JPush broadcast intents by matching their action strings. A registration intent saves
 * the registration id to shared preferences. A received notification forwards its extras as a
 * local broadcast, posts an unread-count refresh event and stores the badge count read from the
 * extra JSON. Opening a notification launches MainActivity or LoginAct depending on the stored
 * login flag, and other actions are only logged.
 */
package com.weldetra.zhuyibang.rootcommon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.weldetra.zhuyibang.zenlezo.bean.JpushContentBean;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.LoginAct;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.tabMessage.bean.MessageUnreadCountEventBean;

import java.util.Iterator;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPushMessageReceiver extends BroadcastReceiver {

    private static final String TAG = "JIGUANG-Example";

    /**
     * Set when a notification arrives and read back only in the log line for an opened
     * notification.
     */
    private int notificationId = 0;// 点击通知的id
    /**
     * Starts at 0 and holds the last parsed badge value in this instance; it is written to
     * preferences on every received notification.
     */
    private int badgeCount = 0;// 未读通知个数

    @Override
    public void onReceive(Context context, Intent intent) {

        // 取得极光推送内容
        try {
            // Any exception in this method, including one from a missing extras bundle, is caught
            // and logged, which ends handling of that intent.
            Bundle bundle = intent.getExtras();
            Logutils.d(TAG, "[MyReceiver] onReceive - " + intent.getAction()
                    + ", extras: " + dumpExtras(bundle));

            // Reads the extra JSON for logging only; the dispatch below does not depend on it.
            Logutils.i(TAG, "=====lString==EXTRA_EXTRA==" + bundle.getString("cn.jpush.android.EXTRA"));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                // Saved under file "file_jpush_registration", key "key_jpush_registration_id".
                SpfHelp.putString2Spf("file_jpush_registration",
                        "key_jpush_registration_id", regId);
                Logutils.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent
                    .getAction())) {
                Logutils.d(TAG,
                        "[MyReceiver] 接收到推送下来的自定义消息: "
                                + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent
                    .getAction())) {
                Logutils.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Used here only for logging; the same id is read again into the field after the
                // badge is stored.
                int notifactionId = bundle
                        .getInt("cn.jpush.android.NOTIFICATION_ID");
                Logutils.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                /**
                 * 当应用在不同的运行状态下收到推送消息时，都通过内置广播的形式给相关fragment发送广播
                 */
                sendAlertBroadcast(context, intent);

                /**
				 * 手动处理badge获取通知未读消息条数
                 */
                JpushContentBean lbean = GsonUtil.parseJsonToBean(bundle.getString("cn.jpush.android.EXTRA"), JpushContentBean.class);
                // If the extra JSON parses to null, the badge is not updated, so the previous
                // field value is saved again.
                if (lbean != null) {
                    badgeCount = lbean.getBadge();
                }
                // The badge is saved after the local broadcast and the refresh event have already
                // been sent.
                SpfHelp.putInt2Spf("notifyCount", "badgeCount", badgeCount);

                notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent
                    .getAction())) {
                Logutils.d(TAG, "[MyReceiver] 用户点击打开了通知");

                // Defaults to false, so a missing login flag sends the user to the login screen.
                boolean isLogin = SpfHelp.getBooleanFormSpf("file_install_app","key_is_login", false);

                Logutils.d(TAG, "点击了id="+ notificationId+",badgeCount="+ badgeCount);

                if (isLogin){
                    //打开自定义的Activity
                    Intent i = new Intent(context, MainActivity.class);
                    i.putExtras(bundle);
                    // NEW_TASK is required to start an activity from a receiver's non-activity
                    // context. CLEAR_TOP reuses an existing MainActivity by removing the
                    // activities above it, and the notification extras are passed along in both
                    // branches.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);

                }else{
                    Intent loginIntent = new Intent(context, LoginAct.class);
                    loginIntent.putExtras(bundle);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(loginIntent);
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent
                    .getAction())) {
                Logutils.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
                        + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent
                    .getAction())) {
                // Read straight from the intent, false when the extra is absent.
                boolean connected = intent.getBooleanExtra(
                        "cn.jpush.android.CONNECTION_CHANGE", false);
                Logutils.w(TAG, "[MyReceiver]" + intent.getAction()
                        + " connected state change to " + connected);
            } else {
                Logutils.d(TAG,
                        "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Logutils.e(TAG, "[MyReceiver] onReceive error: " + e);
        }

    }

    /**
     * 当应用在不同的运行状态下收到推送消息时，都通过内置广播的形式给相关fragment发送广播
     */
    private void sendAlertBroadcast(Context context, Intent intent) {
        // Uses the application context rather than the receiver's. All extras are copied onto the
        // alert intent, and subscribers on the default EventBus are told to refresh unread counts.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(EasApplication.appContext);
        Bundle bundle = intent.getExtras();
        Intent msgIntent = new Intent("broad_cast_action_push_notification_alert");
        msgIntent.putExtras(bundle);
        broadcastManager.sendBroadcast(msgIntent);
        MessageUnreadCountEventBean eventBean = new MessageUnreadCountEventBean();
        eventBean.setRefresh(true);
        EventBus.getDefault().post(eventBean);
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    // 打印所有的 intent extra 数据
    private static String dumpExtras(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing extra string is logged and skipped, adding no line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logutils.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed extra adds no lines and only logs an error; the loop continues
                    // with the next key.
                    Logutils.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

}
