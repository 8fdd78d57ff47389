package com.android.dingtalk.share.ddsharemodule.message;

/** Stand-in for the DingTalk share SDK: the request that shares a message. */
public class SendMessageToDD {
    private SendMessageToDD() {
    }

    public static class Req extends BaseReq {
        public DDMediaMessage mMediaMessage;

        @Override
        public boolean checkArgs() {
            return mMediaMessage != null && mMediaMessage.mMediaObject != null && mMediaMessage.mMediaObject.checkArgs();
        }
    }
}
