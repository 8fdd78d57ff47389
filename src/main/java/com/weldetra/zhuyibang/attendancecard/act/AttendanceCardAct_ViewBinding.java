/*
 * Connects AttendanceCardAct's annotated fields to views found in a source hierarchy and wires
 * five clickable views to its onViewClicked handler. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the target. The clickable views are also kept in
 * this class's fields so unbind can detach their listeners. unbind nulls the target's view fields
 * and those listeners, and it can succeed only once: a second call throws.
 */
package com.weldetra.zhuyibang.attendancecard.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class AttendanceCardAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared and makes a second unbind fail.
   */
  private AttendanceCardAct target;

  /**
   * These copies keep the clickable views reachable after the target's fields are nulled, so their
   * listeners can still be removed.
   */
  private View leftTitleButtonView;
  private View recordButtonView;
  private View setButtonView;
  private View attendanceButtonView;
  private View reLocationButtonView;

  /**
   * Every listed id must exist under source with a matching type; otherwise the Utils call throws,
   * and its description string names the field involved.
   */
  public AttendanceCardAct_ViewBinding(AttendanceCardAct target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view; the chained assignment stores the view both
    // here and in the matching field above.
    View view;
    leftTitleButtonView =
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    // Clickable views are found and cast in two steps because the untyped view is needed again to
    // attach the listener.
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    // The debouncing listener ignores rapid repeat clicks and passes the view to onViewClicked,
    // which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in a single
    // call.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvAttendanceDate = Utils.findRequiredViewAsType(source, R.id.tv_attendance_date, "field 'mTvAttendanceDate'", TextView.class);
    target.mTvAttendanceUserName = Utils.findRequiredViewAsType(source, R.id.tv_attendance_user_name, "field 'mTvAttendanceUserName'", TextView.class);
    recordButtonView =
        view = Utils.findRequiredView(source, R.id.ll_btn_attendance_record, "field 'mLlBtnAttendanceRecord' and method 'onViewClicked'");
    target.mLlBtnAttendanceRecord = Utils.castView(view, R.id.ll_btn_attendance_record, "field 'mLlBtnAttendanceRecord'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    setButtonView =
        view = Utils.findRequiredView(source, R.id.ll_btn_attendance_set, "field 'mLlBtnAttendanceSet' and method 'onViewClicked'");
    target.mLlBtnAttendanceSet = Utils.castView(view, R.id.ll_btn_attendance_set, "field 'mLlBtnAttendanceSet'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAttendanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_attendance_title, "field 'mTvAttendanceTitle'", TextView.class);
    // The layout view must be a TextClock, because the cast is checked against that class.
    target.mTvAttendanceTime = Utils.findRequiredViewAsType(source, R.id.tv_attendance_time, "field 'mTvAttendanceTime'", TextClock.class);
    target.mTvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.tv_attendance_status, "field 'mTvAttendanceStatus'", TextView.class);
    attendanceButtonView =
        view = Utils.findRequiredView(source, R.id.ll_btn_attendance, "field 'mLlBtnAttendance' and method 'onViewClicked'");
    target.mLlBtnAttendance = Utils.castView(view, R.id.ll_btn_attendance, "field 'mLlBtnAttendance'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAttendanceLocation = Utils.findRequiredViewAsType(source, R.id.tv_attendance_location, "field 'mTvAttendanceLocation'", TextView.class);
    reLocationButtonView =
        view = Utils.findRequiredView(source, R.id.ll_btn_attendance_re_location, "field 'mLlBtnAttendanceReLocation' and method 'onViewClicked'");
    target.mLlBtnAttendanceReLocation = Utils.castView(view, R.id.ll_btn_attendance_re_location, "field 'mLlBtnAttendanceReLocation'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceCardAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so any later unbind call hits the guard
    // above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mTvAttendanceDate = null;
    target.mTvAttendanceUserName = null;
    target.mLlBtnAttendanceRecord = null;
    target.mLlBtnAttendanceSet = null;
    target.mTvAttendanceTitle = null;
    target.mTvAttendanceTime = null;
    target.mTvAttendanceStatus = null;
    target.mLlBtnAttendance = null;
    target.mTvAttendanceLocation = null;
    target.mLlBtnAttendanceReLocation = null;

    // Each anonymous listener captured target, so removing it also releases that reference from
    // the view.
    leftTitleButtonView.setOnClickListener(null);
    leftTitleButtonView = null;
    recordButtonView.setOnClickListener(null);
    recordButtonView = null;
    setButtonView.setOnClickListener(null);
    setButtonView = null;
    attendanceButtonView.setOnClickListener(null);
    attendanceButtonView = null;
    reLocationButtonView.setOnClickListener(null);
    reLocationButtonView = null;
  }
}
