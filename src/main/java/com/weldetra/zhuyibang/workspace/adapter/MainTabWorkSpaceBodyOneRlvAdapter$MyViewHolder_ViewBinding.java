/*
 * Butter Knife binding for the workspace module item holder: the constructor looks up five
 * required views by id and assigns them to the holder's fields. It attaches no listeners. unbind
 * nulls those fields and can run only once, since the cleared target marks the binding as spent.
 */
package com.weldetra.zhuyibang.workspace.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MainTabWorkSpaceBodyOneRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, so a second unbind call throws instead of running again.
   */
  private MainTabWorkSpaceBodyOneRlvAdapter.MyViewHolder target;

  public MainTabWorkSpaceBodyOneRlvAdapter$MyViewHolder_ViewBinding(MainTabWorkSpaceBodyOneRlvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the item layout lacks the id or the view has another type, so a
    // layout change shows up when the holder is created rather than later at bind time.
    target.mItemIvWorkSpaceStudyModulesIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_work_space_study_modules_icon, "field 'mItemIvWorkSpaceStudyModulesIcon'", ImageView.class);
    target.mItemTvWorkSpaceStudyModulesTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_work_space_study_modules_title, "field 'mItemTvWorkSpaceStudyModulesTitle'", TextView.class);
    target.mItemLlBtnWorkSpaceStudyModules = Utils.findRequiredViewAsType(source, R.id.item_ll_btn_work_space_study_modules, "field 'mItemLlBtnWorkSpaceStudyModules'", LinearLayout.class);
    target.mLlItemSelectWorkspaceModulesRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_select_workspace_modules_root, "field 'mLlItemSelectWorkspaceModulesRoot'", LinearLayout.class);
    target.mtv_module_un_read_count = Utils.findRequiredViewAsType(source, R.id.tv_module_un_read_count, "field 'mtv_module_un_read_count'", TextView.class);
  }

  @Override
  public void unbind() {
    MainTabWorkSpaceBodyOneRlvAdapter.MyViewHolder target = this.target;
    // A second unbind throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIvWorkSpaceStudyModulesIcon = null;
    target.mItemTvWorkSpaceStudyModulesTitle = null;
    target.mItemLlBtnWorkSpaceStudyModules = null;
    target.mLlItemSelectWorkspaceModulesRoot = null;
    target.mtv_module_un_read_count = null;
  }
}
