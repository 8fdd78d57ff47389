/*
 * Looks up the three views of an address-book row inside the given root view and stores them in
 * the holder's fields, and unbind clears those fields again. Each instance binds one holder once.
 * Unbind may be called only once after construction.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MainTabAddressBookRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MainTabAddressBookRlvAdapter.MyViewHolder target;

  public MainTabAddressBookRlvAdapter$MyViewHolder_ViewBinding(
      MainTabAddressBookRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the layout has no view with that
    // id, or when the view is not of the requested class.
    target.mItemTvCompanyName = Utils.findRequiredViewAsType(source, R.id.item_tv_company_name, "field 'mItemTvCompanyName'", TextView.class);
    target.mItemTvCompanyPersonCount = Utils.findRequiredViewAsType(source, R.id.item_tv_departmnet_person_count, "field 'mItemTvCompanyPersonCount'", TextView.class);
    target.mLlItemSelectRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_select_root, "field 'mLlItemSelectRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainTabAddressBookRlvAdapter.MyViewHolder target = this.target;
    // A second call finds the target already cleared and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTvCompanyName = null;
    target.mItemTvCompanyPersonCount = null;
    target.mLlItemSelectRoot = null;
  }
}
