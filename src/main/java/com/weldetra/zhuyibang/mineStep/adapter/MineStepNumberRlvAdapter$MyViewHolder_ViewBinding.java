/*
 * Looks up the eight views of a MineStepNumberRlvAdapter row by resource ID and assigns them to
 * the view holder, casting each to the type its field declares; unbind clears the same eight
 * fields. The step-number and user-icon pairs each hold an image view and a text view, and the
 * adapter switches between the two by visibility.
 */
package com.weldetra.zhuyibang.mineStep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MineStepNumberRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MineStepNumberRlvAdapter.MyViewHolder target;

  @UiThread
  public MineStepNumberRlvAdapter$MyViewHolder_ViewBinding(
      MineStepNumberRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mItemIvUserStepsNumber = Utils.findRequiredViewAsType(source, R.id.item_iv_user_steps_number, "field 'mItemIvUserStepsNumber'", ImageView.class);
    // The two text fields are requested as AppCompatTextView, so a plain TextView under those IDs
    // would fail the type check with an exception naming the field.
    target.mItemTvUserStepsNumber = Utils.findRequiredViewAsType(source, R.id.item_tv_user_steps_number, "field 'mItemTvUserStepsNumber'", AppCompatTextView.class);
    target.mItemIvUserIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_user_icon, "field 'mItemIvUserIcon'", ImageView.class);
    target.mItemTvUserIcon = Utils.findRequiredViewAsType(source, R.id.item_tv_user_icon, "field 'mItemTvUserIcon'", AppCompatTextView.class);
    target.mItemTvUserName = Utils.findRequiredViewAsType(source, R.id.item_tv_user_name, "field 'mItemTvUserName'", TextView.class);
    target.mItemTvUserInfo = Utils.findRequiredViewAsType(source, R.id.item_tv_user_info, "field 'mItemTvUserInfo'", TextView.class);
    target.mItemTvUserDaySteps = Utils.findRequiredViewAsType(source, R.id.item_tv_user_day_steps, "field 'mItemTvUserDaySteps'", TextView.class);
    target.mLlItemSelectRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_select_root, "field 'mLlItemSelectRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineStepNumberRlvAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields again, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIvUserStepsNumber = null;
    target.mItemTvUserStepsNumber = null;
    target.mItemIvUserIcon = null;
    target.mItemTvUserIcon = null;
    target.mItemTvUserName = null;
    target.mItemTvUserInfo = null;
    target.mItemTvUserDaySteps = null;
    target.mLlItemSelectRoot = null;
  }
}
