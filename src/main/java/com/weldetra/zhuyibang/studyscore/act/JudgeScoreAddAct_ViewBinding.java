/*
 * Connects JudgeScoreAddAct's annotated fields and click handler to its layout. The constructor
 * looks up each view by id in source, casts it to the field's type and assigns it to the activity,
 * failing if a required view is missing. Two views get debouncing click listeners that forward to
 * onViewClicked. unbind reverses this by nulling the fields and removing those listeners, and may
 * run only once.
 */
package com.weldetra.zhuyibang.studyscore.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JudgeScoreAddAct_ViewBinding implements Unbinder {
  private JudgeScoreAddAct target;

  /**
   * Kept only so unbind can detach the click listener; quicklyScanView serves the same purpose for
   * the quick-scan button.
   */
  private View titleBarLeftView;

  private View quicklyScanView;

  public JudgeScoreAddAct_ViewBinding(final JudgeScoreAddAct target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is not found.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    titleBarLeftView = view;
    // DebouncingOnClickListener sends the click to onViewClicked through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mll_container_view = Utils.findRequiredViewAsType(source, R.id.ll_container_view, "field 'mll_container_view'", NestedScrollView.class);
    target.mTvEvaluateStudentName = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_student_name, "field 'mTvEvaluateStudentName'", TextView.class);
    target.mTvEvaluateStudentNumber = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_student_number, "field 'mTvEvaluateStudentNumber'", TextView.class);
    target.mTvEvaluateStudentDpet = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_student_dpet, "field 'mTvEvaluateStudentDpet'", TextView.class);
    target.mTvStudentExamGroup = Utils.findRequiredViewAsType(source, R.id.tv_student_exam_group, "field 'mTvStudentExamGroup'", TextView.class);
    target.mTvStudentExamTime = Utils.findRequiredViewAsType(source, R.id.tv_student_exam_time, "field 'mTvStudentExamTime'", TextView.class);
    target.mTvStudentExamLocation = Utils.findRequiredViewAsType(source, R.id.tv_student_exam_location, "field 'mTvStudentExamLocation'", TextView.class);
    target.mRlv_score_items = Utils.findRequiredViewAsType(source, R.id.rlv_score_items, "field 'mRlv_score_items'", RecyclerView.class);
    target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
    target.mSflJudgeScore = Utils.findRequiredViewAsType(source, R.id.sfl_judge_score, "field 'mSflJudgeScore'", SmartRefreshLayout.class);
    // The quick-scan button has no field in the activity, only the click handler, so it is held
    // here and not assigned to target.
    view = Utils.findRequiredView(source, R.id.tv_btn_quickly_sacn, "method 'onViewClicked'");
    quicklyScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JudgeScoreAddAct target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mll_container_view = null;
    target.mTvEvaluateStudentName = null;
    target.mTvEvaluateStudentNumber = null;
    target.mTvEvaluateStudentDpet = null;
    target.mTvStudentExamGroup = null;
    target.mTvStudentExamTime = null;
    target.mTvStudentExamLocation = null;
    target.mRlv_score_items = null;
    target.mTvStudentName = null;
    target.mSflJudgeScore = null;

    // Listeners are removed so the views no longer call back into the activity.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    quicklyScanView.setOnClickListener(null);
    quicklyScanView = null;
  }
}
