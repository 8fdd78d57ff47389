package com.weldetra.zhuyibang.rootcommon.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动的控制
 *
 */
public class VibrateHelpUtil {

    /**
     * The last vibrator used is kept so stop() can cancel it; before any vibration, stop() does
     * nothing.
     */
    private static Vibrator mVibrator;

    /**
     * 复杂振动  根据pattern来进行复杂的震动
     *
     * @param pattern 自定义震动模式 。数组中数字的含义依次是[静止时长, 震动时长, 静止时长, 震动时长。。。。。。]时长的单位是毫秒
     * @param repeate 从pattern数组第几个位置开始循环，-1代表不循环
     */
    public static void VibrateComplicate(Context context, long[] pattern, int repeate) {
        // With repeate set to -1 the pattern plays once; any other value is the index where
        // looping restarts.
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mVibrator.vibrate(pattern, repeate);
    }


    /**
     * 单次震动   根据所给时长进行震动 毫秒
     *
     * @param milliseconds
     */
    public static void VibrateSingle(Context context, int milliseconds) {
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mVibrator.vibrate(milliseconds);
    }

    /**
     * 取消震动
     */
    public static void stop() {
        if (mVibrator != null) {
            mVibrator.cancel();
        }
    }
}
