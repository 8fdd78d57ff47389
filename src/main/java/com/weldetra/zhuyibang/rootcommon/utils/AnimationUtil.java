package com.weldetra.zhuyibang.rootcommon.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;

/**
 * Small view animations: slide a view in or out sideways, fade a view in or out, and run a
 * progress bar from one value to the next.
 */
public class AnimationUtil {
    private static final long DURATION = 300;

    private static TranslateAnimation slide(float fromX, float toX) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * Slides in from the left to its place.
     */
    public static TranslateAnimation moveToViewLocationLeft() {
        return slide(-1f, 0f);
    }

    /**
     * Slides in from the right to its place.
     */
    public static TranslateAnimation moveToViewLocationRight() {
        return slide(1f, 0f);
    }

    /**
     * Slides out from its place to the left.
     */
    public static TranslateAnimation moveToViewLeft() {
        return slide(0f, -1f);
    }

    /**
     * Slides out from its place to the right.
     */
    public static TranslateAnimation moveToViewRight() {
        return slide(0f, 1f);
    }

    public static void setShowView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
    }

    public static void setHideView(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /**
     * Moves the bar's progress from from to to, 10 ms a step.
     */
    public static void setAnimation(ProgressBar progressBar, int from, int to) {
        if (progressBar == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", from, to);
        animator.setDuration(Math.max(0, to - from) * 10L);
        animator.start();
    }
}
