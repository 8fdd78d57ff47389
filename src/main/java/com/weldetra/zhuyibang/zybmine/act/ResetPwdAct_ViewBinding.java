/*
 * Connects ResetPwdAct to its inflated layout. The constructor finds each view id in source, casts
 * it to the field's type and assigns it to the target. For the five clickable ids it also keeps
 * the view and sets a DebouncingOnClickListener that forwards to target.onViewClicked. unbind
 * undoes this exactly once: it nulls every target field, removes the five listeners, and throws
 * IllegalStateException if called again.
 */
package com.weldetra.zhuyibang.zybmine.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class ResetPwdAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null value marks the binding as already cleared.
   */
  private ResetPwdAct target;

  /**
   * The five view fields keep the clickable views so unbind can detach their listeners after the
   * target's fields have been nulled.
   */
  private View viewTitleBarLeft;

  private View viewPasswordEyeConfirm;

  private View viewPasswordEyeNew;

  private View viewResetSendCode;

  private View viewConfirm;

  public ResetPwdAct_ViewBinding(final ResetPwdAct target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and castView as separate steps, so one view object is
    // stored, cast and given a listener. The description string names the field and method for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    // Rapid repeat taps are filtered before target.onViewClicked receives the view, and that
    // method switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.mIvBtnTitleBarLeftClose = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose'", ImageView.class);
    target.mTvBtnTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_left, "field 'mTvBtnTitleBarLeft'", TextView.class);
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mIvBtnTitleBarRightTwo = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right_two, "field 'mIvBtnTitleBarRightTwo'", ImageView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mTvNewPwd = Utils.findRequiredViewAsType(source, R.id.tv_new_pwd, "field 'mTvNewPwd'", TextView.class);
    target.mEtResetPasswordNew = Utils.findRequiredViewAsType(source, R.id.et_reset_password_new, "field 'mEtResetPasswordNew'", EditText.class);
    // The password-eye icons get the same forwarding listener as the buttons.
    view = Utils.findRequiredView(source, R.id.iv_btn_password_eye_new, "field 'mIvBtnPasswordEyeNew' and method 'onViewClicked'");
    target.mIvBtnPasswordEyeNew = Utils.castView(view, R.id.iv_btn_password_eye_new, "field 'mIvBtnPasswordEyeNew'", ImageView.class);
    viewPasswordEyeNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlResetPwdNew = Utils.findRequiredViewAsType(source, R.id.ll_reset_pwd_new, "field 'mLlResetPwdNew'", LinearLayout.class);
    target.mTvConfirmPwd = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pwd, "field 'mTvConfirmPwd'", TextView.class);
    target.mEtResetPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_reset_password_confirm, "field 'mEtResetPasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_password_eye_confirm, "field 'mIvBtnPasswordEyeConfirm' and method 'onViewClicked'");
    target.mIvBtnPasswordEyeConfirm = Utils.castView(view, R.id.iv_btn_password_eye_confirm, "field 'mIvBtnPasswordEyeConfirm'", ImageView.class);
    viewPasswordEyeConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlResetPwdConfirm = Utils.findRequiredViewAsType(source, R.id.ll_reset_pwd_confirm, "field 'mLlResetPwdConfirm'", LinearLayout.class);
    target.mTvResertPwdCode = Utils.findRequiredViewAsType(source, R.id.tv_resert_pwd_code, "field 'mTvResertPwdCode'", TextView.class);
    target.mEtResetPasswordCode = Utils.findRequiredViewAsType(source, R.id.et_reset_password_code, "field 'mEtResetPasswordCode'", EditText.class);
    // This is the same button the activity later hands to its countdown timer.
    view = Utils.findRequiredView(source, R.id.tv_btn_reset_send_code, "field 'mTvBtnResetSendCode' and method 'onViewClicked'");
    target.mTvBtnResetSendCode = Utils.castView(view, R.id.tv_btn_reset_send_code, "field 'mTvBtnResetSendCode'", TextView.class);
    viewResetSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlResetPwdCode = Utils.findRequiredViewAsType(source, R.id.ll_reset_pwd_code, "field 'mLlResetPwdCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "field 'mTvBtnConfirm' and method 'onViewClicked'");
    target.mTvBtnConfirm = Utils.castView(view, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mtv_code_alert = Utils.findRequiredViewAsType(source, R.id.tv_code_alert, "field 'mtv_code_alert'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPwdAct target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so a repeated call fails the check above.
    this.target = null;

    // Drops every bound view reference so the activity no longer holds its views after unbinding.
    target.mIvBtnTitleBarLeft = null;
    target.mIvBtnTitleBarLeftClose = null;
    target.mTvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mIvBtnTitleBarRightTwo = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mTvNewPwd = null;
    target.mEtResetPasswordNew = null;
    target.mIvBtnPasswordEyeNew = null;
    target.mLlResetPwdNew = null;
    target.mTvConfirmPwd = null;
    target.mEtResetPasswordConfirm = null;
    target.mIvBtnPasswordEyeConfirm = null;
    target.mLlResetPwdConfirm = null;
    target.mTvResertPwdCode = null;
    target.mEtResetPasswordCode = null;
    target.mTvBtnResetSendCode = null;
    target.mLlResetPwdCode = null;
    target.mTvBtnConfirm = null;
    target.mtv_code_alert = null;

    // Listeners are removed from the kept views so later clicks no longer call into the target.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewPasswordEyeNew.setOnClickListener(null);
    viewPasswordEyeNew = null;
    viewPasswordEyeConfirm.setOnClickListener(null);
    viewPasswordEyeConfirm = null;
    viewResetSendCode.setOnClickListener(null);
    viewResetSendCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
