package com.android.dingtalk.share.ddsharemodule.message;

/** Stand-in for the DingTalk share SDK: a shared web page link. */
public class DDWebpageMessage implements IMediaObject {
    public String mUrl;

    @Override
    public boolean checkArgs() {
        return mUrl != null && !mUrl.isEmpty();
    }
}
