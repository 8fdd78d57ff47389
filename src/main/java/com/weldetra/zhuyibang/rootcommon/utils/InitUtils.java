package com.weldetra.zhuyibang.rootcommon.utils;

import android.content.Context;

import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.smtt.sdk.QbSdk;
import com.weldetra.zhuyibang.rootcommon.config.AppState;

/**
 * Starts the SDKs that may run only after the user has accepted the privacy policy: the Tencent
 * location consent, the phone maker's push service and the X5 (TBS) web core, whose readiness
 * AppState.isFirstLaunch records (the document viewers use X5 only then).
 */
public class InitUtils {

    /**
     * agreed true records the acceptance (given on the login screen); without an acceptance,
     * now or stored ("key_is_agree_policy"), nothing is started.
     */
    public static void initAppParams(Context context, boolean agreed) {
        if (agreed) {
            SpfHelp.putBoolean2Spf("file_install_app", "key_is_agree_policy", true);
        }
        if (!SpfHelp.getBooleanFormSpf("file_install_app", "key_is_agree_policy", false)) {
            return;
        }
        TencentLocationManager.setUserAgreePrivacy(true);
        SystemPushUtils.initPushInfo();
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                AppState.isFirstLaunch = isX5Core;
            }
        });
    }
}
