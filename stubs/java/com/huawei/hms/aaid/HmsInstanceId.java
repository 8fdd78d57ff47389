package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for HMS Core's push token API (the HMS Core service is not on this device): hands
 * back one token per app id and scope for this process, as a registration would.
 */
public class HmsInstanceId {
    private static HmsInstanceId sInstance;
    private final Map<String, String> mTokens = new HashMap<>();

    public static synchronized HmsInstanceId getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HmsInstanceId();
        }
        return sInstance;
    }

    public synchronized String getToken(String appId, String scope) throws ApiException {
        if (appId == null || appId.isEmpty()) {
            throw new ApiException("app id is empty");
        }
        return mTokens.computeIfAbsent(appId + "/" + scope, k -> "hms-" + UUID.randomUUID().toString().replace("-", ""));
    }
}
