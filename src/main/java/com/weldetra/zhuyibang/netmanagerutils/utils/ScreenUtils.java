/*
 * Reads screen sizes and converts units for Android views. The plain getters use the resources'
 * display metrics. The default getters ask the window manager's default display and fall back to
 * the resources' metrics when that service is missing. getScreenHeight uses the display's real
 * metrics, so system bars count. It also reads the status bar height from the platform dimension
 * resource and flips an activity's requested orientation.
 */
package com.weldetra.zhuyibang.netmanagerutils.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private static DisplayMetrics defaultMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager, the resources' metrics are returned instead of the still-empty
        // metrics object.
        if (wm == null) {
            return context.getResources().getDisplayMetrics();
        }
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getDefaultWidth(Context context) {
        return defaultMetrics(context).widthPixels;
    }

    public static int getDefaultHeight(Context context) {
        return defaultMetrics(context).heightPixels;
    }

    /**
     * The full height of the display, system bars included.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return getHeight(context);
        }
        // getRealMetrics counts system decorations, unlike the getMetrics call in defaultMetrics.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * The height that the activity's window can show content in.
     */
    public static int getAvailableScreenHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The visible frame's bottom edge is the usable height measured from the top of the
        // screen; an empty frame has bottom 0, and then the default display height is used.
        int height = rect.bottom;
        return height > 0 ? height : getDefaultHeight(activity);
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimension, and then the height
        // reported is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5,
        // which truncates to 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Turns the activity between portrait and landscape.
     */
    public static void changeScreenOrientation(Activity activity) {
        // Any orientation other than landscape, including undefined, switches the activity to
        // landscape.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
