/*
 * Wires the activity's annotated fields to views in a ButterKnife style: each required view is
 * looked up by id, checked against its declared type and stored in the matching field. The three
 * clickable views also get debouncing listeners that forward to onViewClicked, and they are kept
 * here so unbind can detach them. unbind nulls every field and listener, and a second call throws.
 */
package com.weldetra.zhuyibang.studyscore.act;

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
import com.weldetra.zhuyibang.rootcommon.widget.SemiCircleProgressView;

public class StudentSynthesizeScoreAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private StudentSynthesizeScoreAct target;

  /**
   * These three view fields exist only so unbind can remove the click listeners it set.
   */
  private View titleBarLeftView;
  private View lookAppealView;
  private View signConfirmView;

  public StudentSynthesizeScoreAct_ViewBinding(final StudentSynthesizeScoreAct target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not
    // found in source.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it to the field.
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    titleBarLeftView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the view to the
    // activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers combine lookup and cast in a single call and are not kept here.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvSynthesizeScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_synthesize_score_title, "field 'mTvSynthesizeScoreTitle'", TextView.class);
    target.mTvSynthesizeSocreAnnounceTime = Utils.findRequiredViewAsType(source, R.id.tv_synthesize_socre_announce_time, "field 'mTvSynthesizeSocreAnnounceTime'", TextView.class);
    target.mCpvStudentScore = Utils.findRequiredViewAsType(source, R.id.cpv_student_score, "field 'mCpvStudentScore'", SemiCircleProgressView.class);
    target.mTvStudentScore = Utils.findRequiredViewAsType(source, R.id.tv_student_score, "field 'mTvStudentScore'", TextView.class);
    target.mRlvSynthesizeScorePrograms = Utils.findRequiredViewAsType(source, R.id.rlv_synthesize_score_programs, "field 'mRlvSynthesizeScorePrograms'", RecyclerView.class);
    target.mTvSynthesizeScoreDescrible = Utils.findRequiredViewAsType(source, R.id.tv_synthesize_score_describle, "field 'mTvSynthesizeScoreDescrible'", TextView.class);
    target.mIvStudentSinguture = Utils.findRequiredViewAsType(source, R.id.iv_student_singuture, "field 'mIvStudentSinguture'", ImageView.class);
    // The appeal button gets the same forwarding listener, so its clicks also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_btn_look_score_appeal, "field 'mTvBtnLookScoreAppeal' and method 'onViewClicked'");
    target.mTvBtnLookScoreAppeal = Utils.castView(view, R.id.tv_btn_look_score_appeal, "field 'mTvBtnLookScoreAppeal'", TextView.class);
    lookAppealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlStudentSingutureView = Utils.findRequiredViewAsType(source, R.id.ll_student_singuture_view, "field 'mLlStudentSingutureView'", LinearLayout.class);
    // The confirm button is bound the same way, and clicks on it reach the tv_btn_sign_confirm
    // case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_btn_sign_confirm, "field 'mTvBtnSignConfirm' and method 'onViewClicked'");
    target.mTvBtnSignConfirm = Utils.castView(view, R.id.tv_btn_sign_confirm, "field 'mTvBtnSignConfirm'", TextView.class);
    signConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'mLlContentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudentSynthesizeScoreAct target = this.target;
    // A second unbind fails fast instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the exception above.
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mTvSynthesizeScoreTitle = null;
    target.mTvSynthesizeSocreAnnounceTime = null;
    target.mCpvStudentScore = null;
    target.mTvStudentScore = null;
    target.mRlvSynthesizeScorePrograms = null;
    target.mTvSynthesizeScoreDescrible = null;
    target.mIvStudentSinguture = null;
    target.mTvBtnLookScoreAppeal = null;
    target.mLlStudentSingutureView = null;
    target.mTvBtnSignConfirm = null;
    target.mLlContentView = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that refer to the
    // activity.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    lookAppealView.setOnClickListener(null);
    lookAppealView = null;
    signConfirmView.setOnClickListener(null);
    signConfirmView = null;
  }
}
