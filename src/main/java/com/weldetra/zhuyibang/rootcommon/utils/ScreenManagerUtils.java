package com.weldetra.zhuyibang.rootcommon.utils;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Keeps the one-pixel activity (SinglePixelAct) that holds the app in the foreground while the
 * screen is off.
 */
public class ScreenManagerUtils {
    private static ScreenManagerUtils instance;
    private WeakReference<Activity> singleActivity;

    public static synchronized ScreenManagerUtils getScreenManagerInstance(Context context) {
        if (instance == null) {
            instance = new ScreenManagerUtils();
        }
        return instance;
    }

    public void setSingleActivity(Activity activity) {
        singleActivity = new WeakReference<>(activity);
    }
}
