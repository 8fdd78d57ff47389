package com.weldetra.zhuyibang.rootcommon.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Text checks and plain replace/split helpers.
 */
public class RegularMatch {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * A password must hold both digits and letters.
     */
    public static boolean checkPassword(String pwd) {
        return pwd != null && pwd.matches(".*[0-9].*") && pwd.matches(".*[a-zA-Z].*");
    }

    public static boolean isValidEmailAddress(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * text with every target replaced by replacement; "" for null text.
     */
    public static String repalceString(String text, String target, String replacement) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.replace(target, replacement);
    }

    /**
     * text split at each separator, or null for empty text.
     */
    public static String[] splitString(String text, String separator) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return text.split(Pattern.quote(separator));
    }
}
