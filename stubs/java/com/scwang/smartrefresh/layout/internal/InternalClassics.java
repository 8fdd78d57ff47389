package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for SmartRefreshLayout v1: a header/footer showing one line of state text, with the
 * text size and colours that callers set.
 */
@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends InternalAbstract {

    protected final TextView mTitleText;

    protected InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        // Only this text view is added; the library's classic header and footer also show arrow
        // and progress images, which this stub lacks.
        mTitleText = new TextView(context);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        mTitleText.setGravity(Gravity.CENTER);
        addView(mTitleText, lp);
    }

    public T setTextSizeTitle(float sizeSp) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return (T) this;
    }

    public T setTextSizeTitle(int unit, float size) {
        mTitleText.setTextSize(unit, size);
        return (T) this;
    }

    public T setAccentColor(int color) {
        mTitleText.setTextColor(color);
        return (T) this;
    }

    public T setPrimaryColor(int color) {
        setBackgroundColor(color);
        return (T) this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors == null) {
            return;
        }
        if (colors.length > 0) {
            setPrimaryColor(colors[0]);
        }
        if (colors.length > 1) {
            setAccentColor(colors[1]);
        }
    }
}
