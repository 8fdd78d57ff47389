/*
 * Handles any broadcast it is sent, whatever its action or extras: it logs an app-alive message
 * and asks AppInfoUtil to start the package matching this code's root package.
 */
package com.weldetra.zhuyibang.rootcommon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldetra.zhuyibang.rootcommon.utils.AppInfoUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

public class AlarmAppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logutils.d("AlarmAppReceiver","=appAlive==onReceive====");
        AppInfoUtil.startApp(context,"com.weldetra.zhuyibang");
    }
}
