/*
 * Holds one process-wide set of watermark settings and stamps them onto an activity as a tiled,
 * rotated text background. Chained setters change the shared settings. show or addWatermark copies
 * them into a new WatermarkDrawable and sets it as the background of a full-size FrameLayout
 * inside the activity's content view. The layer is found by id and reused, so repeat calls on one
 * activity swap its drawable rather than add layers.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.utils.DensityUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

/**
 * 水印管理类
 * */
public class WatermarkManager {

    private String text;
    private int textColor;
    private float textSize;
    private float rotation;
    private static WatermarkManager instance;
    private Activity activity;

    private WatermarkManager() {
        text = "";
        textColor = 0xAEAEAEAE;
        textSize = 18;
        // Negative degrees turn the text counterclockwise when passed to canvas.rotate.
        rotation = -25;
    }

    /**
     * Created on first call and shared afterwards, so every caller sees the same settings.
     */
    public static WatermarkManager getInstance() {
        if (instance == null) {
            synchronized (WatermarkManager.class) {
                instance = new WatermarkManager();
            }
        }
        return instance;
    }


    /**
     * 水印出现的角度
     *
     * @param rotation 旋转角度
     */
    public WatermarkManager setRotation(float rotation) {
        this.rotation = rotation;
        // Returns the shared instance so setters chain, e.g.
        // getInstance().setText(t).setRotation(-30).show(a, top, bottom).
        return instance;
    }

    /**
     * 水印文本
     *
     * @param text 水印文本
     */
    public WatermarkManager setText(String text) {
        this.text = text;
        return instance;
    }

    /**
     * 水印字体的大小
     *
     * @param textSize 字体大小
     */
    public WatermarkManager setTextSize(float textSize) {
        this.textSize = textSize;
        return instance;
    }

    /**
     * Uses the stored text. The margin arguments are dimension resource ids, not pixels.
     */
    public void show(Activity context,int lTopDimension,int lBottomDimension) {
        addWatermark(context, text,lTopDimension,lBottomDimension);
    }


    /**
     * 添加文本水印到activity页面上
     *
     * @param activity 目标页面
     */
    public void addWatermark(Activity activity, String text,int lTopDimension,int lBottomDimension) {
        // Each call builds a new drawable holding a snapshot of the settings, so later setter
        // calls only affect later watermarks.
        WatermarkDrawable watermarkDrawable = new WatermarkDrawable();
        // The drawable keeps its own page reference for sp conversion and colour.
        watermarkDrawable.activity = activity;
        watermarkDrawable.text = text;
        watermarkDrawable.color = textColor;
        watermarkDrawable.textSize = textSize;
        watermarkDrawable.rotation = rotation;

        //获取Activity的内容根布局
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        //先检查是否已经添加了水印布局，未添加则新建
        FrameLayout userView = (FrameLayout) rootView.findViewById(R.id.fl_water_bg);
        // Looking up fl_water_bg lets a second call reuse the layer made by the first.
        if (userView == null) {
            userView = new FrameLayout(activity);
            userView.setId(R.id.fl_water_bg);
            //addView到Activity最顶部
            rootView.addView(userView);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT,  FrameLayout.LayoutParams.MATCH_PARENT);
        EasApplication.getInstance();
        // getDimension returns pixels as a float, and the cast truncates it: 48dp at density 3
        // gives 144.
        int lTop = (int) EasApplication.appContext.getResources().getDimension(lTopDimension);
        EasApplication.getInstance();
        int lBottom = (int) EasApplication.appContext.getResources().getDimension(lBottomDimension);
        Logutils.i("Watermark","==lTopDimension=="+lTop);
        // The margins shrink the match-parent layer, so the watermark leaves the top and bottom
        // strips uncovered.
        layoutParams.topMargin = lTop;
        layoutParams.bottomMargin = lBottom;
        userView.setLayoutParams(layoutParams);
        // As a background, the drawable gets the layer's bounds, which draw reads through
        // getBounds.
        userView.setBackground(watermarkDrawable);
    }

    /**
     * 设置Background
     */
    private class WatermarkDrawable extends Drawable {

        private Activity activity;
        private String text;
        private int color;
        private float textSize;
        private float rotation;
        private Paint paint = new Paint();
        @Override
        public void draw(Canvas canvas) {
            int bw = getBounds().right;
            int bh = getBounds().bottom;
            canvas.drawColor(Color.parseColor("#00000000"));
            paint.setAntiAlias(true);
            paint.setTextSize(DensityUtil.sp2px(activity, textSize));
            float stringWidth = paint.measureText(text);
            // An empty text measures 0 and nothing is drawn. This return comes before save, so no
            // restore is needed.
            if (stringWidth <= 0) {
                return;
            }
            canvas.save();
            canvas.rotate(rotation);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(0.05f);
            paint.setColor(Color.WHITE);

            int lineNum = 0;
            // Same grid as the tiled drawable but with one string per tile: with bh = 500, rows
            // sit at 100 through 500, and alternate rows shift by the text width.
            for (int y = bh / 5; y <= bh; y += bh / 5) {
                float textBaseX = (lineNum++ % 2 == 0) ? 0 : stringWidth;
                for (float x = -bw + textBaseX; x < bw; x += stringWidth * 2.5) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setColor(ContextCompat.getColor(activity, R.color.color_water_text));
            // Alpha 51 of 255 gives about 20% opacity, applied after setColor, which would reset
            // it.
            paint.setAlpha(51);
            int lineNum1 = 0;
            for (int y = bh / 5; y <= bh; y += bh / 5) {
                float textBaseX = (lineNum1++ % 2 == 0) ? 0 : stringWidth;
                for (float x = -bw + textBaseX; x < bw; x += stringWidth * 2.5) {
                    canvas.drawText(text, x, y, paint);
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
            // TRANSLUCENT tells the view system that pixels under this background may show
            // through.
            return PixelFormat.TRANSLUCENT;
        }
    }

}
