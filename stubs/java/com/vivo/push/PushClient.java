package com.vivo.push;

import android.content.Context;

/** Stand-in for the vivo push SDK (vendor push service, not served on Maven Central): the client's start. */
public class PushClient {
    private static PushClient sInstance;
    private boolean mInitialized;

    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushClient();
        }
        return sInstance;
    }

    public void initialize() {
        mInitialized = true;
    }
}
