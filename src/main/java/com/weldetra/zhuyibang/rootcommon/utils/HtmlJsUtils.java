/*
 * Prepares WebViews for page loads. addCookies rewrites the user agent and, for https URLs whose
 * authority contains a fixed host string, writes getCookiesString's entries into the
 * CookieManager; synCookies, an instance method, wipes stored cookies and sets one token cookie
 * from AppState.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.config.AppState;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class  HtmlJsUtils {

    public static void   addCookies(Context context, WebView mWebView, String murl) {
        String sptocol= "";
        String senter= "";
        // A null or malformed URL leaves protocol and authority empty, which skips the cookie
        // branch; the user agent is still changed.
        try{
            URL url= new URL(murl);
            sptocol= url.getProtocol();
            senter= url.getAuthority();
        }catch (Exception e){
            e.printStackTrace();
        }

        String ua = mWebView.getSettings().getUserAgentString();
        // The new agent is app name, '/', version, then the old agent plus '; HFWSH' in
        // parentheses; each call wraps the current agent again.
        mWebView.getSettings().setUserAgentString(context.getString(R.string.app_name) + "/"
                + PhoneInfoUtils.getVersion() + "(" + ua + "; HFWSH)");

        //添加cookies(猎聘)
        if(   !TextUtils.isEmpty(murl)
                && !TextUtils.isEmpty(sptocol)
                && !TextUtils.isEmpty(senter) ){
            // indexOf accepts any authority containing the host string, including subdomains and a
            // port suffix.
            if( sptocol.equals("https")
                    && senter.indexOf("liepin.com") > -1){

                CookieSyncManager.createInstance(context);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);

                try{
                    List<String> cookies = getCookiesString();
                    if(cookies != null){
                        for(String cookieStr: cookies){
                            cookieManager.setCookie(murl, cookieStr);
                        }
                    }

                    CookieSyncManager.getInstance().sync();
                }catch (Exception ex){}

            }
        }
    }


    public static List<String> getCookiesString(){
        List<String> s= new ArrayList<>();
        return s;
    }

    /**
     * 添加Cookie到 WebView
     */
    public void synCookies(String url)
    {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.acceptCookie();
        // All session and persistent cookies are removed first, so they are gone even when no
        // token exists and the method returns early.
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();

        String sessionId = AppState.userToken;
        if(TextUtils.isEmpty(sessionId)) return;

        // Cookie is sent as name=value, for example ZYB_TOKEN=abc.
        cookieManager.setCookie(url, AppState.tokenKey +"=" +sessionId);

        // From Lollipop, flush writes cookies to storage; older versions sync through
        // CookieSyncManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(EasApplication.appContext).sync();
        }
    }

}
