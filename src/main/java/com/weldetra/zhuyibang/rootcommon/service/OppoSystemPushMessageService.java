package com.weldetra.zhuyibang.rootcommon.service;

import android.content.Context;

import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

/**
 * oppo平台的推送;
 */
public class OppoSystemPushMessageService extends CompatibleDataMessageCallbackService {

    private static final String TAG = "OppoSystemPushMessageService";

    /**
     * 透传消息
     */
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        // The SDK receives the application context rather than the caller's. Afterwards the
        // content is only logged.
        super.processMessage(context.getApplicationContext(), dataMessage);
        String lContent = dataMessage.getContent();
        Logutils.i(TAG,"===processMessage===content=="+lContent);
    }
}
