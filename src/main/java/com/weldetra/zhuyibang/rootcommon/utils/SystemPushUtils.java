/*
 * Registers the device with the system push service of its maker and saves the token that comes
 * back. initPushInfo is the only public entry: it checks AppInfoUtil in a fixed order and runs at
 * most one of four initialisers. The vivo, Huawei and Heytap paths store a successful token via
 * SpfHelp under file_jpush_registration / key_system_push_token_id, the one key all three share.
 * The MiPushClient path only starts registration, and nothing in this class stores its result.
 * Results arrive asynchronously, through a callback field, an inline callback or a background
 * thread.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.text.TextUtils;

import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;
import com.vivo.push.PushClient;
import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.UPSRegisterCallback;
import com.vivo.push.ups.VUpsManager;
import com.xiaomi.mipush.sdk.MiPushClient;

public class SystemPushUtils {
    private static final String TAG = "SystemPushUtils";
    //oppo的推送
    private static ICallBackResultService mPushCallback = new ICallBackResultService() {
        // Only a responseCode of 0 stores the ID. On failure the registerID argument is logged as
        // the message, and the stored value is left untouched.
        @Override
        public void onRegister(int responseCode, String registerID) {
            if (responseCode == 0) {
                //注册成功
                SpfHelp.putString2Spf("file_jpush_registration",
                        "key_system_push_token_id", registerID);
                Logutils.i(TAG,"注册成功registerId:" + registerID);
            } else {
                //注册失败
                Logutils.i(TAG,"注册失败code=" + responseCode +",msg=" + registerID);
            }
        }

        // This and the remaining callbacks only log and change no state.
        @Override
        public void onUnRegister(int responseCode) {
            if (responseCode == 0) {
                //反注册成功
                Logutils.i(TAG,"注销成功code=" + responseCode);
            } else {
                //反注册失败
                Logutils.i(TAG,"注销失败code=" + responseCode);
            }
        }

        @Override
        public void onGetPushStatus(final int responseCode, int status) {
            if (responseCode == 0 && status == 0) {
                //获取push状态正常
                Logutils.i(TAG,"Push状态正常code=" + responseCode+",status="+ status);
            } else {
                //获取push状态错误
                Logutils.i(TAG,"Push状态错误code=" + responseCode+",status="+ status);
            }
        }

        @Override
        public void onGetNotificationStatus(final int responseCode, int status) {
            if (responseCode == 0 && status == 0) {
                //获取通知状态正常
                Logutils.i(TAG,"通知状态正常code=" + responseCode+",status="+ status);
            } else {
                //获取通知状态错误
                Logutils.i(TAG,"通知状态错误code=" + responseCode+",status="+ status);
            }
        }

        @Override
        public void onSetPushTime(int code, String msg) {
            Logutils.i(TAG,"SetPushTimecode=" + code+",result:" + msg);
        }
    };

    /***
     *  oppo的Push初始化
     */
    private static void initOppoPushInfo() {
        //oppo push 初始化并注册
        HeytapPushManager.init(EasApplication.appContext, true);
        //是否支持Push
        boolean lSupportPush = HeytapPushManager.isSupportPush();
        // Registration goes ahead even when isSupportPush returns false; the flag is only logged.
        Logutils.i(TAG,"===initOppoPushInfo===lSupportPush==" + lSupportPush);
        // 注册接口
        String appKey = "YOUR_OPPO_APP_KEY";
        String appSecret = "YOUR_OPPO_APP_SECRET";
        //注册，注册结果回调为 {@link mPushCallback}
        HeytapPushManager.register(EasApplication.appContext, appKey, appSecret, mPushCallback);
        //请求通知权限
        HeytapPushManager.requestNotificationPermission();
    }

    /**
     * XIAOMI的pushInit
     */
    private static void initXiaoMiPushInfo() {

        final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
        final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
        // Only a registration request is sent here; the outcome is not handled in this class.
        MiPushClient.registerPush(EasApplication.appContext, XIAOMI_APP_ID, XIAOMI_APP_KEY);//申请注册消息推送
    }
    /**
     * vivo的PushInit
     */
    private static void initVivoPushInfo() {

        // The push client is initialised before registerToken is called. The callback stores the
        // token only on return code 0 and otherwise just logs it.
        PushClient.getInstance(EasApplication.appContext).initialize();
        VUpsManager.getInstance().registerToken(
                EasApplication.appContext,
                "YOUR_VIVO_APP_ID",
                "YOUR_VIVO_APP_KEY",
                "YOUR_VIVO_APP_SECRET",
                new UPSRegisterCallback() {
                    @Override
                    public void onResult(TokenResult tokenResult) {
                        String lToken = tokenResult.getToken();
                        if (tokenResult.getReturnCode() == 0) {
                            SpfHelp.putString2Spf("file_jpush_registration",
                                    "key_system_push_token_id", lToken);
                            Logutils.d(TAG, "注册成功 regID = " + lToken);
                        } else {
                            Logutils.d(TAG, "注册失败====" + tokenResult.getReturnCode() + "==lToken==" + lToken);
                        }
                    }
                });

    }

    /**
     * 所有设备的初始化集合
     */
    public static void initPushInfo() {
        // The first matching check wins, so a device that matches more than one maker check is set
        // up only for the earlier one. Devices of any other maker get no system push setup.
        if(AppInfoUtil.isVIVO()){//VIVO
            initVivoPushInfo();
        }else if(AppInfoUtil.isHuawei()){//huawei
            initHuaWeiPushInfo();
        }else if(AppInfoUtil.isOPPO()){//OPPO
            initOppoPushInfo();
        }else if(AppInfoUtil.isXiaomi()){//小米
            initXiaoMiPushInfo();
        }
    }

    private static void initHuaWeiPushInfo() {
        // Auto-init is enabled before the token fetch starts.
        HmsMessaging.getInstance(EasApplication.appContext).setAutoInitEnabled(true);

        /***
         * 在子线程中获取Token
         */
        new Thread() {
            @Override
            public void run() {
                try {
                    String  appId = "YOUR_HUAWEI_APP_ID";
                    // getToken returns the token directly and waits for it, which is why it runs
                    // on this separate thread. turnOnPush below runs at the same time without
                    // waiting for it.
                    String token = HmsInstanceId.getInstance(EasApplication.appContext.getApplicationContext()).getToken(appId,  "HCM");
                    Logutils.e(TAG, "getToken====" + token);
                    // An empty token is not stored, so any previously saved value is kept.
                    if(!TextUtils.isEmpty(token)) {
                        SpfHelp.putString2Spf("file_jpush_registration",
                                "key_system_push_token_id", token);
                    }
                } catch (Exception e) {
                    Logutils.e(TAG, "getToken failed." + e);
                }
            }
        }.start();
        OnCompleteListener<Void> completeListener = new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()){
                    Logutils.i(TAG, "turnOnPush Complete");
                } else {
                    Logutils.e(TAG, "turnOnPush failed: ret=" + task.getException().getMessage());
                }
            }
        };
        HmsMessaging.getInstance(EasApplication.appContext.getApplicationContext()).turnOnPush().addOnCompleteListener(completeListener);
    }
}
