package com.weldetra.zhuyibang.rootcommon.emoge;

import android.content.Context;
import android.util.AttributeSet;

import com.weldetra.zhuyibang.rootcommon.widget.NoScrollViewPager;

/**
 * The pager of the chat input panels (emoticons, more): horizontal swipes do not turn it, the
 * panel buttons do, through setCurrentItem.
 */
public class NoHorizontalScrollerViewPager extends NoScrollViewPager {

    public NoHorizontalScrollerViewPager(Context context) {
        super(context);
    }

    public NoHorizontalScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
