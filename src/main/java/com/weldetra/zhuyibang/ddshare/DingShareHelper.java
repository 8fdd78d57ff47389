/*
 * Sends images, text and web links to DingTalk through its share SDK. The constructor creates one
 * IDDShareApi from the application's DingTalk app key, and each share method builds the matching
 * message object, wraps it in a DDMediaMessage, puts that in a SendMessageToDD.Req and hands the
 * request to the api. The boolean first argument of every share method picks sendReqToDing when
 * true and sendReq when false.
 */
package com.weldetra.zhuyibang.ddshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDTextMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.EasApplication;

public class DingShareHelper {

    /**
     * Used only to decode the app logo when a web page share has no thumbnail URL.
     */
    private Context context;

    private IDDShareApi api;
    public DingShareHelper(Context context) {
       this.context = context;


        // Created once per helper; all four share methods reuse it.
        api = DDShareApiFactory.createDDShareApi(context, EasApplication.dingAppKey, true);
    }

    /**
     * Sends the Bitmap itself inside the message rather than a link to it.
     */
    public void shareImage(boolean toDingdingConversationActivity,Bitmap bitmap) {
        // 用Bitmap初始化一个DDImageMessage

        DDImageMessage message = new DDImageMessage(bitmap);
        // 初始化一个DDMediaMessage对象，并将message对象赋值给DDMediaMessage的mMediaObject变量

        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = message;

        // 初始化SendMessageToDD.Req
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        // true goes through sendReqToDing and false through sendReq; the request is built the same
        // way in both cases.
        if (toDingdingConversationActivity)
            api.sendReqToDing(req);
        else
            api.sendReq(req);

    }

    /**
     * Same flow as shareImage, but the message carries only a URL, so the image must already be
     * reachable at that address.
     */
    public void shareImageUrl(boolean toDingdingConversationActivity,String imageUrl)

    {
        DDImageMessage message = new DDImageMessage();
        // 赋值成服务器上已有的图片路径
        message.mImageUrl = imageUrl;

        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = message;

        // 初始化SendMessageToDD.Req
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        if (toDingdingConversationActivity)
            api.sendReqToDing(req);
        else
            api.sendReq(req);

    }

    public void shareText(boolean toDingdingConversationActivity,String mText)

    {
        // 初始化文本消息对象DDTextMessage
        DDTextMessage message = new DDTextMessage();
        // The text is passed on exactly as given, with no check here for null or empty values.
        message.mText = mText;
        // 初始化DDMediaMessage并把DDTextMessage赋值给DDMediaMessage的成员变量mMediaObject
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = message;

        // 初始化SendMessageToDD.Req
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        if (toDingdingConversationActivity)
            api.sendReqToDing(req);
        else
            api.sendReq(req);

    }

    public void shareWebpage(boolean toDingdingConversationActivity,String mUrl,String mTitle,String mContent,String mThumbUrl)

    {
        // 初始化一个DDWebpageMessage并填充网页链接地址
        DDWebpageMessage message = new DDWebpageMessage();
        message.mUrl = mUrl;

        // 初始化一个DDMediaMessage并填充标题、描述和DDWebpageMessage对象
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = message;
        // Title and content go on the outer DDMediaMessage, while the link goes on the inner
        // DDWebpageMessage.
        mediaMessage.mTitle = mTitle;
        mediaMessage.mContent = mContent;
        // 没有缩略图地址时使用应用图标
        if (!TextUtils.isEmpty(mThumbUrl))
            mediaMessage.mThumbUrl=mThumbUrl;
        else
        mediaMessage.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.zyb_app_logo));

        // 初始化SendMessageToDD.Req
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        if (toDingdingConversationActivity)
            api.sendReqToDing(req);
        else
            api.sendReq(req);
    }

}
