/*
 * Keeps the register id in static state until unRegister; results are posted to the main thread.
 */
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

/**
 * Stand-in for the OPPO/HeyTap push SDK (its vendor push service is not on this device):
 * register hands back a register id through the callback (code 0), unRegister clears it.
 */
public class HeytapPushManager {
    private static boolean sInitialized;
    private static String sRegisterId;
    private static ICallBackResultService sCallback;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean needLog) {
        sInitialized = true;
    }

    public static boolean isSupportPush() {
        return sInitialized;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        sCallback = callback;
        final int code;
        if (!sInitialized || appKey == null || appKey.isEmpty() || appSecret == null || appSecret.isEmpty()) {
            code = -1;
        } else {
            code = 0;
            if (sRegisterId == null) {
                sRegisterId = "oppo-" + UUID.randomUUID().toString().replace("-", "");
            }
        }
        final String id = code == 0 ? sRegisterId : "register failed: not initialized or no app key";
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(code, id));
        }
    }

    public static void unRegister() {
        sRegisterId = null;
        if (sCallback != null) {
            final ICallBackResultService callback = sCallback;
            new Handler(Looper.getMainLooper()).post(() -> callback.onUnRegister(0));
        }
    }

    /**
     * This stub does nothing here; the SDK asks the user for notification permission.
     */
    public static void requestNotificationPermission() {
    }
}
