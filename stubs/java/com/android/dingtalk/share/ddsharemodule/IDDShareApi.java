package com.android.dingtalk.share.ddsharemodule;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;

/** Stand-in for the DingTalk share SDK: sends share requests to the DingTalk app. */
public interface IDDShareApi {
    boolean sendReq(BaseReq req);

    boolean sendReqToDing(BaseReq req);
}
