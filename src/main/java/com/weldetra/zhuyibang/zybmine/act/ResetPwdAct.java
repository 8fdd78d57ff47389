/*
 * Lets a user set a new password using a verification code. Both the send-code click and the
 * confirm click first run checkPasswords on the two trimmed password fields. Send-code then asks
 * ResetPwdRepository for a code, and on success starts a 60-second countdown on the button and
 * shows the returned tip. Confirm also requires a non-empty code, then posts the Base64-encoded
 * password with the code and, on success, shows a dialog whose button calls logout(true). Texts
 * come from string resources, and are replaced by GsonUtil language-map values whenever
 * LanguageUtils.isCN() is false.
 */
package com.weldetra.zhuyibang.zybmine.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.dialog.ListenerHelper;
import com.weldetra.zhuyibang.rootcommon.utils.CountDownTimerUtils;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.rootcommon.utils.RegularMatch;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;

import app.repository.account.ResetPwdRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码
 */
public class ResetPwdAct extends BaseAppAct {

    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;

    @BindView(R.id.iv_btn_title_bar_left_close)
    ImageView mIvBtnTitleBarLeftClose;

    @BindView(R.id.tv_btn_title_bar_left)
    TextView mTvBtnTitleBarLeft;

    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;

    @BindView(R.id.iv_btn_title_bar_right_two)
    ImageView mIvBtnTitleBarRightTwo;

    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;

    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;

    @BindView(R.id.tv_new_pwd)
    TextView mTvNewPwd;

    @BindView(R.id.et_reset_password_new)
    EditText mEtResetPasswordNew;

    @BindView(R.id.iv_btn_password_eye_new)
    ImageView mIvBtnPasswordEyeNew;

    @BindView(R.id.ll_reset_pwd_new)
    LinearLayout mLlResetPwdNew;

    @BindView(R.id.tv_confirm_pwd)
    TextView mTvConfirmPwd;

    @BindView(R.id.et_reset_password_confirm)
    EditText mEtResetPasswordConfirm;

    @BindView(R.id.iv_btn_password_eye_confirm)
    ImageView mIvBtnPasswordEyeConfirm;

    @BindView(R.id.ll_reset_pwd_confirm)
    LinearLayout mLlResetPwdConfirm;

    @BindView(R.id.tv_resert_pwd_code)
    TextView mTvResertPwdCode;

    @BindView(R.id.et_reset_password_code)
    EditText mEtResetPasswordCode;

    @BindView(R.id.tv_btn_reset_send_code)
    TextView mTvBtnResetSendCode;

    @BindView(R.id.ll_reset_pwd_code)
    LinearLayout mLlResetPwdCode;

    @BindView(R.id.tv_btn_confirm)
    TextView mTvBtnConfirm;


    /**
     * Shows the tip text returned by a successful send-code request, and is cleared when that
     * request fails.
     */
    @BindView(R.id.tv_code_alert)
    TextView mtv_code_alert;

    /**
     * Created in initTitleAndTimer, so it is null until onCreate has run; the null checks in
     * sendVerifyCode and onDestroy depend on that.
     */
    private CountDownTimerUtils countDownTimer;
    /**
     * Reused for each submit, but cleared before both keys are put, so values from an earlier
     * attempt are never sent again.
     */
    private Map<String, String> requestParams = new HashMap<>();

    /**
     * Disposed in onDestroy together with the countdown cancel.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * The password checks run before the code check, so when a password is invalid and the code is
     * empty, only the password toast appears and nothing is sent.
     */
    private void checkAndSubmit() {
        String newPassword = mEtResetPasswordNew.getText().toString().trim();
        String confirmPassword = mEtResetPasswordConfirm.getText().toString().trim();

        if (!checkPasswords(newPassword, confirmPassword)) return;

        String verifyCode = mEtResetPasswordCode.getText().toString().trim();
        if (isCodeEmpty(verifyCode)) {
            String string = getString(R.string.string_please_input_pwd_code);
            // In the Chinese locale the resource string is shown directly; otherwise it is looked
            // up by key, with the resource string passed as the second argument.
            CustomToast.makeText(LanguageUtils.isCN() ? string : GsonUtil.getLanguageMapValue("app_me_verificationCode_input", string)).show();
            return;
        }

        submitNewPassword(newPassword, verifyCode);
    }

    /**
     * A null tip and an empty tip both clear the label, so older text never lingers after a failed
     * or empty response.
     */
    private void showCodeAlert(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            mtv_code_alert.setText(tip);
        } else {
            mtv_code_alert.setText("");
        }
    }

    private void initTitleAndTimer() {
        mTvTitleBar.setText(R.string.string_resert_pwd);
        // The countdown is bound to the send-code button and runs for 60000 ms in 1000 ms steps,
        // which is 60 ticks; it is started only from sendVerifyCode's success callback.
        countDownTimer = new CountDownTimerUtils(mTvBtnResetSendCode, 60000L, 1000L, 1);
    }

    /**
     * Runs after initTitleAndTimer, so for non-Chinese locales this title replaces the one set
     * there. The confirm button takes a fixed English resource rather than a map lookup.
     */
    private void applyLanguageTexts() {
        if (!LanguageUtils.isCN()) {
            mTvTitleBar.setText(GsonUtil.getLanguageMapValue("app_me_password_reset", getString(R.string.string_resert_pwd)));
            mTvNewPwd.setText(GsonUtil.getLanguageMapValue("app_me_new_password", getString(R.string.string_new_pwd)));
            mEtResetPasswordNew.setHint(GsonUtil.getLanguageMapValue("app_me_new_password_input", getString(R.string.string_please_input_new_pwd)));
            mTvConfirmPwd.setText(GsonUtil.getLanguageMapValue("app_me_new_password_confirm", getString(R.string.string_re_confim)));
            mEtResetPasswordConfirm.setHint(GsonUtil.getLanguageMapValue("app_me_new_password_input", getString(R.string.string_please_input_new_pwd)));
            mTvResertPwdCode.setText(GsonUtil.getLanguageMapValue("app_me_verificationCode_input", getString(R.string.string_please_input_pwd_code)));
            mEtResetPasswordCode.setHint(GsonUtil.getLanguageMapValue("app_me_verificationCode_input", getString(R.string.string_please_input_pwd_code)));
            mTvBtnResetSendCode.setText(GsonUtil.getLanguageMapValue("app_login_get_code", getString(R.string.string_get_phone_code)));
            mTvBtnConfirm.setText(getString(R.string.string_confirm_en));
        }
    }

    /**
     * Starts the screen with no extras and expects no result back.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ResetPwdAct.class);
        context.startActivity(intent);
    }

    /**
     * The loading dialog opens before the request and is dismissed in both callbacks. No input is
     * sent, because the request takes only the listener.
     */
    private void sendVerifyCode() {
        showLoadingDialog(false, "");
        ResetPwdRepository.fetchResetPwdInfo(new INetResultLister() {
            @Override
            public void netError(Throwable e, String msg, int errorcode) {
                dismissLoadingDialog();
                showCodeAlert("");
            }

            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                // The cast assumes result.data is a String or null; any other type throws
                // ClassCastException before the countdown starts.
                String tip = (String) result.data;
                // The countdown starts only after the request succeeds, so a failed request leaves
                // the timer idle.
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                showCodeAlert(tip);
            }
        });

    }

    /**
     * Applies the same password checks as submit, so a code is requested only when both fields
     * would already pass.
     */
    private void checkAndSendCode() {
        String newPassword = mEtResetPasswordNew.getText().toString().trim();
        String confirmPassword = mEtResetPasswordConfirm.getText().toString().trim();

        if (!checkPasswords(newPassword, confirmPassword)) return;

        sendVerifyCode();
    }

    private void submitNewPassword(String newPassword, String verifyCode) {
        showLoadingDialog(false, "");
        // On Android getBytes() uses UTF-8. Base64.DEFAULT adds a line break to its output, so
        // "abc123" becomes "YWJjMTIz" followed by a newline, and that whole value is sent as
        // password.
        byte[] passBytes = newPassword.getBytes();
        String base64Pass = Base64.encodeToString(passBytes, Base64.DEFAULT);
        requestParams.clear();
        requestParams.put("password", base64Pass);
        requestParams.put("verifyCode", verifyCode);
        ResetPwdRepository.resetPassword(requestParams, new INetResultLister() {
            @Override
            public void netError(Throwable e, String msg, int errorcode) {
                dismissLoadingDialog();
            }

            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                showSuccessDialog();
            }
        });
    }

    /**
     * Both null and "" count as empty. Because the caller trims first, input made only of spaces
     * also counts as empty.
     */
    public boolean isCodeEmpty(String verifyCode) {
        return TextUtils.isEmpty(verifyCode);
    }

    /**
     * The checks run in a fixed order: too short, too long, pattern, then equality. Each failure
     * shows one toast and returns false. The first three test both strings, so either field alone
     * can fail them, and a mismatch is reported only when both fields pass every other rule.
     */
    public boolean checkPasswords(String pwd, String confirmPwd) {
        boolean isLessSix = StringUtils.checkStrLessSix(pwd) || StringUtils.checkStrLessSix(confirmPwd);
        if (isLessSix) {
            String string = getString(R.string.string_reset_pwd_less_six);
            CustomToast.makeText(LanguageUtils.isCN() ? string : GsonUtil.getLanguageMapValue("app_me_password_limit_min", string)).show();
            return false;
        }

        boolean isMoreEighteen = StringUtils.checkStrMoreEighteen(pwd) || StringUtils.checkStrMoreEighteen(confirmPwd);
        if (isMoreEighteen) {
            String string = getString(R.string.string_reset_pwd_more_eighteen);
            CustomToast.makeText(LanguageUtils.isCN() ? string : GsonUtil.getLanguageMapValue("app_me_password_limit_max", string)).show();
            return false;
        }


        boolean isPwdRegularValid = RegularMatch.checkPassword(pwd) && RegularMatch.checkPassword(confirmPwd);
        if (!isPwdRegularValid) {
            String string = getString(R.string.string_reset_pwd_number_and_en);
            CustomToast.makeText(LanguageUtils.isCN() ? string : GsonUtil.getLanguageMapValue("app_me_password_limit_content", string)).show();
            return false;
        }

        boolean isSame = StringUtils.checkStrIsSame(pwd, confirmPwd);
        if (!isSame) {
            // Unlike the checks above, the mismatch toast uses the resource string in every
            // locale.
            CustomToast.makeText(getString(R.string.string_please_confirm_two_pwd_same)).show();
            return false;
        }
        return true;
    }

    /**
     * Chinese locales use the plain resource texts; other locales use the English confirm resource
     * and a language-map content lookup.
     */
    public void showSuccessDialog() {
        String buttonText = getString(R.string.string_confirm);
        String content = getString(R.string.string_reset_pwd_success_and_login);
        if (!LanguageUtils.isCN()) {
            buttonText = getString(R.string.string_confirm_en);
            content = GsonUtil.getLanguageMapValue("app_me_password_reset_tip", content);
        }
        // Tapping the dialog's button reaches onFinish, which calls the inherited logout(true).
        DialogShowUtils.showAlertDialogWarnCertern(this, content, "", 0.8f, 60,
                View.GONE, buttonText, new ErrorCallback() {
                    @Override
                    public void onFinish() {
                        logout(true);
                    }

                    @Override
                    public void onError() {
                        ListenerHelper.bind(this);
                    }
                });
    }


    /**
     * ButterKnife.bind must come before initTitleAndTimer and applyLanguageTexts, because both
     * write to bound views that are null until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_app_reset_pwd);
        ButterKnife.bind(this);
        showDefaultPopup();

        initTitleAndTimer();
        applyLanguageTexts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops it from updating the send-code button after the screen is
        // gone.
        if (disposables != null) {
            disposables.dispose();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * The back icon finishes the screen without any prompt, even if fields have been filled in.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.iv_btn_password_eye_new, R.id.iv_btn_password_eye_confirm, R.id.tv_btn_reset_send_code, R.id.tv_btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            case R.id.tv_btn_reset_send_code:
                checkAndSendCode();
                break;
            case R.id.tv_btn_confirm:
                checkAndSubmit();
                break;
            default:
                break;
        }
    }
}
