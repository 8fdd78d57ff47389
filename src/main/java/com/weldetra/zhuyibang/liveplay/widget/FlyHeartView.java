/*
 * Plays a like burst: each addHeart() adds a heart at the bottom centre in a random colour, moves
 * it up and sideways while it fades and grows to 1.4 times its size over two seconds, then removes
 * it. Calls may overlap, since each heart has its own animation.
 */
package com.weldetra.zhuyibang.liveplay.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * Like animation of the live screens: each addHeart() sends one heart of a random colour up from
 * the bottom centre, drifting sideways and fading out, then removes it.
 */
public class FlyHeartView extends FrameLayout {

    private static final int[] COLORS = {0xFFFF5A5F, 0xFFFF9F1C, 0xFFFFD23F, 0xFF3EC1D3, 0xFF9B5DE5, 0xFF00BB77};
    private static final long DURATION = 2000;
    private final Random random = new Random();

    public FlyHeartView(Context context) {
        this(context, null);
    }

    public FlyHeartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlyHeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Child clipping is off so grown or drifting hearts are not cut at this view's bounds.
        setClipChildren(false);
    }

    public void addHeart() {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextSize(24);
        heart.setTextColor(COLORS[random.nextInt(COLORS.length)]);
        heart.setShadowLayer(2, 0, 0, Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(heart, params);
        // Rises 80% of the height, e.g. 800 px in a 1000 px view; before layout, when the height
        // is 0, a fixed 600 px is used.
        float rise = getHeight() > 0 ? getHeight() * 0.8f : 600f;
        // nextFloat() - 0.5 lies in [-0.5, 0.5), so the drift is within ±30% of the width, e.g.
        // -300 to just under 300 px for 1000 px, or ±100 px before layout.
        float drift = (random.nextFloat() - 0.5f) * (getWidth() > 0 ? getWidth() * 0.6f : 200f);
        heart.animate()
                .translationY(-rise)
                .translationX(drift)
                .alpha(0f)
                .scaleX(1.4f)
                .scaleY(1.4f)
                .setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removal is posted to run after the animation callback returns instead of
                        // inside it.
                        post(() -> removeView(heart));
                    }
                })
                .start();
    }
}
