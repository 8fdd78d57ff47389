/*
 * Connects a task list row holder to its row view. The constructor finds the status, title,
 * description and create-time texts and the root layout inside source and assigns them to the
 * holder. unbind nulls all five fields and may be called only once.
 */
package com.weldetra.zhuyibang.taskManage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class TaskListRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so that a repeat call can be detected.
   */
  private TaskListRlvAdapter.MyViewHolder target;

  public TaskListRlvAdapter$MyViewHolder_ViewBinding(TaskListRlvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class; the
    // quoted field name goes into that message.
    target.mItemTvPromotionTaskStatus = Utils.findRequiredViewAsType(source, R.id.item_tv_promotion_task_status, "field 'mItemTvPromotionTaskStatus'", TextView.class);
    target.mItemTvPromotionTaskTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_promotion_task_title, "field 'mItemTvPromotionTaskTitle'", TextView.class);
    target.mItemTvPromotionTaskDescrible = Utils.findRequiredViewAsType(source, R.id.item_tv_promotion_task_describle, "field 'mItemTvPromotionTaskDescrible'", TextView.class);
    target.mItemTvPromotionTaskCreateTime = Utils.findRequiredViewAsType(source, R.id.item_tv_promotion_task_create_time, "field 'mItemTvPromotionTaskCreateTime'", TextView.class);
    target.mLlItemSelectRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_select_root, "field 'mLlItemSelectRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskListRlvAdapter.MyViewHolder target = this.target;
    // A second unbind on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTvPromotionTaskStatus = null;
    target.mItemTvPromotionTaskTitle = null;
    target.mItemTvPromotionTaskDescrible = null;
    target.mItemTvPromotionTaskCreateTime = null;
    target.mLlItemSelectRoot = null;
  }
}
