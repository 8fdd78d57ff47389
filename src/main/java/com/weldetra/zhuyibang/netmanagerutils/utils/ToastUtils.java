/*
 * Shows a CustomToast from any thread by posting its creation to a Handler bound to the main
 * Looper, using zero offsets. The overloads differ only in whether they take an IntentService or a
 * Context, and a string resource id or literal text.
 */
package com.weldetra.zhuyibang.netmanagerutils.utils;

import android.app.IntentService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;

/**
 * Toast弹窗的样式
 */
public class ToastUtils {

    /**
     * Work in an IntentService runs on a worker thread, which is why the toast is posted to the
     * main thread instead of shown directly.
     */
    public static void showToastByRunnable(final IntentService context, final int strId, final int duration) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The string resource is resolved when the Runnable runs, not when the method is
                // called.
                CustomToast.create(context, context.getString(strId), duration, 0, 0).show();
            }
        });
    }

    public static void showToastByRunnable(final Context context, final int strId, final int duration) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                CustomToast.create(context, context.getString(strId), duration, 0, 0).show();
            }
        });
    }

    /**
     * The CharSequence is captured by reference, so changes made to a mutable one before the post
     * runs show up in the toast.
     */
    public static void showToastByRunnable(final Context context, final CharSequence str, final int duration) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                CustomToast.create(context, str, duration, 0, 0).show();
            }
        });
    }


}
