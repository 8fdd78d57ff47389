/*
 * Assigns the task list fragment's RecyclerView, refresh layout and empty-state views from the
 * inflated layout, and clears them again. The constructor looks up each view by id and fails with
 * an exception when a required view is missing or has another type. unbind nulls those fields and
 * the stored target, and a second unbind throws because the target is already gone.
 */
package com.weldetra.zhuyibang.taskManage.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskPromotionListAllFrag_ViewBinding implements Unbinder {
  private TaskPromotionListAllFrag target;

  public TaskPromotionListAllFrag_ViewBinding(TaskPromotionListAllFrag target, View source) {
    this.target = target;

    target.mRlvTaskList = Utils.findRequiredViewAsType(source, R.id.rlv_task_list, "field 'mRlvTaskList'", RecyclerView.class);
    target.mSflTaskList = Utils.findRequiredViewAsType(source, R.id.sfl_task_list, "field 'mSflTaskList'", SmartRefreshLayout.class);
    target.mIvSearchNoData = Utils.findRequiredViewAsType(source, R.id.iv_search_no_data, "field 'mIvSearchNoData'", ImageView.class);
    target.mTvSearchNoData = Utils.findRequiredViewAsType(source, R.id.tv_search_no_data, "field 'mTvSearchNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskPromotionListAllFrag target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.mRlvTaskList = null;
    target.mSflTaskList = null;
    target.mIvSearchNoData = null;
    target.mTvSearchNoData = null;
    target.mRlNoData = null;
  }
}
