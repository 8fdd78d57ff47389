package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

/** Stand-in for HMS Core push (the HMS Core service is not on this device): keeps whether push is on. */
public class HmsMessaging {
    private static HmsMessaging sInstance;
    private boolean mAutoInitEnabled;
    private boolean mPushOn = true;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HmsMessaging();
        }
        return sInstance;
    }

    public void setAutoInitEnabled(boolean enabled) {
        mAutoInitEnabled = enabled;
    }

    public boolean isAutoInitEnabled() {
        return mAutoInitEnabled;
    }

    public Task<Void> turnOnPush() {
        mPushOn = true;
        return Task.forResult(null);
    }

    public Task<Void> turnOffPush() {
        mPushOn = false;
        return Task.forResult(null);
    }

    public boolean isPushOn() {
        return mPushOn;
    }
}
