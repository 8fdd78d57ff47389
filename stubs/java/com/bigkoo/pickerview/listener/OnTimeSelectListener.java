package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Stand-in for Android-PickerView (not served on Maven Central): told the picked time when the user confirms. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
