/*
 * Connects a LoginActV2 screen to its layout. The constructor looks up each required view under
 * source by resource id and stores it in a field of the target. It hooks a debounced click
 * listener onto eight views, and every one forwards to the target's single onViewClicked handler.
 * Those eight views are also kept in this object's own fields so unbind can detach their listeners
 * later. unbind runs after a completed constructor and only once: it nulls the target's view
 * fields, removes the listeners, and throws on a second call.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.FloatLabeledEditText;

public class LoginActV2_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private LoginActV2 target;

  /**
   * Clickable views are held here as well as in the target, so unbind can still reach them to
   * remove listeners after it has nulled the target's fields. There is one such field per listener
   * registered in the constructor.
   */
  private View viewTvBtnLoginSendCode;

  private View viewLlBtnSpeechCode;

  private View viewTvBtnLogin;

  private View viewLlBtnUserIllustration;

  private View viewTvBtnLoginEmailSendCode;

  private View viewTvBtnLoginTypeChange;

  private View viewCbUserPrivate;

  private View viewLlBtnUserAgree;

  /**
   * source must contain every id looked up below. If an id is missing, or its view is of the wrong
   * class, the library throws IllegalStateException with the quoted field description, so binding
   * fails at once instead of leaving a field null.
   */
  public LoginActV2_ViewBinding(final LoginActV2 target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup until the typed cast and the
    // listener registration are both done.
    View view;
    target.mTvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_app_title, "field 'mTvAppTitle'", TextView.class);
    target.mtextInputLEasAccountNumber = Utils.findRequiredViewAsType(source, R.id.textInputL_eas_account_number, "field 'mtextInputLEasAccountNumber'", FloatLabeledEditText.class);
    target.mTextInputL_eas_password = Utils.findRequiredViewAsType(source, R.id.textInputL_eas_password, "field 'mTextInputL_eas_password'", FloatLabeledEditText.class);
    target.mEtEasAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_eas_account_number, "field 'mEtEasAccountNumber'", EditText.class);
    target.mEtEasLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_eas_login_password, "field 'mEtEasLoginPassword'", EditText.class);
    target.mIvBtnPasswordEye = Utils.findRequiredViewAsType(source, R.id.iv_btn_password_eye, "field 'mIvBtnPasswordEye'", ImageView.class);
    target.mLlEasLoginView = Utils.findRequiredViewAsType(source, R.id.ll_eas_login_view, "field 'mLlEasLoginView'", LinearLayout.class);
    target.mEtLoginPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_login_phone_number, "field 'mEtLoginPhoneNumber'", EditText.class);
    target.mEtLoginPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_login_phone_code, "field 'mEtLoginPhoneCode'", EditText.class);
    // Clickable views take two steps. First comes an untyped lookup whose description names both
    // the field and the handler for error messages. Then castView produces the typed field, so the
    // very same View object receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_login_send_code, "field 'mTvBtnLoginSendCode' and method 'onViewClicked'");
    target.mTvBtnLoginSendCode = Utils.castView(view, R.id.tv_btn_login_send_code, "field 'mTvBtnLoginSendCode'", TextView.class);
    viewTvBtnLoginSendCode = view;
    // The debouncing listener ignores clicks that arrive before it has re-enabled itself on the
    // main thread after a handled click, so a fast double tap on send-code yields one call. The
    // anonymous class captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same handler, so the view passed in is the
        // only thing that tells the buttons apart.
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
    target.mLlCodelLoginView = Utils.findRequiredViewAsType(source, R.id.ll_code_login_view, "field 'mLlCodelLoginView'", LinearLayout.class);
    // The checkbox gets a click listener rather than a checked-change listener. onViewClicked
    // therefore runs on user taps only; a setChecked call from code does not reach it.
    view = Utils.findRequiredView(source, R.id.cb_user_private, "field 'mCb_user_private' and method 'onViewClicked'");
    target.mCb_user_private = Utils.castView(view, R.id.cb_user_private, "field 'mCb_user_private'", CheckBox.class);
    viewCbUserPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTv_readed_and_agree_title = Utils.findRequiredViewAsType(source, R.id.tv_readed_and_agree_title, "field 'mTv_readed_and_agree_title'", TextView.class);
    target.mTextInputL_email_eas_account = Utils.findRequiredViewAsType(source, R.id.textInputL_email_eas_account, "field 'mTextInputL_email_eas_account'", FloatLabeledEditText.class);
    target.mTextInputL_email_code = Utils.findRequiredViewAsType(source, R.id.textInputL_email_code, "field 'mTextInputL_email_code'", FloatLabeledEditText.class);
    target.mTextInputL_phone_eas_account = Utils.findRequiredViewAsType(source, R.id.textInputL_phone_eas_account, "field 'mTextInputL_phone_eas_account'", FloatLabeledEditText.class);
    target.mTextInputL_phone_code = Utils.findRequiredViewAsType(source, R.id.textInputL_phone_code, "field 'mTextInputL_phone_code'", FloatLabeledEditText.class);
    // This view has no field in the target, and its description names only the handler.
    // viewLlBtnUserAgree is the sole reference kept, and unbind uses it to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_btn_user_agree, "method 'onViewClicked'");
    viewLlBtnUserAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work. A repeated
    // unbind therefore hits the null check and throws instead of clearing twice.
    LoginActV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the target's references into the layout. Any code in the
    // target that reads these fields after unbind sees null.
    target.mTvAppTitle = null;
    target.mtextInputLEasAccountNumber = null;
    target.mTextInputL_eas_password = null;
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
    target.mEtLoginEamilNumber = null;
    target.mEtLoginEamilCode = null;
    target.mTvBtnLoginEmailSendCode = null;
    target.mLlEmailLoginView = null;
    target.mLlEmailCodeAlert = null;
    target.mTvEmailCodeAlert = null;
    target.mTvBtnLoginTypeChange = null;
    target.mLlCodelLoginView = null;
    target.mCb_user_private = null;
    target.mTv_readed_and_agree_title = null;
    target.mTextInputL_email_eas_account = null;
    target.mTextInputL_email_code = null;
    target.mTextInputL_phone_eas_account = null;
    target.mTextInputL_phone_code = null;

    // Listeners are removed after the fields are cleared. Because each listener captures the
    // target, removing it stops a late click from calling onViewClicked on a target whose view
    // fields are now null.
    viewTvBtnLoginSendCode.setOnClickListener(null);
    viewTvBtnLoginSendCode = null;
    viewLlBtnSpeechCode.setOnClickListener(null);
    viewLlBtnSpeechCode = null;
    viewTvBtnLogin.setOnClickListener(null);
    viewTvBtnLogin = null;
    viewLlBtnUserIllustration.setOnClickListener(null);
    viewLlBtnUserIllustration = null;
    viewTvBtnLoginEmailSendCode.setOnClickListener(null);
    viewTvBtnLoginEmailSendCode = null;
    viewTvBtnLoginTypeChange.setOnClickListener(null);
    viewTvBtnLoginTypeChange = null;
    viewCbUserPrivate.setOnClickListener(null);
    viewCbUserPrivate = null;
    viewLlBtnUserAgree.setOnClickListener(null);
    viewLlBtnUserAgree = null;
  }
}
