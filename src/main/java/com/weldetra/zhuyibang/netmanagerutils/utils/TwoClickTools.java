/*
 * Throttles repeated actions using static timestamps shared by every caller in the process.
 * isXseconds compares System.nanoTime gaps against a threshold in nanoseconds. continueCLickCounts
 * counts rapid successive clicks in batches of ten. isXsecondsViewClick compares
 * System.currentTimeMillis gaps, with the stored time tied to one view id.
 */
package com.weldetra.zhuyibang.netmanagerutils.utils;

import com.weldetra.zhuyibang.rootcommon.dialog.ProgressCallback;

public class TwoClickTools {
    /**
     * The thresholds are in nanoseconds because isXseconds measures with nanoTime, so 1000000000
     * means one second.
     */
    private static long lastTime = 0, mOneSecond = 1000000000,
            mTwoSecond = 2000000000;

    /**
     * Each call records the current time, so true means this call came within time nanoseconds of
     * the previous call.
     */
    public static boolean isXseconds(long time) {
        long currentTime = System.nanoTime();
        long now = currentTime - lastTime;
        if (now <= time) {
            lastTime = currentTime;
            return true;
        } else {
            lastTime = currentTime;
            return false;
        }
    }

    public static boolean isOneseconds() {
        return isXseconds(mOneSecond);
    }

    public static boolean is2seconds() {
        return isXseconds(mTwoSecond);
    }

    private static long mClicLastTime = 0;
    private static int mClickCount = 0;

    public static int continueCLickCounts(long time, ProgressCallback callback) {
        long currentTime = System.nanoTime();
        long now = currentTime - mClicLastTime;
        // On the tenth fast click, onProgress(10) fires and 10 is returned, then the count resets
        // to 0. The next fast click is therefore counted as 1 without calling onStart.
        if (now <= time) {
            mClickCount++;
            if (callback != null && mClickCount % 10 == 0) {
                callback.onProgress(10);
            }
        } else {
            if (callback != null) {
                callback.onStart();
            }
            mClickCount = 1;
        }
        mClicLastTime = currentTime;

        // 返回重置前的计数
        int count = mClickCount;
        if (mClickCount >= 10) {
            mClickCount = 0;
        }
        return count;
    }

    public static boolean isLesssecondsTime(long smallTime, long BigTime) {
        long time = DateUtils.getUTcTimeMillis();
        return isLesssecondsTime(smallTime, BigTime, time);
    }

    public static boolean isLesssecondsTime(long smallTime, long BigTime, long timeCurrent) {
        // For smallTime 5000, BigTime 1000 and timeCurrent 4000, the gap is 3000, so the result is
        // true. A timeCurrent before BigTime also yields true.
        long now = timeCurrent - BigTime;
        if (now <= smallTime) {
            return true;
        } else {
            return false;
        }
    }

    private static int mClickResourceID;
    private static long lastClickTime;

    /**
     * 判断view资源id的点击时间间隔在time以内则返回true
     * 这个只是限制view点击事件的时间间隔
     */
    public static boolean isXsecondsViewClick(long time, int mClickResourceID) {
        // Switching to a different id resets lastClickTime to 0, so the first click on a new view
        // compares against the epoch and returns false.
        if (TwoClickTools.mClickResourceID != mClickResourceID) {
            TwoClickTools.mClickResourceID = mClickResourceID;
            lastClickTime = 0;
        }
        long currentTime = System.currentTimeMillis();
        long now = currentTime - lastClickTime;
        if (now <= time) {
            lastClickTime = currentTime;
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }
}
