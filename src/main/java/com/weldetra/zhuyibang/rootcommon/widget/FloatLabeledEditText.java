/*
 * Puts a small label above an EditText child and shows it only while the EditText holds text. The
 * label is added first, at index 0, in the constructor. Each EditText added later, including ones
 * inflated from XML, goes through the overridden addView, which copies its hint into the label and
 * attaches a TextWatcher that toggles the label. setHint keeps the label and the EditText hints
 * the same.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one EditText and shows its hint as a small label above it once text is entered.
 */
public class FloatLabeledEditText extends LinearLayout {
    private final TextView labelView;

    public FloatLabeledEditText(Context context) {
        this(context, null);
    }

    public FloatLabeledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        labelView = new TextView(context);
        labelView.setTextSize(12);
        labelView.setTextColor(Color.parseColor("#1989FA"));
        // INVISIBLE rather than GONE keeps the label's height reserved, so the EditText does not
        // jump when the label appears.
        labelView.setVisibility(View.INVISIBLE);
        // Called on super so the override below does not run for the label itself.
        super.addView(labelView, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The hint of the held EditText, which is also the floating label's text.
     */
    public void setHint(CharSequence hint) {
        labelView.setText(hint);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                ((EditText) getChildAt(i)).setHint(hint);
            }
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText) {
            final EditText editText = (EditText) child;
            labelView.setText(editText.getHint());
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The label shows for any non-empty text and hides again once the field is
                    // cleared.
                    labelView.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }
    }
}
