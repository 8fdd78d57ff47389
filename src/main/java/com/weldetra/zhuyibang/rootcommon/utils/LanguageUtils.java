/*
 * Supplies the app's language tag in three ways: it reads the current tag from the shared
 * AppState, derives a tag from the device locale, and tests the current tag for Chinese spellings.
 * updateConfiguration applies a chosen tag to a Context's Resources. The tag spellings differ
 * between methods: getSystemLanguage returns only "zh-cn" or "en", isCN accepts five Chinese
 * spellings, and updateConfiguration recognises only "en", "zh-rCN" and "es".
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.weldetra.zhuyibang.rootcommon.config.AppState;

import java.util.Locale;

public class LanguageUtils {
    private static final String TAG = "LanguageUtils";

    /**
     * 获取 APP 本地语言
     *
     * @return
     */
    public static String getAppLanguage() {
        String lLanguage = AppState.currentTag;
        Logutils.i(TAG, "=lLanguage==" + lLanguage);
        return lLanguage;
    }

    /**
     * 获取系统 本地语言
     *
     * @return
     */
    public static String getSystemLanguage(Context context) {
        // Starts from the older single locale field. On API 24 and above, the first entry of the
        // locale list replaces it when that list is non-empty.
        Locale lLocale = context.getResources().getConfiguration().locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList lLocaleList = context.getResources().getConfiguration().getLocales();
            if (lLocaleList != null && lLocaleList.size() > 0) {
                lLocale = lLocaleList.get(0);
            }
        }
        //获取软件当前语言环境
        if (lLocale == null) {
            return "zh-cn";
        }
        String lLanguage = lLocale.getLanguage();
        String lDisplayLanguage = lLocale.getDisplayLanguage();
        String lCountry = lLocale.getCountry();
        String lISO3Country = lLocale.getISO3Country();
        String lISO3Language = lLocale.getISO3Language();
        Logutils.i(TAG, "=lLanguage==" + lLanguage + "==lDisplayLanguage==" + lDisplayLanguage + "==lCountry==" + lCountry + "==lISO3Country==" + lISO3Country + "==lISO3Language==" + lISO3Language);
        // Only the country code decides the result, never the language. For example, en_US gives
        // "en", zh_TW gives "zh-cn", and fr_FR or a locale with no country gives "zh-cn".
        if (TextUtils.isEmpty(lCountry)) {
            return "zh-cn";
        }else {
            switch (lCountry.toUpperCase()) {
                case "CN":
                case "TW":
                case "HK":
                    return "zh-cn";
                case "US":
                case "UK":
                case "GB":
                    return "en";
            }
        }
        return "zh-cn";
    }


    public static boolean isCN() {
        // Returns true only for an exact match with one of the five listed spellings. The
        // comparison is case-sensitive, so "ZH-CN" gives false, and a null tag also gives false.
        if (TextUtils.equals("zh-cn", AppState.currentTag) || TextUtils.equals("cn", AppState.currentTag) || TextUtils.equals("zh", AppState.currentTag) || TextUtils.equals("zh-CN", AppState.currentTag)||TextUtils.equals("zh-rCN", AppState.currentTag)) {
            return true;
        }
        return false;
    }

    /**
     * 更新切换语言
     *
     * @param context
     * @param language
     */
    public static void updateConfiguration(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Resets the locale to the default first, so a null or unrecognised language leaves
        // Locale.getDefault() in place rather than whatever locale was set before.
        configuration.setLocale(Locale.getDefault());
        if (language != null) {
            switch (language) {
                case "en":
                    configuration.setLocale(Locale.ENGLISH);
                    break;
                case "zh-rCN":
                    configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
                    break;
                case "es":
                    configuration.setLocale(new Locale("es"));
                    break;
            }
        }
        // Writes the changed configuration, with the current display metrics, back into this
        // Context's Resources.
        resources.updateConfiguration(configuration, dm);

    }


}
