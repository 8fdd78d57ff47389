package com.weldetra.zhuyibang.taskManage.bean;

/**
 * Where the QR code goes on a bill picture, parsed from the qrCodePlace JSON: the side of the
 * square QR image and its left/top offset, in pixels of the bill picture.
 */
public class BillPicPositionBean {
    private float width;
    private float left;
    private float top;

    public float getWidth() {
        return width;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }
}
