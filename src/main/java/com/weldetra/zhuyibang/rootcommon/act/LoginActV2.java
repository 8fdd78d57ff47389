/*
 * Drives the login screen, which has three sign-in modes held in loginType: account and password
 * (1), phone number plus code (2) and email plus code (3). onCreate restores the last account and
 * mode from preferences, and updateLoginTypeView then shows the matching panel. Text watchers on
 * all three account fields feed one shared accountNumber, so switching mode carries the typed
 * account over. A login tap is accepted only with the privacy box ticked; it builds the request
 * parameters, and a successful answer starts a chain of steps (session storage, push token upload,
 * user detail, credentials, language file) that ends in MainActivity. Each step in that chain
 * moves on whether its request succeeds or fails, and a triple tap on the version label switches
 * the backend base URL.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.weldetra.zhuyibang.rootcommon.dialog.OptionClickCallback;
import com.weldetra.zhuyibang.rootcommon.emoge.SpanStringUtils;
import com.weldetra.zhuyibang.rootcommon.repository.AsyncRepository;
import com.weldetra.zhuyibang.rootcommon.repository.LoginRepository;
import com.weldetra.zhuyibang.rootcommon.utils.AppInfoUtil;
import com.weldetra.zhuyibang.rootcommon.utils.CountDownTimerUtils;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.InitUtils;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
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
 * Bound fields are filled by ButterKnife.bind in onCreate, so no bound view may be touched before
 * that call.
 */
public class LoginActV2 extends AppCompatActivity {

    /**
     * The password panel and the code panel; updateLoginTypeView keeps exactly one of them
     * visible.
     */
    @BindView(R.id.ll_eas_login_view)
    LinearLayout mLlEasLoginView;
    @BindView(R.id.ll_code_login_view)
    LinearLayout mLlCodelLoginView;

    @BindView(R.id.et_eas_account_number)
    EditText mEtEasAccountNumber;
    @BindView(R.id.et_eas_login_password)
    EditText mEtEasLoginPassword;
    @BindView(R.id.iv_btn_password_eye)
    ImageView mIvBtnPasswordEye;
    @BindView(R.id.tv_login_app_title)
    TextView mTvAppTitle;
    @BindView(R.id.textInputL_eas_account_number)
    FloatLabeledEditText mtextInputLEasAccountNumber;

    @BindView(R.id.textInputL_eas_password)
    FloatLabeledEditText mTextInputL_eas_password;
    @BindView(R.id.tv_readed_and_agree_title)
    TextView mTv_readed_and_agree_title;
    @BindView(R.id.ll_btn_user_illustration)
    TextView mLlBtnUserIllustration;

    /**
     * Views of the email-code panel; mTvBtnLoginEmailSendCode is also the view that emailCodeTimer
     * drives.
     */
    @BindView(R.id.textInputL_email_eas_account)
    FloatLabeledEditText mTextInputL_email_eas_account;
    @BindView(R.id.textInputL_email_code)
    FloatLabeledEditText mTextInputL_email_code;
    @BindView(R.id.et_login_email_number)
    EditText mEtLoginEamilNumber;
    @BindView(R.id.et_login_email_code)
    EditText mEtLoginEamilCode;
    @BindView(R.id.tv_email_code_alert)
    TextView mTvEmailCodeAlert;
    @BindView(R.id.tv_btn_login_email_send_code)
    TextView mTvBtnLoginEmailSendCode;
    @BindView(R.id.ll_btn_speech_code)
    LinearLayout mLlBtnSpeechCode;
    @BindView(R.id.ll_email_code_alert)
    LinearLayout mLlEmailCodeAlert;

    /**
     * Views of the phone-code panel, mirroring the email panel; mTvBtnLoginSendCode is the view
     * that phoneCodeTimer drives.
     */
    @BindView(R.id.textInputL_phone_eas_account)
    FloatLabeledEditText mTextInputL_phone_eas_account;
    @BindView(R.id.textInputL_phone_code)
    FloatLabeledEditText mTextInputL_phone_code;
    @BindView(R.id.et_login_phone_number)
    EditText mEtLoginPhoneNumber;
    @BindView(R.id.et_login_phone_code)
    EditText mEtLoginPhoneCode;
    @BindView(R.id.tv_phone_code_alert)
    TextView mTvPhoneCodeAlert;
    @BindView(R.id.tv_btn_login_send_code)
    TextView mTvBtnLoginSendCode;

    @BindView(R.id.tv_btn_version)
    TextView mTvBtnVersion;
    /**
     * The consent checkbox; its checked state gates the login tap and is mirrored into the login
     * button's selected state.
     */
    @BindView(R.id.cb_user_private)
    CheckBox mCb_user_private;
    @BindView(R.id.tv_btn_login_type_change)
    TextView mTvBtnLoginTypeChange;
    @BindView(R.id.ll_email_login_view)
    LinearLayout mLlEmailLoginView;
    @BindView(R.id.ll_phone_login_view)
    LinearLayout mLlPhoneLoginView;
    @BindView(R.id.tv_btn_login)
    TextView mTvBtnLogin;


    /**
     * Created in initLoginState and started only after a code request succeeds, never when the
     * request is made.
     */
    private CountDownTimerUtils phoneCodeTimer;
    private CountDownTimerUtils emailCodeTimer;
    /**
     * 1 is password, 2 is phone code and 3 is email code, matching the accountType sent to the
     * server; updateLoginTypeView also treats 0 like 1, and any other value like 3.
     */
    private int loginType = 1;
    /**
     * The last account typed into any of the three account fields, or the one restored from
     * preferences; each text watcher writes it and fillSavedAccount reads it.
     */
    private String accountNumber = "";
    /**
     * Reassigned on every showLoadingDialog call, so dismissLoadingDialog only ever closes the
     * most recently shown dialog.
     */
    public ProgressHud loadingDialog;


    /**
     * Starts the screen with no extras; everything it needs comes from preferences and global
     * state.
     */
    public static void start(Context cx)  {
        Intent intent = new Intent(cx, LoginActV2.class);
        cx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login_design_v2);
        ButterKnife.bind(this);

        // Sets a white status bar with dark icons and turns off the bar helper's own keyboard
        // handling.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_white)
                .init();

        // Order matters here. initLoginState loads loginType and accountNumber and attaches the
        // watchers before updateLoginTypeView writes the saved account into a field.
        // applyLanguageTexts runs last, so its translations replace the Chinese hint texts set
        // earlier.
        initLoginState();
        updateLoginTypeView();
        setupListeners();
        applyLanguageTexts();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdowns from updating the send-code buttons after the activity
        // is gone.
        if (phoneCodeTimer != null) {
            phoneCodeTimer.cancel();
        }
        if (emailCodeTimer != null) {
            emailCodeTimer.cancel();
        }
        super.onDestroy();
    }



    private void initLoginState() {
        // Turned back on in enterMainActivity once the login chain finishes.
        AppState.isPushEnabled = false;

        //验证码倒计时
        phoneCodeTimer = new CountDownTimerUtils(mTvBtnLoginSendCode, 60000L, 1000L, 1);
        // Both timers run 60 000 ms in 1 000 ms steps, which gives a 60-second wait on their
        // button.
        emailCodeTimer = new CountDownTimerUtils(mTvBtnLoginEmailSendCode, 60000L, 1000L, 1);

        //上次登录的账号
        accountNumber = SpfHelp.getStringFormSpf("file_user_info", "key_user_info_number");
        // Defaults to password mode (1) when no mode was ever saved; onLoginSuccess writes this
        // key.
        loginType = SpfHelp.getIntFormSpf("file_user_info", "key_user_login_type", 1);


        //是否同意隐私政策
        SpfHelp.getBooleanFormSpf("file_install_app", "key_is_agree_policy", false);

        // The watchers must exist before updateLoginTypeView fills a field, so that the restored
        // account flows back into accountNumber.
        addAccountTextWatchers();

        //设置提示信息的值
        mTvEmailCodeAlert.setText(R.string.string_msg_code_send_email);
        mTvPhoneCodeAlert.setText(R.string.string_msg_code_send_phone);

        //验证码明文显示
        mEtLoginEamilCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mEtLoginPhoneCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        // Password and code fields start empty on each creation; only the account is restored.
        mEtEasLoginPassword.getText().clear();
        mEtLoginEamilCode.getText().clear();
        mEtLoginPhoneCode.getText().clear();



        // Sets the version label and AppState.pendingCount from the stored environment URL before
        // any triple tap can open the switch dialog.
        refreshVersionLabel(accountNumber);
    }

    /**
     * Each account field overwrites the shared accountNumber on every edit, so the field edited
     * last wins. For example, typing " abc " in the phone field leaves accountNumber as "abc", and
     * switching to email mode then fills the email field with "abc".
     */
    private void addAccountTextWatchers() {
        mEtEasAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field rather than charSequence and trims it; this also fires when
                // fillSavedAccount calls setText.
                accountNumber = mEtEasAccountNumber.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEtLoginEamilNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                accountNumber = mEtLoginEamilNumber.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEtLoginPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                accountNumber = mEtLoginPhoneNumber.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Copies the shared account into the given field; setText also fires that field's watcher,
     * which stores the same text back, trimmed. The selected state is set only for a non-empty
     * account; an empty one leaves the state unchanged.
     */
    private void fillSavedAccount(EditText editText) {
        editText.setText(accountNumber);
        if (!TextUtils.isEmpty(accountNumber)){
            editText.setSelected(true);
        }
    }

    /**
     * Runs only for non-Chinese locales. Each label looks up a key in GsonUtil's language map,
     * passing the bundled resource string as the second argument.
     */
    private void applyLanguageTexts() {
        //设置切换语言对应的字符串问题
        if (!LanguageUtils.isCN()){
            mtextInputLEasAccountNumber.setHint(GsonUtil.getLanguageMapValue("app_login_account", getString(R.string.string_please_input_eas_number)));
            mTextInputL_eas_password.setHint(GsonUtil.getLanguageMapValue("app_login_password", getString(R.string.string_please_input_password)));
            mTextInputL_email_eas_account.setHint(GsonUtil.getLanguageMapValue("app_login_account", getString(R.string.string_please_input_eas_number)));
            mTextInputL_email_code.setHint(GsonUtil.getLanguageMapValue("app_login_verification_code", getString(R.string.string_input_email_code)));
            mTextInputL_phone_eas_account.setHint(GsonUtil.getLanguageMapValue("app_login_account", getString(R.string.string_please_input_eas_number)));
            mTextInputL_phone_code.setHint(GsonUtil.getLanguageMapValue("app_login_verification_code", getString(R.string.string_please_input_code)));
            mTv_readed_and_agree_title.setText(GsonUtil.getLanguageMapValue("app_login_agree", getString(R.string.string_readed_and_agree)));
            mLlBtnUserIllustration.setText(GsonUtil.getLanguageMapValue("app_login_private", getString(R.string.string_user_primary_illustration)));
            mTvBtnLogin.setText(GsonUtil.getLanguageMapValue("app_login_login", getString(R.string.string_login)));
            mTvBtnLoginTypeChange.setText(GsonUtil.getLanguageMapValue("app_login_more", getString(R.string.string_change_login_type)));
            mTvEmailCodeAlert.setText(GsonUtil.getLanguageMapValue("app_login_send_code_email",  getString(R.string.string_msg_code_send_email)));
            mTvPhoneCodeAlert.setText(GsonUtil.getLanguageMapValue("app_login_send_code_phone",  getString(R.string.string_msg_code_send_phone)));
            mTvBtnLoginSendCode.setText(GsonUtil.getLanguageMapValue("app_login_get_code",  getString(R.string.string_get_phone_code)));
            mTvBtnLoginEmailSendCode.setText(GsonUtil.getLanguageMapValue("app_login_get_code",  getString(R.string.string_get_phone_code)));
        }
    }

    /**
     * Maps the stored URL to the environment index shared with the switch dialog. An empty or
     * unmatched URL gives production (1, hasSession false), a URL containing either dev id gives
     * test (2), and one containing either UAT id gives UAT (3); hasSession is true only for test
     * and UAT. Dev ids are checked first, so a URL that matches both sets counts as test. A
     * version name N is shown as "VN" in production and as "VN(UAT)" on UAT.
     */
    private void refreshVersionLabel(String unused) {
        //设置版本号
        String VersionName = PhoneInfoUtils.getVersion();
        // An empty URL is also filled with the production base URL, so later code sees a non-empty
        // prodWebUrl.
        if (TextUtils.isEmpty(UrlConfig.prodWebUrl)){
            AppState.hasSession = false;
            //如果缓存没有值，赋值正式环境的地址
            UrlConfig.prodWebUrl = UrlConfig.webBaseUrl;
            AppState.pendingCount = 1;

            VersionName = "V" + VersionName;
            mTvBtnVersion.setText(VersionName);
        }else if (UrlConfig.prodWebUrl.contains(UrlConfig.devAppId) ||
                UrlConfig.prodWebUrl.contains(UrlConfig.devCrmId)) {
            //测试环境
            AppState.hasSession = true;
            AppState.pendingCount = 2;

            VersionName = "V" + VersionName + "(测)";
            mTvBtnVersion.setText(VersionName);
        }else if (UrlConfig.prodWebUrl.contains(UrlConfig.uatAppId) || UrlConfig.prodWebUrl.contains(UrlConfig.uatCrmId)){
            //UAT环境
            AppState.hasSession = true;
            AppState.pendingCount = 3;

            VersionName = "V" + VersionName + "(UAT)";
            mTvBtnVersion.setText(VersionName);
        }else {
            //默认等于正式环境
            AppState.hasSession = false;
            AppState.pendingCount = 1;

            VersionName = "V" + VersionName;
            mTvBtnVersion.setText(VersionName);
        }
    }

    private void setupListeners() {
        // 500毫秒内三连击打开环境切换
        mTvBtnVersion.setOnClickListener(new View.OnClickListener() {
            // Holds the uptimes of the last three taps, oldest first; the starting zeros count as
            // far in the past, so in practice the first two taps cannot open the dialog.
            long[] mHits = new long[3];

            @Override
            public void onClick(View view) {
                // Shifts left, dropping the oldest tap, then appends the current time; the dialog
                // opens when the oldest of the three taps is at most 500 ms old. Taps at 10 000,
                // 10 200 and 10 400 ms give 10 400 − 10 000 = 400, so the dialog opens. A fourth
                // tap at 10 450 opens it again, since 10 450 − 10 200 = 250.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                if (SystemClock.uptimeMillis() - mHits[0] <= 500) {
                    showDomainChangeDialog();
                }
            }
        });

        // 勾选隐私政策同意
        mCb_user_private.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only mirrors consent into the button's selected state; the real gate is the
                // isChecked test in onViewClicked.
                mTvBtnLogin.setSelected(isChecked);
            }
        });
    }

    @OnClick({R.id.tv_btn_login_send_code, R.id.ll_btn_user_agree,
            R.id.ll_btn_speech_code, R.id.tv_btn_login,
            R.id.ll_btn_user_illustration, R.id.tv_btn_login_email_send_code,
            R.id.tv_btn_login_type_change, R.id.cb_user_private})
    public void onViewClicked(View view) {
        // The checkbox is routed apart from the other views because a CompoundButton has already
        // toggled by the time onClick fires, so handlePrivacyAgreement(true) sees the new state.
        int id = view.getId();
        if (id != R.id.cb_user_private) {
            switch (id) {
                case R.id.ll_btn_user_agree:
                    handlePrivacyAgreement(false);
                    break;
                case R.id.ll_btn_user_illustration:
                    //跳转隐私政策界面
                    Bundle bundleP = new Bundle();
                    // Starts with one policy URL, which is replaced by the other when
                    // AppState.isBound is set; type 6 is passed on to the web screen as is.
                    bundleP.putString("web_View_Url", UrlConfig.zybPrivacyPolicyUrl);
                    if (AppState.isBound){
                        bundleP.putString("web_View_Url", UrlConfig.xybPrivacyPolicyUrl);
                    }
                    bundleP.putInt("web_view_url_type", 6);
                    StudyParkH5WebAct.start(this, bundleP);
                    break;
                case R.id.tv_btn_login: {
                    // Consent is checked before any field, so with the box unticked only the
                    // consent toast appears.
                    if (!mCb_user_private.isChecked()) {
                        CustomToast.makeText(  getString(R.string.string_please_read_and_user_primary_illustration)).show();
                        return;
                    }
                    //验证登录
                    requestLoginFromForm();
                }
                break;
                case R.id.tv_btn_login_type_change: {
                    //更换登录的类型
                    showLoginTypeDialog();
                    break;
                }
                case R.id.tv_btn_login_send_code:{
                    // The argument is the mode (2 for phone, 3 for email); sendCode also switches
                    // loginType to it.
                    sendCode(2);
                    break;
                }
                case R.id.tv_btn_login_email_send_code:{
                    sendCode(3);
                    break;
                }
                default:
                    break;
            }
        } else {
            handlePrivacyAgreement(true);
        }

    }

    /**
     * Validates the fields of the current mode, account first and then the secret, and returns
     * after a toast on the first empty one, so no request is sent. Once validation passes, the
     * account is written to preferences before the server answers.
     */
    private void requestLoginFromForm() {
        //验证登录
        Map<String, String> params = new HashMap<>();
        String toastString = getString(R.string.string_please_input_number);
        if (!LanguageUtils.isCN()){
            toastString = GsonUtil.getLanguageMapValue("app_login_input_account",  getString(R.string.string_please_input_number));
        }
        if (loginType == 1){
            String userNumber = mEtEasAccountNumber.getText().toString().trim();
            String userPassword = mEtEasLoginPassword.getText().toString().trim();
            if (TextUtils.isEmpty(userNumber)){
                CustomToast.makeText(toastString).show();
                return;
            }
            if (TextUtils.isEmpty(userPassword)){
                CustomToast.makeText(getString(R.string.string_please_password)).show();
                return;
            }
            //Base64编码
            String encodedNumber = Base64.encodeToString(userNumber.getBytes(), Base64.DEFAULT);
            // Password mode sends both values Base64 encoded with encrypr "1", while the code
            // modes send plain text with encrypr "0". Base64.DEFAULT ends its output with a line
            // break, so "abc" goes out as "YWJj" followed by a newline.
            String encodedPassword = Base64.encodeToString(userPassword.getBytes(), Base64.DEFAULT);
            params.put("account", encodedNumber);
            params.put("password", encodedPassword);
            params.put("accountType", "1");
            params.put("encrypr", "1");
            // Saving here lets the next launch prefill the account, whether or not this login
            // succeeds.
            SpfHelp.putString2Spf("file_user_info", "key_user_info_number", userNumber);
        }else if (loginType == 2){
            String userNumber = mEtLoginPhoneNumber.getText().toString().trim();
            String userPassword = mEtLoginPhoneCode.getText().toString().trim();
            if (TextUtils.isEmpty(userNumber)){
                CustomToast.makeText(toastString).show();
                return;
            }
            if (TextUtils.isEmpty(userPassword)){
                CustomToast.makeText(getString(R.string.string_please_input_code)).show();
                return;
            }
            // In the code modes the verification code travels in the "password" parameter.
            params.put("account", userNumber);
            params.put("password", userPassword);
            params.put("accountType", "2");
            params.put("encrypr", "0");
            SpfHelp.putString2Spf("file_user_info", "key_user_info_number", userNumber);
        }else if (loginType == 3){
            String userNumber = mEtLoginEamilNumber.getText().toString().trim();
            String userPassword = mEtLoginEamilCode.getText().toString().trim();
            if (TextUtils.isEmpty(userNumber)){
                CustomToast.makeText(toastString).show();
                return;
            }
            if (TextUtils.isEmpty(userPassword)){
                CustomToast.makeText(getString(R.string.string_input_email_code)).show();
                return;
            }
            params.put("account", userNumber);
            params.put("password", userPassword);
            params.put("accountType", "3");
            params.put("encrypr", "0");
            SpfHelp.putString2Spf("file_user_info", "key_user_info_number", userNumber);
        }
        // Device fields are added for every mode; an empty device id is replaced by a fixed
        // fallback string.
        String android_id = PhoneInfoUtils.getDeviceId(this);
        String deviceVersion = PhoneInfoUtils.getVersion();
        params.put("deviceType", "android");
        params.put("controlNo", TextUtils.isEmpty(android_id) ? "0123456789" : android_id);
        params.put("version", deviceVersion);
        requestLogin(params);
    }

    /**
     * target is the address the server reports the code was sent to, and verificationCode selects
     * the email hint (3) or the phone hint (any other value). With a target, the hint is built
     * from the prefix, the target and the suffix; with an empty target it goes back to the default
     * text.
     */
    private void showCodeSentTips(String target, int verificationCode) {
        if (!TextUtils.isEmpty(target)){
            String prefix = getString(R.string.string_msg_code_sended_to);
            String suffix = getString(R.string.string_msg_code_expiry_date);
            if (!LanguageUtils.isCN()){
                // For other languages the default sentence is joined around a marker, looked up as
                // a translated template, then split on that marker into prefix and suffix. A
                // template "Sent to MARK, valid 5 min", with MARK being the marker, gives the
                // prefix "Sent to " and the suffix ", valid 5 min". If the template has no marker,
                // the whole template becomes the prefix and the default suffix is kept.
                String string = prefix + "xxx.@mail.example" + suffix;
                string = GsonUtil.getLanguageMapValue("app_login_send_code_tips",  string);
                if (!TextUtils.isEmpty(string)){
                    String[] content = string.split("xxx.@mail.example");
                    prefix = content[0];
                    if (content.length > 1){
                        suffix = content[1];
                    }

                }
            }
            SpannableString charSequence = SpanStringUtils.buildColoredSpan(target, prefix,suffix, "#333333");
            if (verificationCode == 3){
                mTvEmailCodeAlert.setText(charSequence);
            }else {
                mTvPhoneCodeAlert.setText(charSequence);
            }
        }else{
            if (verificationCode == 3){
                mTvEmailCodeAlert.setText(R.string.string_msg_code_send_email);
                if (!LanguageUtils.isCN()){
                    mTvEmailCodeAlert.setText
                            (GsonUtil.getLanguageMapValue("app_login_send_code_email",  getString(R.string.string_msg_code_send_email)));
                }
            }else {
                mTvPhoneCodeAlert.setText(R.string.string_msg_code_send_phone);
                if (!LanguageUtils.isCN()){
                    mTvPhoneCodeAlert.setText
                            (GsonUtil.getLanguageMapValue("app_login_send_code_phone",  getString(R.string.string_msg_code_send_phone)));
                }
            }
        }
    }

    /**
     * Does nothing when no dialog was ever shown or it is already closed, so every step of the
     * login chain can call it.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Every call in this class passes false.
     */
    public void showLoadingDialog(boolean cancelable) {
        loadingDialog = ProgressHud.show(this, getString(R.string.string_logining), cancelable, null);
    }

    /**
     * The current environment index is passed to the dialog. Its rows are test (2), UAT (3) and
     * production (1). Each choice persists the URL, clears the stored start image key
     * and refreshes the version label.
     */
    private void showDomainChangeDialog() {
        KeyboardUtils.hideKeyboardInActivity(this);
        // Each option sets hasSession and pendingCount for its environment, then calls
        // refreshVersionLabel, which derives them again from the new URL and relabels the version.
        DialogShowUtils.showAlertDominChangeDialog(this, 0.5F, 0, AppState.pendingCount, new OptionClickCallback() {
            @Override
            public void onThirdOption() {
                AppState.hasSession = false;
                AppState.pendingCount = 1;
                UrlConfig.prodWebUrl = UrlConfig.webBaseUrl;
                SpfHelp.putString2Spf("file_url_info", "key_current_domian_url", UrlConfig.prodWebUrl);
                SpfHelp.putString2Spf("file_install_app", "key_start_image", "");
                String webView = "";
                refreshVersionLabel(webView);
            }

            @Override
            public void onSecondOption() {
                AppState.hasSession = true;
                AppState.pendingCount = 3;
                UrlConfig.prodWebUrl = UrlConfig.uatWebUrl;
                SpfHelp.putString2Spf("file_url_info", "key_current_domian_url", UrlConfig.prodWebUrl);
                SpfHelp.putString2Spf("file_install_app", "key_start_image", "");
                String webView = "";
                refreshVersionLabel(webView);
            }

            @Override
            public void onFirstOption() {
                AppState.hasSession = true;
                AppState.pendingCount = 2;
                UrlConfig.prodWebUrl = UrlConfig.devBaseUrl;
                SpfHelp.putString2Spf("file_url_info", "key_current_domian_url", UrlConfig.prodWebUrl);
                SpfHelp.putString2Spf("file_install_app", "key_start_image", "");
                String webView = "";
                refreshVersionLabel(webView);
            }
        });
    }

    /**
     * The two entry points have opposite meanings. From the checkbox (true), a box that is now
     * ticked opens the policy dialog and an unticked box stays unticked. From the agree row
     * (false), an unticked box opens the dialog and a ticked one is cleared.
     */
    private void handlePrivacyAgreement(boolean isAgree) {
        if (isAgree ? mCb_user_private.isChecked() : !mCb_user_private.isChecked()) {
            showPolicyDialog();
        } else {
            mCb_user_private.setChecked(false);
        }
    }

    /**
     * Shows the policy text, which contains HTML-like tags. Confirm ticks the box and, when
     * AppState.isBound is not set, runs InitUtils.initAppParams with the application context;
     * cancel clears the box.
     */
    private void showPolicyDialog() {
        String titleOne = "为了更好的保护您的个人信息安全，请您务必仔细阅读并充分理解我们的最新更新的<strong> <font color='#1989FA'>《用户隐私政策》</font></strong>。我们严格按照您同意的《用户隐私政策》中的各项条款使用和保护您个人信息。";
        DialogShowUtils.showPolicyAlertDialog(this, 0.7F, 50, titleOne, new ErrorCallback() {
            @Override
            public void onCancel() {
                mCb_user_private.setChecked(false);
            }

            @Override
            public void onConfirm() {
                mCb_user_private.setChecked(true);
                if (!AppState.isBound){
                    InitUtils.initAppParams(getApplicationContext(), true);
                }
            }
        });
    }

    /**
     * loginId is the login log id from the login result, and the device id falls back to the same
     * fixed string used at login.
     */
    private void uploadDeviceInfo(String androidId, int loginId) {
        String deviceType = PhoneInfoUtils.getSystemVersionInfo();
        String deviceVersion = PhoneInfoUtils.getVersion();
        //厂商名称
        String deviceBrand = AppInfoUtil.getDeviceBrand();
        //设备Token
        String key_system_push_token_id = SpfHelp.getStringFormSpf("file_jpush_registration", "key_system_push_token_id");
        if (TextUtils.isEmpty(androidId)){
            androidId = "0123456789";
        }

        // With no push token stored, the upload is skipped; both routes end in fetchUserInfo.
        if (TextUtils.isEmpty(key_system_push_token_id)){
            fetchUserInfo();
        }else{
            Map<String, String> parmes = new HashMap<>();
            parmes.put("registrationid", key_system_push_token_id);
            parmes.put("deviceType", deviceType);
            parmes.put("loginId", loginId + "");
            parmes.put("systemType", deviceBrand);
            parmes.put("appVersion", deviceVersion);
            parmes.put("udid", androidId);
            uploadPushToken(parmes);
        }
    }

    /**
     * The outcome is not inspected: success and error both continue to fetchUserInfo, so a failed
     * upload never stops the login.
     */
    private void uploadPushToken(Map<String, String> parmes) {
        LoginRepository.login(parmes, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                fetchUserInfo();
            }

            @Override
            public void netError(Throwable error, String throwableMsg, int errorCode) {
                fetchUserInfo();
            }
        }, true);
    }

    /**
     * Passes AppState.loginType, which onLoginSuccess set to the user's id. All three outcomes
     * continue to fetchAppConfig, but only success saves the detail and clears Glide's memory and
     * disk caches.
     */
    private void fetchUserInfo() {
        //客户地址簿
        AddressBookRepository.getUserAddressBookDetail(AppState.loginType, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                // fetchAppConfig is started before the caches are cleared and the detail is saved;
                // both follow within this same callback.
                fetchAppConfig();
                // 清除Glide缓存
                ImageViewUtils.clearGlideMemoryCache();
                ImageViewUtils.clearGlideDiskCache();

                //保存客户信息
                saveUserInfo(result);
            }

            @Override
            public void netError(Throwable error, String throwableMsg, int errorCode) {
                fetchAppConfig();
            }

            @Override
            public void netNoDate() {
                fetchAppConfig();
                CustomToast.makeText(getString(R.string.string_no_userinfo)).show();
            }
        });
    }

    /**
     * Expects result.data to be an AddressBookUserInfoDetailBean, otherwise the cast throws a
     * ClassCastException. It stores the bean globally and as JSON, clears the update flag and
     * marks the app as logged in.
     */
    private void saveUserInfo(Result result) {
        AddressBookUserInfoDetailBean resultBean = (AddressBookUserInfoDetailBean) result.data ;
        AppState.addressBookUser = resultBean;
        String addressBookBeanToJson = GsonUtil.objTojson(resultBean);
        SpfHelp.putString2Spf("file_user_info", "key_user_info_data", addressBookBeanToJson);
        SpfHelp.putBoolean2Spf("file_user_info", "key_user_info_is_update", false);
        //设置登陆状态
        SpfHelp.putBoolean2Spf("file_install_app", "key_is_login", true);
    }

    /**
     * Either outcome moves on, so the login also goes ahead when this request fails.
     */
    private void fetchAppConfig() {
        LoginRepository.loadMqttCredentials(new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                fetchLanguageConfigThenEnter();
            }

            @Override
            public void netError(Throwable error, String throwableMsg, int errorCode) {
                fetchLanguageConfigThenEnter();
            }
        });
    }

    /**
     * The loading dialog opened for the login request stays up through the whole chain and is
     * closed here, just before the screen is left.
     */
    private void fetchLanguageConfigThenEnter() {
        //不是中文需要更多语言包 就进行获取语言包
        if(!LanguageUtils.isCN()){
            // The file URL comes from preferences with an empty default; both outcomes of the
            // download enter the main screen.
            String key_app_language_url = SpfHelp.getStringFormSpf("file_install_app", "key_app_language_url", "");
            AsyncRepository.downloadLanguageFile(key_app_language_url, true, new INetResultLister() {
                @Override
                public void netSuccess(Result result) {
                    dismissLoadingDialog();
                    enterMainActivity();
                }

                @Override
                public void netError(Throwable error, String throwableMsg, int errorCode) {
                    dismissLoadingDialog();
                    enterMainActivity();
                }
            });
        } else {
            dismissLoadingDialog();
            enterMainActivity();
        }
    }

    /**
     * Re-enables the flag cleared in initLoginState; finish() removes this screen, so Back from
     * the main screen does not return to it.
     */
    private void enterMainActivity() {
        AppState.isPushEnabled = true;
        //正常跳转到首页
        MainActivity.start(this);
        finish();
    }

    /**
     * Reached when the server answers with code 2; the title uses the English resource for
     * non-Chinese locales. Only onConfirm is handled: it reopens the loading dialog and continues
     * with the same result bean.
     */
    private void showConfirmLoginDialog(String message, LoginResultBean resultBean) {
        String titleContent = getString(R.string.string_alert);
        if (!LanguageUtils.isCN()){
            titleContent = getString(R.string.string_alert_en);
        }
        //     登陆信息检查 dialog
        DialogShowUtils.showAlertDialog(this,titleContent, message,
                0.6F, 40, View.VISIBLE, new ErrorCallback() {
                    @Override
                    public void onConfirm() {
                        showLoadingDialog(false);
                        onLoginSuccess(resultBean);
                    }

                });
    }

    /**
     * Persists the mode that just worked, so the next launch opens the same panel. A null result
     * or a null user ends the chain with a toast; otherwise the global session state is filled and
     * uploadDeviceInfo continues.
     */
    private void onLoginSuccess(LoginResultBean resultBean) {
        SpfHelp.putInt2Spf("file_user_info", "key_user_login_type", loginType);
        AppState.loginResult = resultBean;
        if (resultBean != null){
            LoginUserBean userBean = resultBean.getUser();
            int loginLogId = resultBean.getLoginLogId();
            AppState.loginUser = userBean;
            if (userBean != null){
                int userId = userBean.getId();
                int userType = userBean.getUserType();
                int workStatus = userBean.getWorkStatus();
                String userName = userBean.getName();
                String userLoginName = userBean.getUsername();
                // The user id is stored in AppState.loginType, which fetchUserInfo later passes
                // on.
                AppState.loginType  = userId;
                AppState.loadingMode  = userType;
                AppState.userToken = resultBean.getZYB_TOKEN();
                // A key=value pair; for example, a tokenKey "k" and a token "abc" give "k=abc".
                AppState.refreshToken = AppState.tokenKey + "=" + AppState.userToken;

                long currentTimeStr = DateUtils.getCurrentSystemTimeStr();
                SpfHelpUserInfoUtils.putUserInfoStr(userId, AppState.userToken,
                        AppState.refreshToken, workStatus, userName,
                        userLoginName, currentTimeStr, loginLogId, userType);
                //设备ID
                String android_id = PhoneInfoUtils.getDeviceId(this);
                //设备版本号 每次登录都保存一次
                int versionCode = PhoneInfoUtils.getVersionCode(this);
                SpfHelp.putInt2Spf("file_install_app", "key_last_app_version_number", versionCode);
                uploadDeviceInfo(android_id, loginLogId);
            }else{
                CustomToast.makeText(getString(R.string.string_no_userinfo)).show();
                dismissLoadingDialog();
            }
        }else {
            dismissLoadingDialog();
            CustomToast.makeText(getString(R.string.string_no_userinfo)).show();
        }
    }

    /**
     * Shown only after a password-mode failure; either choice switches the mode and redraws the
     * panels, but sends nothing.
     */
    private void showLoginErrorDialog() {
        // Cancel (the email button) switches to email code login (3), confirm (the message button)
        // to phone code login (2).
        DialogShowUtils.showAlertDialogLoginError(this, 0.6F, 40, new ErrorCallback() {
            @Override
            public void onCancel() {
                loginType = 3;
                updateLoginTypeView();
            }

            @Override
            public void onConfirm() {
                loginType = 2;
                updateLoginTypeView();
            }

        });
    }

    /**
     * The current mode is passed to the dialog; the first option maps to 1, the second to 2 and
     * the third to 3.
     */
    private void showLoginTypeDialog() {
        KeyboardUtils.hideKeyboardInActivity(this);
        DialogShowUtils.showAlertLoginTypeDialog(this, 0.5f, 0, loginType, new OptionClickCallback() {
            @Override
            public void onThirdOption() {
                loginType = 3;
                updateLoginTypeView();
            }

            @Override
            public void onSecondOption() {
                loginType = 2;
                updateLoginTypeView();
            }

            @Override
            public void onFirstOption() {
                loginType = 1;
                updateLoginTypeView();
            }
        });
    }

    /**
     * Each branch retitles the screen and fills the visible account field from accountNumber.
     * Switching only hides panels, so text typed into a hidden panel's fields stays there.
     */
    private void updateLoginTypeView() {
        if (loginType == 1 || loginType == 0){
            fillSavedAccount(mEtEasAccountNumber);
            mTvAppTitle.setText(R.string.string_eas_accoun_login);
            if (!LanguageUtils.isCN()){
                mTvAppTitle.setText(GsonUtil.getLanguageMapValue("app_login_type_password",  getString(R.string.string_eas_accoun_login)));
            }
            mLlEasLoginView.setVisibility(View.VISIBLE);
            mLlCodelLoginView.setVisibility(View.GONE);
        }else{
            mLlEasLoginView.setVisibility(View.GONE);
            mLlCodelLoginView.setVisibility(View.VISIBLE);
            if (loginType == 2){
                mTvAppTitle.setText(R.string.string_message_login);
                if (!LanguageUtils.isCN()){
                    mTvAppTitle.setText(GsonUtil.getLanguageMapValue("app_login_type_verification",  getString(R.string.string_message_login)));
                }
                fillSavedAccount(mEtLoginPhoneNumber);
                mLlPhoneLoginView.setVisibility(View.VISIBLE);
                mLlEmailLoginView.setVisibility(View.GONE);
            }else{
                mTvAppTitle.setText(R.string.string_emali_login_);
                if (!LanguageUtils.isCN()){
                    mTvAppTitle.setText(GsonUtil.getLanguageMapValue("app_login_type_email",  getString(R.string.string_emali_login_)));
                }
                fillSavedAccount(mEtLoginEamilNumber);
                mLlPhoneLoginView.setVisibility(View.GONE);
                mLlEmailLoginView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * result.data is read as the address the code went to. Only a success starts the countdown on
     * the matching button; after a failure the button is not put into countdown, and the hint
     * returns to its default.
     */
    private void requestVerificationCode(Map<String, String> parmes, int verCodeType) {
        //获取验证码
        showLoadingDialog(false);
        LoginRepository.updateSettings(parmes, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                String target = (String) result.data;
                if (verCodeType == 2){
                    if (phoneCodeTimer != null)
                        phoneCodeTimer.start();
                }else{
                    if (emailCodeTimer != null)
                        emailCodeTimer.start();
                }
                showCodeSentTips(target, verCodeType);
            }

            @Override
            public void netError(Throwable error, String throwableMsg, int errorCode) {
                dismissLoadingDialog();
                showCodeSentTips("", verCodeType);
            }
        });
    }

    /**
     * For code 2, loading closes and showConfirmLoginDialog takes over; any other success code
     * goes straight to onLoginSuccess with the loading dialog still open. On error, loading
     * closes, and only in password mode do codes 30002, -202 and -203 offer a switch to code
     * login; other errors show nothing here.
     */
    private void requestLogin(Map<String, String> parmes) {
        showLoadingDialog(false);
        LoginRepository.verifyAccount(parmes, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                int code = result.code;
                LoginResultBean data = (LoginResultBean) result.data;
                if (code == 2){
                    //需用户确认后再继续登录
                    dismissLoadingDialog();
                    showConfirmLoginDialog(result.getMessage(), data);
                }else {
                    //正常的登陆
                    onLoginSuccess(data);
                }
            }

            @Override
            public void netError(Throwable error, String throwableMsg, int errorCode) {
                dismissLoadingDialog();
                if (loginType == 1){
                    if (errorCode == 30002 || errorCode == -202 || errorCode == -203){
                        //提示切换为验证码登录
                        showLoginErrorDialog();
                    }
                }
            }
        });
    }

    /**
     * Sets loginType before validation, so even an empty account switches the mode used by the
     * next login. accountType is sent as the mode number, for example "2" for phone, and an empty
     * account shows the toast and sends nothing.
     */
    private void sendCode(int verCodeType) {
        loginType = verCodeType;
        String userAccountNumber = "";
        if (verCodeType == 2){
            userAccountNumber = mEtLoginPhoneNumber.getText().toString().trim();
        }else if (verCodeType == 3){
            userAccountNumber = mEtLoginEamilNumber.getText().toString().trim();
        }

        String inputToast = getString(R.string.string_please_input_number);
        if (!LanguageUtils.isCN()){
            inputToast = GsonUtil.getLanguageMapValue("app_login_input_account",  getString(R.string.string_please_input_number));
        }
        if (!TextUtils.isEmpty(userAccountNumber)){
            Map<String, String> parmes = new HashMap<>();
            parmes.put("account", userAccountNumber);
            parmes.put("accountType", verCodeType + "");
            requestVerificationCode(parmes, verCodeType);
        }else{
            CustomToast.makeText(inputToast
            ).show();
            return;
        }
    }
}
