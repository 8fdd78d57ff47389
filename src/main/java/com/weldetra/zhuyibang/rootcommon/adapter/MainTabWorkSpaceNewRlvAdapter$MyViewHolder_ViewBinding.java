/*
 * Connects a workspace header holder to its inflated row and later disconnects it, in the form
 * ButterKnife expects for an Unbinder. The constructor resolves thirteen ids under the given
 * source view and stores each result straight into the holder's field, keeping a reference to the
 * holder. unbind then clears those same thirteen fields and the stored reference, so the pair must
 * be called in order: construct once, unbind once.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MainTabWorkSpaceNewRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null value is what marks the bindings
     * as already cleared.
     */
    private MainTabWorkSpaceNewRlvAdapter$MyViewHolder target;

    /**
     * Each lookup searches below source and casts to the requested class; the quoted field
     * description only feeds the error raised when a view is missing or of another type, so a bad
     * id fails here at bind time rather than later at first use.
     */
    public MainTabWorkSpaceNewRlvAdapter$MyViewHolder_ViewBinding(MainTabWorkSpaceNewRlvAdapter$MyViewHolder target, View source) {
        this.target = target;
        target.mTvTabWorkSapceName = Utils.findRequiredViewAsType(source, R.id.tv_tab_work_sapce_name, "field 'mTvTabWorkSapceName'", TextView.class);
        target.mTvTabWorkSpaceTime = Utils.findRequiredViewAsType(source, R.id.tv_tab_work_space_time, "field 'mTvTabWorkSpaceTime'", TextView.class);
        target.mTvTworkSpaceBefore2RegistDoctorsCounts = Utils.findRequiredViewAsType(source, R.id.tv_twork_space_before_2_regist_doctors_counts, "field 'mTvTworkSpaceBefore2RegistDoctorsCounts'", TextView.class);
        target.mLlBtnWorkSpaceBefore2RegistDoctors = Utils.findRequiredViewAsType(source, R.id.ll_btn_work_space_before_2_regist_doctors, "field 'mLlBtnWorkSpaceBefore2RegistDoctors'", LinearLayout.class);
        target.mTvTworkSpaceBefore2AuthenticationPassCounts = Utils.findRequiredViewAsType(source, R.id.tv_twork_space_before_2_authentication_pass_counts, "field 'mTvTworkSpaceBefore2AuthenticationPassCounts'", TextView.class);
        target.mLlBtnWorkSpaceBefore2AuthenticationPassCounts = Utils.findRequiredViewAsType(source, R.id.ll_btn_work_space_before_2_authentication_pass_counts, "field 'mLlBtnWorkSpaceBefore2AuthenticationPassCounts'", LinearLayout.class);
        target.mTvTworkSpaceCurrentMonthRegistDoctorsCounts = Utils.findRequiredViewAsType(source, R.id.tv_twork_space_current_month_regist_doctors_counts, "field 'mTvTworkSpaceCurrentMonthRegistDoctorsCounts'", TextView.class);
        target.mLlBtnWorkSpaceCurrentMonthRegistDoctors = Utils.findRequiredViewAsType(source, R.id.ll_btn_work_space_current_month_regist_doctors, "field 'mLlBtnWorkSpaceCurrentMonthRegistDoctors'", LinearLayout.class);
        target.mTvTworkSpaceCurrentMonthAuthenticationPassCounts = Utils.findRequiredViewAsType(source, R.id.tv_twork_space_current_month_authentication_pass_counts, "field 'mTvTworkSpaceCurrentMonthAuthenticationPassCounts'", TextView.class);
        target.mLlBtnWorkSpaceCurrentMonthAuthenticationPassCounts = Utils.findRequiredViewAsType(source, R.id.ll_btn_work_space_current_month_authentication_pass_counts, "field 'mLlBtnWorkSpaceCurrentMonthAuthenticationPassCounts'", LinearLayout.class);
        target.mLlFirstScanDoctorViewShow = Utils.findRequiredViewAsType(source, R.id.ll_first_scan_doctor_view_show, "field 'mLlFirstScanDoctorViewShow'", LinearLayout.class);
        target.mTvBiDataStopTime = Utils.findRequiredViewAsType(source, R.id.tv_bi_data_stop_time, "field 'mTvBiDataStopTime'", TextView.class);
        target.mLlBiDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_bi_data_layout, "field 'mLlBiDataLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reading the field into a local and nulling it before clearing the views makes a second
        // call take the exception path instead of clearing twice.
        MainTabWorkSpaceNewRlvAdapter$MyViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            // Dropping every view reference lets the inflated row be collected even while the
            // holder object itself stays reachable.
            target.mTvTabWorkSapceName = null;
            target.mTvTabWorkSpaceTime = null;
            target.mTvTworkSpaceBefore2RegistDoctorsCounts = null;
            target.mLlBtnWorkSpaceBefore2RegistDoctors = null;
            target.mTvTworkSpaceBefore2AuthenticationPassCounts = null;
            target.mLlBtnWorkSpaceBefore2AuthenticationPassCounts = null;
            target.mTvTworkSpaceCurrentMonthRegistDoctorsCounts = null;
            target.mLlBtnWorkSpaceCurrentMonthRegistDoctors = null;
            target.mTvTworkSpaceCurrentMonthAuthenticationPassCounts = null;
            target.mLlBtnWorkSpaceCurrentMonthAuthenticationPassCounts = null;
            target.mLlFirstScanDoctorViewShow = null;
            target.mTvBiDataStopTime = null;
            target.mLlBiDataLayout = null;
            return;
        }
        // Reached only on a repeated unbind; the constructor cannot finish with a null target
        // because it writes through it.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
