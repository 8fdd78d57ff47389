/*
 * Copies the views of a scan-result screen from a root view into the activity's fields, and later
 * clears them. The constructor looks up each id in source and casts it to the expected widget type
 * before assigning it to the target. Three of those views also get a click listener that forwards
 * to target.onViewClicked: the title-bar left icon, the back text and the quick-scan text. Those
 * three are also kept in this object's own fields so that unbind can detach their listeners. Only
 * one unbind call is allowed; a second one throws.
 */
package com.weldetra.zhuyibang.studyscore.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class JudgeScoreScanSuccessResultAct_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; null means the bindings were already cleared.
   */
  private JudgeScoreScanSuccessResultAct target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View viewTitleBarLeft;

  private View viewBtnBack;

  private View viewBtnQuicklyScan;

  /**
   * source is the root searched for every id; a required view that is missing makes the lookup
   * fail, with the description string naming the field.
   */
  public JudgeScoreScanSuccessResultAct_ViewBinding(final JudgeScoreScanSuccessResultAct target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler method so that a missing-view error
    // points at both.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before forwarding the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handling are looked up and cast in a single call instead of the two-step
    // pattern used for clickable views.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mIv_score_status = Utils.findRequiredViewAsType(source, R.id.iv_score_status, "field 'mIv_score_status'", ImageView.class);
    target.mTvStatusAlert = Utils.findRequiredViewAsType(source, R.id.tv_status_alert, "field 'mTvStatusAlert'", TextView.class);
    target.mTvEvaluateStudentName = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_student_name, "field 'mTvEvaluateStudentName'", TextView.class);
    target.mTvEvaluateStudentNumber = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_student_number, "field 'mTvEvaluateStudentNumber'", TextView.class);
    target.mTvEvaluateStudentDpet = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_student_dpet, "field 'mTvEvaluateStudentDpet'", TextView.class);
    target.mTvStudentExamGroup = Utils.findRequiredViewAsType(source, R.id.tv_student_exam_group, "field 'mTvStudentExamGroup'", TextView.class);
    target.mTvStudentExamTime = Utils.findRequiredViewAsType(source, R.id.tv_student_exam_time, "field 'mTvStudentExamTime'", TextView.class);
    target.mTvStudentExamLocation = Utils.findRequiredViewAsType(source, R.id.tv_student_exam_location, "field 'mTvStudentExamLocation'", TextView.class);
    target.mLlScanSuccessView = Utils.findRequiredViewAsType(source, R.id.ll_scan_success_view, "field 'mLlScanSuccessView'", LinearLayout.class);
    target.mTvScanErrorResons = Utils.findRequiredViewAsType(source, R.id.tv_scan_error_resons, "field 'mTvScanErrorResons'", TextView.class);
    // Same pattern as the title-bar icon: look up, cast, remember the view and attach a forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_back, "field 'mtv_btn_back' and method 'onViewClicked'");
    target.mtv_btn_back = Utils.castView(view, R.id.tv_btn_back, "field 'mtv_btn_back'", TextView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlScanErrorView = Utils.findRequiredViewAsType(source, R.id.ll_scan_error_view, "field 'mLlScanErrorView'", LinearLayout.class);
    // This id is spelled as in the layout, and the field keeps the same spelling.
    view = Utils.findRequiredView(source, R.id.tv_btn_quickly_sacn, "field 'mTvBtnQuicklySacn' and method 'onViewClicked'");
    target.mTvBtnQuicklySacn = Utils.castView(view, R.id.tv_btn_quickly_sacn, "field 'mTvBtnQuicklySacn'", TextView.class);
    viewBtnQuicklyScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mll_container_view = Utils.findRequiredViewAsType(source, R.id.ll_container_view, "field 'mll_container_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JudgeScoreScanSuccessResultAct target = this.target;
    // Guards against a second unbind, which would otherwise clear fields of a target that is no
    // longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above.
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mIv_score_status = null;
    target.mTvStatusAlert = null;
    target.mTvEvaluateStudentName = null;
    target.mTvEvaluateStudentNumber = null;
    target.mTvEvaluateStudentDpet = null;
    target.mTvStudentExamGroup = null;
    target.mTvStudentExamTime = null;
    target.mTvStudentExamLocation = null;
    target.mLlScanSuccessView = null;
    target.mTvScanErrorResons = null;
    target.mtv_btn_back = null;
    target.mLlScanErrorView = null;
    target.mTvBtnQuicklySacn = null;
    target.mll_container_view = null;

    // Removing the listeners drops the anonymous listeners' references to target, which they
    // captured in the constructor.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnQuicklyScan.setOnClickListener(null);
    viewBtnQuicklyScan = null;
  }
}
