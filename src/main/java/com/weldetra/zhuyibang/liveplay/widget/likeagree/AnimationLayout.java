/*
 * Base FrameLayout for animated overlays that owns a list of AnimatorSet objects and an
 * EvaluatorCache. Both are created by initAnimators, which the constructor calls, so a subclass
 * that overrides it must call super first. When the view leaves the window, cancelAnimations
 * detaches listeners, cancels every running set and empties the list and the cache.
 */
package com.weldetra.zhuyibang.liveplay.widget.likeagree;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.weldetra.zhuyibang.liveplay.widget.likeagree.evaluator.EvaluatorCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract  class AnimationLayout extends FrameLayout {
    protected EvaluatorCache cache;

    protected List<AnimatorSet> animators;

    public AnimationLayout(Context context) {
        this(context, null);
    }

    public AnimationLayout(Context context, AttributeSet set) {
        super(context, set);
        new Random();
        // Runs during construction, before a subclass's field initializers.
        initAnimators();
    }

    protected void initAnimators() {
        animators = new ArrayList<>();
        cache = new EvaluatorCache();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimations();
    }

    public void cancelAnimations() {
        for (AnimatorSet animator : animators) {
            // Listeners are removed before cancel so they are not notified of the cancellation.
            animator.getListeners().clear();
            animator.cancel();
        }
        animators.clear();
        // After this the cache has dropped its array; its clear checks for null, so a repeated
        // detach does not fail there.
        cache.clear();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        getMeasuredWidth();
        getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getMeasuredWidth();
        getMeasuredHeight();
    }
}
