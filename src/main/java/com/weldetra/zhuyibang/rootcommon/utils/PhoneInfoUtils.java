/*
 * Gathers device and app facts for callers: brand, model and Android version straight from Build,
 * the Android id from the system settings, and the installed version from PackageManager.
 * getMyUUID keeps its own id in the install preference file through SpfHelp, so the id lasts as
 * long as the app's preference data does. The version getters share one PackageInfo lookup that
 * turns a failed lookup into fallback values.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.weldetra.zhuyibang.rootcommon.EasApplication;

import java.util.UUID;

/**
 * Facts about the device and the installed app version.
 */
public class PhoneInfoUtils {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersionInfo() {
        // Example output: "Android 10 (API 29), " followed by the brand and model separated by a
        // space.
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + "), "
                + Build.BRAND + " " + Build.MODEL;
    }

    /**
     * The Android id of the device.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A random id made on first use and kept for this installation.
     */
    public static String getMyUUID() {
        String uuid = SpfHelp.getStringFormSpf("file_install_app", "key_my_uuid");
        // An empty stored value counts as missing, so the first call makes and stores a new id,
        // and later calls return the stored one.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SpfHelp.putString2Spf("file_install_app", "key_my_uuid", uuid);
        }
        return uuid;
    }

    private static PackageInfo packageInfo(Context context) {
        // Both version getters use this. A NameNotFoundException for the app's own package yields
        // null, which they turn into "" and 0.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The app's version name.
     */
    public static String getVersion() {
        PackageInfo info = packageInfo(EasApplication.appContext);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * True on a large or extra-large screen.
     */
    public static boolean isPad(Context context) {
        // The masked size bits are compared as numbers: LARGE is 3 and XLARGE is 4, so both pass,
        // while SMALL and NORMAL fail.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
