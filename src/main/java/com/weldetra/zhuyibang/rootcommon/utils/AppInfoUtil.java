/*
 * Device and app helpers built on Build, ActivityManager, PackageManager and Settings. Brand
 * checks compare fixed name lists case-insensitively with either Build.BRAND or
 * Build.MANUFACTURER. isServiceRunning scans running services by class name. The start methods
 * launch another app or this app's notification settings as a new task, so a non-activity context
 * can call them.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

/**
 * The phone maker, running services, and opening apps and the notification settings.
 */
public class AppInfoUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    private static boolean brandIs(String... names) {
        for (String name : names) {
            // Calling equalsIgnoreCase on the listed name means a null Build field just fails to
            // match; either field matching is enough.
            if (name.equalsIgnoreCase(Build.BRAND) || name.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHuawei() {
        return brandIs("huawei", "honor");
    }

    public static boolean isOPPO() {
        return brandIs("oppo", "realme", "oneplus");
    }

    public static boolean isVIVO() {
        return brandIs("vivo", "iqoo");
    }

    public static boolean isXiaomi() {
        return brandIs("xiaomi", "redmi");
    }

    /**
     * Android 8.0, where a translucent activity with a fixed orientation crashes, so the
     * translucent theme is not set.
     */
    public static boolean isStrangePhone() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O;
    }

    public static boolean isServiceRunning(Context context, String serviceClassName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every running service; since Android 8.0 the platform returns
        // only this app's own services.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && serviceClassName.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Brings the app with this package to the front.
     */
    public static void startApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A null launch intent means the package is not installed or has no launcher entry, and
        // then nothing starts.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the system's notification settings of this app.
     */
    public static void startNotifacation(Context context) {
        Intent intent = new Intent();
        // From Android 8.0 the notification settings page takes the package as an extra; older
        // versions open the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets a non-activity context such as the application start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
