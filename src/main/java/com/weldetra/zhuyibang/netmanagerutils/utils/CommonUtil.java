package com.weldetra.zhuyibang.netmanagerutils.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's storage folders: files on the external app storage (the internal one when there is
 * none) and the cache folder.
 */
public class CommonUtil {

    public static String getSDPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getCacheDirectoryPath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Where the downloaded language file (zybLanguage.json) is kept.
     */
    public static String getAppLanguageJsonDir(Context context) {
        return mkdirs(getSDPath(context) + File.separator + "zyb" + File.separator + "language");
    }

    public static String getAppLanguageJsonFilePath(Context context) {
        return getAppLanguageJsonDir(context) + File.separator + "zybLanguage.json";
    }

    /**
     * Where the downloaded start images are kept.
     */
    public static String getStartImageFileDir(Context context) {
        return mkdirs(getSDPath(context) + File.separator + "zyb" + File.separator + "startImages");
    }

    private static String mkdirs(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }
}
