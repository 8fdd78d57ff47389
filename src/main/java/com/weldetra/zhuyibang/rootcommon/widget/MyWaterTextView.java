package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The watermark layer laid over a playing video: it shows its (tiled text) background and lets
 * every touch through to the player below.
 */
public class MyWaterTextView extends AppCompatTextView {

    public MyWaterTextView(Context context) {
        super(context);
    }

    public MyWaterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
