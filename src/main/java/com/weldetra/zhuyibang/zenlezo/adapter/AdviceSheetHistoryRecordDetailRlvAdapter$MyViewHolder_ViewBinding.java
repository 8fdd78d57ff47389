/*
 * Fills the five ButterKnife-bound fields of an AdviceSheetHistoryRecordDetailRlvAdapter holder
 * from its row view, and nulls them in unbind. It is used only for the user-feedback layout,
 * because the holder calls ButterKnife.bind only for view type 1. The system-row fields, set by
 * findViewById, are not touched here. Each lookup is required: a missing or wrongly typed view
 * fails with the quoted field name.
 */
package com.weldetra.zhuyibang.zenlezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.MyGridView;

public class AdviceSheetHistoryRecordDetailRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AdviceSheetHistoryRecordDetailRlvAdapter.MyViewHolder target;

  public AdviceSheetHistoryRecordDetailRlvAdapter$MyViewHolder_ViewBinding(AdviceSheetHistoryRecordDetailRlvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mItemIvUserAdviceFeedbackIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_user_advice_feedback_icon, "field 'mItemIvUserAdviceFeedbackIcon'", ImageView.class);
    target.mItemTvUserAdviceFeedbackName = Utils.findRequiredViewAsType(source, R.id.item_tv_user_advice_feedback_name, "field 'mItemTvUserAdviceFeedbackName'", TextView.class);
    target.mItemTvUserAdviceFeedbackTime = Utils.findRequiredViewAsType(source, R.id.item_tv_user_advice_feedback_time, "field 'mItemTvUserAdviceFeedbackTime'", TextView.class);
    target.mItemTvUserAdviceFeedbackContent = Utils.findRequiredViewAsType(source, R.id.item_tv_user_advice_feedback_content, "field 'mItemTvUserAdviceFeedbackContent'", TextView.class);
    target.mItemMgyUserPIc = Utils.findRequiredViewAsType(source, R.id.item_mgv_user_pic, "field 'mItemMgyUserPIc'", MyGridView.class);
  }

  @Override
  public void unbind() {
    AdviceSheetHistoryRecordDetailRlvAdapter.MyViewHolder target = this.target;
    // target is nulled before the fields, so calling unbind twice throws rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIvUserAdviceFeedbackIcon = null;
    target.mItemTvUserAdviceFeedbackName = null;
    target.mItemTvUserAdviceFeedbackTime = null;
    target.mItemTvUserAdviceFeedbackContent = null;
    target.mItemMgyUserPIc = null;
  }
}
