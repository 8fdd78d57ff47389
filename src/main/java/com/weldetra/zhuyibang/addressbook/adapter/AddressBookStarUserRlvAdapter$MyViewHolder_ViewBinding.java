/*
 * Fills the two ButterKnife fields of a star-user department holder from its item view, and sets
 * them back to null on unbind, which may run only once after construction.
 */
package com.weldetra.zhuyibang.addressbook.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class AddressBookStarUserRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; a later unbind sees that and throws.
   */
  private AddressBookStarUserRlvAdapter.MyViewHolder target;

  public AddressBookStarUserRlvAdapter$MyViewHolder_ViewBinding(AddressBookStarUserRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name when the id is missing or the view is not a TextView.
    target.mItemTvCompanyName = Utils.findRequiredViewAsType(source, R.id.item_tv_company_name, "field 'mItemTvCompanyName'", TextView.class);
    target.mLlItemSelectRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_select_root, "field 'mLlItemSelectRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressBookStarUserRlvAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTvCompanyName = null;
    target.mLlItemSelectRoot = null;
  }
}
