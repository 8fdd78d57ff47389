package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

/** Stand-in for BGAQRCode's scan box: keeps the tip text shown under the box. */
public class ScanBoxView extends View {
    private String mTipText;

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
        invalidate();
    }
}
