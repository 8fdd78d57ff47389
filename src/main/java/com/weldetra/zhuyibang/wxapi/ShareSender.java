/*
 * Builds WeChat share requests for images, plain text and web pages and sends them through one
 * open SDK API object created in the constructor from the application's app id. Each send method
 * stores its scene argument in a field, wraps the content in a media message, and stamps the
 * request with a transaction made from a type prefix plus the current millisecond time. The image
 * and web page paths fall back to the app logo when given no bitmap, and attach a 150 by 150
 * thumbnail encoded by BitmapUtils.
 */
package com.weldetra.zhuyibang.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.utils.BitmapUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareSender {
    private IWXAPI api;
    private Context context;
    /**
     * Starts as the chat-session scene; each send method overwrites it with its own scene argument
     * before building the request.
     */
    private int scene = SendMessageToWX.Req.WXSceneSession;

    public ShareSender(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, EasApplication.wxAppId,
                false);
    }

    //--用当前时间戳生成唯一的 transaction--//
    private String appendTimestamp(String str){
        // A null prefix gives just the millisecond timestamp; otherwise prefix "img" at time 123
        // gives "img123", so two calls with the same prefix in the same millisecond get the same
        // transaction.
        if(str==null){
            return String.valueOf(System.currentTimeMillis());
        }
        return str + System.currentTimeMillis();
    }

    //--分享图片--//
    public void sendImage(Bitmap bitmap, int scene) {
        this.scene = scene;
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(this.context.getResources(),
                    R.mipmap.zyb_app_logo);
        }
        WXImageObject imageObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        // The thumbnail is forced to exactly 150x150 with filtering, whatever the source aspect
        // ratio, while the full bitmap goes into the image object.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        msg.thumbData = BitmapUtils.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("img");
        req.message = msg;
        req.scene = this.scene;
        // If api is null the request is built and then dropped without any signal to the caller.
        if (api != null) {
            api.sendReq(req);
        }
    }

    //--分享文本--//
    public void sendText(String text, String desc, String tag, int scene) {
        this.scene = scene;
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = desc;
        msg.mediaTagName = tag;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction =  appendTimestamp("text");
        req.message = msg;
        req.scene = this.scene;
        if (api != null) {
            api.sendReq(req);
        }
    }

    //--分享网页--//
    public void sendWebpage(String title,
                            String webUrl,
                            String desc, int scene,
                            Bitmap bitmap) {
        this.scene = scene;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(this.context.getResources(),
                    R.mipmap.zyb_app_logo);
        }
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // createScaledBitmap may return the source itself when it is already 150x150, so only a
        // distinct source is recycled; the caller's bitmap, or the decoded logo, must not be used
        // after this call.
        if (thumbBmp != bitmap) bitmap.recycle();
        msg.thumbData = BitmapUtils.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("webpage");
        req.message = msg;
        req.scene = this.scene;
        if (api != null) {
            api.sendReq(req);
        }
    }
}
