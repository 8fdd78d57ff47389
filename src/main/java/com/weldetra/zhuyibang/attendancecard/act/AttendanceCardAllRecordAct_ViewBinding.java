/*
 * Connects the activity's view fields to views in the given layout and sends clicks on the four
 * clickable views to onViewClicked; unbind undoes both. The constructor resolves each id with
 * findRequiredView or findRequiredViewAsType, which throw an exception naming the field if a view
 * is missing or has the wrong type. The four clickable views are also kept in this object so
 * unbind can remove their listeners. unbind can run only once; a second call throws
 * IllegalStateException.
 */
package com.weldetra.zhuyibang.attendancecard.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttendanceCardAllRecordAct_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private AttendanceCardAllRecordAct target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View titleBarLeftView;
    private View monthLastView;
    private View monthView;
    private View monthNextView;

    @UiThread
    public AttendanceCardAllRecordAct_ViewBinding(final AttendanceCardAllRecordAct target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception message when the view is absent, naming
        // both the field and the click method that need it.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        titleBarLeftView = view;
        // DebouncingOnClickListener drops clicks that follow too quickly after one another, so a
        // quick double tap on an arrow doesn't shift the month twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are found and cast in one step.
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
        target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_btn_attendance_sign_time_month_last, "field 'mIvBtnAttendanceSignTimeMonthLast' and method 'onViewClicked'");
        target.mIvBtnAttendanceSignTimeMonthLast = Utils.castView(view, R.id.iv_btn_attendance_sign_time_month_last, "field 'mIvBtnAttendanceSignTimeMonthLast'", ImageView.class);
        monthLastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The month label is both a bound field and a click source that opens the picker.
        view = Utils.findRequiredView(source, R.id.tv_btn_attendance_sign_time_month, "field 'mTvBtnAttendanceSignTimeMonth' and method 'onViewClicked'");
        target.mTvBtnAttendanceSignTimeMonth = Utils.castView(view, R.id.tv_btn_attendance_sign_time_month, "field 'mTvBtnAttendanceSignTimeMonth'", TextView.class);
        monthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_attendance_sign_time_month_next, "field 'mIvBtnAttendanceSignTimeMonthNext' and method 'onViewClicked'");
        target.mIvBtnAttendanceSignTimeMonthNext = Utils.castView(view, R.id.iv_btn_attendance_sign_time_month_next, "field 'mIvBtnAttendanceSignTimeMonthNext'", ImageView.class);
        monthNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvAttendanceSignDays = Utils.findRequiredViewAsType(source, R.id.tv_attendance_sign_days, "field 'mTvAttendanceSignDays'", TextView.class);
        target.mTvAttendanceSignCounts = Utils.findRequiredViewAsType(source, R.id.tv_attendance_sign_counts, "field 'mTvAttendanceSignCounts'", TextView.class);
        target.mTvAttendanceSignMileage = Utils.findRequiredViewAsType(source, R.id.tv_attendance_sign_mileage, "field 'mTvAttendanceSignMileage'", TextView.class);
        target.mRlvAttendanceSignRecordMonth = Utils.findRequiredViewAsType(source, R.id.rlv_attendance_sign_record_month, "field 'mRlvAttendanceSignRecordMonth'", RecyclerView.class);
        target.mTvAttendanceSignNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_attendance_sign_no_record, "field 'mTvAttendanceSignNoRecord'", TextView.class);
        target.mSflAttendanceSign = Utils.findRequiredViewAsType(source, R.id.sfl_attendance_sign, "field 'mSflAttendanceSign'", SmartRefreshLayout.class);
    }

    /**
     * Nulls the target before clearing anything, so a repeated call fails at the check instead of
     * clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        AttendanceCardAllRecordAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases every view reference held by the activity.
        target.mIvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mTvBtnTitleBarRight = null;
        target.mIvBtnTitleBarRight = null;
        target.mRlHead = null;
        target.mIvBtnAttendanceSignTimeMonthLast = null;
        target.mTvBtnAttendanceSignTimeMonth = null;
        target.mIvBtnAttendanceSignTimeMonthNext = null;
        target.mTvAttendanceSignDays = null;
        target.mTvAttendanceSignCounts = null;
        target.mTvAttendanceSignMileage = null;
        target.mRlvAttendanceSignRecordMonth = null;
        target.mTvAttendanceSignNoRecord = null;
        target.mSflAttendanceSign = null;

        // Each listener captures the target, so removing them breaks the views' references back to
        // the activity.
        titleBarLeftView.setOnClickListener(null);
        titleBarLeftView = null;
        monthLastView.setOnClickListener(null);
        monthLastView = null;
        monthView.setOnClickListener(null);
        monthView = null;
        monthNextView.setOnClickListener(null);
        monthNextView = null;
    }
}
