/*
 * Runs the login screen in three modes held in loginType: account number with password (1), phone
 * with verification code (2) and email with verification code (3). A login tap runs submitLogin,
 * which checks the active fields and builds the request map. requestLogin sends it and, after an
 * optional confirmation dialog, saveLoginResult stores the tokens in AppState and in preferences.
 * The chain then uploads the push registration when a push id is stored, fetches the address-book
 * user detail, runs the status request and opens MainActivity, closing this screen. One progress
 * dialog stays up across these asynchronous steps, and every error branch closes it.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserInfoDetailBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.bean.LoginResultBean;
import com.weldetra.zhuyibang.rootcommon.bean.LoginUserBean;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.dialog.ListenerHelper;
import com.weldetra.zhuyibang.rootcommon.emoge.SpanStringUtils;
import com.weldetra.zhuyibang.rootcommon.repository.LoginRepository;
import com.weldetra.zhuyibang.rootcommon.utils.AnimationUtil;
import com.weldetra.zhuyibang.rootcommon.utils.AppInfoUtil;
import com.weldetra.zhuyibang.rootcommon.utils.CountDownTimerUtils;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.PhoneInfoUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelpUserInfoUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.FloatLabeledEditText;
import com.weldetra.zhuyibang.rootcommon.widget.ProgressHud;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.gyf.immersionbar.ImmersionBar;

import app.addressbook.repository.AddressBookRepository;
import app.ui.common.KeyboardUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class LoginAct extends AppCompatActivity {
    /**
     * Holds the latest ProgressHud from showProgressDialog. Each call replaces the reference, so
     * dismissProgressDialog only closes the newest one. It stays null until the first login or
     * code request.
     */
    public ProgressHud progressDialog;
    @BindView(R.id.tv_btn_login)
    TextView mTvBtnLogin;
    @BindView(R.id.tv_btn_version)
    TextView mTvBtnVersion;
    @BindView(R.id.et_eas_account_number)
    EditText mEtEasAccountNumber;
    @BindView(R.id.et_eas_login_password)
    EditText mEtEasLoginPassword;
    @BindView(R.id.iv_btn_password_eye)
    ImageView mIvBtnPasswordEye;
    @BindView(R.id.tv_eas_login_title)
    TextView mTvEasLoginTitle;
    @BindView(R.id.v_line_eas)
    View mVLineEas;
    @BindView(R.id.textInputL_eas_account_number)
    FloatLabeledEditText mtextInputLEasAccountNumber;
    @BindView(R.id.ll_eas_login_view)
    LinearLayout mLlEasLoginView;
    @BindView(R.id.ll_btn_eas_login_title)
    LinearLayout mLlBtnEasLoginTitle;
    @BindView(R.id.tv_email_title)
    TextView mTvEmailLoginTitle;
    @BindView(R.id.v_line_email)
    View mVLineEamil;
    @BindView(R.id.ll_btn_email_title)
    LinearLayout mLlBtnEmailLoginTitle;
    @BindView(R.id.et_login_email_number)
    EditText mEtLoginEamilNumber;
    @BindView(R.id.ll_email_login_view)
    LinearLayout mLlEmailLoginView;
    @BindView(R.id.et_login_email_code)
    EditText mEtLoginEamilCode;
    @BindView(R.id.tv_btn_login_email_send_code)
    TextView mTvBtnLoginEmailSendCode;
    @BindView(R.id.tv_phone_login_title)
    TextView mTvPhoneLoginTitle;
    @BindView(R.id.v_line_phone)
    View mVLinePhone;
    @BindView(R.id.ll_btn_phone_login_title)
    LinearLayout mLlBtnPhoneLoginTitle;
    @BindView(R.id.et_login_phone_number)
    EditText mEtLoginPhoneNumber;
    @BindView(R.id.et_login_phone_code)
    EditText mEtLoginPhoneCode;
    @BindView(R.id.tv_btn_login_send_code)
    TextView mTvBtnLoginSendCode;
    @BindView(R.id.ll_phone_login_view)
    LinearLayout mLlPhoneLoginView;
    @BindView(R.id.ll_code_login_view)
    LinearLayout mLlCodelLoginView;
    @BindView(R.id.tv_btn_login_type_change)
    TextView mTvBtnLoginTypeChange;
    @BindView(R.id.tv_email_code_alert)
    TextView mTvEmailCodeAlert;
    @BindView(R.id.tv_phone_code_alert)
    TextView mTvPhoneCodeAlert;
    @BindView(R.id.ll_email_code_alert)
    LinearLayout mLlEmailCodeAlert;
    @BindView(R.id.ll_btn_speech_code)
    LinearLayout mLlBtnSpeechCode;
    @BindView(R.id.ll_btn_user_illustration)
    TextView mLlBtnUserIllustration;
    /**
     * phoneCodeTimer drives the phone send-code button and emailCodeTimer the email one. Both are
     * built in initViews, started only after a code request succeeds, and cancelled in onDestroy.
     */
    private CountDownTimerUtils phoneCodeTimer, emailCodeTimer;// 验证码计时器发送
    /**
     * initViews reads this back from preferences and saveLoginResult writes it there again, so the
     * last mode used returns on the next launch. sendCodeForType and the tab clicks also change
     * it.
     */
    private int loginType = 1;//默认账号, 2手机，3邮箱
    /**
     * All three input fields share this value. Each field's text watcher overwrites it with its
     * own trimmed text, and fillAccountNumber copies it into whichever field becomes visible, so
     * the last typed value carries over when the mode changes.
     */
    private String accountNumber = "";//工号
    /**
     * With no stored push id this records the upload flag as false and goes straight to
     * fetchUserInfo. Otherwise it records true and posts the id with the device type, brand, app
     * version, loginId and device id through sendPushInfo, which then calls fetchUserInfo. An
     * empty deviceId is replaced by the same fixed fallback string that submitLogin uses.
     */
    private void uploadPushRegistration(String deviceId, int loginId) {
        String deviceType = PhoneInfoUtils.getSystemVersionInfo();
        String appVersion = PhoneInfoUtils.getVersion();
        String systemType = AppInfoUtil.getDeviceBrand();
        String pushId = SpfHelp.getStringFormSpf("file_jpush_registration", "key_system_push_token_id");
        String _deviceId = TextUtils.isEmpty(deviceId) ? "0123456789" : deviceId;
        if (TextUtils.isEmpty(pushId)) {//不存在推送ID,直接拉取用户信息
            SpfHelp.putBoolean2Spf("file_jpush_registration", "key_system_push_token_id_is_upload", false);
            fetchUserInfo();
        } else {
            SpfHelp.putBoolean2Spf("file_jpush_registration", "key_system_push_token_id_is_upload", true);
            Map<String, String> infoMap = new HashMap<>();
            infoMap.put("registrationid", pushId);
            infoMap.put("deviceType", deviceType);
            infoMap.put("loginId", "" + loginId);
            infoMap.put("systemType", systemType);
            //客户端本地版本号
            infoMap.put("appVersion", appVersion);
            // 设备Id
            infoMap.put("udid", _deviceId);
            sendPushInfo(infoMap);
        }
    }
    /**
     * This is the last step when AppState.hasSession is true. The credentials request's result is
     * not read: success and failure both close the progress dialog and open the main screen, so a
     * failure here never blocks entry.
     */
    private void enterAppAfterSync() {
        LoginRepository.loadMqttCredentials(new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                dismissProgressDialog();
                gotoMainActivity();
            }

            @Override
            public void netError(Throwable e, String error, int netCode) {
                dismissProgressDialog();
                gotoMainActivity();
            }
        });
    }
    /**
     * Both send-code buttons share this path. Type 2 starts the phone countdown and any other type
     * starts the email one. On failure no countdown starts, and passing an empty account puts the
     * alert back to its default wording.
     */
    private void sendVerifyCode(Map<String, String> map, int type) {
        showProgressDialog(false);
        LoginRepository.updateSettings(map, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                dismissProgressDialog();
                // The success data is cast to String and quoted in the alert as the place the code
                // went. A null or empty value makes showCodeAlert fall back to the default hint.
                String account = (String) result.data;
                if (type == 2) {
                    if (null != phoneCodeTimer) {
                        phoneCodeTimer.start();
                    }
                } else {
                    if (null != emailCodeTimer) {
                        emailCodeTimer.start();
                    }
                }
                showCodeAlert(account, type);
            }

            @Override
            public void netError(Throwable e, String error, int netCode) {
                dismissProgressDialog();
                showCodeAlert("", type);
            }
        });
    }
    /**
     * Both outcomes of the status request are handled the same way, so the request only delays
     * entry. With AppState.hasSession set, it continues to enterAppAfterSync; otherwise it closes
     * the dialog and opens MainActivity directly.
     */
    private void loadConfigThenEnter() {
        LoginRepository.getLoginStatus(new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                if (AppState.hasSession) {
                    enterAppAfterSync();
                } else {
                    dismissProgressDialog();
                    gotoMainActivity();
                }
            }

            @Override
            public void netError(Throwable e, String error, int netCode) {
                if (AppState.hasSession) {
                    enterAppAfterSync();
                } else {
                    dismissProgressDialog();
                    gotoMainActivity();
                }
            }
        });
    }
    /**
     * Requests the detail with AppState.loginType, which saveLoginResult set from the user bean's
     * id. On success it starts loadConfigThenEnter, clears Glide's memory and disk caches, then
     * stores the detail with saveUserInfo. On netNoDate it still goes on to enter and shows a
     * toast, but never calls saveUserInfo. On error it only closes the dialog, and the user stays
     * here.
     */
    private void fetchUserInfo() {
        AddressBookRepository.getUserAddressBookDetail(AppState.loginType,
                new INetResultLister() {
                    @Override
                    public void netSuccess(Result result) {
                        loadConfigThenEnter();
                        //清空Glide 缓存
                        ImageViewUtils.clearGlideMemoryCache();
                        ImageViewUtils.clearGlideDiskCache();
                        saveUserInfo(result);
                    }

                    @Override
                    public void netError(Throwable e, String error, int netCode) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void netNoDate() {
                        loadConfigThenEnter();
                        CustomToast.create(LoginAct.this, "暂无用户信息", Toast.LENGTH_SHORT, 0, 0).show();
                    }
                });
    }
    /**
     * Each watcher updates accountNumber on every change, including the setText in
     * fillAccountNumber. The value therefore always equals the trimmed text of the field edited
     * last.
     */
    private void addAccountTextWatchers() {
        mEtEasAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                accountNumber = mEtEasAccountNumber.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEtLoginEamilNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                accountNumber = mEtLoginEamilNumber.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEtLoginPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                accountNumber = mEtLoginPhoneNumber.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    /**
     * Fills the code hint under the email field for type 3 and under the phone field for any other
     * type. The fixed prefix before the account is seven characters long, so the colour span runs
     * from index 7 to 7 plus the account length. For an account "abc" that is 7 to 10, which
     * colours only the account #333333. An empty or null account restores the default wording.
     */
    private void showCodeAlert(String account, int type) {
        if (!TextUtils.isEmpty(account)) {
            String alert = "验证码已发送到" + account + "中,有效期为5分钟，请注意查收";
            SpannableString content = SpanStringUtils.colorRange(account, alert, "#333333", 7, 7 + account.length());
            if (type == 3) {
                mTvEmailCodeAlert.setText(content);
            } else {
                mTvPhoneCodeAlert.setText(content);
            }
        } else if (type == 3) {
            mTvEmailCodeAlert.setText("验证码将发送到您的公司邮箱中");
        } else {
            mTvPhoneCodeAlert.setText("验证码将发送到您的工作手机中");
        }
    }
    /**
     * Shows "V" plus the version name, and adds the test marker when the current web base URL
     * contains UrlConfig.devAppId. This is also where AppState.hasSession gets its value. That
     * value later picks the entry path in loadConfigThenEnter and the wording of the switch
     * dialog.
     */
    private void updateVersionLabel(String phoneNumber) {
        String versionName = PhoneInfoUtils.getVersion();
        if (!TextUtils.isEmpty(UrlConfig.prodWebUrl)
                && UrlConfig.prodWebUrl.contains(UrlConfig.devAppId)) {
            mTvBtnVersion.setText("V" + versionName + "(测)");
            AppState.hasSession = true;
        } else {
            mTvBtnVersion.setText("V" + versionName);
            AppState.hasSession = false;
        }
    }
    private void setupVersionClickListener() {
        mTvBtnVersion.setOnClickListener(new View.OnClickListener() {
            // Holds the uptime of the last three taps, oldest first, and starts as zeros.
            long[] mHit = new long[3];
            @Override
            public void onClick(View v) {
                // Shifts the window left and stores the newest tap at the end. The dialog opens
                // when the oldest of the three taps is at most 500 ms old. For taps at 1000, 1200
                // and 1400 ms the array becomes [1000, 1200, 1400], and 1400 - 1000 = 400, so the
                // dialog shows. A fourth tap at 1600 gives 1600 - 1200 = 400, which shows it
                // again.
                System.arraycopy(mHit, 1, mHit, 0, mHit.length - 1);
                mHit[mHit.length - 1] = SystemClock.uptimeMillis();
                if (SystemClock.uptimeMillis() - mHit[0] <= 500) {
                    showEnvSwitchDialog();
                }
            }
        });
    }
    /**
     * This must run before switchLoginTypeView in onCreate, because it restores loginType and
     * accountNumber from preferences. Each timer counts 60000 ms in 1000 ms ticks on its send
     * button. updateVersionLabel sets AppState.hasSession for this launch.
     */
    private void initViews() {
        phoneCodeTimer = new CountDownTimerUtils(mTvBtnLoginSendCode, 60000, 1000, 1);
        emailCodeTimer = new CountDownTimerUtils(mTvBtnLoginEmailSendCode, 60000, 1000, 1);
        accountNumber = SpfHelp.getStringFormSpf("file_user_info", "key_user_info_number");
        loginType = SpfHelp.getIntFormSpf("file_user_info", "key_user_login_type", 1);
        addAccountTextWatchers();
        mTvEmailCodeAlert.setText("验证码将发送到您的公司邮箱中");
        mTvPhoneCodeAlert.setText("验证码将发送到您的工作手机中");
        // HideReturnsTransformationMethod shows the verification codes as plain text instead of
        // masking them.
        mEtLoginEamilCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mEtLoginPhoneCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        //清空文本
        mEtEasLoginPassword.getText().clear();
        mEtLoginEamilCode.getText().clear();
        mEtLoginPhoneCode.getText().clear();
        updateVersionLabel(accountNumber);
    }
    /**
     * Hides the soft keyboard first. Mode 2 shows the phone panel and marks its tab, and mode 3
     * shows the email panel and its tab; each is prefilled from accountNumber. Any other mode
     * leaves the panels unchanged, so callers set loginType first.
     */
    private void showLoginTypeFields() {
        KeyboardUtils.hideKeyboardInActivity(this);
        switch (loginType) {
            case 2:
                updateLoginTabs(View.VISIBLE, true, View.GONE, false);
                fillAccountNumber(mEtLoginPhoneNumber);
                break;
            case 3:
                fillAccountNumber(mEtLoginEamilNumber);
                updateLoginTabs(View.GONE, false, View.VISIBLE, true);
                break;
            default:
                break;
        }
    }
    /**
     * Any success code other than 2 goes straight to saveLoginResult, with the progress dialog
     * still up. Code 2 first hides the dialog and asks the user to confirm the server message;
     * only confirming continues. On error the dialog closes and nothing is saved.
     */
    private void requestLogin(Map<String, String> map) {
        showProgressDialog(false);
        LoginRepository.verifyAccount(map, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                LoginResultBean bean = (LoginResultBean) result.data;
                if (result.code == 2) {
                    dismissProgressDialog();
                    showConfirmThenLogin(result.getMessage(), bean);
                    return;
                }
                saveLoginResult(bean);
            }

            @Override
            public void netError(Throwable e, String error, int netCode) {
                dismissProgressDialog();
            }
        });
    }
    /**
     * Reads the fields of the current mode and stops with a toast on an empty account or secret,
     * then fills the request map. The account is written to preferences before the request is
     * sent, so it comes back on the next launch even when login fails. For a mode outside 1 to 3,
     * the map carries only the device fields and is still sent.
     */
    private void submitLogin() {
        String account;
        String code, phone;
        Map<String, String> map = new HashMap<>();
        switch (loginType) {
            case 1:
                account = mEtEasAccountNumber.getText().toString().trim();
                code = mEtEasLoginPassword.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    CustomToast.create(this, "请输入工号", Toast.LENGTH_SHORT, 0, 0).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    CustomToast.create(this, "请填写密码", Toast.LENGTH_SHORT, 0, 0).show();
                    return;
                }
                // Mode 1 sends the account and password Base64-encoded, with encrypr set to 1.
                // Base64.DEFAULT ends each output with a newline, so "ab" becomes "YWI=\n".
                String encodingAccount = Base64.encodeToString(account.getBytes(), Base64.DEFAULT);
                String encodingPassword = Base64.encodeToString(code.getBytes(), Base64.DEFAULT);
                map.put("account", encodingAccount);
                map.put("password", encodingPassword);
                map.put("accountType", 1 + "");
                map.put("encrypr", 1 + ""); //encrypr 参数值为 1;
                SpfHelp.putString2Spf("file_user_info", "key_user_info_number", account);
                break;
            case 2:
                phone = mEtLoginPhoneNumber.getText().toString().trim();
                code = mEtLoginPhoneCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    CustomToast.create(this, "请输入工号", Toast.LENGTH_SHORT, 0, 0).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    CustomToast.create(this, "请输入手机验证码", Toast.LENGTH_SHORT, 0, 0).show();
                    return;
                }
                // The phone and email modes send the account and code as typed, with encrypr set
                // to 0.
                map.put("account", phone);
                map.put("password", code);
                map.put("accountType", 2 + "");
                map.put("encrypr", 0 + "");
                SpfHelp.putString2Spf("file_user_info", "key_user_info_number", phone);
                break;
            case 3:
                account = mEtLoginEamilNumber.getText().toString().trim();
                code = mEtLoginEamilCode.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    CustomToast.create(this, "请输入工号", Toast.LENGTH_SHORT, 0, 0).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    CustomToast.create(this, "请输入邮箱验证码", Toast.LENGTH_SHORT, 0, 0).show();
                    return;
                }
                map.put("account", account);
                map.put("password", code);
                map.put("accountType", 3 + "");
                map.put("encrypr", 0 + "");
                SpfHelp.putString2Spf("file_user_info", "key_user_info_number", account);
                break;
            default:
                break;
        }
        // An empty device id is replaced by the same fallback string used for push registration,
        // so controlNo is never empty.
        String controlNo = PhoneInfoUtils.getDeviceId(this);
        String version = PhoneInfoUtils.getVersion();
        map.put("deviceType", "android");
        map.put("controlNo", TextUtils.isEmpty(controlNo) ? "0123456789" : controlNo);
        map.put("version", version);
        requestLogin(map);
    }
    /**
     * The mode is saved first, even when the result is null. A null result or a null user closes
     * the dialog and ends the chain. Otherwise the user id, user type and token go into AppState
     * and the user-info preferences, the installed version code is recorded, and the push
     * registration step carries the chain on.
     */
    private void saveLoginResult(LoginResultBean result) {
        SpfHelp.putInt2Spf("file_user_info", "key_user_login_type", loginType);
        AppState.loginResult = result;
        if (null != result) {
            LoginUserBean userBean = result.getUser();
            int loginId = result.getLoginLogId();
            AppState.loginUser = userBean;
            if (null != userBean) {
                // This local holds the user's id, not the screen's login mode. It becomes
                // AppState.loginType and is the first value passed to putUserInfoStr.
                int loginType = userBean.getId();
                int loadingMode = userBean.getUserType();
                AppState.loginType = loginType;
                AppState.loadingMode = loadingMode;
                AppState.userToken = result.getZYB_TOKEN();
                // refreshToken is stored as AppState.tokenKey, an equals sign and the token, in
                // key=value form.
                AppState.refreshToken = AppState.tokenKey + "=" + AppState.userToken;
                long date = DateUtils.getCurrentSystemTimeStr();
                SpfHelpUserInfoUtils.putUserInfoStr(loginType, AppState.userToken,
                        AppState.refreshToken, userBean.getWorkStatus(),
                        userBean.getName(), userBean.getUsername(),
                        date, loginId, loadingMode);
                String controlNo = PhoneInfoUtils.getDeviceId(this);
                int versionCode = PhoneInfoUtils.getVersionCode(this);
                SpfHelp.putInt2Spf("file_install_app", "key_last_app_version_number", versionCode);
                uploadPushRegistration(controlNo, loginId);
            } else {
                CustomToast.create(this, "获取用户信息失败", Toast.LENGTH_SHORT, 0, 0).show();
                dismissProgressDialog();
            }
        } else {
            dismissProgressDialog();
        }
    }
    /**
     * Mode 1 shows the account panel and hides the code panel and the phone and email tabs. Any
     * other mode does the reverse and lets showLoginTypeFields choose between phone and email. The
     * change button's label swaps between two strings, and each panel gets a slide animation in
     * the matching direction.
     */
    private void switchLoginTypeView() {
        if (loginType == 1) {
            fillAccountNumber(mEtEasAccountNumber);
            // 是工号
            mTvBtnLoginTypeChange.setText(R.string.string_emal_login);
            //1.工号显示
            mLlBtnEasLoginTitle.setVisibility(View.VISIBLE);
            mLlEasLoginView.setVisibility(View.VISIBLE);
            mLlEasLoginView.setAnimation(AnimationUtil.moveToViewLocationLeft());
            //2.公司邮箱隐藏
            mLlCodelLoginView.setVisibility(View.GONE);
            mLlBtnPhoneLoginTitle.setVisibility(View.GONE);
            mLlBtnEmailLoginTitle.setVisibility(View.GONE);
            mLlCodelLoginView.setAnimation(AnimationUtil.moveToViewRight());
        } else {
            //显示 登录方式
            showLoginTypeFields();
            mTvBtnLoginTypeChange.setText(R.string.string_eas_account_number_login);
            //1.工号隐藏
            mLlBtnEasLoginTitle.setVisibility(View.GONE);
            mLlEasLoginView.setVisibility(View.GONE);
            mLlEasLoginView.setAnimation(AnimationUtil.moveToViewLeft());
            //2.手机、公司邮箱显示
            mLlCodelLoginView.setVisibility(View.VISIBLE);
            mLlBtnPhoneLoginTitle.setVisibility(View.VISIBLE);
            mLlBtnEmailLoginTitle.setVisibility(View.VISIBLE);
            mLlCodelLoginView.setAnimation(AnimationUtil.moveToViewLocationRight());
        }
    }
    /**
     * The phone panel and its underline share one visibility value, and so do the email panel and
     * its underline. Each title's selected state marks the active tab.
     */
    private void updateLoginTabs(int phoneVisibility, boolean phoneActive,
                                 int emailVisibility, boolean emailActive) {
        mLlPhoneLoginView.setVisibility(phoneVisibility);
        mTvPhoneLoginTitle.setSelected(phoneActive);
        mVLinePhone.setVisibility(phoneVisibility);
        mLlEmailLoginView.setVisibility(emailVisibility);
        mTvEmailLoginTitle.setSelected(emailActive);
        mVLineEamil.setVisibility(emailVisibility);
    }
    /**
     * Sets loginType before the check, so a send tap switches the mode even when the field is
     * empty and no request goes out. The request carries only the account and its type, and
     * sendVerifyCode uses that type to pick the countdown.
     */
    private void sendCodeForType(int accountType) {
        loginType = accountType;
        String account = "";
        if (accountType == 2) {
            account = mEtLoginPhoneNumber.getText().toString().trim();
        } else if (accountType == 3) {
            account = mEtLoginEamilNumber.getText().toString().trim();
        }
        if (TextUtils.isEmpty(account)) {
            CustomToast.create(this, "请输入工号", Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("accountType", accountType + "");
        sendVerifyCode(map, accountType);
    }
    /**
     * The prompt's wording follows AppState.hasSession, and confirming runs switch2Prod.
     */
    private void showEnvSwitchDialog() {
        String message = AppState.hasSession ? "是否切换正式环境？" : "是否切换测试环境？";
        DialogShowUtils.showAlertDialog(this, message, "", 0.3f,
                66, View.GONE,
                new ErrorCallback() {
                    @Override
                    public void onError() {
                        ListenerHelper.bind(this);
                    }

                    @Override
                    public void onFinish() {
                        switch2Prod();

                    }
                });
    }
    /**
     * 在正式环境与测试环境之间切换
     */
    private void switch2Prod() {
        // Flips between UrlConfig.webBaseUrl and UrlConfig.devBaseUrl, saves the choice under the
        // current-domain preference key and clears the stored start image value.
        // updateVersionLabel then sets AppState.hasSession again from whether the new URL contains
        // devAppId. That check, not this flip, gives the final value.
        if (AppState.hasSession) {
            AppState.hasSession = false;
            SpfHelp.putString2Spf("file_url_info", "key_current_domian_url", UrlConfig.webBaseUrl);
            UrlConfig.prodWebUrl = UrlConfig.webBaseUrl;
            SpfHelp.putString2Spf("file_install_app", "key_start_image", "");
        } else {
            AppState.hasSession = true;
            SpfHelp.putString2Spf("file_url_info", "key_current_domian_url", UrlConfig.devBaseUrl);
            UrlConfig.prodWebUrl = UrlConfig.devBaseUrl;
            SpfHelp.putString2Spf("file_install_app", "key_start_image", "");
        }
        updateVersionLabel("");
    }
    /**
     * Copies the shared accountNumber into the target field. The selected state is set only for a
     * non-empty value and is never cleared here.
     */
    private void fillAccountNumber(EditText mTarget) {
        mTarget.setText(accountNumber);
        if (!TextUtils.isEmpty(accountNumber)) {
            mTarget.setSelected(true);
        }
    }
    /**
     * Confirming reopens the progress dialog and resumes the login chain with the result already
     * received. The dialog's other callback never calls saveLoginResult.
     */
    private void showConfirmThenLogin(String msg, LoginResultBean result) {
        DialogShowUtils.showAlertDialog(
                LoginAct.this,
                "提示",
                msg,
                0.6f,
                40,
                View.VISIBLE,
                new ErrorCallback() {
                    @Override
                    public void onError() {
                        ListenerHelper.bind(this);
                    }

                    @Override
                    public void onFinish() {
                        showProgressDialog(false);
                        saveLoginResult(result);
                    }
                });
    }
    /**
     * finish removes the login screen, so Back from the main screen does not return here.
     */
    private void gotoMainActivity() {
        MainActivity.start(this);
        finish();
    }
    /**
     * Keeps the user detail in AppState.addressBookUser and as JSON in the user-info preferences.
     * It also resets the info-update flag and marks the app as logged in.
     */
    private void saveUserInfo(Result result) {
        AppState.addressBookUser = (AddressBookUserInfoDetailBean) result.data;
        String user_info = GsonUtil.objTojson(AppState.addressBookUser);
        SpfHelp.putString2Spf("file_user_info", "key_user_info_data", user_info);
        SpfHelp.putBoolean2Spf("file_user_info", "key_user_info_is_update", false);//将是否更新信息标志位置为false
        SpfHelp.putBoolean2Spf("file_install_app", "key_is_login", true);
    }
    /**
     * On success the chain goes on to fetchUserInfo. On error only the dialog closes, and the user
     * stays on this screen with the login data already saved.
     */
    private void sendPushInfo(Map<String, String> map) {
        LoginRepository.login(map, new INetResultLister() {
                    @Override
                    public void netSuccess(Result result) {
                        //拉用户信息
                        fetchUserInfo();
                    }

                    @Override
                    public void netError(Throwable e, String error, int netCode) {
                        dismissProgressDialog();
                    }
                },
                true);
    }
    /**
     * The null check covers the case where no dialog was ever shown, and a dialog that is already
     * closed is skipped.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    //输入工号、手机、邮箱 样式切换
    private void toggleLoginType() {
        // Either code mode returns to the account mode. The account mode always moves to the phone
        // mode, never straight to email.
        if (loginType != 1) {
            loginType = 1;
        } else {
            loginType = 2;
        }
        switchLoginTypeView();
    }
    /**
     * Every call shown passes false, so the dialog cannot be cancelled while a request runs.
     */
    public void showProgressDialog(boolean isCancel) {
        progressDialog = ProgressHud.show(this, getString(R.string.string_logining), isCancel, null);
    }
    /**
     * 初始化控制器
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login_design);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_white)
                .init();
        // initViews must come after ButterKnife.bind and before switchLoginTypeView, which relies
        // on the restored mode and account number.
        initViews();
        switchLoginTypeView();
        setupVersionClickListener();
    }
    @Override
    protected void onDestroy() {
        // Cancels both code countdowns so they stop driving the send buttons once the screen is
        // gone.
        if (null != phoneCodeTimer) {
            phoneCodeTimer.cancel();
        }
        if (null != emailCodeTimer) {
            emailCodeTimer.cancel();
        }
        super.onDestroy();
    }
    @OnClick({R.id.tv_btn_login, R.id.ll_btn_email_title, R.id.ll_btn_phone_login_title,
            R.id.tv_btn_login_send_code, R.id.ll_btn_user_illustration,
            R.id.tv_btn_login_type_change, R.id.tv_btn_login_email_send_code,
            R.id.ll_btn_eas_login_title, R.id.ll_btn_speech_code})
    public void onViewClicked(View view) {
        // The phone and email tab clicks set loginType and only refresh those two panels. Moving
        // between the account panel and the code panel happens only through the change button.
        switch (view.getId()) {
            //登录
            case R.id.tv_btn_login:
                submitLogin();
                break;
            //公司邮箱验证码
            case R.id.tv_btn_login_email_send_code:
                sendCodeForType(3);
                break;
            //工号、手机、邮箱
            case R.id.tv_btn_login_type_change:
                toggleLoginType();
                break;
            //发送验证码 默认手机验证码
            case R.id.tv_btn_login_send_code:
                sendCodeForType(2);
                break;
            //邮箱登录
            case R.id.ll_btn_email_title:
                loginType = 3;
                showLoginTypeFields();
                break;
            //手机登录
            case R.id.ll_btn_phone_login_title:
                loginType = 2;
                showLoginTypeFields();
                break;
            //用户协议
            case R.id.ll_btn_user_illustration:
                // Passes the privacy policy URL and page type 6 in a Bundle to StudyParkH5WebAct.
                Bundle bundle = new Bundle();
                bundle.putString("web_View_Url", UrlConfig.zybPrivacyPolicyUrl);
                bundle.putInt("web_view_url_type", 6);
                StudyParkH5WebAct.start(LoginAct.this, bundle);
                break;
            default:
                break;
        }
    }
}
