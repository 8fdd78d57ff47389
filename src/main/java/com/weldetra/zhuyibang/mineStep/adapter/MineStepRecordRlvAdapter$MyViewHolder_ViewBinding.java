/*
 * Looks up three text views of a MineStepRecordRlvAdapter row by resource ID and stores them in
 * the holder's fields. unbind nulls those three fields and detaches the holder.
 */
package com.weldetra.zhuyibang.mineStep.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MineStepRecordRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MineStepRecordRlvAdapter.MyViewHolder target;

  @UiThread
  public MineStepRecordRlvAdapter$MyViewHolder_ViewBinding(
      MineStepRecordRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing ID, or a view there that is not a TextView, raises an exception naming the field
    // being bound.
    target.mItemTvStepDate = Utils.findRequiredViewAsType(source, R.id.item_tv_step_date, "field 'mItemTvStepDate'", TextView.class);
    target.mItemTvCurrentDaySteps = Utils.findRequiredViewAsType(source, R.id.item_tv_current_day_steps, "field 'mItemTvCurrentDaySteps'", TextView.class);
    target.mItemTvCurrentDayStepsNumber = Utils.findRequiredViewAsType(source, R.id.item_tv_current_day_steps_number, "field 'mItemTvCurrentDayStepsNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MineStepRecordRlvAdapter.MyViewHolder target = this.target;
    // Clearing target first makes any later unbind call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTvStepDate = null;
    target.mItemTvCurrentDaySteps = null;
    target.mItemTvCurrentDayStepsNumber = null;
  }
}
