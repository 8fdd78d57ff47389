/*
 * Generated ButterKnife binder for the user-list view holder. The constructor finds the
 * company-name text and the select-root layout in the row view and stores them on the holder.
 * unbind() sets them back to null so the holder stops referencing those views.
 */
package com.weldetra.zhuyibang.addressbook.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class AddressBookUserRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddressBookUserRlvAdapter.MyViewHolder target;

  public AddressBookUserRlvAdapter$MyViewHolder_ViewBinding(
      AddressBookUserRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mItemTvCompanyName = Utils.findRequiredViewAsType(source, R.id.item_tv_company_name, "field 'mItemTvCompanyName'", TextView.class);
    target.mLlItemSelectRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_select_root, "field 'mLlItemSelectRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressBookUserRlvAdapter.MyViewHolder target = this.target;
    // A second unbind() call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTvCompanyName = null;
    target.mLlItemSelectRoot = null;
  }
}
