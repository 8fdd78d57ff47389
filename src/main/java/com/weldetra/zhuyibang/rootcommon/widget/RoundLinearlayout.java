/*
 * LinearLayout that clips all of its drawing, background and children, to a rounded rectangle.
 * draw rebuilds the cached clip path through updatePath when needed, clips the canvas to it and
 * restores the canvas afterwards. roundMode picks which corners are rounded, and 0 turns clipping
 * off.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.weldetra.zhuyibang.rootcommon.utils.DensityUtil;

public class RoundLinearlayout extends LinearLayout {
    /**
     * 1 rounds all corners, 2 the left ones, 3 the top, 4 the right and 5 the bottom.
     */
    private int roundMode = 1;	// 0 means no rounded-corners
    private int cornerRadius;
    /**
     * Size and radius used when clipPath was last built, compared on each draw so the path is only
     * rebuilt when they change.
     */
    private int lastWidth, lastHeight, lastCornerRadius;
    private Path clipPath;

    public RoundLinearlayout(Context context) {
        super(context);

        initView();
    }

    public RoundLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void updatePath(){

        // The path is rebuilt only when size, radius or mode changed since the last draw.
        if(getWidth() != lastWidth || getHeight() != lastHeight || lastCornerRadius != cornerRadius) {
            lastWidth = getWidth();
            lastHeight = getHeight();
            lastCornerRadius = cornerRadius;

            clipPath.reset();
            // A mode outside 1 to 5 leaves the reset path empty, so the clip hides all drawing.
            switch(roundMode) {
                case 1:
                    clipPath.addRoundRect(new RectF(0,0,lastWidth,lastHeight), cornerRadius,cornerRadius, Path.Direction.CW);
                    break;
                case 2:	// left
                    // The eight values are an x and y radius for the top-left, top-right,
                    // bottom-right and bottom-left corners, in that order.
                    clipPath.addRoundRect(new RectF(0,0,lastWidth,lastHeight), new float[]{cornerRadius,cornerRadius,0,0,0,0,cornerRadius,cornerRadius}, Path.Direction.CW);
                    break;
                case 3:	// top
                    clipPath.addRoundRect(new RectF(0,0,lastWidth,lastHeight), new float[]{cornerRadius,cornerRadius,cornerRadius,cornerRadius,0,0,0,0}, Path.Direction.CW);
                    break;
                case 4:	// right
                    clipPath.addRoundRect(new RectF(0,0,lastWidth,lastHeight), new float[]{0,0,cornerRadius,cornerRadius,cornerRadius,cornerRadius,0,0}, Path.Direction.CW);
                    break;
                case 5:	// bottom
                    clipPath.addRoundRect(new RectF(0,0,lastWidth,lastHeight), new float[]{0,0,0,0,cornerRadius,cornerRadius,cornerRadius,cornerRadius}, Path.Direction.CW);
                    break;
            }
        }
    }

    private void initView(){
        // A view with no background gets a plain ColorDrawable.
        if (getBackground() == null)
            setBackground(new ColorDrawable(0x33ff0000));

        clipPath = new Path();
        clipPath.setFillType(Path.FillType.EVEN_ODD);

        // The default radius is 8 dp, converted to pixels.
        setCornerRadius(DensityUtil.dip2px(getContext(),8f));
    }

    @Override
    public void draw(Canvas canvas) {
        if (roundMode != 0) {
            int state = canvas.save();
            updatePath();

            canvas.clipPath(clipPath);
            super.draw(canvas);
            // Restoring to the saved count removes the clip, so it does not affect what is drawn
            // after this view.
            canvas.restoreToCount(state);
        }
        else
            super.draw(canvas);
    }

    /**
     * The new radius is only picked up at the next draw, since this method does not invalidate the
     * view.
     */
    public void setCornerRadius(int radius) {
        cornerRadius = radius;
    }
    /**
     * Setting lastWidth to -1 forces updatePath to rebuild the path for the new mode on the next
     * draw.
     */
    public void setRoundMode(int mode) { roundMode = mode; lastWidth = -1; }
}
