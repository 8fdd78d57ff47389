/*
 * Splash screen that waits for a stored privacy-policy agreement, shows a start image, reads
 * push-message extras from the launch intent and, after two seconds, sends the user to login, a
 * token refresh or the main screen. Both the agreed-launch branch and the dialog's accept callback
 * run initStartImage, then initUserAndDomain, which loads saved login state into AppState, picks
 * the base URL and schedules message 1 on StartHandler. That message calls enterApp, which routes
 * on the login flag and the saved cookie time. goMain forwards the push parameters captured
 * earlier, so initStartImage must finish before the timer fires.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.repository.LoginRepository;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FloatWindowViewShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelpUserInfoUtils;
import com.weldetra.zhuyibang.rootcommon.utils.SystemPushUtils;
import com.weldetra.zhuyibang.tabMessage.act.MessagePushApplicationGroupListAct;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;

public class StartActV1 extends AppCompatActivity {

    public static String TAG = "StartActV1";

    @BindView(R.id.tv_btn_quick_experience_show)
    TextView mTvBtnQuickExperienceShow;
    @BindView(R.id.iv_start_bg)
    ImageView mIvStartBg;
    @BindView(R.id.iv_start_company_logo)
    ImageView miv_start_company_logo;
    @BindView(R.id.rl_root_view)
    RelativeLayout mrl_root_view;
    /**
     * Read from key_install_first in initUserAndDomain, where it defaults to true if the key was
     * never written; enterApp writes false, so only the first launch after install sees true.
     */
    private boolean isFirstInstall = true;


    /**
     * 是否同意过政策协议
     */
    private boolean isAgreePolicy = false;


    /**
     * 是否登录标志位
     */
    private boolean isLoggedIn = false;


    /***
     * 启动界面类型(0:正常启动，1：显示悬浮窗后关闭)
     */
    private int startActType = 0;

    /**
     * Created in initUserAndDomain, so it stays null until the policy has been accepted; onDestroy
     * checks for null for that reason.
     */
    private StartHandler handler;
    /****
     * 启动图片的路径地址
     */
    private String startImageUrl;

    /**
     * HTML markup passed to the policy dialog; the bold black span sets the policy title apart
     * inside the body text.
     */
    public String policyText = "为了更好的保护您的个人信息安全，请您务必仔细阅读并充分理解我们的最新更新的" + "<strong> " +
            "<font color='#000000'>《用户隐私政策》</font></strong>。我们严格按照您同意的《用户隐私政策》中的各项条款使用和保护您个人信息。";

    /**
     * 默认启动背景图片资源
     */
    // The list had lost its ids and initStartImage indexes it; the default start image fills it.
    private int[] startBgResIds = {R.mipmap.ic_start_1};


    /**
     * 推送消息跳转的参数
     */
    private int messagePushGroupSessionId;
    /**
     * Filled by initStartImage from the launch intent and forwarded by goMain only when the
     * session id is positive.
     */
    private String messageTitle;
    private int messageType;
    private int unreadCounts;
    /**
     * Saved user id read in initUserAndDomain and copied into AppState.loginType.
     */
    private int userInfoId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity is not the root of its task and was started as a launcher MAIN intent,
        // the app's task already exists; finishing here brings the user back to that task instead
        // of running the splash flow a second time.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                boolean isMain = intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                        Intent.ACTION_MAIN.equals(action);
                if (isMain) {
                    finish();
                    return;
                }
            }
        }

        setContentView(R.layout.act_start);
        // Views must be bound before checkPolicyAgreement, because both of its branches touch the
        // bound views.
        ButterKnife.bind(this);
        checkPolicyAgreement();
    }

    //检查是否已同意隐私政策，未同意则弹出协议框
    private void checkPolicyAgreement() {
        Logutils.i(TAG, "==changeIsAgree====start==");
        // Defaults to false, so a fresh install always gets the dialog. The field keeps this
        // value; accepting the dialog later writes the preference but leaves the field false.
        isAgreePolicy = SpfHelp.getBooleanFormSpf("file_install_app", "key_is_agree_policy", false);
        if (!isAgreePolicy) {
            showPolicyDialog();
        } else {
            // Same steps in the same order as the dialog's accept callback: initStartImage reads
            // the intent extras that enterApp and goMain use later, and initUserAndDomain
            // schedules the timer that calls enterApp.
            ImmersionBar.with(this).transparentBar().fullScreen(true).init();
            initStartImage();
            initUserAndDomain();
        }
    }


    private void enterApp() {
        // Written before routing, whichever branch runs, so later launches read key_install_first
        // as false.
        SpfHelp.putBoolean2Spf("file_install_app", "key_install_first", false);
        Logutils.i(TAG, "==mIsLogin===" + isLoggedIn + "==mStartActType==" + startActType);
        // Type 1 comes from the start_act_type extra: the floating window label is shown and the
        // splash closes without opening another screen.
        if (startActType == 1) {
            FloatWindowViewShowUtils.getInstance().showFloawViewLabel();
            finish();
        } else {
            if (isLoggedIn) {
                // The saved cookie time defaults to 0 when it was never stored. If the first
                // comparison with the current time holds, the user goes to login; if the second
                // holds, the token is refreshed; if neither holds, the saved token is kept and the
                // main screen opens directly.
                long startSaveTime = SpfHelp.getLongFormSpf("file_user_info", "key_user_cookie_last_time", 0L);
                long endSUbTime = DateUtils.getCurrentSystemTimeStr();
                if (DateUtils.getCompareDateSevenStr(startSaveTime, endSUbTime)) {
                    goLogin();
                } else if (DateUtils.geCompareDateStr(startSaveTime, endSUbTime)) {
                    refreshUserToken();
                } else {
                    goMain();
                }

            } else {
                goLogin();
            }

        }
    }


    /***刷新当前登录用户的Token*/
    private void refreshUserToken() {
        // Every outcome ends in goMain, so a failed or empty refresh keeps the token that
        // initUserAndDomain loaded from preferences.
        LoginRepository.checkDataAvailable(new INetResultLister() {

            @Override
            public void netSuccess(Result result) {
                // The refreshed token is expected as a String in result.data. refreshToken is
                // rebuilt as tokenKey=token, and both are saved with the current time, so the next
                // launch's date checks start from now.
                String refreshToken = (String) result.data;
                AppState.userToken = refreshToken;
                AppState.refreshToken = AppState.tokenKey + "=" + AppState.userToken;
                //存储用户的Token
                long currentTime = DateUtils.getCurrentSystemTimeStr();
                SpfHelpUserInfoUtils.putUserTokenStr(refreshToken, AppState.refreshToken, currentTime);
                goMain();
            }

            @Override
            public void netNoDate() {
                goMain();
            }

            @Override
            public void netError(Throwable e, String code, int status) {
                goMain();
            }
        });
    }

    /**
     * 初始化启动图片，并读取推送消息跳转的参数
     */
    private void initStartImage() {
        // The custom start image path and the bounds of its display window come from preferences;
        // if any of them is empty, the bundled image is used.
        startImageUrl = SpfHelp.getStringFormSpf("file_install_app", "key_start_image", "");
        String mDisableTime = SpfHelp.getStringFormSpf("file_install_app", "key_start_image_start_time", "");
        String mEndTime = SpfHelp.getStringFormSpf("file_install_app", "key_start_image_end_time", "");
        miv_start_company_logo.setVisibility(View.GONE);
        mIvStartBg.setVisibility(View.VISIBLE);
        // Gives an index from 0 to length-1 because Math.random() is below 1. With length 1 and a
        // draw of 0.73, the product 0.73 truncates to 0, so the single bundled image is always
        // chosen.
        int max = (int) (startBgResIds.length * Math.random());
        //随机选取其中一张
        if (!TextUtils.isEmpty(startImageUrl) && DateUtils.isBetweenTime(mDisableTime, mEndTime)) {
            ImageViewUtils.setGlideFileImage(startImageUrl, mIvStartBg, startBgResIds[max]);
        } else {
            mIvStartBg.setImageDrawable(ContextCompat.getDrawable(this, startBgResIds[max]));
        }
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // Int extras are read first; pushes that send the same keys as strings are handled
                // below and can override them.
                messagePushGroupSessionId = intent.getIntExtra("message_push_group_session_id", 0);
                unreadCounts = intent.getIntExtra("message_unread_counts", 0);
                messageTitle = intent.getStringExtra("message_push_group_session_title");
                messageType = intent.getIntExtra("message_push_group_session_type", 0);
                startActType = intent.getIntExtra("start_act_type", 0);
                String messageSessionIdStr = intent.getStringExtra("message_push_group_session_id");
                String messageUnReadCountStr = intent.getStringExtra("message_unread_counts");
                String messageTitleStr = intent.getStringExtra("message_push_group_session_title");
                String messageTypeStr = intent.getStringExtra("message_push_group_session_type");
                // String values override only when the session id string parses to a positive
                // number. "42" replaces the session id, count, title and type, while "abc" parses
                // to 0 and leaves the int extras in place. Inside that branch an unparsable count
                // or type becomes 0, and the string title replaces the earlier one even when it is
                // null.
                if (!TextUtils.isEmpty(messageSessionIdStr)) {
                    int messageSessionId = 0;
                    try {
                        messageSessionId = Integer.parseInt(messageSessionIdStr);
                    } catch (Exception e) {
                    }
                    if (messageSessionId > 0) {
                        messagePushGroupSessionId = messageSessionId;
                        int messageItemCount = 0;
                        try {
                            messageItemCount = Integer.parseInt(messageUnReadCountStr);
                        } catch (Exception e) {
                        }
                        unreadCounts = messageItemCount;
                        messageTitle = messageTitleStr;
                        int messageType = 0;
                        try {
                            messageType = Integer.parseInt(messageTypeStr);
                        } catch (Exception e) {
                        }
                        this.messageType = messageType;
                    }
                }
            } catch (Exception e) {
            }
        }
        Logutils.i(TAG, "==mStartImage=" + startImageUrl + "===mStartActType==" + startActType);
        Logutils.i(TAG, "==mMessagePushGroupSessionId==" + messagePushGroupSessionId + "===mMessageUnReadCount==" +
                unreadCounts + "===mMessageTitle==" + messageTitle + "==mMessageType=" + messageType);
    }

    private void initUserAndDomain() {
        // Loads login state saved by earlier sessions into fields and AppState before the timer is
        // scheduled, so enterApp and later network calls see it.
        isFirstInstall = SpfHelp.getBooleanFormSpf("file_install_app", "key_install_first", true);
        AppState.isLoggedIn = SpfHelp.getBooleanFormSpf("file_install_app", "key_is_show_work_space_guide", false);
        isLoggedIn = SpfHelp.getBooleanFormSpf("file_install_app", "key_is_login", false);
        userInfoId = SpfHelp.getIntFormSpf("file_user_info", "key_user_info_id");
        //往config表里面赋值
        AppState.userToken = SpfHelp.getStringFormSpf("file_user_info", "key_user_token");
        AppState.refreshToken = SpfHelp.getStringFormSpf("file_user_info", "key_user_cookie");
        AppState.loginType = userInfoId;
        AppState.loadingMode = SpfHelp.getIntFormSpf("file_user_info", "key_user_type", 1);
        // Push registration runs only on the first launch after install; the quick-experience
        // button is hidden in both branches.
        if (isFirstInstall) {
            mTvBtnQuickExperienceShow.setVisibility(View.GONE);
            SystemPushUtils.initPushInfo();
        } else {
            mTvBtnQuickExperienceShow.setVisibility(View.GONE);
        }
        /***查找存储的URL*/
        String currentDomainUrl = SpfHelp.getStringFormSpf("file_url_info", "key_current_domian_url", UrlConfig.prodWebUrl);
        if (!TextUtils.isEmpty(currentDomainUrl) && currentDomainUrl.contains(UrlConfig.devAppId)) {
            AppState.hasSession = true;
            UrlConfig.prodWebUrl = UrlConfig.devBaseUrl;
        } else {
            AppState.hasSession = false;
            UrlConfig.prodWebUrl = UrlConfig.webBaseUrl;
        }
        //启动图片延时
        handler = new StartHandler(this);
        handler.sendEmptyMessageDelayed(1, 2000L);
        Logutils.i(TAG, "===initViewShow===mIsFirstInstallApp==" + isFirstInstall);
    }

    @OnClick(R.id.tv_btn_quick_experience_show)
    public void onViewClicked() {
        enterApp();
    }

    private void showPolicyDialog() {
        // Declining only finishes the splash and initialises nothing; accepting stores the
        // agreement and runs the same setup as a launch that was already agreed.
        DialogShowUtils.showPolicyAlertDialog(this, 0.7f, 50, policyText, new
                ErrorCallback() {
                    @Override
                    public void onError() {
                        //点击不同意按钮回调：关闭启动页
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        //点击确认默认执行回调：存储是否接受协议的配置字段。并初始化所有数据
                        SpfHelp.putBoolean2Spf("file_install_app", "key_is_agree_policy", true);
                        ImmersionBar.with(StartActV1.this).transparentBar().fullScreen(true).init();
                        initStartImage();
                        initUserAndDomain();
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        //启动图片延时
        if (isAgreePolicy && !handler.hasMessages(1)) {
            handler.sendEmptyMessageDelayed(1, 2000L);
        }
    }

    /**
     * 跳转登录
     */
    private void goLogin() {
        // Clears the stored login flag, so later launches also start at login until sign-in sets
        // it again.
        SpfHelp.putBoolean2Spf("file_install_app", "key_is_login", false);
        LoginActV2.start(this);
        finish();
    }

    /**
     * 跳转主页
     */
    private void goMain() {
        // With a push session id, MainActivity and the message list are started together as one
        // back stack, so leaving the list lands on the main screen; otherwise only the main screen
        // opens.
        if (messagePushGroupSessionId > 0) {
            Intent extIntent = new Intent(this, MessagePushApplicationGroupListAct.class);
            Intent mainClassIntent = new Intent(this, MainActivity.class);
            mainClassIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            extIntent.putExtra("message_push_group_session_id",
                    messagePushGroupSessionId);
            extIntent.putExtra("message_push_group_session_title",
                    messageTitle);
            extIntent.putExtra("message_push_group_session_type",
                    messageType);
            extIntent.putExtra("message_unread_counts", unreadCounts);
            extIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivities(new Intent[]{mainClassIntent, extIntent});
        } else {
            MainActivity.start(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops the pending delayed message, so enterApp cannot run after the activity is
            // gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 启动图片Handler
     */
    private static class StartHandler extends Handler {
        /**
         * Static class with a weak reference, so the delayed message does not keep a destroyed
         * activity alive; handleMessage skips the call once the activity has been collected.
         */
        private WeakReference<StartActV1> activityRef;

        public StartHandler(StartActV1 startAct) {
            activityRef = new WeakReference<StartActV1>(startAct);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StartActV1 startAct = activityRef.get();
            switch (msg.what) {
                case 1:
                    if (startAct != null) {
                        startAct.enterApp();
                    }
                    break;
            }

        }
    }
}
