package com.weldetra.zhuyibang.netmanagerutils.net;

/**
 * The session id that NetworkUtils adds to signed URLs.
 */
public class StringHolder {
    public static String sessionId = "";
}
