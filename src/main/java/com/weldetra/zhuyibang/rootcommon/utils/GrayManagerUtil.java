/*
 * Turns views gray by giving each a hardware layer whose paint carries a zero-saturation color
 * filter. One lazily created shared instance builds that paint once in its constructor, and
 * setGrayView reuses it for every view passed in.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

public class GrayManagerUtil {

    private static GrayManagerUtil instance = null;
    private Paint mPaint;

    private GrayManagerUtil() {
        //初始化灰度画笔
        initGrayPaint();
    }

    public static GrayManagerUtil getInstance() {
        if (instance == null) {
            synchronized (GrayManagerUtil.class) {
                if (instance == null) {
                    instance = new GrayManagerUtil();
                }
            }
        }
        return instance;
    }

    private void initGrayPaint() {
        mPaint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 maps each color to its luminance, so the layer is composited in grayscale.
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        mPaint.setColorFilter(f);
    }

    public void setGrayView(View view) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
    }

}
