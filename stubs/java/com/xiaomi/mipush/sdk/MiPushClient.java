package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the Xiaomi push SDK (its vendor push service is not on this device): registerPush
 * registers this process and getRegId hands back its reg id.
 */
public class MiPushClient {
    private static String sRegId;

    private MiPushClient() {
    }

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
            return;
        }
        if (sRegId == null) {
            sRegId = "mi-" + UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static synchronized String getRegId(Context context) {
        return sRegId;
    }
}
