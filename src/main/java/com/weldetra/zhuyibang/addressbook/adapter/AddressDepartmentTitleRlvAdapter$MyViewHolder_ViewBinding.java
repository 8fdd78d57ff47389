/*
 * Generated ButterKnife binder for the department title row holder. The constructor finds the
 * title text and the next-arrow image in the row view and assigns them to the holder, failing if
 * either view is missing or of another class. unbind() clears both fields and throws on a second
 * call.
 */
package com.weldetra.zhuyibang.addressbook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class AddressDepartmentTitleRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddressDepartmentTitleRlvAdapter.MyViewHolder target;

  public AddressDepartmentTitleRlvAdapter$MyViewHolder_ViewBinding(
      AddressDepartmentTitleRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mItemTvAddressDepartmentTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_address_department_title, "field 'mItemTvAddressDepartmentTitle'", TextView.class);
    target.mItemIvAddressDepartmentTitleNext = Utils.findRequiredViewAsType(source, R.id.item_iv_address_department_title_next, "field 'mItemIvAddressDepartmentTitleNext'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressDepartmentTitleRlvAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTvAddressDepartmentTitle = null;
    target.mItemIvAddressDepartmentTitleNext = null;
  }
}
