/*
 * Keeps one progress value between 0 and 1 and, in onDraw, paints a grey full ring, a blue arc
 * starting at twelve o'clock, and a centred percentage label. Both setters clamp their input and
 * cancel any running animation. The animated setter moves the value through a ValueAnimator and
 * redraws on every frame. Stroke widths and text size are given in dp and scaled by the display
 * density.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress (0 to 1), the percentage written
 * in its middle.
 */
public class CircleProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Stays within 0 to 1 after any setter. onDraw multiplies it by 360 for the arc and by 100 for
     * the label.
     */
    private float progress;
    private ValueAnimator animator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp. At density 3 the ring is 12 px wide and the text is 36 px.
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#1989FA"));
        textPaint.setColor(Color.parseColor("#1989FA"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * progress from 0 to 1; values outside are clamped.
     */
    public void setProgress(float progress) {
        // Cancelling first stops a running animation from overwriting this value on its next
        // frame.
        if (animator != null) {
            animator.cancel();
        }
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    /**
     * Moves from the current progress to progress over duration milliseconds.
     */
    public void setProgress(float progress, int duration) {
        float target = Math.max(0f, Math.min(1f, progress));
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current value, so a call made during an animation continues from where
        // the ring is now.
        animator = ValueAnimator.ofFloat(this.progress, target);
        // A negative duration becomes 0, because ValueAnimator rejects negative durations.
        animator.setDuration(Math.max(0, duration));
        animator.addUpdateListener(a -> {
            this.progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = trackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The ring fits the shorter side, centred, and is inset by half the stroke so the stroke
        // is not clipped. Example: a 200 by 100 view with a 12 px stroke gives size 100, left 56
        // and top 6, so the oval spans 56 to 144 across and 6 to 94 down.
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // An angle of -90 is the top, and a positive sweep runs clockwise. For example, 0.25
        // sweeps 90 degrees to three o'clock.
        canvas.drawArc(oval, -90, 360 * progress, false, progressPaint);
        // Shifts the baseline so the text's vertical middle sits at the ring's centre. Ascent is
        // negative, so the text moves down by about half its height.
        float y = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        // Math.round shows 0.456 as 46%.
        canvas.drawText(Math.round(progress * 100) + "%", oval.centerX(), y, textPaint);
    }
}
