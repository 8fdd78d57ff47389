/*
 * Draws a gauge: a grey half ring over the top of a circle, a coloured arc over it sweeping
 * currentValue divided by max, and the value as text at the ring's centre. Each setter only stores
 * its value and calls invalidate, so onDraw works out all geometry, colours and text again from
 * the current size and fields.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;

/**
 * A half ring (a score gauge) filled from the left by currentValue out of max, the value
 * written in its middle.
 */
public class SemiCircleProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float max = 100f;
    private double currentValue;
    /**
     * Never empty: setProgressColor rejects null or empty arrays, and onDraw reads element 0.
     */
    private int[] progressColors = {Color.parseColor("#1989FA")};

    public SemiCircleProgressView(Context context) {
        this(context, null);
    }

    public SemiCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(10 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(10 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(28 * density);
        textPaint.setFakeBoldText(true);
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setCurrentValue(double currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }

    /**
     * One colour, or several for a gradient along the ring.
     */
    public void setProgressColor(int[] colors) {
        if (colors != null && colors.length > 0) {
            progressColors = colors;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = trackPaint.getStrokeWidth();
        // The ring must fit twice the height across. For example, width 400, height 150 and stroke
        // 30 give min(400, 300) − 30 = 270, left 65 and top 15, so the centre lands at y 150, the
        // bottom edge.
        float diameter = Math.min(getWidth(), getHeight() * 2f) - stroke;
        float left = (getWidth() - diameter) / 2f;
        float top = stroke / 2f;
        oval.set(left, top, left + diameter, top + diameter);
        // Start 180 is the left point; a 180° clockwise sweep passes over the top to the right
        // point.
        canvas.drawArc(oval, 180, 180, false, trackPaint);
        if (progressColors.length > 1) {
            float[] positions = new float[progressColors.length];
            for (int i = 0; i < positions.length; i++) {
                // SweepGradient positions run clockwise from the right point, so 0.5 to 1 covers
                // the top half. Three colours get 0.5, 0.75 and 1, meaning left, top and right.
                positions[i] = 0.5f + 0.5f * i / (positions.length - 1);
            }
            progressPaint.setShader(new SweepGradient(oval.centerX(), oval.centerY(), progressColors, positions));
        } else {
            progressPaint.setShader(null);
            progressPaint.setColor(progressColors[0]);
        }
        // The ratio is clamped to 0..1, and is 0 when max is not positive: max 100 with value 75
        // sweeps 135°, and value 120 sweeps the full 180°.
        float ratio = max <= 0 ? 0f : (float) Math.max(0, Math.min(1, currentValue / max));
        canvas.drawArc(oval, 180, 180 * ratio, false, progressPaint);
        textPaint.setColor(progressColors[0]);
        // Rounded to one decimal, half up, with trailing zeros dropped: 85.25 shows as 85.3, and
        // 90.0 as 90.
        String text = BigDecimal.valueOf(currentValue).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        // Subtracting descent lifts the text so its lowest point sits on the centre line.
        canvas.drawText(text, oval.centerX(), oval.centerY() - textPaint.descent(), textPaint);
    }
}
