package com.weldetra.zhuyibang.rootcommon.utils;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;

/**
 * The WebView cookie store: the H5 pages get the session cookie ("ZYB_TOKEN=token", kept in
 * AppState.refreshToken) of the current server.
 */
public class WebViewUtils {
    private static final String TAG = "WebViewUtils";

    public static void clearAllCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     * Sets the session cookie for url.
     */
    public static void synchronousWebCookies(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(AppState.refreshToken)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, AppState.refreshToken);
        cookieManager.flush();
    }

    /**
     * Sets the session cookie for the current server.
     */
    public static void synchronousWebCookiesSingle() {
        synchronousWebCookies(UrlConfig.prodWebUrl);
    }

    /**
     * The cookies that the WebView holds for url.
     */
    public static String getCookiesWeb(String url) {
        String cookies = CookieManager.getInstance().getCookie(url);
        Logutils.i(TAG, "==getCookiesWeb==" + url + "==" + cookies);
        return cookies;
    }
}
