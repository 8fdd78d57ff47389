/*
 * Stores two night-mode preferences, a follow-system flag and a manual night flag, in one SpfHelp
 * file and turns them into an AppCompatDelegate default mode. The no-argument initNightMode reads
 * both stored flags and applies them, and the follow flag takes precedence over the manual one.
 * isAppNightMode answers the same question for callers: when following the system it reads the
 * live Configuration, otherwise the stored manual flag. restartApp starts StartAct in a new task,
 * clearing the current one, and finishes the calling activity.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.weldetra.zhuyibang.rootcommon.act.StartAct;

public class NigthModeUtils {
    //跟随系统
    private final static String KEY_NIGHT_MODE_SYSTEM_FOLLOW = "key_night_mode_system_follow";
    //夜间模式
    private final static String KEY_MODE_NIGHT = "key_mode_night";
    /**
     * Both keys above are stored in this single SpfHelp file.
     */
    private final static String FILE_NIGHT_MODE = "file_night_mode";

    /**
     * 跟随系统，实现如下功能即可：
     * 1、系统为日间模式: App在日间模式显示
     * 2、系统为夜间模式: App在夜间模式显示
     * <p>
     * 自定义选择：直接切换白天 黑夜模式即可
     *
     * @param systemFollow 是否需要跟随系统配置
     * @param isNightMode  是否需要切换日夜间模式
     */
    public static void initNightMode(boolean systemFollow, boolean isNightMode) {
        // When systemFollow is true, isNightMode is ignored entirely.
        if (systemFollow) {
            // 根据系统配置文件更改
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else if (isNightMode) {
            // 切换成夜间模式
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            // 切换成正常模式
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    public static void setSystemMode(boolean isFollow) {
        SpfHelp.putBoolean2Spf(FILE_NIGHT_MODE, KEY_NIGHT_MODE_SYSTEM_FOLLOW, isFollow);
    }

    public static boolean getSystemMode() {
        // Defaults to true, so until setSystemMode(false) is stored the app follows the system.
        boolean isFollow = SpfHelp.getBooleanFormSpf(FILE_NIGHT_MODE, KEY_NIGHT_MODE_SYSTEM_FOLLOW, true);
        return isFollow;
    }

    public static void setNightMode(boolean isNightMode) {
        SpfHelp.putBoolean2Spf(FILE_NIGHT_MODE, KEY_MODE_NIGHT, isNightMode);
    }

    public static boolean getNightMode() {
        // Defaults to false (day mode) when never stored. It matters only while follow-system is
        // off.
        boolean isNightMode = SpfHelp.getBooleanFormSpf(FILE_NIGHT_MODE, KEY_MODE_NIGHT, false);
        return isNightMode;
    }


    public static void initNightMode() {
        initNightMode(getSystemMode(), getNightMode());
    }


    /**
     * 判断运行环境是否为夜间模式
     */
    public static boolean isNightMode(Context context) {
        // Masks out only the night bits of uiMode, so both UI_MODE_NIGHT_NO and
        // UI_MODE_NIGHT_UNDEFINED count as day.
        boolean isNightMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        return isNightMode;
    }

    /**
     * 判断 APP 运行环境是否为夜间模式 包括系统 夜间模式和自定义
     */
    public static boolean isAppNightMode(Context context) {
        if (getSystemMode()) {
            return isNightMode(context);
        } else {
            return getNightMode();
        }
    }


    /**
     * 重启 app
     */
    public static void restartApp(Activity activity) {
        Intent intent = new Intent(activity, StartAct.class);
        // Tags the launch with a "night" extra that StartAct can read.
        intent.putExtra("night", "1111");
        // CLEAR_TASK together with NEW_TASK removes every activity of the existing task before
        // StartAct starts, so the whole UI is rebuilt.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
