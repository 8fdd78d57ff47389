package com.android.dingtalk.share.ddsharemodule.message;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Stand-in for the DingTalk share SDK: a shared image, given as bitmap data or a url. */
public class DDImageMessage implements IMediaObject {
    public byte[] mImageData;
    public String mImageUrl;

    public DDImageMessage() {
    }

    public DDImageMessage(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            mImageData = out.toByteArray();
        }
    }

    @Override
    public boolean checkArgs() {
        return (mImageData != null && mImageData.length > 0) || (mImageUrl != null && !mImageUrl.isEmpty());
    }
}
