/*
 * Fills the three text fields of a month-record row holder from its item view and clears them on
 * unbind, which may run only once.
 */
package com.weldetra.zhuyibang.attendancecard.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class AttendanceRecordMonthRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AttendanceRecordMonthRlvAdapter.MyViewHolder target;

  public AttendanceRecordMonthRlvAdapter$MyViewHolder_ViewBinding(
      AttendanceRecordMonthRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each id must exist in source as a TextView, or the lookup throws IllegalStateException
    // naming the field.
    target.mItemTvAttendanceSignDate = Utils.findRequiredViewAsType(source, R.id.item_tv_attendance_sign_date, "field 'mItemTvAttendanceSignDate'", TextView.class);
    target.mItemTvAttendanceSignCounts = Utils.findRequiredViewAsType(source, R.id.item_tv_attendance_sign_counts, "field 'mItemTvAttendanceSignCounts'", TextView.class);
    target.mItemTvAttendanceSignMileage = Utils.findRequiredViewAsType(source, R.id.item_tv_attendance_sign_mileage, "field 'mItemTvAttendanceSignMileage'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceRecordMonthRlvAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's fields are null.
    target.mItemTvAttendanceSignDate = null;
    target.mItemTvAttendanceSignCounts = null;
    target.mItemTvAttendanceSignMileage = null;
  }
}
