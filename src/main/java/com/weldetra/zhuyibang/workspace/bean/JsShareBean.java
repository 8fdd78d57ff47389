/*
 * Share request values read from the page's JSON, plus one thumbnail the app attaches afterwards.
 * Every field except bitmapThum has only a getter, so those values are fixed once parsed.
 */
package com.weldetra.zhuyibang.workspace.bean;

import android.graphics.Bitmap;

/**
 * Share request from the H5 page (JSON from the page); bitmapThum is filled by the app.
 */
public class JsShareBean {
    private String fullPath;
    private String shareImage;
    private int shareType;
    private int neetAuth;
    private int isDingShare;
    private int isWxShare;
    private String moudle;
    private String shareDesc;
    private String shareTitle;
    /**
     * transient leaves the bitmap out of Java serialization and out of Gson's default field
     * mapping, so it is null after parsing until setBitmapThum is called.
     */
    private transient Bitmap bitmapThum;

    public String getFullPath() {
        return fullPath;
    }

    public String getShareImage() {
        return shareImage;
    }

    public int getShareType() {
        return shareType;
    }

    public int getNeetAuth() {
        return neetAuth;
    }

    public int getIsDingShare() {
        return isDingShare;
    }

    public int getIsWxShare() {
        return isWxShare;
    }

    public String getMoudle() {
        return moudle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public Bitmap getBitmapThum() {
        return bitmapThum;
    }

    public void setBitmapThum(Bitmap bitmapThum) {
        this.bitmapThum = bitmapThum;
    }
}
