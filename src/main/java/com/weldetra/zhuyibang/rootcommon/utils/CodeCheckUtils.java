/*
 * Decides whether a network response body should be treated as handled, and shows toasts for error
 * status codes. A body containing "html" in any letter case, or lacking the substring "code",
 * gives false. Otherwise the JSON overload parses "code" and "msg" and toasts a non-empty msg
 * unless code is 1, while the int overload takes code and msg from the caller. checkCodeAndToast
 * works apart from both and maps status codes to fixed or server messages. Its static errorCounts
 * is shared across calls, so -202/-203 errors produce a toast only on every third report.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.utils.ToastUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeCheckUtils {
    private static final String TAG = "CodeCheckUtils";

    /**
     * 检查json里状态码是否异常
     */
    public static boolean checkCode(String json, Context context) {
        // The test is a plain substring match after lowercasing, so "<HTML>" is caught, and so is
        // a JSON body whose text includes "html" anywhere.
        if (!json.toLowerCase().contains("html")) {
            // Only bodies containing "code" are parsed. The fields read are "code" and "msg", and
            // a missing "code" reads as 0.
            if (json.contains("code")) {
                try {
                    JSONObject jobj = new JSONObject(json);
                    int code = jobj.optInt("code");
                    String message = jobj.optString("msg");
                    Logutils.e(TAG, "Code-->" + code + "Message---》" + message);
                    // handleCode2 returns true for every code, so true here means only that a body
                    // with "code" was parsed.
                    return handleCode2(context, jobj, code, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logutils.e("MyHttpHandler", json);
                    // Malformed JSON that still contains "code" is also reported as true.
                    return true;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Code 1 is silent. Any other code, including the 0 of a missing field, toasts msg when it is
     * non-empty. For example, code 0 with msg "fail" shows "fail".
     */
    private static boolean handleCode2(Context context, JSONObject jobj, int code, String message) {
        switch (code) {
            case 1:
                break;
            default:
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return true;
    }

    /**
     * 错误大于2次统一提示
     */
    private static int errorCounts;

    /**
     * Follows the same html and "code" filtering as the JSON overload, but the code and msg come
     * from the caller rather than from parsing.
     */
    public static boolean checkCode(String json, int code, String msg) {
        if (!json.toLowerCase().contains("html")) {
            if (json.contains("code")) {
                // handleCode returns true, so a body that passes both filters always yields true
                // here.
                return handleCode(code, msg, EasApplication.appContext);
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 处理 网络请求状态码
     */
    public static boolean handleCode(int code, String message, Context context) {
        return true;
    }


    /**
     * 根据code提示
     */
    public static void checkCodeAndToast(int code, String message, boolean showTtoastMessage) {
        Logutils.i(TAG, "==code==" + code + "=message==" + message);
        // These codes count as non-errors and clear the counter, so an error streak must be
        // consecutive to reach the toast.
        switch (code) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 200:
            case 201:
            case 202:
                //重置错误计数
                errorCounts = 0;
                break;
            // The network failure string is shown whatever showTtoastMessage is.
            case -201://网络连接失败
                ToastUtils.showToastByRunnable(EasApplication.appContext, R.string.network, Toast.LENGTH_SHORT);
                break;
            case -203:
            case -202://请求错误错2次以上统一提示
                // Trace from 0: the first error sets the count to 1, the second to 2, and the
                // third shows message and resets to 0.
                if (errorCounts >= 2) {
                    errorCounts = 0;
                    ToastUtils.showToastByRunnable(EasApplication.appContext, message, Toast.LENGTH_SHORT);
                } else {
                    errorCounts++;
                }
                break;
            // 30002 is silent even when showTtoastMessage is true.
            case 30002:
                break;
            case 403://没有权限
                ToastUtils.showToastByRunnable(EasApplication.appContext, R.string.Request_no_authoy, Toast.LENGTH_SHORT);
                break;
            default:
                // Any unlisted code toasts message only when the flag is set. For example, code
                // 500 with the flag false shows nothing.
                if (showTtoastMessage && code != 30002) {
                    ToastUtils.showToastByRunnable(EasApplication.appContext, message, Toast.LENGTH_SHORT);
                }
                break;
        }
    }
}
