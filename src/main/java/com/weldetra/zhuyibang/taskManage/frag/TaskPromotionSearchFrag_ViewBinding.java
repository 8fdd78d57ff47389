/*
 * Looks up the search fragment's RecyclerView and SmartRefreshLayout by id and assigns them to its
 * fields, failing when either is missing or has the wrong type. unbind clears both fields and the
 * target, and throws if it is called a second time.
 */
package com.weldetra.zhuyibang.taskManage.frag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskPromotionSearchFrag_ViewBinding implements Unbinder {
  private TaskPromotionSearchFrag target;

  public TaskPromotionSearchFrag_ViewBinding(TaskPromotionSearchFrag target, View source) {
    this.target = target;

    target.mRlvTaskList = Utils.findRequiredViewAsType(source, R.id.rlv_task_list, "field 'mRlvTaskList'", RecyclerView.class);
    target.mSflTaskList = Utils.findRequiredViewAsType(source, R.id.sfl_task_list, "field 'mSflTaskList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskPromotionSearchFrag target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding on to the destroyed view tree.
    target.mRlvTaskList = null;
    target.mSflTaskList = null;
  }
}
