/*
 * Takes push SDK callbacks through its client receiver base class. A notification click is only
 * logged with its message id and skip content. A newly issued registration id is saved to shared
 * preferences.
 */
package com.weldetra.zhuyibang.rootcommon.receiver;

import android.content.Context;

import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * vivo平台推送
 */
public class PushMessageReceiverImplVivo extends OpenClientPushMessageReceiver {
    public static final String TAG = "PushMessageReceiverImplVivo";
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        String customContent = upsNotificationMessage.getSkipContent();
        Logutils.d(TAG, "通知点击 msgId " + upsNotificationMessage.getMsgId() + " ;customContent=" + customContent);
    }

    @Override
    public void onReceiveRegId(Context context, String s) {
        //保存regId
        String responseString = "onReceiveRegId regId = " + s;
        // The id is written exactly as received, with no null or empty check, under the file and
        // key named here.
        SpfHelp.putString2Spf("file_jpush_registration", "key_system_push_token_id",s);
        Logutils.d(TAG, responseString);
    }
}
