/*
 * Binds the two views of an AdviceModulsTypeSelectRlvAdapter row into its holder's fields when
 * constructed, and nulls them again in unbind. Each lookup is required: if the layout lacks the
 * view or it has another type, the lookup fails with the quoted field name.
 */
package com.weldetra.zhuyibang.zenlezo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class AdviceModulsTypeSelectRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AdviceModulsTypeSelectRlvAdapter.MyViewHolder target;

  public AdviceModulsTypeSelectRlvAdapter$MyViewHolder_ViewBinding(AdviceModulsTypeSelectRlvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTvItemSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_select_title, "field 'mTvItemSelectTitle'", TextView.class);
    target.mLlItemSelectRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_select_root, "field 'mLlItemSelectRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdviceModulsTypeSelectRlvAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemSelectTitle = null;
    target.mLlItemSelectRoot = null;
  }
}
