/*
 * Assigns the check box, container and name label of AdviceModulsMoreSelectRlvAdapter$MyViewHolder
 * from a row view, and nulls them again on unbind.
 */
package com.weldetra.zhuyibang.zenlezo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class AdviceModulsMoreSelectRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AdviceModulsMoreSelectRlvAdapter$MyViewHolder holder;

  /**
   * Creating this object is what fills the holder's fields, since the holder's constructor does
   * not. Each lookup throws if its id is missing from source.
   */
  public AdviceModulsMoreSelectRlvAdapter$MyViewHolder_ViewBinding(AdviceModulsMoreSelectRlvAdapter$MyViewHolder holder,
      View source) {
    this.holder = holder;

    holder.cbItemProperty = Utils.findRequiredViewAsType(source, R.id.cb_item_property, "field 'cbItemProperty'", CheckBox.class);
    holder.llItemPropertySelect = Utils.findRequiredViewAsType(source, R.id.ll_item_property_select, "field 'llItemPropertySelect'", LinearLayout.class);
    holder.tvItemPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_item_property_name, "field 'tvItemPropertyName'", TextView.class);
  }

  @Override
  public void unbind() {
    AdviceModulsMoreSelectRlvAdapter$MyViewHolder holder = this.holder;
    // Calling unbind twice throws, since holder is already null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.cbItemProperty = null;
    holder.llItemPropertySelect = null;
    holder.tvItemPropertyName = null;
  }
}
