/*
 * Builds a titled list of radio options in code. setData rebuilds one button per item, remembers
 * the chosen index, and only then installs a RadioGroup listener that turns a check change into
 * onSelect with the previous and new index and button; the close mark calls onClose. One listener
 * is held, replaced by each setRadioSelectListener call.
 */
package com.weldetra.zhuyibang.liveplay.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Option panel of the live players: a title with a close mark and one radio button per item.
 * Picking another item reports the old and new choice; the close mark reports onClose.
 */
public class RadioSelectView extends LinearLayout {

    /**
     * onSelect runs only when the checked index differs from the remembered one; oldIndex may be
     * -1 or out of range, and then oldButton is null.
     */
    public interface RadioSelectListener {
        void onSelect(int oldIndex, RadioButton oldButton, int newIndex, RadioButton newButton);

        void onClose();
    }

    /** One option; its index is its position in the data given to setData. */
    public static class RadioButton extends android.widget.RadioButton {
        private final int index;

        public RadioButton(Context context, int index) {
            super(context);
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    private final TextView titleView;
    private final RadioGroup group;
    private RadioSelectListener listener;
    private RadioButton[] buttons = new RadioButton[0];
    /**
     * Remembered choice; -1 means none.
     */
    private int selectedIndex = -1;

    public RadioSelectView(Context context) {
        this(context, null);
    }

    public RadioSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xE6FFFFFF);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        header.addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView close = new TextView(context);
        close.setText("\u2715");
        close.setTextColor(Color.DKGRAY);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        close.setPadding(pad, 0, 0, 0);
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });
        header.addView(close);
        addView(header);
        group = new RadioGroup(context);
        group.setOrientation(RadioGroup.VERTICAL);
        addView(group);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    /** Shows one radio button per item, with the one at selected checked. */
    public void setData(String[] items, int selected) {
        // The listener is detached before buttons are removed and checked, so rebuilding reports
        // no selection.
        group.setOnCheckedChangeListener(null);
        group.removeAllViews();
        buttons = new RadioButton[items.length];
        for (int i = 0; i < items.length; i++) {
            RadioButton button = new RadioButton(getContext(), i);
            // A fresh unique id per button lets the RadioGroup track which one is checked and lets
            // findViewById find it in the listener.
            button.setId(generateViewId());
            button.setText(items[i]);
            button.setTextColor(Color.BLACK);
            buttons[i] = button;
            group.addView(button);
        }
        // Kept even when out of range: with 3 items and selected 5 nothing is checked, and the
        // first pick reports oldIndex 5 with a null oldButton.
        selectedIndex = selected;
        if (selected >= 0 && selected < buttons.length) {
            buttons[selected].setChecked(true);
        }
        group.setOnCheckedChangeListener((g, checkedId) -> {
            RadioButton picked = g.findViewById(checkedId);
            // A cleared group reports -1 (View.NO_ID), for which findViewById gives null, so
            // clearing is ignored; checking the already remembered index is ignored too.
            if (picked == null || picked.getIndex() == selectedIndex) {
                return;
            }
            int oldIndex = selectedIndex;
            RadioButton oldButton = oldIndex >= 0 && oldIndex < buttons.length ? buttons[oldIndex] : null;
            selectedIndex = picked.getIndex();
            if (listener != null) {
                listener.onSelect(oldIndex, oldButton, selectedIndex, picked);
            }
        });
    }

    public void setRadioSelectListener(RadioSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Converts dp to pixels, truncating, e.g. 12 dp at density 2.75 gives 33 px.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
