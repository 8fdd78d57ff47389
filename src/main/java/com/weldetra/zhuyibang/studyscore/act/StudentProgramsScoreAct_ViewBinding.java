/*
 * Connects the annotated view fields of StudentProgramsScoreAct to the views of its inflated
 * layout and routes clicks on five of those views to its onViewClicked. The constructor looks up
 * each id in the source view, casts the view to the field's type and keeps the clickable views in
 * its own fields. unbind later nulls the activity's view fields, removes those click listeners and
 * drops the target, and it can succeed only once.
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
import com.weldetra.zhuyibang.rootcommon.widget.SemiCircleProgressView;

public class StudentProgramsScoreAct_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; a null value marks the bindings as already
   * released.
   */
  private StudentProgramsScoreAct target;

  /**
   * The five clickable views are kept here only so that unbind can detach their listeners after
   * the activity's fields have been nulled.
   */
  private View viewIvBtnTitleBarLeft;

  private View viewTvBtnSignConfirm;

  private View viewLlBtnScoreAppeal;

  private View viewTvBtnLookScoreAppeal;

  private View viewTvBtnLookScoreDetail;

  public StudentProgramsScoreAct_ViewBinding(final StudentProgramsScoreAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is missing from the layout; the
    // description string names the field and method for that message.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewIvBtnTitleBarLeft = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been
    // re-enabled on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call; a view whose class differs
    // from the field's type fails the cast check with an exception.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvSynthesizeScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_synthesize_score_title, "field 'mTvSynthesizeScoreTitle'", TextView.class);
    target.mCpvStudentScore = Utils.findRequiredViewAsType(source, R.id.cpv_student_score, "field 'mCpvStudentScore'", SemiCircleProgressView.class);
    target.mTvStudentScore = Utils.findRequiredViewAsType(source, R.id.tv_student_score, "field 'mTvStudentScore'", TextView.class);
    target.mTvStudentExamGroup = Utils.findRequiredViewAsType(source, R.id.tv_student_exam_group, "field 'mTvStudentExamGroup'", TextView.class);
    target.mTvStudentExamTime = Utils.findRequiredViewAsType(source, R.id.tv_student_exam_time, "field 'mTvStudentExamTime'", TextView.class);
    target.mTvStudentExamLocation = Utils.findRequiredViewAsType(source, R.id.tv_student_exam_location, "field 'mTvStudentExamLocation'", TextView.class);
    target.mLlScanSuccessView = Utils.findRequiredViewAsType(source, R.id.ll_scan_success_view, "field 'mLlScanSuccessView'", LinearLayout.class);
    target.mIvStudentSinguture = Utils.findRequiredViewAsType(source, R.id.iv_student_singuture, "field 'mIvStudentSinguture'", ImageView.class);
    target.mLlStudentSingutureView = Utils.findRequiredViewAsType(source, R.id.ll_student_singuture_view, "field 'mLlStudentSingutureView'", LinearLayout.class);
    // tv_btn_sign_confirm gets the same handler, so its clicks also reach onViewClicked carrying
    // that view's id.
    view = Utils.findRequiredView(source, R.id.tv_btn_sign_confirm, "field 'mTvBtnSignConfirm' and method 'onViewClicked'");
    target.mTvBtnSignConfirm = Utils.castView(view, R.id.tv_btn_sign_confirm, "field 'mTvBtnSignConfirm'", TextView.class);
    viewTvBtnSignConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The appeal row and the look-appeal text both forward to onViewClicked, which sends them to
    // one shared branch.
    view = Utils.findRequiredView(source, R.id.ll_btn_score_appeal, "field 'mLlBtnScoreAppeal' and method 'onViewClicked'");
    target.mLlBtnScoreAppeal = Utils.castView(view, R.id.ll_btn_score_appeal, "field 'mLlBtnScoreAppeal'", LinearLayout.class);
    viewLlBtnScoreAppeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBtnScoreAppeal = Utils.findRequiredViewAsType(source, R.id.tv_btn_score_appeal, "field 'mTvBtnScoreAppeal'", TextView.class);
    target.mTvBtnScoreAppealSelect = Utils.findRequiredViewAsType(source, R.id.tv_btn_score_appeal_select, "field 'mTvBtnScoreAppealSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_look_score_appeal, "field 'mtv_btn_look_score_appeal' and method 'onViewClicked'");
    target.mtv_btn_look_score_appeal = Utils.castView(view, R.id.tv_btn_look_score_appeal, "field 'mtv_btn_look_score_appeal'", TextView.class);
    viewTvBtnLookScoreAppeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLl_content_view = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'mLl_content_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_look_score_detail, "field 'mtv_btn_look_score_detail' and method 'onViewClicked'");
    target.mtv_btn_look_score_detail = Utils.castView(view, R.id.tv_btn_look_score_detail, "field 'mtv_btn_look_score_detail'", TextView.class);
    viewTvBtnLookScoreDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentProgramsScoreAct target = this.target;
    // A second call finds target null and throws, so the bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views go with the layout even while the activity
    // object itself lives on.
    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mTvSynthesizeScoreTitle = null;
    target.mCpvStudentScore = null;
    target.mTvStudentScore = null;
    target.mTvStudentExamGroup = null;
    target.mTvStudentExamTime = null;
    target.mTvStudentExamLocation = null;
    target.mLlScanSuccessView = null;
    target.mIvStudentSinguture = null;
    target.mLlStudentSingutureView = null;
    target.mTvBtnSignConfirm = null;
    target.mLlBtnScoreAppeal = null;
    target.mTvBtnScoreAppeal = null;
    target.mTvBtnScoreAppealSelect = null;
    target.mtv_btn_look_score_appeal = null;
    target.mLl_content_view = null;
    target.mtv_btn_look_score_detail = null;

    // Removing each listener drops the listener's reference to the captured activity.
    viewIvBtnTitleBarLeft.setOnClickListener(null);
    viewIvBtnTitleBarLeft = null;
    viewTvBtnSignConfirm.setOnClickListener(null);
    viewTvBtnSignConfirm = null;
    viewLlBtnScoreAppeal.setOnClickListener(null);
    viewLlBtnScoreAppeal = null;
    viewTvBtnLookScoreAppeal.setOnClickListener(null);
    viewTvBtnLookScoreAppeal = null;
    viewTvBtnLookScoreDetail.setOnClickListener(null);
    viewTvBtnLookScoreDetail = null;
  }
}
