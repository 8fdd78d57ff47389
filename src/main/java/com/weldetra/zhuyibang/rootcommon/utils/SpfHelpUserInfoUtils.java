/*
 * Saves a login's user fields, token, cookie and time into the user preference file through
 * SpfHelp, with one apply per key. putUserInfoStr finishes by calling putUserTokenStr, which can
 * also be called alone to refresh only the token, the cookie and their time.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

/**
 * Stores the logged-in user's session in the "file_user_info" preferences, under the keys that
 * StartAct, MainActivity and the repositories read back.
 */
public class SpfHelpUserInfoUtils {
    private static final String FILE = "file_user_info";

    public static void putUserInfoStr(int userId, String userToken, String cookie, int workStatus,
                                      String name, String userName, long loginTime, int loginLogId,
                                      int userType) {
        SpfHelp.putInt2Spf(FILE, "key_user_info_id", userId);
        SpfHelp.putInt2Spf(FILE, "key_user_work_status", workStatus);
        SpfHelp.putString2Spf(FILE, "key_user_info_name", name);
        SpfHelp.putString2Spf(FILE, "key_user_info_job_number", userName);
        SpfHelp.putInt2Spf(FILE, "KEY_USER_log_id", loginLogId);
        SpfHelp.putInt2Spf(FILE, "key_user_type", userType);
        // The login time is stored as the cookie time, under key_user_cookie_last_time.
        putUserTokenStr(userToken, cookie, loginTime);
    }

    public static void putUserTokenStr(String userToken, String cookie, long tokenTime) {
        SpfHelp.putString2Spf(FILE, "key_user_token", userToken);
        SpfHelp.putString2Spf(FILE, "key_user_cookie", cookie);
        SpfHelp.putLong2Spf(FILE, "key_user_cookie_last_time", tokenTime);
    }
}
