/*
 * Binds the views of StudyParkSubmitWorkAct's layout to the activity's fields and forwards clicks
 * on three of them to its onViewClicked. The constructor looks up each required view by id in the
 * source view, casts it to the field's widget type and assigns it to the target. The title-bar
 * back icon, cancel text and submit text also get a debounced click listener. unbind reverses all
 * of this exactly once: it clears every field, detaches the three listeners and drops the saved
 * references.
 */
package com.weldetra.zhuyibang.workspace.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.MyGridView;

public class StudyParkSubmitWorkAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the unbind guard uses this to detect a repeated call.
   */
  private StudyParkSubmitWorkAct target;

  /**
   * The three saved click views let unbind detach their listeners after the target's fields have
   * already been nulled.
   */
  private View viewBtnTitleBarLeft;

  private View viewBtnSubmit;

  private View viewBtnCancle;

  public StudyParkSubmitWorkAct_ViewBinding(final StudyParkSubmitWorkAct target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the layout has no view with this id,
    // so a renamed id fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewBtnTitleBarLeft = view;
    // The debouncing listener drops further clicks until its pending reset runs, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBtnTitleBarLeftClose = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose'", ImageView.class);
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mTvWorkCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_work_current_count, "field 'mTvWorkCurrentCount'", TextView.class);
    target.mEtAdviceMethods = Utils.findRequiredViewAsType(source, R.id.et_advice_methods, "field 'mEtAdviceMethods'", EditText.class);
    target.mMgvWorkFile = Utils.findRequiredViewAsType(source, R.id.mgv_work_file, "field 'mMgvWorkFile'", MyGridView.class);
    // The cancel and submit texts follow the same find, cast, save and listen steps as the back
    // icon, and all three share one handler that switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_btn_cancle, "field 'mTvBtnCancle' and method 'onViewClicked'");
    target.mTvBtnCancle = Utils.castView(view, R.id.tv_btn_cancle, "field 'mTvBtnCancle'", TextView.class);
    viewBtnCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "field 'mTvBtnSubmit' and method 'onViewClicked'");
    target.mTvBtnSubmit = Utils.castView(view, R.id.tv_btn_submit, "field 'mTvBtnSubmit'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSubmitBtnView = Utils.findRequiredViewAsType(source, R.id.ll_submit_btn_view, "field 'mLlSubmitBtnView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyParkSubmitWorkAct target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mIvBtnTitleBarLeftClose = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mTvWorkCurrentCount = null;
    target.mEtAdviceMethods = null;
    target.mMgvWorkFile = null;
    target.mTvBtnCancle = null;
    target.mTvBtnSubmit = null;
    target.mLlSubmitBtnView = null;

    // Removing the listeners keeps the views from holding callbacks into a target whose fields are
    // already cleared.
    viewBtnTitleBarLeft.setOnClickListener(null);
    viewBtnTitleBarLeft = null;
    viewBtnCancle.setOnClickListener(null);
    viewBtnCancle = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
