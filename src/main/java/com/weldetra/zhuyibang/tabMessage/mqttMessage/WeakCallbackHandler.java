/*
 * Forwards each message to a Handler.Callback reached only through a weak reference, so the
 * handler alone does not keep the callback alive; once it is collected, messages are dropped
 * silently.
 */
package com.weldetra.zhuyibang.tabMessage.mqttMessage;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 以弱引用持有Callback的Handler
 */

public class WeakCallbackHandler extends Handler {
    private WeakReference<Callback> callbackRef;

    public WeakCallbackHandler(Callback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback callback = callbackRef != null ? callbackRef.get() : null;
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }

}
