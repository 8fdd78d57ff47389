/*
 * Static blocking HTTP helpers that return a response body as text, or an empty string when the
 * request fails with an IOException. Most methods pass the URL, form map, Param values or files
 * straight to OkHttpClientManager. postJson and postJsonString instead build an OkHttp request
 * themselves: they serialize a JSON body, attach the security, device, language and Cookie
 * headers, and execute it on the shared client. Most methods are static synchronized, so they hold
 * the ApiClient class lock and run one at a time, even when called through AsyncRepository, which
 * extends this class. initContext must run before postFormWithErrorToast so that its toasts have a
 * context.
 */
package com.weldetra.zhuyibang.rootcommon.repository;

import android.content.Context;
import android.widget.Toast;

import com.weldetra.zhuyibang.netmanagerutils.net.Param;
import com.weldetra.zhuyibang.netmanagerutils.net.SecurityHeaders;
import com.weldetra.zhuyibang.netmanagerutils.net.OkHttpClientManager;
import com.weldetra.zhuyibang.netmanagerutils.utils.ToastUtils;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ApiClient {
    /**
     * Creates a new Gson on every call and serializes with its default settings; postJson uses it
     * for the request body.
     */
    public static <T> String toJson(T object) {
        return new Gson().toJson(object);
    }

    /**
     * 同步post
     *
     * @param pParamsMap 参数
     * @param url        地址
     * @return String 结果
     */
    public synchronized static String postFormSync(Map<String, String> pParamsMap, String url) {
        // The string stays empty if getTextWithParams throws an IOException, so an empty result
        // covers both a failed request and an empty body.
        String json = "";
        try {
            json = OkHttpClientManager.getTextWithParams(url, pParamsMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 同步方式 get
     *
     * @param url 地址
     */
    public synchronized static String getSync(String url) {
        String json = "";
        try {
            json = OkHttpClientManager.getTextNoParams(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 上下文
     */
    private static Context appContext;

    public static void initContext(Context pContext) {
        appContext = pContext;
    }


    public synchronized static String get(String url) {
        // Delegates to request with a null map. The nested synchronized call re-enters the class
        // lock this method already holds, which Java monitors allow.
        return request(null, url);
    }


    public synchronized static String postForm(String url, Map<String, String> params) {
        // Only swaps the argument order for request. A non-null map is sent through
        // OkHttpClientManager.getText; a null map behaves like get.
        return request(params, url);
    }


    public synchronized static String getWithParams(String url, Param... params) {
        String json = "";
        try {
            // Passes 2 as the second argument together with the Param list, where request without
            // parameters passes 1 and no list.
            json = OkHttpClientManager.requestText(url, 2, params);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }


    public synchronized static String request(Map<String, String> params, String url) {
        String json = "";
        try {
            // A null map picks requestText with no parameters; any non-null map, even an empty
            // one, goes through getText.
            if (params == null) {
                json = OkHttpClientManager.requestText(url, 1);
            } else {
                json = OkHttpClientManager.getText(url, params);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }


    public synchronized static String uploadFilesWithForm(String url, Map<String, String> params, List<File> files, String fileKey) {
        return uploadFiles(params, url, files, fileKey);
    }


    public synchronized static String uploadFile(Map<String, String> params, String url, File file, String fileKey) {
        String json = "";
        try {
            // Wraps the single file in one-element arrays and sends its own name as the upload
            // name, e.g. /sdcard/a.jpg is sent as a.jpg; a null file throws a NullPointerException
            // here that is not caught.
            json = OkHttpClientManager.uploadFiles(url, new File[]{file}, new String[]{file.getName()}, params, fileKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }


    public synchronized static String uploadFiles(Map<String, String> params, String url, List<File> files, String fileKey) {
        String json = "";
        try {
            json = OkHttpClientManager.upload(url, files, params, fileKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * Content type shared by both JSON posting methods; it carries no charset parameter.
     */
    public static final MediaType jsonMediaType
            = MediaType.parse("application/json");

    /**
     * @param pUrl
     * @param object 转义为Json体
     */
    public static <T> String postJson(String pUrl, T object) {
        OkHttpClientManager lOkHttpClientManager = OkHttpClientManager.getInstance();
        String json = "";
        RequestBody body = RequestBody.create(jsonMediaType, toJson(object));

        final String lSecurityValue = SecurityHeaders.securityValue();
        final String lDeviceInfo = SecurityHeaders.deviceInfo();
        final String appLanguage = LanguageUtils.getAppLanguage();

        Request.Builder builder = new Request.Builder();
        builder.url(pUrl);//添加URL地址
        builder.post(body);//添加参数
        // The Cookie header is the raw AppState.refreshToken value and is added only when that
        // token is set.
        String lCookie = null;
        if (AppState.refreshToken != null) {
            lCookie = AppState.refreshToken;
        }
        if (lCookie != null) {
            builder.addHeader("Cookie", lCookie);//添加请求头
        }

        // These two headers are always added, with values computed once per call before the
        // builder is created.
        builder.addHeader("zyb-api-security", lSecurityValue);//添加请求头
        builder.addHeader("deviceInfo", lDeviceInfo);//添加请求头
        // The language header is sent only when LanguageUtils returns a value.
        if (appLanguage != null) {
            builder.addHeader("zyb-lang", appLanguage);//添加请求头
        }

        Request lRequest = builder.build();
        Call call = lOkHttpClientManager.getClient().newCall(lRequest);
        try {
            // Blocks the calling thread until the response arrives; only IOException is caught, so
            // runtime exceptions reach the caller.
            json = call.execute().body().string();//同步执行
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Sends the same request as postJson, but the body is the given string unchanged, and unlike
     * postJson this method holds the class lock.
     */
    public synchronized static String postJsonString(String pUrl, String pParams) {
        String json = "";
        OkHttpClientManager lOkHttpClientManager = OkHttpClientManager.getInstance();
        RequestBody body = RequestBody.create(jsonMediaType, pParams);
        final String lSecurityValue = SecurityHeaders.securityValue();
        final String lDeviceInfo = SecurityHeaders.deviceInfo();
        final String appLanguage = LanguageUtils.getAppLanguage();

        Request.Builder builder = new Request.Builder();
        builder.url(pUrl);//添加URL地址
        builder.post(body);//添加参数
        String lCookie = null;
        if (AppState.refreshToken != null) {
            lCookie = AppState.refreshToken;
        }
        if (lCookie != null) {
            builder.addHeader("Cookie", lCookie);//添加请求头
        }

        builder.addHeader("zyb-api-security", lSecurityValue);//添加请求头
        builder.addHeader("deviceInfo", lDeviceInfo);//添加请求头
        if (appLanguage != null) {
            builder.addHeader("zyb-lang", appLanguage);//添加请求头
        }

        Request lRequest = builder.build();
        Call call = lOkHttpClientManager.getClient().newCall(lRequest);
        try {
            json = call.execute().body().string();//同步执行
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 请求错误直接返回toast
     *
     * @param params
     * @param url
     */
    public static String postFormWithErrorToast(Map<String, String> params, String url) {
        String json = "";
        try {
            // Only failures to connect are shown to the user; other IOExceptions are just printed,
            // and every failure returns the empty string.
            json = OkHttpClientManager.getTextFromMap(url, params);
        } catch (SocketTimeoutException e) {
            Logutils.i("=============", "------------网络连接超时");
            ToastUtils.showToastByRunnable(appContext, "网络连接超时", Toast.LENGTH_SHORT);
            e.printStackTrace();
        } catch (ConnectException c) {
            Logutils.i("=============", "------------网络连接失败");
            ToastUtils.showToastByRunnable(appContext, "网络连接失败", Toast.LENGTH_SHORT);
            c.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }
}
