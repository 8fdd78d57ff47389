/*
 * Builds request URLs by dropping any existing query string from the base and appending the given
 * key=value pairs in order, and computes a signature by joining keys and values and passing the
 * result to SignUtil. urlToolhasSesstionAndSign uses both of these. It adds StringHolder.sessionId
 * when the caller did not pass one, and it appends a "sign" parameter unless the caller already
 * passed one. Only spaces are escaped, turned into %20 at the very end. hasNetworkConnection
 * separately asks ConnectivityManager whether the active network is connected.
 */
package com.weldetra.zhuyibang.netmanagerutils.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.weldetra.zhuyibang.netmanagerutils.net.Param;
import com.weldetra.zhuyibang.netmanagerutils.net.StringHolder;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

public class NetworkUtils {
    private static final String TAG = "NetworkUtils";

    /*获取拼接参数的网址*/
    public static String getParamsUrl(String url_old, Param... param) {
        String url_ = "";
        // Everything from the first "?" onward is discarded, so "a/b?x=1" with param (y,2) becomes
        // "a/b?y=2".
        if (url_old.contains("?")) {
            url_ = url_old.substring(0, url_old.indexOf("?"));
        } else {
            url_ = url_old;
        }
        String url = url_ + "?";
        // With no params the result is the base followed by a bare "?".
        if (param.length == 0) {
            return url;
        }
        for (int i = 0; i < param.length; i++) {
            url += param[i].getKey() + "=" + param[i].getValue();
            if (i != param.length - 1) {
                url += "&";
            }
        }
        Logutils.i("123", "====getParamsUrl===--session--" + url);
        return url.replaceAll(" ", "%20");
    }

    //得到拼接全部参数的sign
    public static String getSign(Param... param) {
        String sign_param = getSignParam(param);
        Logutils.i("123", "sign--->" + sign_param);
        String sign = SignUtil.getSign(sign_param);
        return sign;
    }

    //得到拼接全部参数
    public static String getSignParam(Param... param) {
        String signParam = "";
        for (Param param1 : param) {
            signParam += param1.getKey() + param1.getValue();
        }
        return signParam;
    }


    private static boolean hasKey(String key, Param... param) {
        for (Param param1 : param) {
            if (key.equals(param1.getKey())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 用于检测网络
     *
     */
    public static boolean hasNetworkConnection(Context context) {
        if (context == null) {
            Log.w(TAG, "context should't be null");
            // A null context is reported as connected rather than offline.
            return true;
        }
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo netInfo = connManager.getActiveNetworkInfo();
            return (netInfo != null && netInfo.isConnected());
        }

        return false;
    }

    /**
     * 生成带参数的签名和sessionID的url,封装每个参数通过"&"连接
     */
    public static String urlToolhasSesstionAndSign(String url_old, Param... param) {
        String url_ = "";
        if (url_old.contains("?")) {
            url_ = url_old.substring(0, url_old.indexOf("?"));
        } else {
            url_ = url_old;
        }
        String url = url_ + "?";
        // The session id goes first, and only when the caller did not supply a "sessionId" param.
        if (!hasKey("sessionId", param)) {
            url += "sessionId=" + StringHolder.sessionId;
        }

        // With no params, the sign covers only "sessionId" plus the stored id.
        if (param.length == 0) {
            url += "&sign=" + getSign(new Param("sessionId",
                    StringHolder.sessionId));
            Logutils.i(TAG, "url--0params--" + url);
            return url.replaceAll(" ", "%20");
        }

        url += "&";

        for (int i = 0; i < param.length; i++) {
            url += param[i].getKey() + "=" + param[i].getValue();
            if (i != param.length - 1) {
                url += "&";
            }
        }
        // An existing "sign" param suppresses the generated one. When sessionId was injected, it
        // is prefixed to the signed string, so the signed order matches the URL order.
        if (!hasKey("sign", param)) {
            if (!hasKey("sessionId", param)) {

                url += "&sign="
                        + SignUtil
                        .getSign(getSignParam(new Param("sessionId",
                                StringHolder.sessionId))
                                + getSignParam(param));
            } else {
                // A caller-supplied sessionId is signed at whatever position it holds among the
                // params.
                url += "&sign=" + getSign(param);
            }
        }
        Logutils.i("123", "url--session--" + url);
        return url.replaceAll(" ", "%20");
    }


}
