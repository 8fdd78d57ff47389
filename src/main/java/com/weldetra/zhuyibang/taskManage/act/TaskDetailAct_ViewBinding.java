/*
 * Ties TaskDetailAct's annotated fields to views in the given layout and routes its three click
 * targets to onViewClicked. The constructor looks up each id with ButterKnife's required-view
 * helpers, which throw if an id is missing or the view has the wrong type. It keeps the three
 * clickable views so unbind can detach their listeners. unbind may run once: it nulls every bound
 * field on the activity and removes the listeners, and a second call throws.
 */
package com.weldetra.zhuyibang.taskManage.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskDetailAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released for the next call.
   */
  private TaskDetailAct target;

  /**
   * Kept only so unbind can remove the click listeners from these three views.
   */
  private View ivLeftView;
  private View copyView;
  private View lookTaskPicView;

  public TaskDetailAct_ViewBinding(final TaskDetailAct target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView, so the same lookup both fills the
    // field and gives the view that receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    ivLeftView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks that arrive in quick
    // succession, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable use findRequiredViewAsType, which looks up and casts in one
    // call.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvPromotionTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_promotion_task_status, "field 'mTvPromotionTaskStatus'", TextView.class);
    target.mTvPromotionTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_promotion_task_title, "field 'mTvPromotionTaskTitle'", TextView.class);
    target.mTvPromotionTaskCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_promotion_task_create_time, "field 'mTvPromotionTaskCreateTime'", TextView.class);
    target.mTvPromotionTaskDescrible = Utils.findRequiredViewAsType(source, R.id.tv_promotion_task_describle, "field 'mTvPromotionTaskDescrible'", TextView.class);
    target.mTvPromotionTaskSpeechcraftCopyTitle = Utils.findRequiredViewAsType(source, R.id.tv_promotion_task_speechcraft_copy_title, "field 'mTvPromotionTaskSpeechcraftCopyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_promotion_task_speechcraft_copy, "field 'mTvBtnPromotionTaskSpeechcraftCopy' and method 'onViewClicked'");
    target.mTvBtnPromotionTaskSpeechcraftCopy = Utils.castView(view, R.id.tv_btn_promotion_task_speechcraft_copy, "field 'mTvBtnPromotionTaskSpeechcraftCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPromotionTaskCopySpeechcraftContent = Utils.findRequiredViewAsType(source, R.id.tv_promotion_task_copy_speechcraft_content, "field 'mTvPromotionTaskCopySpeechcraftContent'", TextView.class);
    target.mLlPromotionTaskSpeechcraftViewShow = Utils.findRequiredViewAsType(source, R.id.ll_promotion_task_speechcraft_view_show, "field 'mLlPromotionTaskSpeechcraftViewShow'", LinearLayout.class);
    target.mRlvPromotionTaskBill = Utils.findRequiredViewAsType(source, R.id.rlv_promotion_task_bill, "field 'mRlvPromotionTaskBill'", RecyclerView.class);
    target.mSrfPromotionTaskDetail = Utils.findRequiredViewAsType(source, R.id.srf_promotion_task_detail, "field 'mSrfPromotionTaskDetail'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_look_task_pic, "field 'mTvBtnLookTaskPic' and method 'onViewClicked'");
    target.mTvBtnLookTaskPic = Utils.castView(view, R.id.tv_btn_look_task_pic, "field 'mTvBtnLookTaskPic'", TextView.class);
    lookTaskPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskDetailAct target = this.target;
    // A second unbind finds target already null and throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds these view references after unbinding.
    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mTvPromotionTaskStatus = null;
    target.mTvPromotionTaskTitle = null;
    target.mTvPromotionTaskCreateTime = null;
    target.mTvPromotionTaskDescrible = null;
    target.mTvPromotionTaskSpeechcraftCopyTitle = null;
    target.mTvBtnPromotionTaskSpeechcraftCopy = null;
    target.mTvPromotionTaskCopySpeechcraftContent = null;
    target.mLlPromotionTaskSpeechcraftViewShow = null;
    target.mRlvPromotionTaskBill = null;
    target.mSrfPromotionTaskDetail = null;
    target.mTvBtnLookTaskPic = null;

    // The anonymous listeners capture the activity, so removing them releases that reference from
    // the views.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    lookTaskPicView.setOnClickListener(null);
    lookTaskPicView = null;
  }
}
