/*
 * Fills MineStepSportFrag's view fields from an inflated layout and wires the back button to
 * onViewClicked. The constructor looks up each view by id and casts it to the field's type; a
 * missing id fails with the quoted field name. unbind reverses the work and can run only once.
 */
package com.weldetra.zhuyibang.mineStep.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineStepSportFrag_ViewBinding implements Unbinder {
    private MineStepSportFrag target;

    /**
     * Kept so unbind can detach the click listener, which holds a reference to the fragment.
     */
    private View titleBarLeftView;

    public MineStepSportFrag_ViewBinding(final MineStepSportFrag target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        titleBarLeftView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so the activity is not asked to
        // finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", AppCompatTextView.class);
        target.mRlTitleHead = Utils.findRequiredViewAsType(source, R.id.rl_title_head, "field 'mRlTitleHead'", LinearLayout.class);
        target.mTvCurrentDaySteps = Utils.findRequiredViewAsType(source, R.id.tv_current_day_steps, "field 'mTvCurrentDaySteps'", TextView.class);
        target.mTvCurrentDayStepsNumber = Utils.findRequiredViewAsType(source, R.id.tv_current_day_steps_number, "field 'mTvCurrentDayStepsNumber'", TextView.class);
        target.mRlvDaySteps = Utils.findRequiredViewAsType(source, R.id.rlv_day_steps, "field 'mRlvDaySteps'", RecyclerView.class);
        target.mSrfDaySteps = Utils.findRequiredViewAsType(source, R.id.srf_day_steps, "field 'mSrfDaySteps'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MineStepSportFrag target = this.target;
        // target is cleared first, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding destroyed views; the fragment's null
        // checks depend on this.
        target.mIvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mRlTitleHead = null;
        target.mTvCurrentDaySteps = null;
        target.mTvCurrentDayStepsNumber = null;
        target.mRlvDaySteps = null;
        target.mSrfDaySteps = null;

        titleBarLeftView.setOnClickListener(null);
        titleBarLeftView = null;
    }
}
