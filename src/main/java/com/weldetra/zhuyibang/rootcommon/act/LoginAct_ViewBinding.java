/*
 * Connects a LoginAct screen to its layout. The constructor finds each required view under source
 * by resource id and assigns it to a field of the target. It registers a debounced click listener
 * on nine views, and each one forwards to the target's single onViewClicked method. Those nine
 * views are also kept in private fields here so unbind can remove the listeners. unbind must
 * follow a completed constructor and runs at most once; a second call throws
 * IllegalStateException.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.FloatLabeledEditText;

public class LoginAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is cleared by unbind, and that null is what the repeat-call check
   * tests.
   */
  private LoginAct target;

  /**
   * Each of these fields keeps one clickable view so unbind can take its listener off even after
   * the target's own references are nulled. The order of the fields matches the order of
   * registration in the constructor.
   */
  private View viewLlBtnEasLoginTitle;

  private View viewLlBtnPhoneLoginTitle;

  private View viewTvBtnLoginSendCode;

  private View viewLlBtnSpeechCode;

  private View viewTvBtnLogin;

  private View viewLlBtnUserIllustration;

  private View viewLlBtnEmailLoginTitle;

  private View viewTvBtnLoginEmailSendCode;

  private View viewTvBtnLoginTypeChange;

  /**
   * source must be the root that holds every id used below. A missing view, or one whose class
   * does not match the cast, makes the library throw IllegalStateException naming the field from
   * its description string. In that case no partially bound state is returned to the caller.
   */
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    // Holds the untyped result of each clickable lookup. The listener is set on this same object
    // after the typed field is assigned.
    View view;
    target.mTvEasLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_eas_login_title, "field 'mTvEasLoginTitle'", TextView.class);
    // Looked up without a type argument, so only its presence is checked and the field receives a
    // plain View with no class check.
    target.mVLineEas = Utils.findRequiredView(source, R.id.v_line_eas, "field 'mVLineEas'");
    // The title rows are clickable. Each is fetched untyped, cast into the typed field, then
    // stored below for listener cleanup.
    view = Utils.findRequiredView(source, R.id.ll_btn_eas_login_title, "field 'mLlBtnEasLoginTitle' and method 'onViewClicked'");
    target.mLlBtnEasLoginTitle = Utils.castView(view, R.id.ll_btn_eas_login_title, "field 'mLlBtnEasLoginTitle'", LinearLayout.class);
    viewLlBtnEasLoginTitle = view;
    // The debouncing listener discards clicks that come before it re-enables itself on the main
    // thread following a handled click, which keeps one fast double tap from firing the handler
    // twice. The anonymous class holds target, so it must be removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners share this one handler. The view argument is what separates a
        // title-row tap from a button tap.
        target.onViewClicked(v);
      }
    });
    target.mTvPhoneLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_login_title, "field 'mTvPhoneLoginTitle'", TextView.class);
    target.mVLinePhone = Utils.findRequiredView(source, R.id.v_line_phone, "field 'mVLinePhone'");
    view = Utils.findRequiredView(source, R.id.ll_btn_phone_login_title, "field 'mLlBtnPhoneLoginTitle' and method 'onViewClicked'");
    target.mLlBtnPhoneLoginTitle = Utils.castView(view, R.id.ll_btn_phone_login_title, "field 'mLlBtnPhoneLoginTitle'", LinearLayout.class);
    viewLlBtnPhoneLoginTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mtextInputLEasAccountNumber = Utils.findRequiredViewAsType(source, R.id.textInputL_eas_account_number, "field 'mtextInputLEasAccountNumber'", FloatLabeledEditText.class);
    target.mEtEasAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_eas_account_number, "field 'mEtEasAccountNumber'", EditText.class);
    target.mEtEasLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_eas_login_password, "field 'mEtEasLoginPassword'", EditText.class);
    target.mIvBtnPasswordEye = Utils.findRequiredViewAsType(source, R.id.iv_btn_password_eye, "field 'mIvBtnPasswordEye'", ImageView.class);
    target.mLlEasLoginView = Utils.findRequiredViewAsType(source, R.id.ll_eas_login_view, "field 'mLlEasLoginView'", LinearLayout.class);
    target.mEtLoginPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_login_phone_number, "field 'mEtLoginPhoneNumber'", EditText.class);
    target.mEtLoginPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_login_phone_code, "field 'mEtLoginPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_login_send_code, "field 'mTvBtnLoginSendCode' and method 'onViewClicked'");
    target.mTvBtnLoginSendCode = Utils.castView(view, R.id.tv_btn_login_send_code, "field 'mTvBtnLoginSendCode'", TextView.class);
    viewTvBtnLoginSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_speech_code, "field 'mLlBtnSpeechCode' and method 'onViewClicked'");
    target.mLlBtnSpeechCode = Utils.castView(view, R.id.ll_btn_speech_code, "field 'mLlBtnSpeechCode'", LinearLayout.class);
    viewLlBtnSpeechCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPhoneCodeAlert = Utils.findRequiredViewAsType(source, R.id.tv_phone_code_alert, "field 'mTvPhoneCodeAlert'", TextView.class);
    target.mLlPhoneLoginView = Utils.findRequiredViewAsType(source, R.id.ll_phone_login_view, "field 'mLlPhoneLoginView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_login, "field 'mTvBtnLogin' and method 'onViewClicked'");
    target.mTvBtnLogin = Utils.castView(view, R.id.tv_btn_login, "field 'mTvBtnLogin'", TextView.class);
    viewTvBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_user_illustration, "field 'mLlBtnUserIllustration' and method 'onViewClicked'");
    target.mLlBtnUserIllustration = Utils.castView(view, R.id.ll_btn_user_illustration, "field 'mLlBtnUserIllustration'", TextView.class);
    viewLlBtnUserIllustration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBtnVersion = Utils.findRequiredViewAsType(source, R.id.tv_btn_version, "field 'mTvBtnVersion'", TextView.class);
    // The description strings quote the field name, not the resource id, so an error for this
    // lookup reports mLlBtnEmailLoginTitle.
    view = Utils.findRequiredView(source, R.id.ll_btn_email_title, "field 'mLlBtnEmailLoginTitle' and method 'onViewClicked'");
    target.mLlBtnEmailLoginTitle = Utils.castView(view, R.id.ll_btn_email_title, "field 'mLlBtnEmailLoginTitle'", LinearLayout.class);
    viewLlBtnEmailLoginTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvEmailLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_email_title, "field 'mTvEmailLoginTitle'", TextView.class);
    target.mVLineEamil = Utils.findRequiredView(source, R.id.v_line_email, "field 'mVLineEamil'");
    target.mEtLoginEamilNumber = Utils.findRequiredViewAsType(source, R.id.et_login_email_number, "field 'mEtLoginEamilNumber'", EditText.class);
    target.mEtLoginEamilCode = Utils.findRequiredViewAsType(source, R.id.et_login_email_code, "field 'mEtLoginEamilCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_login_email_send_code, "field 'mTvBtnLoginEmailSendCode' and method 'onViewClicked'");
    target.mTvBtnLoginEmailSendCode = Utils.castView(view, R.id.tv_btn_login_email_send_code, "field 'mTvBtnLoginEmailSendCode'", TextView.class);
    viewTvBtnLoginEmailSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlEmailLoginView = Utils.findRequiredViewAsType(source, R.id.ll_email_login_view, "field 'mLlEmailLoginView'", LinearLayout.class);
    target.mLlEmailCodeAlert = Utils.findRequiredViewAsType(source, R.id.ll_email_code_alert, "field 'mLlEmailCodeAlert'", LinearLayout.class);
    target.mTvEmailCodeAlert = Utils.findRequiredViewAsType(source, R.id.tv_email_code_alert, "field 'mTvEmailCodeAlert'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_login_type_change, "field 'mTvBtnLoginTypeChange' and method 'onViewClicked'");
    target.mTvBtnLoginTypeChange = Utils.castView(view, R.id.tv_btn_login_type_change, "field 'mTvBtnLoginTypeChange'", TextView.class);
    viewTvBtnLoginTypeChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last lookup has no listener, so there is no matching private view field for it.
    target.mLlCodelLoginView = Utils.findRequiredViewAsType(source, R.id.ll_code_login_view, "field 'mLlCodelLoginView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Takes the target into a local and clears the field first. A second call then sees null and
    // throws instead of running the clearing steps again.
    LoginAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field assigned by the constructor is reset here, so the target no longer
    // references the layout. Target code that runs after unbind must not rely on these fields.
    target.mTvEasLoginTitle = null;
    target.mVLineEas = null;
    target.mLlBtnEasLoginTitle = null;
    target.mTvPhoneLoginTitle = null;
    target.mVLinePhone = null;
    target.mLlBtnPhoneLoginTitle = null;
    target.mtextInputLEasAccountNumber = null;
    target.mEtEasAccountNumber = null;
    target.mEtEasLoginPassword = null;
    target.mIvBtnPasswordEye = null;
    target.mLlEasLoginView = null;
    target.mEtLoginPhoneNumber = null;
    target.mEtLoginPhoneCode = null;
    target.mTvBtnLoginSendCode = null;
    target.mLlBtnSpeechCode = null;
    target.mTvPhoneCodeAlert = null;
    target.mLlPhoneLoginView = null;
    target.mTvBtnLogin = null;
    target.mLlBtnUserIllustration = null;
    target.mTvBtnVersion = null;
    target.mLlBtnEmailLoginTitle = null;
    target.mTvEmailLoginTitle = null;
    target.mVLineEamil = null;
    target.mEtLoginEamilNumber = null;
    target.mEtLoginEamilCode = null;
    target.mTvBtnLoginEmailSendCode = null;
    target.mLlEmailLoginView = null;
    target.mLlEmailCodeAlert = null;
    target.mTvEmailCodeAlert = null;
    target.mTvBtnLoginTypeChange = null;
    target.mLlCodelLoginView = null;

    // Listener removal comes last. Each listener captures the target, so taking it off stops a
    // later tap from reaching onViewClicked after the fields have been nulled. These calls assume
    // the constructor completed, because the private view fields are set nowhere else.
    viewLlBtnEasLoginTitle.setOnClickListener(null);
    viewLlBtnEasLoginTitle = null;
    viewLlBtnPhoneLoginTitle.setOnClickListener(null);
    viewLlBtnPhoneLoginTitle = null;
    viewTvBtnLoginSendCode.setOnClickListener(null);
    viewTvBtnLoginSendCode = null;
    viewLlBtnSpeechCode.setOnClickListener(null);
    viewLlBtnSpeechCode = null;
    viewTvBtnLogin.setOnClickListener(null);
    viewTvBtnLogin = null;
    viewLlBtnUserIllustration.setOnClickListener(null);
    viewLlBtnUserIllustration = null;
    viewLlBtnEmailLoginTitle.setOnClickListener(null);
    viewLlBtnEmailLoginTitle = null;
    viewTvBtnLoginEmailSendCode.setOnClickListener(null);
    viewTvBtnLoginEmailSendCode = null;
    viewTvBtnLoginTypeChange.setOnClickListener(null);
    viewTvBtnLoginTypeChange = null;
  }
}
