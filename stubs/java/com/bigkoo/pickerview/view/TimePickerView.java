/*
 * Keeps the picked moment in one Calendar. The constructor and setDate clamp it into the range.
 * Each wheel change writes its field back, then resets every wheel's bounds and value from it.
 * Confirming hands over a copy with milliseconds zeroed, and with hours, minutes and seconds
 * zeroed where they are not shown.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for Android-PickerView's TimePickerView: a dialog with one number wheel for each
 * field that setType enabled (year, month, day, hours, minutes, seconds), kept inside the range
 * date; confirming hands the picked date to the OnTimeSelectListener.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final PickerOptions mOptions;
    private final Calendar mSelected = Calendar.getInstance();
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private Dialog mDialog;

    public TimePickerView(PickerOptions options) {
        mOptions = options;
        if (options.date != null) {
            mSelected.setTimeInMillis(options.date.getTimeInMillis());
        }
        clampToRange();
    }

    public void setDate(Calendar date) {
        if (date != null) {
            mSelected.setTimeInMillis(date.getTimeInMillis());
            clampToRange();
            if (mDialog != null) {
                updateWheels();
            }
        }
    }

    public void show() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        updateWheels();
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    private void clampToRange() {
        if (mOptions.startDate != null && mSelected.before(mOptions.startDate)) {
            mSelected.setTimeInMillis(mOptions.startDate.getTimeInMillis());
        }
        if (mOptions.endDate != null && mSelected.after(mOptions.endDate)) {
            mSelected.setTimeInMillis(mOptions.endDate.getTimeInMillis());
        }
    }

    private Dialog createDialog() {
        Context context = mOptions.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mOptions.bgColorWheel);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(mOptions.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText(mOptions.textContentCancel);
        cancel.setTextColor(mOptions.textColorCancel);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeSubmitCancel);
        TextView title = new TextView(context);
        title.setText(mOptions.textContentTitle);
        title.setTextColor(mOptions.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(context);
        submit.setText(mOptions.textContentConfirm);
        submit.setTextColor(mOptions.textColorConfirm);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeSubmitCancel);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= mOptions.type.length || !mOptions.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setWrapSelectorWheel(mOptions.cyclic);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            final int index = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index, newVal));
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            String label = mOptions.labels != null && i < mOptions.labels.length ? mOptions.labels[i] : null;
            if (label != null && !label.isEmpty()) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeContent);
                wheels.addView(labelView);
            }
        }
        root.addView(wheels);

        // The library lays the picker over the activity's decor view unless isDialog is set. This
        // stub always shows a Dialog, and when isDialog is false it only moves that Dialog to the
        // bottom at full width.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(mOptions.cancelable);
        Window window = dialog.getWindow();
        if (window != null && !mOptions.isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            if (mOptions.timeSelectListener != null) {
                mOptions.timeSelectListener.onTimeSelect(getSelectedDate(), v);
            }
            dialog.dismiss();
        });
        return dialog;
    }

    private void onWheelChanged(int index, int value) {
        // The month wheel shows 1 to 12 while Calendar.MONTH counts from 0, so one is taken off
        // here and added back in updateWheels.
        if (FIELDS[index] == Calendar.MONTH) {
            value -= 1;
        }
        if (FIELDS[index] == Calendar.YEAR || FIELDS[index] == Calendar.MONTH) {
            int day = mSelected.get(Calendar.DAY_OF_MONTH);
            mSelected.set(Calendar.DAY_OF_MONTH, 1);
            mSelected.set(FIELDS[index], value);
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mSelected.set(FIELDS[index], value);
        }
        clampToRange();
        updateWheels();
    }

    private void updateWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = mWheels[i];
            if (wheel == null) {
                continue;
            }
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            int min;
            int max;
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    min = mOptions.startDate != null ? mOptions.startDate.get(Calendar.YEAR) : 1900;
                    max = mOptions.endDate != null ? mOptions.endDate.get(Calendar.YEAR) : 2100;
                    break;
                case Calendar.DAY_OF_MONTH:
                    min = 1;
                    max = mSelected.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                default:
                    min = mSelected.getActualMinimum(FIELDS[i]) + offset;
                    max = mSelected.getActualMaximum(FIELDS[i]) + offset;
                    break;
            }
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(mSelected.get(FIELDS[i]) + offset);
        }
    }

    private Date getSelectedDate() {
        Calendar result = (Calendar) mSelected.clone();
        for (int i = 0; i < FIELDS.length; i++) {
            boolean shown = i < mOptions.type.length && mOptions.type[i];
            if (!shown && i > 2) {
                result.set(FIELDS[i], 0);
            }
        }
        result.set(Calendar.MILLISECOND, 0);
        return result.getTime();
    }
}
