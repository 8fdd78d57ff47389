/*
 * Paints a rotated watermark of repeated text tiles over its bounds in two passes: a thin white
 * outline, then a faint fill in the color_water_text colour. Each tile stacks every string 50 px
 * apart. Rows fall every fifth of the height, and alternate rows shift right by the first string's
 * width.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.weldetra.zhuyibang.R;

import java.util.List;

/**
 * 构建水印图片
 * */
public class TiledTextDrawable extends Drawable {

    private List<String> texts;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Context context;
    private int rotation;
    private int textSizeDp;

    public TiledTextDrawable(Context context, List<String> texts, int rotation, int textSize) {
        this.texts = texts;
        this.context = context;
        this.rotation = rotation;
        this.textSizeDp = textSize;
    }

    /**
     * Rounds to the nearest pixel: 14 sp at scaledDensity 2.75 gives 38.5 + 0.5 = 39.
     */
    public static int spToPx(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    @Override
    public void draw(Canvas canvas) {
        int bw = getBounds().right;
        int bh = getBounds().bottom;
        canvas.drawColor(Color.parseColor("#00000000"));
        paint.setAntiAlias(true);
        paint.setTextSize(spToPx(context, textSizeDp));

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.2f);
        paint.setColor(Color.WHITE);

        canvas.save();
        canvas.rotate(rotation);

        int spacing = 50;
        // Only the first string's width sets the column step. A zero width ends drawing, restoring
        // first to balance the save.
        float stringWidth = paint.measureText(texts.get(0));
        if (stringWidth <= 0) {
            canvas.restore();
            return;
        }
        int lineNum = 0;
        // With bh = 1000, rows sit at y = 200, 400, 600, 800 and 1000.
        for (int y = bh / 5; y <= bh; y += bh / 5) {
            float textBaseX = (lineNum++ % 2 == 0) ? 0 : stringWidth;
            // x starts at -bw so rotated rows still reach the left edge. With width 100 and bw
            // 400, even rows draw at -400, -150, 100 and 350.
            for (float x = -bw + textBaseX; x < bw; x += stringWidth * 2.5) {
                int ySpacing = 0;
                for (String text : texts) {
                    canvas.drawText(text, x, y + ySpacing, paint);
                    ySpacing += spacing;
                }
            }
        }

        paint.setColor(context.getResources().getColor(R.color.color_water_text));
        // Alpha 51 of 255 gives about 20% opacity, and it is set after setColor because setColor
        // replaces the alpha.
        paint.setAlpha(51);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        int lineNum1 = 0;
        for (int y = bh / 5; y <= bh; y += bh / 5) {
            float textBaseX = (lineNum1++ % 2 == 0) ? 0 : stringWidth;
            for (float x = -bw + textBaseX; x < bw; x += stringWidth * 2.5) {
                int ySpacing = 0;
                for (String text : texts) {
                    canvas.drawText(text, x, y + ySpacing, paint);
                    ySpacing += spacing;
                }
            }
        }

        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

}
