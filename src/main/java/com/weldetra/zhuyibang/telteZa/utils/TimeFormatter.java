/*
 * Turns a millisecond duration into a clock string, either HH:MM:SS or MM:SS.
 */
package com.weldetra.zhuyibang.telteZa.utils;

/**
 * 时间格式转换类
 */
public class TimeFormatter {

    /**
     * Whole seconds are split into hour, minute and second parts, each padded to two digits. The
     * hour part is left out when it is zero, so 65000 gives 01:05 and 3725000 gives 01:02:05.
     */
    public static String formatTime(long time) {
        StringBuilder sb;
        // Integer division drops leftover milliseconds, so 1999 formats as 00:01.
        int totalTime = (int) (time / 1000);
        int totalS = totalTime % 60;
        int totalM = totalTime / 60 % 60;
        int totalH = totalTime / 3600;
        sb =  new StringBuilder("");
        // Hours above 99 print all their digits, so 360000000 gives 100:00:00.
        if (totalH > 9) {
            sb.append(totalH);
            sb.append(":");
        } else if (totalH > 0) {
            sb.append("0");
            sb.append(totalH);
            sb.append(":");
        }
        if (totalM > 9) {
            sb.append(totalM);
            sb.append(":");
        } else if (totalM > 0) {
            sb.append("0");
            sb.append(totalM);
            sb.append(":");
        } else {
            sb.append("00");
            sb.append(":");
        }
        if (totalS > 9) {
            sb.append(totalS);
        } else if (totalS > 0) {
            sb.append("0");
            sb.append(totalS);
        } else {
            sb.append("00");
        }

        return sb.toString();
    }
}
