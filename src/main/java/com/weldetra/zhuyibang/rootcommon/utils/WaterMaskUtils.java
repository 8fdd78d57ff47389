package com.weldetra.zhuyibang.rootcommon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Draws a watermark bitmap onto a picture.
 */
public class WaterMaskUtils {

    /**
     * A copy of src with watermark at its bottom-left corner, paddingLeft and paddingBottom dp
     * away from the edges.
     */
    public static Bitmap createWaterMaskLeftBottom(Context context, Bitmap src, Bitmap watermark,
                                                   int paddingLeft, int paddingBottom) {
        if (src == null) {
            return null;
        }
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        if (watermark == null) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(watermark, DensityUtil.dip2px(context, paddingLeft),
                result.getHeight() - watermark.getHeight() - DensityUtil.dip2px(context, paddingBottom), null);
        return result;
    }
}
