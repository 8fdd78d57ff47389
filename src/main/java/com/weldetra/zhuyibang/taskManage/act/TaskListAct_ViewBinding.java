/*
 * Binds TaskListAct's annotated view fields to views in a source hierarchy and routes clicks on
 * the back arrow and the search cancel button to onViewClicked. unbind undoes all of this, and a
 * second call throws.
 */
package com.weldetra.zhuyibang.taskManage.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskListAct_ViewBinding implements Unbinder {
  private TaskListAct target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View viewIvBtnTitleBarLeft;

  private View viewTvBtnTaskSearchCancle;

  public TaskListAct_ViewBinding(final TaskListAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source hierarchy, so every bound view
    // must exist there.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewIvBtnTitleBarLeft = view;
    // DebouncingOnClickListener drops clicks that arrive right after a previous one, so rapid taps
    // call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are looked up and cast to their field types in one step.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mVpAdviceHistory = Utils.findRequiredViewAsType(source, R.id.vp_task_history, "field 'mVpAdviceHistory'", ViewPager.class);
    target.mIndicatorAdviceHistory = Utils.findRequiredViewAsType(source, R.id.indicator_task_history, "field 'mIndicatorAdviceHistory'", MagicIndicator.class);
    target.mEtTaskHistorySearch = Utils.findRequiredViewAsType(source, R.id.et_task_history_search, "field 'mEtTaskHistorySearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_task_search_cancle, "field 'mTvBtnTaskSearchCancle' and method 'onViewClicked'");
    target.mTvBtnTaskSearchCancle = Utils.castView(view, R.id.tv_btn_task_search_cancle, "field 'mTvBtnTaskSearchCancle'", TextView.class);
    viewTvBtnTaskSearchCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TaskListAct target = this.target;
    // Nulling target first makes a second unbind fail here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mVpAdviceHistory = null;
    target.mIndicatorAdviceHistory = null;
    target.mEtTaskHistorySearch = null;
    target.mTvBtnTaskSearchCancle = null;

    // Removing the listeners releases their references to the target.
    viewIvBtnTitleBarLeft.setOnClickListener(null);
    viewIvBtnTitleBarLeft = null;
    viewTvBtnTaskSearchCancle.setOnClickListener(null);
    viewTvBtnTaskSearchCancle = null;
  }
}
