/*
 * Draws a column of index labels, each given an equal share of the height, and turns touches into
 * a selected position. A press or drag picks the label under the finger and redraws it
 * highlighted, calling the listener only when the position changes. Lifting or cancelling clears
 * the highlight without a callback. setIndexItems replaces the labels and clears the selection.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical index bar (#, A to Z): touching or sliding over it reports the letter under the
 * finger, which is drawn highlighted.
 */
public class WaveSideBar extends View {
    private static final String[] DEFAULT_ITEMS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] indexItems = DEFAULT_ITEMS;
    /**
     * -1 means nothing is highlighted.
     */
    private int selected = -1;
    private OnSelectIndexItemListener listener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexItems(String... indexItems) {
        // A null argument becomes an empty array, which draws nothing and ignores touches.
        this.indexItems = indexItems == null ? new String[0] : indexItems;
        selected = -1;
        requestLayout();
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Returns 0 for an empty list, so there is never a division by zero.
        return indexItems.length == 0 ? 0 : (float) getHeight() / indexItems.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        for (int i = 0; i < indexItems.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#1989FA") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == selected);
            // Centres each label in its slot: the slot's middle minus half of ascent plus descent
            // puts the text's visual centre there.
            float y = itemHeight * i + itemHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(indexItems[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With height 540 and 27 items each slot is 20 px, so y 105 gives index 5, the "E"
                // of the default list. Touches above or below the bar are clamped to the first or
                // last item.
                int index = (int) (event.getY() / itemHeight());
                index = Math.max(0, Math.min(indexItems.length - 1, index));
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.onSelectIndexItem(indexItems[index]);
                    }
                }
                // Returning true for ACTION_DOWN keeps the following MOVE and UP events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
