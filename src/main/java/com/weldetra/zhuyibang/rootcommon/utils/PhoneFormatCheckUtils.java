package com.weldetra.zhuyibang.rootcommon.utils;

import java.util.regex.Pattern;

/**
 * Checks a mainland China mobile number: 11 digits starting with 1 and a digit from 3 to 9.
 */
public class PhoneFormatCheckUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneLegal(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
