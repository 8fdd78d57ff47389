/*
 * Filters typed input for decimal entry: after a dot, only digits are accepted, and at most
 * DECIMAL_DIGITS digits may follow it. A lone dot typed into an empty field becomes "0.". Edits
 * made before the existing dot are not counted against the decimal limit.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PointLengthFilter implements InputFilter {
    /**
     * These limits are static, so each constructor call overwrites MAX_VALUE for every
     * PointLengthFilter instance.
     */
    private static int MIN_VALUE = 0;
    private static double MAX_VALUE = 100;
    // 小数点后的位数  
    private final static int DECIMAL_DIGITS = 1;
    Pattern digitPattern;


    /**
     * @param maxValue 最大值
     */
    public PointLengthFilter(double maxValue) {
        // Matches a source made only of digits, including an empty one.
        digitPattern = Pattern.compile("[0-9]*");
        MAX_VALUE = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 限制小数点后的位数
        if ("".equals(source.toString())) {
            return null;
        }
        String dValue = dest.toString();
        // For example, typing "." into an empty field yields "0.".
        if (source.equals(".") && dValue.length() == 0) {
            return "0.";
        }
        // 验证输入的是否为有效数字  
        Matcher matcher = digitPattern.matcher(source);
        // Once the field holds a dot, any non-digit source, such as a second dot, is replaced with
        // "" and dropped.
        if (dValue.contains(".")) {
            if (!matcher.matches()) {
                return "";
            }
        } else {
            if (!matcher.matches()) {
                if (!source.equals(".")) {
                    return null;
                }
            }
        }
        String[] splitArray = dValue.split("\\.");//根据小数点将数字分为两个数组,splitArray[0]=3  splitArray[1]=45
        // Only insertions placed after the existing dot count against the decimal limit. Digits
        // inserted before the dot are not limited.
        if (splitArray.length > 1 && dstart > dValue.indexOf(".")) {
            String dotValue = splitArray[1];
            // diff is how many characters exceed the limit. For example, with dest "3.4" and "5"
            // typed after the dot, diff = 1 + 1 - 1 = 1 and subSequence(0, 0) drops the "5". With
            // dest "3.", the split gives a single part, so the "5" is accepted and the field
            // becomes "3.5".
            int diff = dotValue.length() + 1 - DECIMAL_DIGITS;
            if (diff > 0) {
                return source.subSequence(start, end - diff);
            }
        }
        return null;
    }
}
