package com.weldetra.zhuyibang;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.LoginActV2;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.bean.LoginResultBean;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.repository.LoginRepository;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelpUserInfoUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubBroker;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Runs the app under Robolectric against stubs/server and its MQTT broker: the URL settings of
 * UrlConfig point at them before EasApplication starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;
    protected static StubBroker broker;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        broker = server.startBroker(0, 0);
        pointAt(server.baseUrl(), broker.wsUrl());
        if (Boolean.getBoolean("app.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The device's decoder (Robolectric forgets it after each test): any sound or video opens, as a short clip like the scan tone. */
    @Before
    public void decodeMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
    }

    /** The app keeps some dialogs in static fields: close what a test left open, as a person would. */
    @After
    public void closeDialogs() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) d.dismiss();
        }
    }

    /** The device stands at a place ("lat,lng", which the location stand-ins read), and the app may locate it. */
    protected static void standAt(String latLng) {
        System.setProperty("stub.location", latLng);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void leavePlace() {
        System.clearProperty("stub.location");
    }

    /** What StartAct sets at launch before any screen or request: the app language (the system's by default). */
    private static void startLanguage() {
        AppState.currentTag = LanguageUtils.getSystemLanguage(RuntimeEnvironment.getApplication());
    }

    /**
     * Logs in through LoginActV2 as a person does (account and password, agreeing to the privacy
     * policy), after StartAct's language setting; returns the MainActivity intent that the login starts.
     */
    protected static Intent logIn(String account, String password) {
        startLanguage();
        LoginActV2 login = Robolectric.buildActivity(LoginActV2.class, new Intent()).setup().get();
        ((EditText) login.findViewById(R.id.et_eas_account_number)).setText(account);
        ((EditText) login.findViewById(R.id.et_eas_login_password)).setText(password);
        click(login.findViewById(R.id.cb_user_private));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_agreee_policy));
        click(login.findViewById(R.id.tv_btn_login));
        Intent main = nextStarted(login);
        assertNotNull("login failed: " + toast(), main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    /**
     * A logged-in user without the login screen: LoginActV2's request (LoginRepository.verifyAccount)
     * and what its onLoginSuccess keeps (AppState, SpfHelpUserInfoUtils), after StartAct's language
     * setting. Returns the user id.
     */
    protected static int logInWithoutScreen(String account, String password) {
        startLanguage();
        Map<String, String> params = new HashMap<>();
        params.put("account", Base64.encodeToString(account.getBytes(), Base64.DEFAULT));
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        params.put("accountType", "1");
        params.put("encrypr", "1");
        params.put("deviceType", "android");
        params.put("controlNo", "0123456789");
        params.put("version", "35");
        Result[] answer = new Result[1];
        LoginRepository.verifyAccount(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                answer[0] = result;
            }

            @Override
            public void netError(Throwable error, String msg, int code) {
            }
        });
        assertTrue("login failed", waitFor(() -> answer[0] != null));
        LoginResultBean bean = (LoginResultBean) answer[0].data;
        int userId = bean.getUser().getId();
        AppState.loginResult = bean;
        AppState.loginUser = bean.getUser();
        AppState.loginType = userId;
        AppState.loadingMode = bean.getUser().getUserType();
        AppState.userToken = bean.getZYB_TOKEN();
        AppState.refreshToken = AppState.tokenKey + "=" + AppState.userToken;
        SpfHelpUserInfoUtils.putUserInfoStr(userId, AppState.userToken, AppState.refreshToken,
                bean.getUser().getWorkStatus(), bean.getUser().getName(), bean.getUser().getUsername(),
                System.currentTimeMillis(), bean.getLoginLogId(), bean.getUser().getUserType());
        return userId;
    }

    /** Lays a list out on a tall page, so that rows taller than the small screen are bound too. */
    protected static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
    }

    /** The setting: every web and MQTT address of UrlConfig at this machine. */
    public static void pointAt(String base, String mqtt) {
        UrlConfig.prodWebUrl = UrlConfig.webBaseUrl = UrlConfig.uatWebUrl = base;
        UrlConfig.baseUrl = UrlConfig.devBaseUrl = UrlConfig.uatBaseUrl = base;
        UrlConfig.prodMqttUrl = UrlConfig.devMqttUrl = UrlConfig.uatMqttUrl = mqtt;
    }

    /** Runs the main looper (and its delayed messages) until the condition holds or 30 s pass (room for slow machines). */
    protected static boolean waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        while (System.currentTimeMillis() < end) {
            main.idle();
            if (done.getAsBoolean()) return true;
            main.idleFor(java.time.Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        }
        return done.getAsBoolean();
    }

    /** A tap: ButterKnife's listeners take one click until the main looper has run again. */
    protected static void click(View v) {
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity that the app starts, and takes it off the list; null if none. */
    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the latest toast (the app's CustomToast shows its text in its own view), or null. */
    protected static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : t.getView() != null ? texts(t.getView()) : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** All the text that a view tree shows, for assertions and for the start's print-out. */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) b.append(t).append(" | ");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), b);
        }
    }
}
