/*
 * Gives the app typed access to SharedPreferences, given a file name and a key. Every call opens
 * the named file through EasApplication.appContext in private mode, so that context must be set
 * before first use. Writes go through apply: they return at once and reach disk later, while a
 * read in the same process right after a write already sees the new value.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldetra.zhuyibang.rootcommon.EasApplication;

/**
 * Reads and writes the app's SharedPreferences: the first argument names the preference file,
 * the second the key. Missing values give the default (0, false, "" or the one passed).
 */
public class SpfHelp {

    /**
     * The platform caches each preference file by name, so looking it up on every call does not
     * reread the file.
     */
    private static SharedPreferences spf(String fileName) {
        return EasApplication.appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putString2Spf(String fileName, String key, String value) {
        // apply() updates the in-memory copy now and writes to disk in the background, without
        // reporting a write failure.
        spf(fileName).edit().putString(key, value).apply();
    }

    public static String getStringFormSpf(String fileName, String key) {
        return getStringFormSpf(fileName, key, "");
    }

    public static String getStringFormSpf(String fileName, String key, String defValue) {
        return spf(fileName).getString(key, defValue);
    }

    public static void putInt2Spf(String fileName, String key, int value) {
        spf(fileName).edit().putInt(key, value).apply();
    }

    public static int getIntFormSpf(String fileName, String key) {
        return getIntFormSpf(fileName, key, 0);
    }

    public static int getIntFormSpf(String fileName, String key, int defValue) {
        // Reading a key that was stored as a different type throws ClassCastException instead of
        // returning defValue.
        return spf(fileName).getInt(key, defValue);
    }

    public static void putLong2Spf(String fileName, String key, long value) {
        spf(fileName).edit().putLong(key, value).apply();
    }

    public static long getLongFormSpf(String fileName, String key, long defValue) {
        return spf(fileName).getLong(key, defValue);
    }

    public static void putFloat2Spf(String fileName, String key, float value) {
        spf(fileName).edit().putFloat(key, value).apply();
    }

    public static float getFloatFormSpf(String fileName, String key, float defValue) {
        return spf(fileName).getFloat(key, defValue);
    }

    public static void putBoolean2Spf(String fileName, String key, boolean value) {
        spf(fileName).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanFormSpf(String fileName, String key, boolean defValue) {
        return spf(fileName).getBoolean(key, defValue);
    }
}
