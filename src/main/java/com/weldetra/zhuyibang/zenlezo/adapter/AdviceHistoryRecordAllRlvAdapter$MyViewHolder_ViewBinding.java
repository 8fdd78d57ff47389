/*
 * Fills the six view fields of a history-list row holder from the row's inflated view and later
 * clears them. There are no click listeners here, so unbinding only nulls fields.
 */
package com.weldetra.zhuyibang.zenlezo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class AdviceHistoryRecordAllRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  private AdviceHistoryRecordAllRlvAdapter.MyViewHolder holder;

  /**
   * Each lookup throws if its id is absent from source, so the item layout must contain all six
   * ids. The quoted text only names the field in that error.
   */
  public AdviceHistoryRecordAllRlvAdapter$MyViewHolder_ViewBinding(AdviceHistoryRecordAllRlvAdapter.MyViewHolder holder,
      View source) {
    this.holder = holder;

    holder.mItemTvAdviceType = Utils.findRequiredViewAsType(source, R.id.item_tv_advice_type, "field 'mItemTvAdviceType'", TextView.class);
    holder.mItemTvAdviceStatus = Utils.findRequiredViewAsType(source, R.id.item_tv_advice_status, "field 'mItemTvAdviceStatus'", TextView.class);
    holder.mItemTvProblemDescrible = Utils.findRequiredViewAsType(source, R.id.item_tv_problem_describle, "field 'mItemTvProblemDescrible'", TextView.class);
    holder.mItemTvAdviceCreateTime = Utils.findRequiredViewAsType(source, R.id.item_tv_advice_create_time, "field 'mItemTvAdviceCreateTime'", TextView.class);
    holder.mItemTvBtnAdviceDetail = Utils.findRequiredViewAsType(source, R.id.item_tv_btn_advice_detail, "field 'mItemTvBtnAdviceDetail'", TextView.class);
    holder.mLlItemSelectRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_select_root, "field 'mLlItemSelectRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdviceHistoryRecordAllRlvAdapter.MyViewHolder holder = this.holder;
    // A second unbind on the same instance throws here rather than silently doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mItemTvAdviceType = null;
    holder.mItemTvAdviceStatus = null;
    holder.mItemTvProblemDescrible = null;
    holder.mItemTvAdviceCreateTime = null;
    holder.mItemTvBtnAdviceDetail = null;
    holder.mLlItemSelectRoot = null;
  }
}
