/*
 * Opens the share popup through PupWindowUtils and, through the ShareListener handed to it, sends
 * text, a web page or an image to ShareSender or DingShareHelper for whichever button is tapped.
 * The constructor builds all three helpers on the given Activity, so one instance serves every
 * popup it shows. Each public method fixes the content before the popup opens. The short overloads
 * copy their single visibility flag to all three buttons.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.weldetra.zhuyibang.ddshare.DingShareHelper;
import com.weldetra.zhuyibang.rootcommon.dialog.ShareListener;
import com.weldetra.zhuyibang.wxapi.ShareSender;

/**
 * 分享相关工具
 */
public class ShareUtils {
    private Activity mContext;
    private ShareSender mWxShareUtils;
    private PupWindowUtils mPupWindowUtils;

    private DingShareHelper mDingdingShareUtils;

    public ShareUtils(Activity pContext) {
        mContext = pContext;
        mWxShareUtils = new ShareSender(mContext);
        mDingdingShareUtils = new DingShareHelper(mContext);
        mPupWindowUtils = new PupWindowUtils();
    }

    /**
     * In every listener here the friend button passes 0 and the circle button 1 as pCircleType;
     * the arguments are reordered to match ShareSender.sendWebpage.
     */
    private void wxShare(int pCircleType, String pUrl, String pWebTitle, String pWebDescrible, Bitmap pThumByte) {
        mWxShareUtils.sendWebpage(pWebTitle, pUrl, pWebDescrible, pCircleType, pThumByte);
    }

    private void wxSharePicByte(int pCircleType, Bitmap pPicByte) {
        mWxShareUtils.sendImage(pPicByte, pCircleType);
    }

    private void wxShareText(int pCircleType, String pText, String pTextDescrible, String pTextTag) {
        mWxShareUtils.sendText(pText, pTextDescrible, pTextTag, pCircleType);
    }


    /**
     * The friend and circle buttons send text, description and tag to ShareSender, while the
     * DingShareHelper button sends only the text.
     */
    public void showShareClickPupText(final String pText, final String pTextDescrible, final String pTextTag, String pWxTitle, String pWxSubTile, boolean pFriendShow, boolean pCircleShow, boolean pDdShow) {
        mPupWindowUtils.showSharePupWindow(mContext, pWxTitle, pWxSubTile, pFriendShow, pCircleShow, pDdShow, new ShareListener() {
            @Override
            public void onWxShareFriendClick() {
                wxShareText(0, pText, pTextDescrible, pTextTag);
            }

            @Override
            public void onWxShareCircleClick() {
                wxShareText(1, pText, pTextDescrible, pTextTag);
            }

            @Override
            public void onDingDShareFriendClick() {
                // Every DingShareHelper call in this class passes false as its first argument.
                mDingdingShareUtils.shareText(false, pText);
            }
        });
    }

    /**
     * ShareSender gets the Bitmap thumbnail and DingShareHelper gets pThumUrl instead, so callers
     * need both forms to cover both buttons.
     */
    public void showShareClickPupUrl(final String pUrl, final String pWebTitle, final String pWebDescrible, String pWxTitle, String pWxSubTile, boolean pFriendShow, boolean pCircleShow, boolean pDdShow, final Bitmap pBitmapThum, final String pThumUrl) {
        mPupWindowUtils.showSharePupWindow(mContext, pWxTitle, pWxSubTile, pFriendShow, pCircleShow, pDdShow, new ShareListener() {
            @Override
            public void onWxShareFriendClick() {
                wxShare(0, pUrl, pWebTitle, pWebDescrible, pBitmapThum);
            }

            @Override
            public void onWxShareCircleClick() {
                wxShare(1, pUrl, pWebTitle, pWebDescrible, pBitmapThum);
            }

            @Override
            public void onDingDShareFriendClick() {
                mDingdingShareUtils.shareWebpage(false, pUrl, pWebTitle, pWebDescrible, pThumUrl);
            }
        });
    }

    /**
     * Passes type 1, so the DingShareHelper button shares pBitmapPress while the ShareSender
     * buttons share pBitmap; the picture URL is passed as an empty string.
     */
    public void showShareClickPupPicByte(final Bitmap pBitmap, final Bitmap pBitmapPress, String pWxTitle, String pWxSubTile, boolean pFirendShow) {
        showShareClickPupPicByteAndUrl(pBitmap, pBitmapPress, "", pWxTitle, pWxSubTile, pFirendShow, pFirendShow, pFirendShow, 1);
    }

    public void showShareClickPupPicUrl(final String pPicUrl, String pWxTitle, String pWxSubTile, boolean pFriendShow) {
        showShareClickPupPicUrl(pPicUrl, pWxTitle, pWxSubTile, pFriendShow, pFriendShow, pFriendShow);
    }

    /**
     * Passes a null Bitmap and an empty thumbnail URL to the full overload.
     */
    public void showShareClickPupUrl(final String pUrl, final String pWebTitle, final String pWebDescrible, String pWxTitle, String pWxSubTile, boolean pFriendShow) {
        showShareClickPupUrl(pUrl, pWebTitle, pWebDescrible, pWxTitle, pWxSubTile, pFriendShow, pFriendShow, pFriendShow, null, "");
    }

    public void showShareClickPupText(final String pText, final String pTextDescrible, final String pTextTag, String pWxTitle, String pWxSubTile, boolean pFriendShow) {
        showShareClickPupText(pText, pTextDescrible, pTextTag, pWxTitle, pWxSubTile, pFriendShow, pFriendShow, pFriendShow);
    }


    /**
     * Passes type 2, so DingShareHelper shares pPicUrl while the ShareSender buttons still send
     * pBitmap.
     */
    public void showSharePicClickPupByteAndUrl(final String pPicUrl, final Bitmap pBitmap, String pWxTitle, String pWxSubTile, boolean pFriendShow, boolean pCircleShow, boolean pDdShow, Bitmap pBitmapPress, String pSign) {
        showShareClickPupPicByteAndUrl(pBitmap, null, pPicUrl, pWxTitle, pWxSubTile, pFriendShow, pCircleShow, pDdShow, 2);
    }


    /**
     * pType picks the DingShareHelper source: 1 sends pBitmapPress and any other value sends
     * pPicUrl. The ShareSender buttons send pBitmap whatever the type.
     */
    public void showShareClickPupPicByteAndUrl(final Bitmap pBitmap, final Bitmap pBitmapPress, final String pPicUrl, String pWxTitle, String pWxSubTile, boolean pFriendShow, boolean pCircleShow, boolean pDdShow, final int pType) {
        mPupWindowUtils.showSharePupWindow(mContext, pWxTitle, pWxSubTile, pFriendShow, pCircleShow, pDdShow, new ShareListener() {
            @Override
            public void onWxShareFriendClick() {
                wxSharePicByte(0, pBitmap);
            }

            @Override
            public void onWxShareCircleClick() {
                wxSharePicByte(1, pBitmap);
            }

            @Override
            public void onDingDShareFriendClick() {
                if (pType == 1) {
                    mDingdingShareUtils.shareImage(false, pBitmapPress);
                } else {
                    mDingdingShareUtils.shareImageUrl(false, pPicUrl);
                }
            }
        });
    }

    /**
     * ShareSender receives the picture URL as a web page titled "图片分享" with an empty description
     * and a null thumbnail, while DingShareHelper shares it as an image URL.
     */
    public void showShareClickPupPicUrl(final String pPicUrl, String pWxTitle, String pWxSubTile, boolean pFriendShow, boolean pCircleShow, boolean pDdShow) {

        mPupWindowUtils.showSharePupWindow(mContext, pWxTitle, pWxSubTile, pFriendShow, pCircleShow, pDdShow, new ShareListener() {
            @Override
            public void onWxShareFriendClick() {
                wxShare(0, pPicUrl, "图片分享", "", null);
            }

            @Override
            public void onWxShareCircleClick() {
                wxShare(1, pPicUrl, "图片分享", "", null);
            }

            @Override
            public void onDingDShareFriendClick() {
                mDingdingShareUtils.shareImageUrl(false, pPicUrl);
            }
        });
    }

}
