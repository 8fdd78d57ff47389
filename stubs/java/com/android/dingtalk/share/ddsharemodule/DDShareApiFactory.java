package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDTextMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

/**
 * Stand-in for the DingTalk share SDK's factory. Sharing goes through the DingTalk app
 * (package com.alibaba.android.rimet), which is not installed here: then, as the SDK does,
 * every send returns false. Were the app installed, a valid request is handed to it as a
 * send intent (text, the link, or the image: its url, and a picture given as data as the bytes
 * under EXTRA_IMAGE_DATA) and the send returns true.
 */
public class DDShareApiFactory {
    static final String DINGTALK_PACKAGE = "com.alibaba.android.rimet";
    /** The extra that carries a picture handed over as data (its JPEG bytes). */
    static final String EXTRA_IMAGE_DATA = "com.android.dingtalk.share.ddsharemodule.IMAGE_DATA";

    private DDShareApiFactory() {
    }

    public static IDDShareApi createDDShareApi(Context context, String appId, boolean checkSignature) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new IDDShareApi() {
            private boolean isDDAppInstalled() {
                try {
                    app.getPackageManager().getPackageInfo(DINGTALK_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req == null || !req.checkArgs() || !isDDAppInstalled()) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_SEND).setPackage(DINGTALK_PACKAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (req instanceof SendMessageToDD.Req) {
                    SendMessageToDD.Req send = (SendMessageToDD.Req) req;
                    Object content = send.mMediaMessage.mMediaObject;
                    intent.putExtra(Intent.EXTRA_SUBJECT, send.mMediaMessage.mTitle);
                    if (content instanceof DDTextMessage) {
                        intent.setType("text/plain").putExtra(Intent.EXTRA_TEXT, ((DDTextMessage) content).mText);
                    } else if (content instanceof DDWebpageMessage) {
                        intent.setType("text/plain").putExtra(Intent.EXTRA_TEXT, ((DDWebpageMessage) content).mUrl);
                    } else if (content instanceof DDImageMessage) {
                        DDImageMessage image = (DDImageMessage) content;
                        intent.setType("image/*").putExtra(Intent.EXTRA_TEXT, image.mImageUrl).putExtra(EXTRA_IMAGE_DATA, image.mImageData);
                    }
                }
                try {
                    app.startActivity(intent);
                    return true;
                } catch (RuntimeException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReqToDing(BaseReq req) {
                return sendReq(req);
            }
        };
    }
}
