/*
 * Sends two kinds of error report and a push-registration report to the server. uploadCrashLog
 * builds the request body inside an RxJava Observable through buildReportBody, parses the reply
 * into a Result and then acts on it: a successful crash upload deletes the local crash log, and
 * type 1 always goes on to reportPushInfo, whether the upload succeeds or fails. buildReportBody
 * fills the two static path fields that the success handler later uses to clear the log.
 * reportPushInfo reads the login id and push token from shared preferences and sends them through
 * postReport, whose reply flips AppState.isNotificationOn.
 */
package com.weldetra.zhuyibang.rootcommon.repository;

import android.os.Build;
import android.text.TextUtils;

import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.CommonUtil;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.utils.AppInfoUtil;
import com.weldetra.zhuyibang.rootcommon.utils.BaseResult;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PhoneInfoUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SDCardHelper;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 * 描 述：app 崩溃等错误上报
 * </pre>
 */
public class AppCrashRepository extends ApiClient {
    /**
     * Written only by the crash branch of buildReportBody; the success handler of uploadCrashLog
     * reads it to locate the log file to clear.
     */
    private static String crashLogDir;
    /**
     * Set together with crashLogDir, always to errorsLog.txt, before the upload request is made.
     */
    private static String crashLogFileName;

    /**
     * 上传推送消息标示到服务
     */
    public static void reportPushInfo() {
        // Login id from preferences; a value of zero or less stops the report at the guard below.
        int lLogId = SpfHelp.getIntFormSpf("file_user_info", "KEY_USER_log_id");
        String lRegistTokenId = SpfHelp.getStringFormSpf("file_jpush_registration", "key_system_push_token_id", "");
        Logutils.i("AppCrashRepository", "==lLogId===" + lLogId + "==lRegistTokenId==" + lRegistTokenId);
        String deviceBrand = AppInfoUtil.getDeviceBrand();
        // On a device whose brand is not "android", a missing push token ends the method here. On
        // an "android" device the request goes on even with an empty token.
        if (!deviceBrand.equals("android") && TextUtils.isEmpty(lRegistTokenId)) {
            return;
        }
        // The method returns when isNotificationOn is already true or nobody is logged in. Because
        // postReport sets the flag to true on success, a second call after one good report sends
        // nothing until an error resets the flag to false.
        if (!(!AppState.isNotificationOn) || lLogId <= 0) return;
        String deviceId = PhoneInfoUtils.getDeviceId(EasApplication.appContext);//唯一标示id
        String systemVersionInfo = PhoneInfoUtils.getSystemVersionInfo();
        if (TextUtils.isEmpty(deviceId)) {
            // When no device id is found, a fixed fallback value fills the udid field so that it
            // is never empty.
            deviceId = "0123456789";
        }
        Logutils.i("AppCrashRepository", "==lRegistTokenId===" + lRegistTokenId);
        Map<String, String> map = new HashMap<>();
        map.put("registrationid", lRegistTokenId);
        map.put("deviceType", systemVersionInfo);
        map.put("loginId", lLogId + "");
        map.put("systemType", deviceBrand);
        map.put("udid", deviceId);
        postReport(map);
    }

    /**
     * Sends the map through LoginRepository.login. The reply decides AppState.isNotificationOn,
     * which is the flag that reportPushInfo checks before it sends anything.
     */
    private static void postReport(Map<String, String> map) {
        LoginRepository.login(map, new INetResultLister() {
            @Override
            public void netError(Throwable throwable, String s, int i) {
                // A failure clears the flag, so the next reportPushInfo call will try again.
                AppState.isNotificationOn = false;
            }

            @Override
            public void netSuccess(Result stringResult) {
                // A success sets the flag, so later reportPushInfo calls return early.
                AppState.isNotificationOn = true;
            }
        }, false);
    }

    /**
     * 上报错误日志(参数:运营类型 1:崩溃，2:拦截器)
     */
    @SuppressWarnings("all")
    public static Disposable uploadCrashLog(String errorUrl, String cookie, int operateType) {
        // Resolved once per call, before the Observable runs, and captured by the subscribe
        // lambda.
        final String url = ApiUrls.appLogSaveUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
                // Runs the blocking request inside subscribe; with the io schedulers composed
                // below, the network work stays off the calling thread.
                String lS = buildReportBody(url, operateType, errorUrl, cookie);
                Logutils.i("AppCrashRepository", "=======url====" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(new Function<String, Result<String>>() {
            @Override
            public Result<String> apply(String s) {
                // An empty crash log yields a locally built JSON body with code 1. Parsing it here
                // gives a Result with code 1, so the success handler skips the clearing step.
                return GsonUtils.parseGsonData(s, String.class, false);
            }
        }).compose(RxUtils.applyIoSchedulers()).subscribe(new Consumer<Result<String>>() {
            @Override
            public void accept(Result<String> stringResult) {
                // Only a real server success (code 0) for a non-interceptor report deletes the
                // log. For example, type 1 with code 0 clears errorsLog.txt, while type 2 with
                // code 0 leaves the file alone.
                if (stringResult.code == 0 && operateType != 2) {//成功
                    SDCardHelper.clearCrashLogCache(crashLogDir, crashLogFileName);//删除错误日志
                }
                // Type 1 chains into the push report after every reply, including the locally
                // built "no log" reply.
                if (operateType == 1) {
                    reportPushInfo();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Also on failure, so a crash upload of type 1 never skips the push report.
                if (operateType == 1) {
                    reportPushInfo();
                }
                throwable.printStackTrace();
            }
        });
    }

    private static String buildReportBody(String url, int operateType, String errorUrl, String cookie) {
        String deviceId;
        String lS;
        // Type 2 sends request details instead of a file. Any other value, including 1, takes the
        // crash-log branch.
        if (operateType == 2) {//拦截器
            deviceId = PhoneInfoUtils.getDeviceId(EasApplication.getInstance().appContext);//唯一标示id
            Map<String, String> lParams = new HashMap<>();
            String systemType = "android-" + PhoneInfoUtils.getDeviceBrand() + "-" +
                    PhoneInfoUtils.getVersion() + "-" + Build.VERSION.RELEASE;
            // Defaults to 0 when no sync time was ever stored; the date string below is then built
            // from that 0.
            long longFormSpf = SpfHelp.getLongFormSpf("file_user_info", "key_user_cookie_last_time", 0L);
            Date lastMillis = DateUtils.getLongToDate(longFormSpf);//上次同步时间字符串
            // Packs four fields into one semicolon-separated string, e.g.
            // "date-<time>;token-<token>;errorurl-<url>;Cookie-<cookie>".
            String key_user_cookie = "date-" + DateUtils.getFormatSecond(lastMillis) + ";token-" + AppState.userToken + ";errorurl-" + errorUrl + ";Cookie-" + cookie;//错误日志信息
            lParams.put("title", systemType);//系统类型
            lParams.put("content", key_user_cookie);
            lParams.put("operateType", "303");//添加信息类型
            lParams.put("bizName", TextUtils.isEmpty(deviceId) ? "0123456789" : deviceId);//传递唯一标示id
            lParams.put("userId", AppState.loginType + "");
            lS = ApiClient.request(lParams, url);
        } else {//崩溃
            // These two fields must be set before the upload so that the success handler can clear
            // the same file.
            crashLogFileName = "errorsLog.txt";
            crashLogDir = CommonUtil.getSDPath(EasApplication.getInstance().appContext) + File.separator + "zyb" + File.separator + "crashLogs";
            String lTextFileString = SDCardHelper.getTextFileString(crashLogDir, crashLogFileName);
            StringUtils.initUserIdValue();
            Logutils.i("AppCrashRepository", "===lTextFileString===" + lTextFileString);
            // An empty or missing log sends no request; a Result with code 1 and a "no error log"
            // message is serialized and used as the reply body.
            if (TextUtils.isEmpty(lTextFileString)) {
                BaseResult result = new Result<>();
                result.code = 1;
                result.message = "没有错误日志";
                lS = GsonUtil.objTojson(result);
                Logutils.d("AppCrashRepository", "==lObjTojson==" + lS);
            } else {
                deviceId = PhoneInfoUtils.getDeviceId(EasApplication.getInstance().appContext);//唯一标示id
                Map<String, String> lParams = new HashMap<>();
                lParams.put("title", "android");//系统类型
                lParams.put("content", lTextFileString);
                lParams.put("operateType", "303");//添加信息类型
                // Both branches use the same operateType "303", fallback device id and loginType
                // as userId; only title and content differ.
                lParams.put("bizName", TextUtils.isEmpty(deviceId) ? "0123456789" : deviceId);//传递唯一标示id
                lParams.put("userId", AppState.loginType + "");
                lS = ApiClient.request(lParams, url);
            }
        }
        return lS;
    }
}
