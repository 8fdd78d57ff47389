package com.weldetra.zhuyibang.imutil.KeyBoard.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.GridView;

/**
 * Default view of one emoticon page: a grid without a selector.
 */
public class EmoticonPageView extends GridView {

    public EmoticonPageView(Context context) {
        super(context);
        setSelector(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        setStretchMode(STRETCH_COLUMN_WIDTH);
    }
}
