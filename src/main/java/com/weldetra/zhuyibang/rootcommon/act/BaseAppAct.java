/*
 * Base activity that screens extend to share lifecycle handling, dialogs and session flows. While
 * an activity is resumed it listens on a process-local broadcast channel for login-expiry and
 * app-update events. checkAppUpdate fetches version data and broadcastUpdate re-sends it as a
 * local broadcast; the receiver then routes it to a short alert for a manual check or the full
 * update dialog for an automatic one. Logout runs as two chained requests, a device report and
 * then a token request, and either outcome clears the session. Dialogs wait for onStart through
 * the started flag, and onDestroy stops the MQTT service once no tracked activity remains and no
 * logout happened.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.bean.AppCheckUpdateBean;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.repository.AppVersionUpdateRepository;
import com.weldetra.zhuyibang.rootcommon.repository.AsyncRepository;
import com.weldetra.zhuyibang.rootcommon.repository.LoginRepository;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityController;
import com.weldetra.zhuyibang.rootcommon.utils.AppInfoUtil;
import com.weldetra.zhuyibang.rootcommon.utils.DensityUtil;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.EventBusUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FileUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FloatWindowViewShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GrayManagerUtil;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.NigthModeUtils;
import com.weldetra.zhuyibang.rootcommon.utils.PhoneInfoUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.utils.VersionCheckTool;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.ProgressHud;
import com.weldetra.zhuyibang.rootcommon.widget.WatermarkManager;
import com.weldetra.zhuyibang.tabMessage.mqttMessage.MqttClientService;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * The public flags below are read in onCreate, dispatchTouchEvent and onDestroy, so a subclass
 * must set immersionEnabled and grayEnabled before super.onCreate runs for them to take effect.
 */
public class BaseAppAct extends AppCompatActivity {

    public static String TAG = BaseAppAct.class.getSimpleName();
    /**
     * The one progress dialog for this activity; the show methods replace it, and
     * updateProgressDialog and dismissLoadingDialog act on whichever one is current.
     */
    protected ProgressHud loadingDialog;// 加载框
    /**
     * Non-null exactly while registered; registerUpdateReceiver and unregisterUpdateReceiver use
     * it as the guard against registering or unregistering twice.
     */
    private AutoBaseBoardReceiver autoBoardReceiver;// 自定义广播接收器
    /**
     * Static, so one manager is fetched lazily and shared by every subclass instance.
     */
    private static LocalBroadcastManager localBroadcastManager; // 本地广播
    private AlertDialog appUpdateDialog;  // 校验更新
    private AlertDialog loginExpiredDialog;  // 登陆过期提示弹框
    /**
     * Returning true swallows plain messages; runnables queued with postDelayed, as in
     * showDialogWhenStarted, bypass this callback and still run.
     */
    private Handler handler = new Handler(msg -> {
        return true; // 消耗消息处理
    });
    /**
     * 标识：是否开启沉浸式
     */
    public boolean immersionEnabled = true;
    /**
     * System.nanoTime value of the previous ACTION_DOWN, compared by isTouchWithinInterval.
     */
    private long lastTouchTime = 0;
    /**
     * 300 * 1000 * 1000 = 300,000,000 ns, which is 300 ms; the product fits in int before it
     * widens to long.
     */
    private long touchIntervalNanos = 300 * 1000 * 1000;
    public boolean touchBlockEnabled = true;
    public boolean clearCacheOnDestroy = false;
    /**
     * Set true by clearLoginState; onDestroy then skips stopping the MQTT service.
     */
    private boolean loggedIn = false;
    public boolean grayEnabled = true;
    /**
     * Mirrors onStart and onStop so showDialogWhenStarted only shows dialogs while the activity is
     * visible.
     */
    private boolean started;

    /**
     * Receives only the two actions added in registerUpdateReceiver, and only while the owning
     * activity is between onResume and onPause.
     */
    public class AutoBaseBoardReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logutils.i(TAG, "===接收到广播==intent.getAction()=" + intent.getAction());
            switch (intent.getAction()) {
                case "com.weldetra.zhuyibang.logoutofdate":  //登录过期
                    showLoginExpiredDialog("您的登录已过期，请重新登录");
                    break;
                case "com.weldetra.zhuyibang.appversion.update":  // 更新
                    // broadcastUpdate writes these extras under the same keys; a missing bean
                    // turns the update action into a no-op.
                    AppCheckUpdateBean mBean = (AppCheckUpdateBean) intent.getSerializableExtra("app_version_update_data");
                    boolean isManual = intent.getBooleanExtra("app_version_update_type", false);
                    if (mBean != null) {
                        // Manual checks get the short alert with fixed text; automatic checks get
                        // the detailed dialog, which also honours the stored cancel time.
                        if (isManual) {
                            showUpdateAlert(mBean);
                        } else {
                            // 主动检测到更新
                            showAppUpdateDialog(mBean);
                        }
                    }
                    break;
                case "com.weldetra.zhuyibang.back":
                    break;
            }
        }
    }

    /**
     * 显示更新提示框
     *
     * @param updateInfo
     */
    private void showUpdateAlert(AppCheckUpdateBean updateInfo) {
        String url = updateInfo.getApkUrl();
        String string_title = "发现新版本";
        String string_content = "亲爱的用户，App已发布新版本，新增功能改进和性能优化。";
        String string_cancel = getString(R.string.string_temporary_unupdate);
        String string_confirm = getString(R.string.string_immediately_update);
        // For non-Chinese locales each text is looked up in the language map, and the Chinese or
        // resource string is kept as the fallback.
        if (!LanguageUtils.isCN()) {
            string_title = GsonUtil.getLanguageMapValue("app_me_find_new_version", string_title);
            string_content = GsonUtil.getLanguageMapValue("app_me_new_version_alert", string_content);
            string_cancel = GsonUtil.getLanguageMapValue("app_me_not_update", string_cancel);
            string_confirm = GsonUtil.getLanguageMapValue("app_me_update", string_confirm);
        }
        String isLoginOut = updateInfo.getIsLoginout();
        // Confirm passes isForce false to openDownloadUrl, so a logout after opening depends only
        // on the bean's isLoginout value being "1".
        DialogShowUtils.showAlertDialog(this, string_title, string_content,
                0.2f, 66, View.VISIBLE, string_cancel, string_confirm, new ErrorCallback() {
                    @Override
                    public void onConfirm() {
                        openDownloadUrl(BaseAppAct.this, url, isLoginOut, false);
                    }
                });
    }

    /**
     * 页面处于前台时显示弹框，否则一秒后重试
     */
    private void showDialogWhenStarted(AlertDialog dialog) {
        if (dialog == null) {
            return;
        }
        // While the activity is stopped, the same dialog is re-posted on handler every 1000 ms and
        // shown at the first check after onStart; polling continues for as long as the activity
        // stays stopped.
        if (started) {
            dialog.show();
        } else {
            handler.postDelayed(() -> showDialogWhenStarted(dialog), 1000L);
        }
    }

    /**
     * 登录过期提示
     *
     * @param hint 提示内容
     */
    private void showLoginExpiredDialog(String hint) {
        // A second expiry broadcast while the dialog is visible is ignored, so repeated expiries
        // never stack dialogs.
        if (loginExpiredDialog != null && loginExpiredDialog.isShowing()) {
            return;
        }
        // 创建Dialog
        if (loginExpiredDialog == null) {
            // The dialog is built once per activity instance and reused on later expiries; only
            // its window background is reapplied below.
            AlertDialog.Builder builder = new AlertDialog.Builder(BaseAppAct.this);
            View view = View.inflate(EasApplication.getInstance().appContext, R.layout.dialog_alert_common, null);
            builder.setView(view);
            // 初始化界面数据
            TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
            TextView tv_dialog_content = view.findViewById(R.id.tv_dialog_content);
            TextView tv_btn_dialog_cancle = view.findViewById(R.id.tv_btn_dialog_cancle);
            TextView tv_btn_dialog_confirm = view.findViewById(R.id.tv_btn_dialog_confirm);

            // 夜间模式颜色适配
            if (NigthModeUtils.isAppNightMode(BaseAppAct.this)) {
                // Night mode gives the title and both buttons one color resource and day mode
                // another; the content text keeps the color from the layout.
                tv_dialog_title.setTextColor(ContextCompat.getColor(BaseAppAct.this, R.color.color_white_red_bg));
                tv_btn_dialog_cancle.setTextColor(ContextCompat.getColor(BaseAppAct.this, R.color.color_white_red_bg));
                tv_btn_dialog_confirm.setTextColor(ContextCompat.getColor(BaseAppAct.this, R.color.color_white_red_bg));
            } else {
                tv_dialog_title.setTextColor(ContextCompat.getColor(BaseAppAct.this, R.color.color_black_white_bg));
                tv_btn_dialog_cancle.setTextColor(ContextCompat.getColor(BaseAppAct.this, R.color.color_black_white_bg));
                tv_btn_dialog_confirm.setTextColor(ContextCompat.getColor(BaseAppAct.this, R.color.color_black_white_bg));
            }
            tv_dialog_title.setText(R.string.string_alarm);
            tv_dialog_content.setText(hint);
            // With cancel hidden and the dialog made non-cancelable below, confirming is the only
            // way to close it.
            tv_btn_dialog_cancle.setVisibility(View.GONE);
            // 把view赋值给dialog所在的对象
            loginExpiredDialog = builder.create();
            // 开始注册dialog监听事件
            tv_btn_dialog_cancle.setOnClickListener(v -> {
                loginExpiredDialog.dismiss();
            });
            tv_btn_dialog_confirm.setOnClickListener(v -> {
                // Confirm matches finishLogout with isStart true but makes no network calls: it
                // clears the login flag, the stored start image list and dark mode, opens the
                // login screen, then blanks the in-memory tokens.
                SpfHelp.putBoolean2Spf("file_install_app", "key_is_login", false);
                SpfHelp.putString2Spf("file_install_app", "key_start_image_list", "");
                AppState.isDarkMode = false;
                LoginActV2.start(BaseAppAct.this);
                clearLoginState();
                loginExpiredDialog.dismiss();
            });
            loginExpiredDialog.setCanceledOnTouchOutside(false);
            loginExpiredDialog.setCancelable(false);
        }
        // The window exists from create(), so its background can be set below whether the show
        // happens now or is deferred.
        showDialogWhenStarted(loginExpiredDialog);// 显示弹框

        // 创建dialog成功之后设置自定义dialog背景，加载shape
        Window window = loginExpiredDialog.getWindow();
        if (window != null) {
            // Night mode is read from the application context here, unlike the activity context
            // used for the text colors above.
            if (NigthModeUtils.isAppNightMode(EasApplication.getInstance().appContext)) {
                window.getDecorView().setBackground(getResources().getDrawable(R.drawable.shape_white_bg_r7_night));
            } else {
                window.getDecorView().setBackground(getResources().getDrawable(R.drawable.shape_white_bg_r7_night_no));
            }
        }
    }

    /**
     * 广播
     *
     * @param bean
     * @param isManual 是否手动检测
     */
    private void broadcastUpdate(AppCheckUpdateBean bean, boolean isManual) {
        // The bean is re-sent as a local broadcast only when VersionCheckTool reports it as an
        // update; it reaches whichever activity currently has the receiver registered, possibly
        // this one.
        if (VersionCheckTool.checkUpdate(bean)) {
            LocalBroadcastManager instance = LocalBroadcastManager.getInstance(BaseAppAct.this);
            Intent intent = new Intent("com.weldetra.zhuyibang.appversion.update");
            Bundle bundle = new Bundle();
            bundle.putSerializable("app_version_update_data", bean);
            bundle.putBoolean("app_version_update_type", isManual);
            intent.putExtras(bundle);
            instance.sendBroadcast(intent);  // 发送广播数据。
        } else {
            // An up-to-date result from an automatic check stays silent; a manual check shows a
            // toast, translated through the language map outside Chinese locales.
            if (isManual) {  // 手动检测才吐丝提示
                String string_new_version_last = getString(R.string.string_new_version_last);
                if (!LanguageUtils.isCN()) {
                    string_new_version_last = GsonUtil.getLanguageMapValue("app_me_the_version_is_newest", string_new_version_last);
                }
                CustomToast.makeText(string_new_version_last).show();
            }
        }
    }

    /**
     * 注册自定义单点登录退出广播变量
     */
    protected void registerUpdateReceiver() {
        // Guarded so that repeated onResume calls never register a second receiver.
        if (autoBoardReceiver == null) {
            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction("com.weldetra.zhuyibang.logoutofdate");//登录过期通知
            myIntentFilter.addAction("com.weldetra.zhuyibang.appversion.update");  // 更新
            autoBoardReceiver = new AutoBaseBoardReceiver();
            if (localBroadcastManager == null) {
                localBroadcastManager = LocalBroadcastManager.getInstance(BaseAppAct.this);
            }
            localBroadcastManager.registerReceiver(autoBoardReceiver, myIntentFilter);
        }
    }

    /**
     * 请求退出
     */
    public void logout(boolean isStart) {
        // The non-cancelable loading dialog stays up until a finishLogout callback dismisses it.
        showLoadingDialog(false, "退出登录中");
        requestLogout(isStart);
    }

    /**
     * 上报设备信息，完成后继续退出登录
     */
    private void requestLogout(boolean isStart) {
        // Builds the device report with the brand as systemType and the device id as udid, using a
        // fixed string when the id is empty.
        Map<String, String> mParams = new HashMap<>();
        String systemType = AppInfoUtil.getDeviceBrand();
        String deviceId = PhoneInfoUtils.getDeviceId(this);
        String udid = TextUtils.isEmpty(deviceId) ? "0123456789" : deviceId;
        mParams.put("systemType", systemType);
        mParams.put("udid", udid);
        // Both outcomes continue to finishLogout, so a failed report never blocks logout.
        LoginRepository.submitCredentials(mParams, new INetResultLister() {
            @Override
            public void netError(Throwable throwable, String errorMSG, int errorCode) {
                finishLogout(isStart);
            }

            @Override
            public void netSuccess(Result resultEntity) {
                finishLogout(isStart);
            }
        });
    }

    private void finishLogout(boolean isStart) {
        //退出登录
        Map<String, String> mParams = new HashMap<>();
        // userId is sent as the string form of AppState.loginType.
        mParams.put("userId", "" + AppState.loginType);
        LoginRepository.requestAuthToken(mParams, new INetResultLister() {
            @Override
            public void netError(Throwable throwable, String errorMSG, int errorCode) {
                // Error and success run the same cleanup, so local session state is cleared
                // whether or not the server accepted the logout.
                dismissLoadingDialog();
                SpfHelp.putBoolean2Spf("file_install_app", "key_is_login", false);
                // isStart false, as passed from openDownloadUrl, clears the session without
                // opening the login screen or resetting the start image list and dark mode.
                if (isStart) {
                    SpfHelp.putString2Spf("file_install_app", "key_start_image_list", "");
                    AppState.isDarkMode = false;
                    LoginActV2.start(BaseAppAct.this);
                }
                clearLoginState();
            }

            @Override
            public void netSuccess(Result resultEntity) {
                dismissLoadingDialog();
                SpfHelp.putBoolean2Spf("file_install_app", "key_is_login", false);
                if (isStart) {
                    SpfHelp.putString2Spf("file_install_app", "key_start_image_list", "");
                    AppState.isDarkMode = false;
                    LoginActV2.start(BaseAppAct.this);
                }
                clearLoginState();
            }
        });
    }

    /**
     * 清除登录状态
     */
    public void clearLoginState() {
        // Closes the floating label, blanks both tokens, marks loggedIn so onDestroy leaves MQTT
        // running, and asks ActivityController to remove the other activities.
        FloatWindowViewShowUtils.getInstance().closerFloawWindowLabel();
        AppState.refreshToken = "";
        AppState.userToken = "";
        loggedIn = true;
        ActivityController.getInstance().removeAllOtherLogin();
    }

    /**
     * 更新进度条
     *
     * @param progress
     */
    public void updateProgress(float progress) {
        // Treats progress as a percentage, so updateProgress(42.5f) becomes setProgress(42.5,
        // 100).
        updateProgressDialog(progress, 100);
    }

    /**
     * 更新进度
     *
     * @param current
     * @param total
     */
    public void updateProgressDialog(float current, int total) {
        // Does nothing when no dialog is showing, so calls after dismissal have no effect.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setProgress(current, total);
        }
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog(boolean isCancelable, String msg) {
        // The old dialog is dismissed before the field is overwritten; otherwise it would stay on
        // screen with no reference left to close it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = ProgressHud.show(BaseAppAct.this, msg, isCancelable, null);
    }

    /**
     * 显示进度条
     *
     * @param isCancelable
     * @param msg
     */
    public void showProgressDialog(boolean isCancelable, String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Same replacement rule as showLoadingDialog, but with the transparent ProgressHud
        // variant.
        loadingDialog = ProgressHud.showTransparent(BaseAppAct.this, msg, isCancelable, null);
    }

    /**
     * 显示App的更新提示
     */
    public void showAppUpdateDialog(AppCheckUpdateBean b) {
        // Continues only when isUpdateCancelledToday returns true for the stored cancel time
        // against now; otherwise the automatic prompt is skipped.
        if (!isUpdateCancelledToday()) {
            return;
        }

        // A new broadcast while the dialog is showing is ignored; once it is closed, a later call
        // builds a fresh dialog and replaces the field.
        if (appUpdateDialog != null && appUpdateDialog.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(BaseAppAct.this);

        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.dialog_alert_app_update, null);
        builder.setView(view);
        // 初始化界面数据
        TextView tvAppVersion = view.findViewById(R.id.tv_dialog_app_version);
        TextView tvUpdateContent = view.findViewById(R.id.tv_dialog_app_update_content);
        TextView tvCancle = view.findViewById(R.id.tv_btn_dialog_app_un_update);
        TextView tvConfirm = view.findViewById(R.id.tv_btn_dialog_app_immediately_update);

        String content = b.getUpdateDescription();
        String newVersion = b.getNewVersion();
        // True when checkUpdateMin reports the minimum version unmet; it hides cancel and also
        // makes confirm log out.
        boolean checkUpdate = VersionCheckTool.checkUpdateMin(b.getMinVersion());

        // 是否强制更新
        if (checkUpdate) {
            // Cancel is hidden when the minimum-version check or the bean's force flag requires
            // the update, leaving confirm as the only exit because the dialog is also
            // non-cancelable.
            tvCancle.setVisibility(View.GONE);
        } else if (b.isForceUpdate()) {
            tvCancle.setVisibility(View.GONE);
        } else {
            tvCancle.setVisibility(View.VISIBLE);
        }

        // For example, a newVersion of "2.3.1" is shown as "V2.3.1".
        tvAppVersion.setText("V" + newVersion);
        String url = b.getApkUrl();
        // Lets long release notes scroll inside the TextView.
        tvUpdateContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvUpdateContent.setText(content);
        String isLoginOut = b.getIsLoginout();

        // 把view赋值给dialog所在的对象
        appUpdateDialog = builder.create();

        // 开始注册dialog监听事件
        tvCancle.setOnClickListener(v -> {
            // 不更新
            SpfHelp.putLong2Spf("file_user_info", "key_cancle_update_last_time",
                    DateUtils.getCurrentSystemTimeStr());
            // The cancel time is stored before dismissal, and isUpdateCancelledToday later reads
            // it back to gate automatic prompts.
            appUpdateDialog.dismiss();
        });

        // Passing checkUpdate as isForce makes openDownloadUrl log out after opening the download
        // page when the minimum version is unmet.
        tvConfirm.setOnClickListener(v -> {
            // 立即更新
            openDownloadUrl(BaseAppAct.this, url, isLoginOut, checkUpdate);
            appUpdateDialog.dismiss();
        });
        appUpdateDialog.setCanceledOnTouchOutside(false);
        appUpdateDialog.setCancelable(false);
        showDialogWhenStarted(appUpdateDialog);

        // 创建dialog成功之后设置自定义dialog背景，加载shape
        Window window = appUpdateDialog.getWindow();
        if (window != null) {
            window.getDecorView().setBackground(getResources().getDrawable(R.mipmap.dialog_app_update_bg));
            // Padding is cleared so the image background fills the window edge to edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is the default screen width minus 56 dp in pixels; for example, 1080 minus a
            // converted 168 gives 912 px. Height wraps the content.
            lp.width = ScreenUtils.getDefaultWidth(BaseAppAct.this) - DensityUtil.dip2px(BaseAppAct.this, 56);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /**
     * 是否可以显示更新弹框
     */
    private boolean isUpdateCancelledToday() {
        // A missing key reads as 0L, so a user who never cancelled is compared from time 0.
        long l = SpfHelp.getLongFormSpf("file_user_info", "key_cancle_update_last_time", 0L);
        long mTime = DateUtils.getCurrentSystemTimeStr();
        // The result comes entirely from DateUtils.geCompareDateStr applied to the last cancel
        // time and now.
        return DateUtils.geCompareDateStr(l, mTime);
    }

    /**
     * 打开页面
     *
     * @param openActClass
     */
    public void openActivity(Class openActClass, boolean finish) {
        openActivityWithExtras(openActClass, finish, null);
    }

    public void openActivityWithExtras(Class openActClass, boolean finish, Bundle extras) {
        Intent intent = new Intent(BaseAppAct.this, openActClass);
        // Null extras are skipped, so the intent carries none.
        if (null != extras)
            intent.putExtras(extras);
        startActivity(intent);
        // finish() runs after startActivity, so the new screen is launched before this one closes.
        if (finish) {
            finish();
        }
    }

    /**
     * 打开APP下载界面
     */
    public void openDownloadUrl(Context context, String url, String isLoginOut, boolean isForce) {
        try {
            Intent action = new Intent();
            action.setAction(Intent.ACTION_VIEW);
            action.addCategory(Intent.CATEGORY_BROWSABLE);
            action.addCategory(Intent.CATEGORY_DEFAULT);
            // The target comes from AppState, not from the url argument: hasSession picks the test
            // pair and otherwise the install pair, and isBound swaps in the second URL of that
            // pair because the later setData overrides the earlier one.
            if (AppState.hasSession) {
                action.setData(Uri.parse(UrlConfig.zybTestAppUrl));
                if (AppState.isBound) {
                    action.setData(Uri.parse(UrlConfig.xybTestAppUrl));
                }
            } else {// 正常跳转
                action.setData(Uri.parse(UrlConfig.appInstallUrl));
                if (AppState.isBound) {
                    action.setData(Uri.parse(UrlConfig.xybInstallUrl));
                }
            }

            // resolveActivity checks that some app can handle the view intent; if none can, a
            // toast asks for a browser and no logout happens.
            if (action.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(action);
                // && binds tighter than ||, so logout runs when isLoginOut equals "1" or when
                // isForce is true; logout(false) clears the session without opening the login
                // screen.
                if (!TextUtils.isEmpty(isLoginOut) && TextUtils.equals("1", isLoginOut) || isForce) {
                    logout(false);
                }
            } else {
                CustomToast.create(BaseAppAct.this,
                        "请下载浏览器", Toast.LENGTH_SHORT, 0, 0).show();
            }
        } catch (Exception e) {
            // Any exception while resolving or starting the intent is only logged.
            Logutils.i(TAG, "==ExceptionpE==" + e);
        }
    }

    /**
     * 开启mqttService
     */
    public void startMqttService(ServiceConnection connection) {
        // The service is looked up by its fully qualified class name, and startService is called
        // only when it is not already running.
        if (!AppInfoUtil.isServiceRunning(BaseAppAct.this, "com.weldetra.zhuyibang.tabMessage.mqttMessage.MqttClientService")) {
            Logutils.i(TAG, "==mIsFirstStartMqtt===开启==");
            Intent startIntent = new Intent(this, MqttClientService.class);
            startService(startIntent);
        }
    }

    /**
     * 订阅直播间
     *
     * @param mIsSubscrible
     */
    public void subscribeLive(final boolean mIsSubscrible, final int i) {
        Logutils.d(TAG, "=subscribleLive==mIsSubscrible==" + mIsSubscrible);
        // Only a true flag schedules anything: eventLive(i, 1) is sent 1000 ms later on a Handler
        // bound to the calling thread's looper.
        if (mIsSubscrible) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBusUtils.getInstance().eventLive(i, 1);
                    Logutils.d(TAG, "=subscribleLive==mIsSubscrible==" + mIsSubscrible);
                }
            }, 1000);
        }
    }

    /**
     * 取消注册单点登录广播变量
     */
    protected void unregisterUpdateReceiver() {
        // Once the receiver is cleared to null, repeated calls do nothing.
        if (autoBoardReceiver != null) {
            if (localBroadcastManager == null) {
                localBroadcastManager = LocalBroadcastManager.getInstance(BaseAppAct.this);
            }
            localBroadcastManager.unregisterReceiver(autoBoardReceiver);
            autoBoardReceiver = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With touchBlockEnabled false, every event passes straight through.
        if (!touchBlockEnabled) {
            return super.dispatchTouchEvent(ev);
        }
        // Because && short-circuits, only ACTION_DOWN reaches the interval check, so moves and ups
        // are never blocked. A down within 300 ms of the previous down is consumed and never
        // reaches the views. Example: downs at 0, 200 and 400 ms; the second is blocked (200 ms),
        // and so is the third, measured from 200.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isTouchWithinInterval()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // Uses cancel and leaves the field pointing at the closed dialog.
            loadingDialog.cancel();
        }
    }

    /**
     * 手动主动检测检测更新
     */
    public void checkAppUpdate(boolean isManual) {
        // A blocking loading dialog with an empty message covers the request, and every callback
        // path dismisses it.
        showLoadingDialog(false, "");
        Map<String, String> parmas = new HashMap<>();
        parmas.put("system", "android");
        AppVersionUpdateRepository.checkUpdate(parmas, new INetResultLister() {
            @Override
            public void netError(Throwable throwable, String errorMSG, int errorCode) {
                dismissLoadingDialog();
            }

            @Override
            public void netNoDate() {
                dismissLoadingDialog();
            }

            @Override
            public void netSuccess(Result resultEntity) {
                // resultEntity.data is cast to AppCheckUpdateBean and handed to broadcastUpdate
                // together with the manual flag.
                AppCheckUpdateBean data = (AppCheckUpdateBean) resultEntity.data;
                broadcastUpdate(data, isManual);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logutils.d(TAG, "==savedInstanceState===" + savedInstanceState);
        // A non-null bundle means the activity is being recreated. Instead of restoring state, the
        // app relaunches StartAct in a cleared new task, and this instance finishes before it is
        // added to ActivityController.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, StartAct.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }

        // onDestroy undoes this registration, and isActivityRunning counts it when deciding
        // whether to stop MQTT.
        ActivityController.getInstance().addActivity(this);
        if (immersionEnabled) {
            // Both branches use a white status bar; night mode switches to light icons and day
            // mode to dark icons.
            if (NigthModeUtils.isAppNightMode(BaseAppAct.this)) {
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.color_white)
                        .init();
            } else {
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.color_white)
                        .init();
            }
        }
        // Grayscale is applied to the whole decor view only when the global dark-mode flag is set
        // and the subclass has left grayEnabled true.
        if (AppState.isDarkMode && grayEnabled) {
            //满足全局灰度
            setGrayView(getWindow().getDecorView());
        }
    }

    @Override
    protected void onDestroy() {
        ActivityController.getInstance().removeActivity(BaseAppAct.this);
        // Cached pictures are deleted only for subclasses that set clearCacheOnDestroy.
        if (clearCacheOnDestroy) {
            FileUtils.deleteCachePic();
        }
        Logutils.i(TAG, "===结束进程==removeActivity==" + ActivityController.getInstance().isActivityRunning() + "==mIsLogin==" + loggedIn);
        // MQTT is stopped only when push is enabled, no logout happened in this instance, and no
        // tracked activity remains; removeActivity above runs first, so this instance is not
        // counted.
        if (AppState.isPushEnabled && !loggedIn) {
            if (!ActivityController.getInstance().isActivityRunning()) {// 如果容器里面没有activity
                //结束MQTT的服务
                if (AppInfoUtil.isServiceRunning(BaseAppAct.this, "com.weldetra.zhuyibang.tabMessage.mqttMessage.MqttClientService")) {
                    Intent stopIntent = new Intent(BaseAppAct.this, MqttClientService.class);
                    stopService(stopIntent);
                }
                Logutils.i(TAG, "===结束进程====");
            }
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        Logutils.i(TAG, "==onPause==");
        // Paired with onResume, so only the foreground activity handles login-expiry and update
        // broadcasts.
        unregisterUpdateReceiver();// 取消注册单点登录广播变量
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logutils.i(TAG, "==onResume==");
        registerUpdateReceiver();// 注册自定义单点登录退出广播变量
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read by showDialogWhenStarted and cleared again in onStop.
        started = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
    }

    public void downloadLanguageMap() {
        // Chinese locales use built-in strings, so no language file is fetched.
        if (LanguageUtils.isCN()) {
            return;
        }
        // The URL comes from preferences and defaults to the empty string; both callbacks are
        // empty, so the outcome is neither reported nor retried.
        AsyncRepository.downloadLanguageFile(SpfHelp.getStringFormSpf("file_install_app", "key_app_language_url", ""), true, new INetResultLister() {
            @Override
            public void netError(Throwable throwable, String errorMSG, int errorCode) {
            }

            @Override
            public void netSuccess(Result resultEntity) {
            }
        });
    }

    public void showDefaultPopup() {
        // Passes the dp_80 and dp_60 dimension resource ids as h and v.
        showUserPopup(R.dimen.dp_80, R.dimen.dp_60);
    }

    public void setGrayView(View v) {
        GrayManagerUtil.getInstance().setGrayView(v);
    }

    public void showUserPopup(int h, int v) {
        String name = SpfHelp.getStringFormSpf("file_user_info", "key_user_info_name");
        // The watermark number is the job number, falling back to the plain number key when no job
        // number is stored.
        String number = SpfHelp.getStringFormSpf("file_user_info", "key_user_info_job_number", SpfHelp.getStringFormSpf("file_user_info", "key_user_info_number"));
        // The text is the name, a space, then the number, drawn at size 12 and rotated -10 degrees
        // over this activity.
        WatermarkManager.getInstance()
                .setText(name + " " + number)
                .setTextSize(12)
                .setRotation(-10)
                .show(BaseAppAct.this, h, v);
    }

    public boolean isTouchWithinInterval() {
        // lastTouchTime is updated on every call, even when the touch is then blocked, so a steady
        // run of taps under 300 ms apart stays blocked.
        long now = System.nanoTime();
        long interval = now - lastTouchTime;
        lastTouchTime = now;
        return interval <= touchIntervalNanos;
    }

    protected boolean isStrangeDevice() {
        // Matches Build.DEVICE case-insensitively against a fixed list; two of the entries also
        // require a matching Build.MANUFACTURER.
        boolean strangeDevice =
                "mx5".equalsIgnoreCase(Build.DEVICE) ||
                        "Redmi Note2".equalsIgnoreCase(Build.DEVICE) ||
                        "Z00A_1".equalsIgnoreCase(Build.DEVICE) ||
                        "hwH60-L02".equalsIgnoreCase(Build.DEVICE) ||
                        "hermes".equalsIgnoreCase(Build.DEVICE) ||
                        ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER)) ||
                        ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
        // Logs the decision at error level on every call.
        Logutils.e("xyz1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + strangeDevice);
        return strangeDevice;
    }
}
