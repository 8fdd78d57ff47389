/*
 * Fills and later clears the title text and root container of the sub-type selection row holder.
 */
package com.weldetra.zhuyibang.zenlezo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class AdviceModulsSubTypeSelectRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AdviceModulsSubTypeSelectRlvAdapter.MyViewHolder holder;

  /**
   * Runs from the holder's ButterKnife.bind call. A missing id in the row layout makes the lookup
   * throw, so the holder would never be created.
   */
  public AdviceModulsSubTypeSelectRlvAdapter$MyViewHolder_ViewBinding(AdviceModulsSubTypeSelectRlvAdapter.MyViewHolder holder,
      View source) {
    this.holder = holder;

    holder.mTvItemSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_select_title, "field 'mTvItemSelectTitle'", TextView.class);
    holder.mLlItemSelectRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_select_root, "field 'mLlItemSelectRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdviceModulsSubTypeSelectRlvAdapter.MyViewHolder holder = this.holder;
    // Guards against a second unbind; the holder field is nulled before its views.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mTvItemSelectTitle = null;
    holder.mLlItemSelectRoot = null;
  }
}
