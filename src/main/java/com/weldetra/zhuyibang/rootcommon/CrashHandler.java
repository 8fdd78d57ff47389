/*
 * Catches any exception that no thread handles, writes a short text report about the app version,
 * device, thread and error to a log file, tears down some app state, and then passes the exception
 * on. init must run before a crash, since it installs the singleton as the process-wide default
 * handler and keeps both the application context and the handler it replaced. On a crash,
 * uncaughtException builds the report, saves it, runs cleanup, and then hands over to the replaced
 * handler or, when there was none, kills the process.
 */
package com.weldetra.zhuyibang.rootcommon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.weldetra.zhuyibang.netmanagerutils.utils.CommonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.AppInfoUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.WebViewUtils;
import com.weldetra.zhuyibang.tabMessage.mqttMessage.MqttClientService;

import app.repository.account.MineRepository;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private  Context appContext;
    /**
     * The default handler that was in place before init ran; every crash is passed on to it after
     * local handling, so that handler still sees the exception.
     */
    private  Thread.UncaughtExceptionHandler previousHandler;
    /**
     * Created eagerly at class load, so getInstance never returns null and every caller shares the
     * same handler and stored context.
     */
    private static CrashHandler instance = new CrashHandler();

    private CrashHandler(){
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The current default is read before this handler replaces it; swapping these two steps
        // would store this handler as its own predecessor, and uncaughtException would then call
        // itself.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // The application context is kept instead of the caller's context, so the handler does not
        // hold on to an activity that was passed in.
        appContext = context.getApplicationContext();
    }
    @SuppressLint("MissingPermission")
    @Override
    public void uncaughtException(Thread thread, Throwable mThrowable) {
        String msg = buildCrashReport(thread, mThrowable);
        Logutils.i("AppCrashHandler", "==uncaughtException==Thread====="+ msg);
        try {
            // Saving runs before cleanup, so the report is already on disk if stopping the service
            // or clearing the cache then throws.
            saveCrashLog(msg);
            cleanup();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mThrowable.printStackTrace();
        // 如果上一个 Handler 存在，就让它处理，否则直接杀死 App
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, mThrowable);
        }else {
            Process.killProcess(Process.myPid());
        }
    }

    private void saveCrashLog(String msg) throws IOException {
        // Logs go to a zyb/crashLogs folder under the path from CommonUtil.getSDPath; the result
        // of mkdirs is ignored, and if it fails, opening the file below throws and is caught as a
        // save failure.
        String pathSaveLog= CommonUtil.getSDPath(appContext)+ File.separator+"zyb"+File.separator+"crashLogs";
        File folderFile = new File(pathSaveLog);
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }
       try {
            //崩溃日志保存文件
           File errorsFile = new File(folderFile, "errorsLog.txt");
            if(!errorsFile.exists()){
               errorsFile.createNewFile();
            }
            // 把异常信息写入文本文件
            OutputStream fos = new FileOutputStream(errorsFile);
            try {
                fos.write(msg.getBytes());
            } finally {
                fos.close();
            }
           Logutils.i("AppCrashHandler","===保存成功==");
        } catch (Exception e) {
           // Any failure while creating or writing the file is printed and logged, and it goes no
           // further, so uncaughtException goes on to cleanup and the hand-over.
           e.printStackTrace();
            Logutils.i("AppCrashHandler","===保存失败==");
        }
    }

   private  String buildCrashReport(Thread thread, Throwable mThrowable) {
        StringBuilder builder = new StringBuilder();
        try {
            PackageManager manager = appContext.getPackageManager();
            // The device details share one try block: if the package lookup or appContext fails,
            // none of the five version and device lines are written, but the thread and error
            // sections below are still added.
            PackageInfo info = manager.getPackageInfo(EasApplication.appContext.getPackageName(), 0);
            String lVersionName = info.versionName;
            String OSVersion = android.os.Build.VERSION.RELEASE;
            String Brand= Build.BRAND;
            String lModel=Build.MODEL;
            String Vendor=Build.MANUFACTURER;//厂商
            builder.append("版本名称[[lVersionName===="+lVersionName+"]]:\n");
            builder.append("android系统版本号[[OSVersion===="+OSVersion+"]]:\n");
            builder.append("手机型号[[Brand===="+Brand+"]]:\n");
            builder.append("厂商[[lModel===="+lModel+"]]:\n");
            builder.append("制造商[[Vendor===="+Vendor+"]]:\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String lThreadName=thread!=null?thread.getName()+"":"";
        builder.append("线程名称[[thread===="+lThreadName+"]]:\n");
        if(mThrowable!=null){
            String lLocalizedMessage=mThrowable!=null?mThrowable.getLocalizedMessage():"";
            String lMessage=mThrowable!=null?mThrowable.getMessage():"";
            // String concatenation prints the cause through its toString, or the word null when
            // the throwable has no cause.
            builder.append("errorlCause[[lCause===="+mThrowable.getCause()+"]]\n");
            builder.append("errorlMessage[[lMessage===="+lMessage+"]]:\n");
            builder.append("errorlLocalizedMessage[[lLocalizedMessage===="+lLocalizedMessage+"]]:\n");
            StackTraceElement[] stackTraces= mThrowable.getStackTrace();
            if(stackTraces!=null&&stackTraces.length>0) {
               int linesCount = stackTraces.length;
               // Only the top ten frames are kept; for example, a 25-frame trace gives ten
               // entries, each with the line number, class and method of the frame.
               if(linesCount>10){
                   linesCount=10;
               }
                for (int i = 0; i < linesCount; i++) {
                    StackTraceElement element = stackTraces[i];
                    if (element != null) {
                        int lLineNumber = element.getLineNumber();
                        String lMethodName = element.getMethodName();
                        String lClassName = element.getClassName();
                        builder.append("errorLines[[lLineNumber====" + lLineNumber + "]]:");
                        builder.append("errorlClassName[[lClassName====" + lClassName + "]]:");
                        builder.append("errorMethodName[[lMethodName====" + lMethodName + "]]:\n");
                    }
                }
            }
        }
        return builder.toString();
    }

    public void cleanup() {
        // The MQTT client service is stopped only when AppInfoUtil reports it as running, so
        // cleanup also works when the service never started.
        if (AppInfoUtil.isServiceRunning(appContext, MqttClientService.class.getName())) {
            Intent intent = new Intent(appContext, MqttClientService.class);
            appContext.stopService(intent);
        }
        // Cookie clearing is attached to both the success and the error callback, so WebView
        // cookies are cleared whether or not MineRepository.clearCache succeeds.
        MineRepository.clearCache().subscribe(new Consumer<com.weldetra.zhuyibang.rootcommon.utils.Result>() {
            @Override
            public void accept(com.weldetra.zhuyibang.rootcommon.utils.Result result) throws Exception {
                WebViewUtils.clearAllCookie();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                WebViewUtils.clearAllCookie();
                throwable.printStackTrace();
            }
        });
    }
}
