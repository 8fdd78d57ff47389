package com.weldetra.zhuyibang.rootcommon.utils;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

public class PinYinUtils {

    /**
     * 获取首字的拼音首字母（大写），非字母时返回 #
     *
     * @param chinese
     * @return
     */
    public static String getFirstPinYinHeadChar(String chinese) {
        StringBuffer pinyinName = new StringBuffer();
        // Null or empty input returns "", not "#".
        if (TextUtils.isEmpty(chinese)) return "";
        char[] nameChar;
        nameChar = chinese.toCharArray();
        // Only the first char is read. Above 128 a Chinese char gives its pinyin, any other char "#";
        // ASCII letters are kept and upper-cased, other ASCII gives "#". Example: "abc" gives "A",
        // "1x" gives "#".
        if (nameChar[0] > 128) {
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(nameChar[0]);
            String pinyin = pinyins == null || pinyins.length == 0 ? null : pinyins[0];
            if (pinyin != null) {
                pinyinName.append(pinyin.charAt(0));
            } else {
                pinyinName.append('#');
            }
        } else {
            if (Character.isLetter(nameChar[0])) {
                pinyinName.append(nameChar[0]);
            } else {
                pinyinName.append('#');
            }
        }
        String key = pinyinName.toString().toUpperCase();
        return key;
    }
}
