/*
 * An AnimationLayout configured from XML through the KsgLikeView styleable. Both constructors lead
 * to the two-argument one, which lets the base class build its animator list and cache and then
 * reads the layout attributes.
 */
package com.weldetra.zhuyibang.liveplay.widget.likeagree;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.weldetra.zhuyibang.R;

import app.core.common.Styleable;

import java.util.ArrayList;

public class KsgLikeView extends AnimationLayout {

    public KsgLikeView(Context context) {
        this(context, null);
    }

    public KsgLikeView(Context context, AttributeSet set) {
        super(context, set);
        readAttributes(set);
    }

    /**
     * Reads the enter and curve durations, defaulting to 1500 and 4500. This runs after the
     * super constructor has already called initAnimators.
     */
    private void readAttributes(AttributeSet set) {
        TypedArray typedArray = getContext().obtainStyledAttributes(set, Styleable.KsgLikeView);

        typedArray.getInteger(R.styleable.KsgLikeView_ksg_enter_duration, 1500);

        typedArray.getInteger(R.styleable.KsgLikeView_ksg_curve_duration, 4500);

        // The TypedArray goes back to the pool and must not be read after this.
        typedArray.recycle();
    }

    @Override
    protected void initAnimators() {
        // Needed so animators and cache exist; otherwise cancelAnimations would hit null on
        // detach.
        super.initAnimators();

        new ArrayList<>();
    }

}
