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

    public Task<Void> turnOnPush() {
        mPushOn = true;
        return Task.forResult(null);
    }
}
