package com.weldetra.zhuyibang.rootcommon.service;

import android.content.Context;

import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class OppoSystemAppPushMessageService extends DataMessageCallbackService {

    private static final String TAG = "OppoSystemAppPushMessageService";
    /**
     * 透传消息
     */
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        // The SDK's own handling runs first. A null message would throw at getContent before
        // anything is logged.
        super.processMessage(context, dataMessage);
        String lContent = dataMessage.getContent();
        Logutils.i(TAG,"===processMessage===content=="+lContent);
    }
}
