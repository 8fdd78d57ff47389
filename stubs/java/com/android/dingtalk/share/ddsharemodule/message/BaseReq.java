package com.android.dingtalk.share.ddsharemodule.message;

/** Stand-in for the DingTalk share SDK: a request to the DingTalk app. */
public abstract class BaseReq {
    public String mTransaction;

    public abstract boolean checkArgs();
}
