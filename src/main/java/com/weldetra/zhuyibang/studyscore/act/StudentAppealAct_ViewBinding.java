/*
 * Wires a StudentAppealAct's view fields to the views of a source layout and routes clicks on the
 * title-bar back icon, the cancel button and the submit button to the activity's onViewClicked.
 * The constructor looks up each required view, casts it to the field's type and stores it on the
 * target. The three clickable views are also kept here so that unbind can detach their listeners.
 * unbind may run only once after construction; it clears the target's fields and listeners and
 * drops the target reference.
 */
package com.weldetra.zhuyibang.studyscore.act;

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

public class StudentAppealAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared, which is how a
   * second unbind is detected.
   */
  private StudentAppealAct target;

  /**
   * Held only so unbind can remove the click listener set in the constructor; the same holds for
   * the two view fields below.
   */
  private View ivBtnTitleBarLeftView;

  private View tvBtnCancleView;

  private View tvBtnSubmitView;

  public StudentAppealAct_ViewBinding(final StudentAppealAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error, so a layout missing this id fails at bind time rather
    // than later.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    ivBtnTitleBarLeftView = view;
    // Clicks go through ButterKnife's debouncing listener, so a rapid repeat tap inside its window
    // reaches onViewClicked only once.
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
    view = Utils.findRequiredView(source, R.id.tv_btn_cancle, "field 'mTvBtnCancle' and method 'onViewClicked'");
    target.mTvBtnCancle = Utils.castView(view, R.id.tv_btn_cancle, "field 'mTvBtnCancle'", TextView.class);
    tvBtnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "field 'mTvBtnSubmit' and method 'onViewClicked'");
    target.mTvBtnSubmit = Utils.castView(view, R.id.tv_btn_submit, "field 'mTvBtnSubmit'", TextView.class);
    tvBtnSubmitView = view;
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
    StudentAppealAct target = this.target;
    // A second call to unbind fails here instead of clearing fields that were already cleared.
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

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the target.
    ivBtnTitleBarLeftView.setOnClickListener(null);
    ivBtnTitleBarLeftView = null;
    tvBtnCancleView.setOnClickListener(null);
    tvBtnCancleView = null;
    tvBtnSubmitView.setOnClickListener(null);
    tvBtnSubmitView = null;
  }
}
