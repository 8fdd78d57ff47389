/*
 * Lazily created singleton that takes JPush operation results for alias, tags, tag check and
 * mobile number and logs them through one helper. Each entry reads the matching field only when
 * the message is not null. log then skips null messages entirely, so a null result writes nothing.
 */
package com.weldetra.zhuyibang.rootcommon.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

/**
 * Shared receiver of JPush's alias, tag and mobile-number results: logs whether each one
 * succeeded (error code 0) and what it carried.
 */
public class JpushResultDispatcher {
    private static final String TAG = "JpushResultDispatcher";
    private static JpushResultDispatcher instance;

    public static synchronized JpushResultDispatcher getInstance() {
        // getInstance is synchronized, so concurrent first calls still create just one instance.
        if (instance == null) {
            instance = new JpushResultDispatcher();
        }
        return instance;
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        log("alias", message, message == null ? null : message.getAlias());
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        log("tags", message, message == null ? null : message.getTags());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        log("check tag", message, message == null ? null : message.getCheckTag());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        log("mobile number", message, message == null ? null : message.getMobileNumber());
    }

    private void log(String what, JPushMessage message, Object value) {
        if (message == null) {
            return;
        }
        // Error code 0 is logged as ok and any other code as failed; the code and the sequence
        // appear in the line either way.
        String state = message.getErrorCode() == 0 ? " ok " : " failed ";
        Logutils.i(TAG, "===" + what + state + "sequence=" + message.getSequence()
                + " errorCode=" + message.getErrorCode() + " value=" + value);
    }
}
