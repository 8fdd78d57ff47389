/*
 * Binds a one-day record row holder: two connector lines and five text views are looked up in the
 * item view and stored on the holder, and unbind clears them again. Every id must be present with
 * the right type, and unbind may run only once.
 */
package com.weldetra.zhuyibang.attendancecard.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class AttendanceRecordTodayRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AttendanceRecordTodayRlvAdapter.MyViewHolder target;

  public AttendanceRecordTodayRlvAdapter$MyViewHolder_ViewBinding(
      AttendanceRecordTodayRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The two connector lines are taken as plain Views without a type check, since the adapter
    // only changes their visibility.
    target.mItemLineUp = Utils.findRequiredView(source, R.id.item_line_up, "field 'mItemLineUp'");
    target.mItemLineDown = Utils.findRequiredView(source, R.id.item_line_down, "field 'mItemLineDown'");
    // Each text view lookup throws IllegalStateException if the id is missing or is not a
    // TextView.
    target.mItemTvAttendanceSignTime = Utils.findRequiredViewAsType(source, R.id.item_tv_attendance_sign_time, "field 'mItemTvAttendanceSignTime'", TextView.class);
    target.mItemTvAttendanceSignStatus = Utils.findRequiredViewAsType(source, R.id.item_tv_attendance_sign_status, "field 'mItemTvAttendanceSignStatus'", TextView.class);
    target.mItemTvAttendanceSignLastLocationAddress = Utils.findRequiredViewAsType(source, R.id.item_tv_attendance_sign_last_location_address, "field 'mItemTvAttendanceSignLastLocationAddress'", TextView.class);
    target.mItemTvAttendanceSignCurrentLocationAddress = Utils.findRequiredViewAsType(source, R.id.item_tv_attendance_sign_current_location_address, "field 'mItemTvAttendanceSignCurrentLocationAddress'", TextView.class);
    target.mItemTvAttendanceSignDistance = Utils.findRequiredViewAsType(source, R.id.item_tv_attendance_sign_distance, "field 'mItemTvAttendanceSignDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceRecordTodayRlvAdapter.MyViewHolder target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLineUp = null;
    target.mItemLineDown = null;
    target.mItemTvAttendanceSignTime = null;
    target.mItemTvAttendanceSignStatus = null;
    target.mItemTvAttendanceSignLastLocationAddress = null;
    target.mItemTvAttendanceSignCurrentLocationAddress = null;
    target.mItemTvAttendanceSignDistance = null;
  }
}
