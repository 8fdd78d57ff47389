/*
 * Fills the seven ButterKnife fields of a department search-result holder from its item view, and
 * sets them back to null on unbind. Only department-type holders are bound this way, so each id
 * must exist in that row layout. The constructor must run before unbind, and unbind can run only
 * once.
 */
package com.weldetra.zhuyibang.addressbook.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class AddressBookSearchRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AddressBookSearchRlvAdapter.MyViewHolder target;

  public AddressBookSearchRlvAdapter$MyViewHolder_ViewBinding(AddressBookSearchRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes this lookup throw with the quoted field name, so
    // the department layout must hold all seven views.
    target.mItemTvCompanyName = Utils.findRequiredViewAsType(source, R.id.item_tv_company_name, "field 'mItemTvCompanyName'", TextView.class);
    target.mLlItemSelectRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_select_root, "field 'mLlItemSelectRoot'", LinearLayout.class);
    target.mItemTvDepartmentTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_department_title, "field 'mItemTvDepartmentTitle'", TextView.class);
    target.mItemTvHeadCompany = Utils.findRequiredViewAsType(source, R.id.item_tv_head_company, "field 'mItemTvHeadCompany'", TextView.class);
    target.mItemDepartmentLine = Utils.findRequiredView(source, R.id.item_department_line, "field 'mItemDepartmentLine'");
    target.mItemLlBtnMoreDepartmentSearch = Utils.findRequiredViewAsType(source, R.id.item_ll_btn_more_department_search, "field 'mItemLlBtnMoreDepartmentSearch'", LinearLayout.class);
    // This field is filled from item_line_down, although its name differs from the id.
    target.mItemDepartmentLineDowm = Utils.findRequiredView(source, R.id.item_line_down, "field 'mItemDepartmentLineDowm'");
  }

  @Override
  public void unbind() {
    AddressBookSearchRlvAdapter.MyViewHolder target = this.target;
    // Throws on a second call, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTvCompanyName = null;
    target.mLlItemSelectRoot = null;
    target.mItemTvDepartmentTitle = null;
    target.mItemTvHeadCompany = null;
    target.mItemDepartmentLine = null;
    target.mItemLlBtnMoreDepartmentSearch = null;
    target.mItemDepartmentLineDowm = null;
  }
}
