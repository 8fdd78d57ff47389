package com.vivo.push.ups;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the vivo push SDK's VUpsManager (its vendor push service is not on this
 * device): registerToken hands back one token for this process (code 0), or code -1 when the
 * app id, key or secret is missing.
 */
public class VUpsManager {
    private static VUpsManager sInstance;
    private String mToken;

    public static synchronized VUpsManager getInstance() {
        if (sInstance == null) {
            sInstance = new VUpsManager();
        }
        return sInstance;
    }

    public void registerToken(Context context, String appId, String appKey, String appSecret, UPSRegisterCallback callback) {
        final TokenResult result;
        if (isEmpty(appId) || isEmpty(appKey) || isEmpty(appSecret)) {
            result = new TokenResult(-1, null);
        } else {
            synchronized (this) {
                if (mToken == null) {
                    mToken = "vivo-" + UUID.randomUUID().toString().replace("-", "");
                }
                result = new TokenResult(0, mToken);
            }
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
