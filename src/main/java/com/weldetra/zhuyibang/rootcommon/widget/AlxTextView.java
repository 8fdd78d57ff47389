/*
 * Holds a StaticLayout that onDraw paints onto the canvas before the default View drawing, and
 * offers a static helper that counts how many lines a string wraps to at a given pixel width.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

public class AlxTextView extends View  {

    StaticLayout layout;
    int layoutHeight;

    public AlxTextView(Context context) {
        super(context);
    }

    /**
     * Lays the text out with the TextView's own paint, normal alignment, spacing multiplier 1.0,
     * no added spacing and no font padding, then returns the line count.
     */
    public static int measureLineCount(TextView v, String text, int width) {

        TextPaint tp = v.getPaint();

        StaticLayout staticLayout = new StaticLayout(text, tp,width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

        int lineCount = staticLayout.getLineCount();

        return lineCount;
    }

    public int getLayoutHeight(){
        return  layoutHeight;
    }

    public int getLineCount(){
        return layout.getLineCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        layout.draw(canvas);
        super.onDraw(canvas);
    }

}
