/*
 * Provides a logging facade whose output methods all have empty bodies, so a call costs only the
 * building of its arguments. The level constants are declared, but no shown method reads them. Two
 * helpers turn a StackTraceElement into a default tag and a line-number prefix.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.text.TextUtils;

/**
 * 日志输出方法均为空实现
 */
public class Logutils {
    public static final int NOTHING = 6;
    public static final int ERROR = 5;
    public static final int WARN = 4;
    public static final int INFO = 3;
    public static final int DEBUG = 2;


    public static final int VERBOSE = 1;
    public static final int LEVEL = DEBUG;
    public static final String SEPARATOR = ",";


    public static void v(String msg) {
    }

    public static void d(String msg) {
    }


    public static void e(String tag, String msg) {
    }


    /*-------------------------------------------TAG版--------------------------------------------------*/
    public static void v(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    /**
     * Uses the file name up to its first dot, so "Foo.java" gives "Foo". A null or empty file name
     * gives the fixed "UnKnow FileName" text.
     */
    public static String getDefaultTag(StackTraceElement trace) {
        String fileName = trace.getFileName();
        if (TextUtils.isEmpty(fileName)) {
            return "UnKnow FileName";
        }
        String[] split = fileName.split("\\.");
        return split[0];
    }

    public static void i(String tag, String msg) {
    }


    public static void i(String msg) {
    }


    public static void w(String tag, String msg) {
    }

    public static void w(String msg) {
    }


    public static String getLogInfo(StackTraceElement trace) {
        return "[ " + "lineNumber=" + trace.getLineNumber() + " ] ";
    }

}
