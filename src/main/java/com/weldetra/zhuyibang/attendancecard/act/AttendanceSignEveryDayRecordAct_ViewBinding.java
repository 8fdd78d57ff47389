/*
 * Binds the ten view fields of AttendanceSignEveryDayRecordAct to its layout and sends clicks on
 * the two title-bar buttons to onViewClicked. The constructor finds and type-checks each id under
 * source and keeps the two clickable views in its own fields. unbind may run only once; it clears
 * the activity's fields and removes those two listeners.
 */
package com.weldetra.zhuyibang.attendancecard.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttendanceSignEveryDayRecordAct_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the binding as already released.
     */
    private AttendanceSignEveryDayRecordAct target;

    /**
     * The same objects as the target's two title-bar button fields, kept so unbind can detach
     * their listeners.
     */
    private View viewTitleBarLeft;
    private View viewTitleBarRight;

    /**
     * Every id must be present in source: a missing id, or a view of another class, makes the
     * lookup throw with the field named in the description string.
     */
    public AttendanceSignEveryDayRecordAct_ViewBinding(final AttendanceSignEveryDayRecordAct target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        viewTitleBarLeft = view;
        // Debounced, so a fast double tap on either button reaches onViewClicked once; the clicked
        // view is passed on so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
        target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
        viewTitleBarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        // The header date, the mileage text, the list, the empty-state text and the refresh layout
        // get no listeners here.
        target.mTvBtnAttendanceSignTimeMonth = Utils.findRequiredViewAsType(source, R.id.tv_btn_attendance_sign_time_month, "field 'mTvBtnAttendanceSignTimeMonth'", TextView.class);
        target.mTvAttendanceAccumulatedMileage = Utils.findRequiredViewAsType(source, R.id.tv_attendance_accumulated_mileage, "field 'mTvAttendanceAccumulatedMileage'", TextView.class);
        target.mRlvAttendanceSignRecordMonth = Utils.findRequiredViewAsType(source, R.id.rlv_attendance_sign_record_month, "field 'mRlvAttendanceSignRecordMonth'", RecyclerView.class);
        target.mTvAttendanceSignNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_attendance_sign_no_record, "field 'mTvAttendanceSignNoRecord'", TextView.class);
        target.mSflAttendanceSign = Utils.findRequiredViewAsType(source, R.id.sfl_attendance_sign, "field 'mSflAttendanceSign'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // this.target is cleared before the fields, so a second unbind throws
        // IllegalStateException.
        AttendanceSignEveryDayRecordAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mTvBtnTitleBarRight = null;
        target.mIvBtnTitleBarRight = null;
        target.mRlHead = null;
        target.mTvBtnAttendanceSignTimeMonth = null;
        target.mTvAttendanceAccumulatedMileage = null;
        target.mRlvAttendanceSignRecordMonth = null;
        target.mTvAttendanceSignNoRecord = null;
        target.mSflAttendanceSign = null;

        // Detaching the listeners removes their captured target reference from the views; the
        // fields are used without a null check, so the constructor must have finished.
        viewTitleBarLeft.setOnClickListener(null);
        viewTitleBarLeft = null;
        viewTitleBarRight.setOnClickListener(null);
        viewTitleBarRight = null;
    }
}
