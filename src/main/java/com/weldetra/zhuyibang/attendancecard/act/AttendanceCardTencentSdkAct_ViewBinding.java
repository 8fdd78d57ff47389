/*
 * Connects AttendanceCardTencentSdkAct's view fields to the views of its inflated layout and sends
 * clicks on seven of them to the activity's onViewClicked. The constructor finds each id under
 * source, checks its class and stores it in the matching target field. Clickable views are also
 * kept in this object's own fields so that unbind can remove their listeners later. unbind may run
 * only once: it drops the target, nulls every bound field on it and detaches all seven listeners.
 */
package com.weldetra.zhuyibang.attendancecard.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttendanceCardTencentSdkAct_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets this to null, and that null is how a
     * second unbind call is detected.
     */
    private AttendanceCardTencentSdkAct target;

    /**
     * Clickable views kept only so unbind can clear their listeners; each is the same object
     * stored in the target's matching field.
     */
    private View viewTitleBarLeft;
    private View viewTitleBarRight;
    private View viewAttendance;
    private View viewAttendanceRecord;
    private View viewAttendanceSet;
    private View viewAttendanceReLocation;
    private View viewCurrentSteps;

    /**
     * source is the view tree to search, and every id looked up here must exist in it:
     * findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field
     * from the quoted description when an id is missing, and castView fails when the view is not
     * of the given class.
     */
    public AttendanceCardTencentSdkAct_ViewBinding(final AttendanceCardTencentSdkAct target, View source) {
        this.target = target;

        View view;
        // Clickable views use two steps: the plain View is found first so it can be cast into the
        // field and also kept for its listener; the description names the method too, so an error
        // message mentions both.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        viewTitleBarLeft = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until the re-enable
        // posted after the last click has run, so a fast double tap reaches onViewClicked once;
        // the clicked view is passed on so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views use the one-step lookup and get no listener, so unbind only has to
        // null their fields.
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

        target.mIvAttendanceSignUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_attendance_sign_user_icon, "field 'mIvAttendanceSignUserIcon'", ImageView.class);
        target.mTvAttendanceSignUserName = Utils.findRequiredViewAsType(source, R.id.tv_attendance_sign_user_name, "field 'mTvAttendanceSignUserName'", TextView.class);
        target.mTvAttendanceUserDeptName= Utils.findRequiredViewAsType(source, R.id.tv_attendance_user_dept_name, "field 'mTvAttendanceUserDeptName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_attendance_record, "field 'mLlBtnAttendanceRecord' and method 'onViewClicked'");
        target.mLlBtnAttendanceRecord = Utils.castView(view, R.id.ll_btn_attendance_record, "field 'mLlBtnAttendanceRecord'", LinearLayout.class);
        viewAttendanceRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_attendance_set, "field 'mLlBtnAttendanceSet' and method 'onViewClicked'");
        target.mLlBtnAttendanceSet = Utils.castView(view, R.id.ll_btn_attendance_set, "field 'mLlBtnAttendanceSet'", LinearLayout.class);
        viewAttendanceSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvAttendanceSignDate = Utils.findRequiredViewAsType(source, R.id.tv_attendance_sign_date, "field 'mTvAttendanceSignDate'", TextView.class);
        target.mTvAttendanceTitle= Utils.findRequiredViewAsType(source, R.id.tv_attendance_title, "field 'mTvAttendanceTitle'", TextView.class);
        target.mTvAttendanceLocationingTitle= Utils.findRequiredViewAsType(source, R.id.tv_attendance_locationing_title, "field 'mTvAttendanceLocationingTitle'", TextView.class);

        // Bound as a TextClock, so the layout must declare this id with a TextClock or subclass,
        // or the cast fails.
        target.mTvAttendanceTime = Utils.findRequiredViewAsType(source, R.id.tv_attendance_time, "field 'mTvAttendanceTime'", TextClock.class);
        target.mTvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.tv_attendance_status, "field 'mTvAttendanceStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_attendance, "field 'mLlBtnAttendance' and method 'onViewClicked'");
        // Cast to RelativeLayout, so the layout element with id ll_btn_attendance must be a
        // RelativeLayout or subclass.
        target.mLlBtnAttendance = Utils.castView(view, R.id.ll_btn_attendance, "field 'mLlBtnAttendance'", RelativeLayout.class);
        viewAttendance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvAttendanceLocation = Utils.findRequiredViewAsType(source, R.id.tv_attendance_location, "field 'mTvAttendanceLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_attendance_re_location, "field 'mLlBtnAttendanceReLocation' and method 'onViewClicked'");
        target.mLlBtnAttendanceReLocation = Utils.castView(view, R.id.ll_btn_attendance_re_location, "field 'mLlBtnAttendanceReLocation'", LinearLayout.class);
        viewAttendanceReLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvAttendanceAllDistance = Utils.findRequiredViewAsType(source, R.id.tv_attendance_all_distance, "field 'mTvAttendanceAllDistance'", TextView.class);
        target.mRlvAttendanceSignRecordToday = Utils.findRequiredViewAsType(source, R.id.rlv_attendance_sign_record_today, "field 'mRlvAttendanceSignRecordToday'", RecyclerView.class);
        target.mTvAttendanceSignNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_attendance_sign_no_record, "field 'mTvAttendanceSignNoRecord'", TextView.class);
        target.mSflAttendanceSign = Utils.findRequiredViewAsType(source, R.id.sfl_attendance_sign, "field 'mSflAttendanceSign'", SmartRefreshLayout.class);

        target.mIvAttendanceLocationing = Utils.findRequiredViewAsType(source, R.id.iv_attendance_locationing, "field 'mIvAttendanceLocationing'", ImageView.class);


        // The step-counter row is clickable too and shares onViewClicked with the other buttons,
        // which tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_current_steps, "field 'mLlBtnTabMineCurrentSteps' and method 'onViewClicked'");
        target.mLlBtnTabMineCurrentSteps = Utils.castView(view, R.id.ll_btn_tab_mine_current_steps, "field 'mLlBtnTabMineCurrentSteps'", LinearLayout.class);
        viewCurrentSteps = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCurrentSteps = Utils.findRequiredViewAsType(source, R.id.tv_current_day_steps, "field 'mTvCurrentSteps'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared so the fields can still be nulled;
        // clearing it first makes a repeated unbind throw instead of touching stale views.
        AttendanceCardTencentSdkAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity no longer holds the views; any activity code that
        // reads these fields after unbind gets null.
        target.mIvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mTvBtnTitleBarRight = null;
        target.mIvBtnTitleBarRight = null;
        target.mRlHead = null;
        target.mIvAttendanceSignUserIcon = null;
        target.mTvAttendanceSignUserName = null;
        target.mTvAttendanceUserDeptName = null;
        target.mLlBtnAttendanceRecord = null;
        target.mLlBtnAttendanceSet = null;
        target.mTvAttendanceSignDate = null;
        target.mTvAttendanceTitle = null;
        target.mTvAttendanceLocationingTitle = null;
        target.mTvAttendanceTime = null;
        target.mTvAttendanceStatus = null;
        target.mLlBtnAttendance = null;
        target.mTvAttendanceLocation = null;
        target.mLlBtnAttendanceReLocation = null;
        target.mTvAttendanceAllDistance = null;
        target.mRlvAttendanceSignRecordToday = null;
        target.mTvAttendanceSignNoRecord = null;
        target.mSflAttendanceSign = null;
        target.mIvAttendanceLocationing = null;
        target.mLlBtnTabMineCurrentSteps = null;
        target.mTvCurrentSteps = null;

        // The anonymous listeners capture target, so removing them stops the views from
        // referencing the activity; the fields are then cleared so this binding holds no views.
        // Each field is used without a null check, so the constructor must have finished.
        viewTitleBarLeft.setOnClickListener(null);
        viewTitleBarLeft = null;
        viewTitleBarRight.setOnClickListener(null);
        viewTitleBarRight = null;
        viewAttendanceRecord.setOnClickListener(null);
        viewAttendanceRecord = null;
        viewAttendanceSet.setOnClickListener(null);
        viewAttendanceSet = null;
        viewAttendance.setOnClickListener(null);
        viewAttendance = null;
        viewAttendanceReLocation.setOnClickListener(null);
        viewAttendanceReLocation = null;
        viewCurrentSteps.setOnClickListener(null);
        viewCurrentSteps = null;
    }
}
