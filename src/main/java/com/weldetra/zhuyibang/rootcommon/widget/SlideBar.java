package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The letter index bar of UserListLayout: the same bar as WaveSideBar.
 */
public class SlideBar extends WaveSideBar {

    public SlideBar(Context context) {
        super(context);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
