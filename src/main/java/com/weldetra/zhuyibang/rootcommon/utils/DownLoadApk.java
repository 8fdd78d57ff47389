/*
 * Downloads an APK and launches the system package installer in two independent ways. downLoadApk
 * streams the file through HtmlDownLoadRepository into the APK cache directory, shows progress on
 * the activity's dialog, and installs the file named by the last emitted bean once the stream
 * completes. download goes through FileDownloadManager and stores the download id and file name in
 * the default SharedPreferences. On a later call it reinstalls a finished download if that file is
 * a newer versionCode of this same package; otherwise it discards the download and starts again.
 * From Android N on, both paths pass the installer a FileProvider URI with the authority
 * packageName + ".provider" and grant it read access.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.bean.DownLoadFileBean;

import app.message.repository.HtmlDownLoadRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class DownLoadApk {

    private static final String TAG = "DownLoadApk";
    /**
     * Holds the latest bean emitted by onNext. installApp reads its file path after completion, so
     * the install uses whatever path the final progress event carried.
     */
    private static DownLoadFileBean lDownLoadFileBean;
    /**
     * 根据url下载应用安装包
     */
    public static void downLoadApk(final BaseAppAct pActivity, String apkFilePath) {
        // The cache directory is created before the download so the repository has somewhere to
        // write the file.
        final String lFileCacheDir = SDCardHelper.getApkFileCachePath();
        File lFileFileCacheDir = new File(lFileCacheDir);
        if (!lFileFileCacheDir.exists()) {
            lFileFileCacheDir.mkdirs();
        }
        pActivity.showLoadingDialog(false, EasApplication.appContext.getString(R.string.string_file_downloading));
        HtmlDownLoadRepository.downloadFile(lFileCacheDir, apkFilePath, "", new Observer<DownLoadFileBean>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(DownLoadFileBean beanData) {
                int lPercent = beanData.getProgress();
                String lFilePath = beanData.getFilePath();
                // Converts a percent into a fraction for the dialog, for example 45 becomes 0.45.
                float lProgress = (float) (lPercent * 1.0) / 100;
                lDownLoadFileBean = beanData;
                pActivity.updateProgressDialog(lProgress, 50);
                Logutils.i(TAG, "==downLoadFileObservable=onNext==pS==" + beanData + "==lProgress=" + lProgress + "==lFilePath==" + lFilePath);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "downLoadApk onError", e);
                // On failure only the dialog is closed and no install is attempted.
                pActivity.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {

                pActivity.dismissLoadingDialog();
                installApp(pActivity);
            }
        });
    }

    private static void installApp(Context pActivity) {
        // Nothing is launched when no bean arrived or its path is empty.
        if (lDownLoadFileBean != null && !TextUtils.isEmpty(lDownLoadFileBean.getFilePath())) {
            String lFileCacheDir = lDownLoadFileBean.getFilePath();
            java.io.File lLocalCacheFileCacheDir = new File(lFileCacheDir);
            Intent lIntent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(pActivity, pActivity.getPackageName() + ".provider", lLocalCacheFileCacheDir);
                lIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(lLocalCacheFileCacheDir);
            }
            lIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            // The caller is typed only as Context, which may not be an Activity, so the installer
            // must be started in a new task.
            lIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pActivity.startActivity(lIntent);
        }
        ;
    }


    // 开始下载通知栏提示 下载完成打开
    public static void download(Context context, String url, String dirType, String subPath) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 is the value used when no download id has been stored yet.
        long downloadId = preference.getLong("extra_download_id", -1);// 下载id
        Logutils.i(TAG, "apk=====下载id===downloadId==" + downloadId);
        if (downloadId != -1) {
            FileDownloadManager fileDownloadManager = FileDownloadManager.getInstance(context);
            // A status of -1 from the manager is treated like a failure and leads to a fresh
            // download. Any other status that is neither successful nor failed is taken as still
            // running, and nothing is started, so the same file is not fetched twice.
            int status = fileDownloadManager.getDownloadStatus(downloadId);
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                // 下载已经完成
                Uri uri = fileDownloadManager.getDownloadUri(downloadId);
                if (uri != null) {
                    PackageInfo apkInfo = getApkInfo(context, uri.getPath());
                    // Installs only when the finished file is this app's own package with a higher
                    // versionCode. For example, with 10 installed and 12 downloaded it installs;
                    // with 10 and 10 it removes the old download and fetches again.
                    if (compare(apkInfo, context)) {
                        startInstall(context, uri, subPath);// 是新版本则安装，否则删除旧的下载
                        return;
                    } else {
                        DownloadManager dm=fileDownloadManager.getDownloadManager();
                        dm.remove(downloadId);
                    }
                }
                Logutils.i(TAG, "apk=====开始下载===downloadId==" + downloadId);
                // Also reached when the finished download has no URI, so a fresh download starts.
                start(context, url, dirType, subPath);
            } else if (status == DownloadManager.STATUS_FAILED || status == -1) {
                // 下载失败或者没下载
                Logutils.i(TAG, "apk=====开始下载===downloadId==" + downloadId);
                start(context, url, dirType, subPath);
            } else {
                // 正在下载中
                Logutils.i(TAG, "apk downloading====downloadId===" + downloadId);
            }
        } else {
            Logutils.i(TAG, "apk=====开始下载===downloadId==" + downloadId);
            start(context, url, dirType, subPath);
        }
    }

    /**
     * Returns false for an unparseable archive, for a different package, or when this package's
     * own info cannot be read.
     */
    private static boolean compare(PackageInfo apkInfo, Context context) {
        if (apkInfo == null) {
            return false;
        }
        String localPackage = context.getPackageName();
        boolean isInstalled = apkInfo.packageName.equals(localPackage);
        if (isInstalled) {
            boolean isNewVer = false;
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(localPackage, 0);
                isNewVer = apkInfo.versionCode > packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return isNewVer;
        }
        return false;
    }

    /**
     * getPackageArchiveInfo returns null when the file at the path cannot be parsed as an APK, and
     * that null is passed on to compare.
     */
    private static PackageInfo getApkInfo(Context context, String apkFIlePath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkFIlePath,
                PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            return packageInfo;
        }
        return null;
    }

    // 开始下载
    private static void start(Context context, String url, String dirType, String subPath) {
        // The returned id and subPath are saved so the next download call can find this download
        // and check its status.
        long id = FileDownloadManager.getInstance(context).startDownload(url, dirType,
                "下载完成后打开", subPath);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong("extra_download_id", id).putString("local_filename", subPath).apply();
    }

    // 开始安装
    public static void startInstall(Context context, Uri uri, String uriPath) {

        // On Android N and later the uri argument is ignored. The file is rebuilt as uriPath under
        // the app's external Downloads directory, so uriPath must be relative to that directory;
        // for example, "app.apk" becomes <externalFiles>/Download/app.apk. Before N the supplied
        // uri is used directly.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.i(TAG, "installApk: " + context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + uriPath);
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/", uriPath);
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

            context.startActivity(intent);
        } else {
            intent.setDataAndType(uri,
                    "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        }

    }

}
