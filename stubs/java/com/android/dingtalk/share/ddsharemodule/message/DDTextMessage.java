package com.android.dingtalk.share.ddsharemodule.message;

/** Stand-in for the DingTalk share SDK: shared text. */
public class DDTextMessage implements IMediaObject {
    public String mText;

    @Override
    public boolean checkArgs() {
        return mText != null && !mText.isEmpty();
    }
}
