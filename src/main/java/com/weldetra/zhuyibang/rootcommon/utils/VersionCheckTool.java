/*
 * Decides whether the app should offer an update by comparing a server-supplied version string
 * with the installed version from PhoneInfoUtils, then lets a per-brand switch in the update bean
 * veto the prompt. checkUpdate runs the comparison in hasNewVersion and, only when the server
 * version is newer, consults isShowVersionUpdate. checkUpdateMin uses the same comparison against
 * a minimum version. startDownApp hands the download to DownLoadApk.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.content.Context;
import android.text.TextUtils;

import com.weldetra.zhuyibang.rootcommon.bean.AppCheckUpdateBean;
import com.weldetra.zhuyibang.rootcommon.bean.PhoneBrandBean;

/**
 * 版本更新
 *
 */
public class VersionCheckTool {
    private static final String TAG = "VersionCheckTool";
    /**
     * 版本检查
     */
    public static boolean checkUpdate(final AppCheckUpdateBean updataInfo) {
        String versionName = PhoneInfoUtils.getVersion();
        String lNewVersion = updataInfo.getNewVersion();
        updataInfo.getApkUrl();
        Logutils.i(TAG,"=versionName=="+versionName+"=lNewVersion=="+lNewVersion);

        // Brand rules are consulted only after the version test passes, so a brand switch can
        // suppress a real update but never create one.
        if (VersionCheckTool.hasNewVersion(lNewVersion, versionName)) {
            //根据厂商是否支持调整更新
            return isShowVersionUpdate(updataInfo);
        }
        return false;
    }


    //true  是需要更新版本号
    public static boolean checkUpdateMin(final String lminVersion) {
        String versionName = PhoneInfoUtils.getVersion();
        Logutils.i(TAG,"=versionName=="+versionName+"=lminVersion=="+lminVersion);
        return VersionCheckTool.hasNewVersion(lminVersion, versionName);
    }

    /**
     * Treats a missing or empty segment as 0, so "1.2" and "1.2.0" compare equal segment by
     * segment. A non-numeric segment such as "2-beta" makes Integer.parseInt throw
     * NumberFormatException, which propagates to the caller.
     */
    private static int getVersionInt(String[] versionStr, int index) {
        int value = 0;
        if (index < versionStr.length) {
            String part = versionStr[index];
            if (!TextUtils.isEmpty(part)) {
                value = Integer.parseInt(part);
            }
        }
        return value;
    }

    /**
     *lVersion 网络版本
     * localVersion 本地版本号
     * 判断新的版本是否比旧版本更新
     *
     * @param lVersion    获取到的版本
     * @param localVersion 当前版本
     * @return true 则需要更新，false 则不需要更新
     */
    public static boolean hasNewVersion(String lVersion, final String localVersion) {
        // An empty or null server version never counts as newer. localVersion is split without a
        // check, so it must be non-null.
        if (TextUtils.isEmpty(lVersion)) {
            return false;
        }
        String[] webVersion = lVersion.split("\\.");
        String[] loaclVersion = localVersion.split("\\.");
        int diffCount = 0;
        int localLargeCount = 0;
        int webLeng=webVersion.length;
        int localLeng=loaclVersion.length;
        for (int i = 0, length = Math.max(webLeng,
                localLeng); i < length; i++) {
            int wValue = getVersionInt(webVersion, i);
            int lValue = getVersionInt(loaclVersion, i);
            Logutils.i(TAG," w "+wValue+" L "+lValue+
                    "===localLargeCount=="+localLargeCount+
                    "==diffCount=="+diffCount);
            // Once any local segment has been larger, later server segments no longer count as
            // newer, which gives a left-to-right comparison. Example: server "1.5" vs local "2.0"
            // sets localLargeCount at index 0, so 5>0 at index 1 is ignored and the result is
            // false. Server "2.0" vs local "1.5" counts index 0 first, so the result is true.
            if(localLargeCount==0) {
                if (wValue > lValue) {
                    diffCount++;
                }
            }
            if (wValue < lValue) {
                localLargeCount++;
            }
        }

        // All segments are equal after zero padding, so the longer string wins. Server "1.2.0" vs
        // local "1.2" returns true, and the reverse returns false. Equal lengths fall through to
        // false.
        if (diffCount == 0 && localLargeCount == 0) {
            if(webLeng>localLeng){
                return  true;
            }else if (webLeng<localLeng){
                return false;
            }
        }
        boolean isnew=diffCount > 0 ? true : false;
        return  isnew;
    }

    /**
     * 根据厂商配置判断是否显示版本更新，无配置时默认显示
     */
    public static boolean isShowVersionUpdate(AppCheckUpdateBean updataInfo){
        // A bean without brand config shows the update. Otherwise the first matching brand check,
        // in the order vivo, Huawei, OPPO, Xiaomi, decides. Unmatched brands default to showing
        // it.
        PhoneBrandBean phoneBrandBean=updataInfo.getIsVersionUpdate();
        if (phoneBrandBean==null){
            return true;
        }
        if(AppInfoUtil.isVIVO()){
            return phoneBrandBean.isVivoUpdate();
        }
        if (AppInfoUtil.isHuawei()) {
            return phoneBrandBean.isHuaweiUpdate();
        }
        if (AppInfoUtil.isOPPO()) {
            return phoneBrandBean.isOppoUpdate();
        }
        if (AppInfoUtil.isXiaomi()) {
            return phoneBrandBean.isXiaoMiUpdate();
        }
        return true;
    }

    public static void startDownApp(Context context, String version, String url){
        // The saved file is named after the version, for example "3.1.0.apk".
        DownLoadApk.download(context,url,"zhuyibang",version+".apk");
    }
}
