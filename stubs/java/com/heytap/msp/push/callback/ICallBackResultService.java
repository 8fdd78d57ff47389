package com.heytap.msp.push.callback;

/** Stand-in for the OPPO/HeyTap push SDK (vendor push service): results of its calls. */
public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onSetPushTime(int responseCode, String result);
}
