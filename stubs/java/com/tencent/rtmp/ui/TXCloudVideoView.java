package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the Tencent LiteAV video view: a black frame where the native renderer would draw. */
public class TXCloudVideoView extends FrameLayout {
    private boolean mShowLog;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Only stores the flag; unlike the SDK view, no status overlay is drawn.
     */
    public void showLog(boolean show) {
        mShowLog = show;
    }

    public void setLogMargin(float leftMargin, float rightMargin, float topMargin, float bottomMargin) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }
}
