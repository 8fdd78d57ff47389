/*
 * Generated ButterKnife binder for the department-tab view holder. The constructor finds four
 * views in the row and assigns them to the holder: the company name, the department title bar, the
 * select root and the person count. It fails if any of them is missing or of another class.
 * unbind() clears all four fields and throws if called again after the first clear.
 */
package com.weldetra.zhuyibang.addressbook.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MainTabAddressDepartmentRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MainTabAddressDepartmentRlvAdapter.MyViewHolder target;

  public MainTabAddressDepartmentRlvAdapter$MyViewHolder_ViewBinding(
      MainTabAddressDepartmentRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mItemTvCompanyName = Utils.findRequiredViewAsType(source, R.id.item_tv_company_name, "field 'mItemTvCompanyName'", TextView.class);
    target.mItemTvDepartTitleBar = Utils.findRequiredViewAsType(source, R.id.item_tv_depart_title_char, "field 'mItemTvDepartTitleBar'", TextView.class);
    target.mLlItemSelectRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_select_root, "field 'mLlItemSelectRoot'", LinearLayout.class);
    target.mItemTvCompanyPersonCount = Utils.findRequiredViewAsType(source, R.id.item_tv_departmnet_person_count, "field 'mItemTvCompanyPersonCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MainTabAddressDepartmentRlvAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first means any later unbind() call fails the check above.
    this.target = null;

    target.mItemTvCompanyName = null;
    target.mItemTvDepartTitleBar = null;
    target.mLlItemSelectRoot = null;
    target.mItemTvCompanyPersonCount = null;
  }
}
