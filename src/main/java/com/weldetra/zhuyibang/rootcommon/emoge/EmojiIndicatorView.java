/*
 * Shows a LinearLayout row of dot views that marks the current page. setPageCount builds one dot
 * per page with the first one highlighted, and setCurrentPage moves the highlight from an old
 * index to a new one by swapping two backgrounds. The dots list exists only after setPageCount, so
 * that must run before setCurrentPage.
 */
package com.weldetra.zhuyibang.rootcommon.emoge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.utils.DensityUtil;

import java.util.ArrayList;

public class EmojiIndicatorView extends LinearLayout {
    private Context context;
    private int dotSize;
    private int dotSizeDp = 6;
    private int dotMarginDp = 15;
    private int dotMargin;
    private ArrayList<View> dots;

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Dot size and spacing are given in dp and turned into pixels once here, so the 6 dp dots
        // and 15 dp gaps scale with screen density.
        dotSize = DensityUtil.dip2px(context, dotSizeDp);
        dotMargin = DensityUtil.dip2px(context, dotMarginDp);
    }

    /**
     * 根据页数设置指示器
     *
     * @param count
     */
    public void setPageCount(int count) {
        dots = new ArrayList<>();
        // Old dots are removed and the list is replaced before the new ones are added, so calling
        // this again rebuilds the indicator instead of appending to it.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = new View(context);
            LayoutParams layoutParams = new LayoutParams(dotSize, dotSize);
            if (i != 0) {
                //除第一个点设置外边距
                layoutParams.leftMargin = dotMargin;
            }
            view.setLayoutParams(layoutParams);
            if (i == 0) {
                //第一个
                view.setBackgroundResource(R.drawable.shape_yellow_dot);
            } else {
                view.setBackgroundResource(R.drawable.shape_white_dot);
            }
            dots.add(view);
            addView(view);
        }
    }

    /**
     * 设置当前位置
     *
     * @param oldPosition
     * @param newPosition
     */
    public void setCurrentPage(int oldPosition, int newPosition) {
        int position = oldPosition;
        int reposition = newPosition;
        // Any negative index, or an unchanged position, resets both indexes to 0 so the lookups
        // below stay in range for a nonempty list.
        if (oldPosition < 0 || newPosition < 0 || newPosition == oldPosition) {
            reposition = 0;
            position = 0;
        }
        View positionView = dots.get(position);
        View rePositionView = dots.get(reposition);
        rePositionView.setBackgroundResource(R.drawable.shape_yellow_dot);
        positionView.setBackgroundResource(R.drawable.shape_white_dot);

    }
}
