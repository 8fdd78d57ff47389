/*
 * Walks the first run: the privacy consent dialog, the guide's start button, the
 * account-and-password login form, and then the main screen with its four tabs and the user's
 * name. The same first steps also check that a wrong password is reported by toast with no screen
 * started, and that an en-US first run shows an English login button.
 */
package com.weldetra.zhuyibang.rootcommon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.LoginActV2;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.act.StartAct;
import com.weldetra.zhuyibang.rootcommon.config.AppState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/** Privacy consent, the guide, login with account and password, the main screen. */
public class StartTest extends AppTestBase {

    /**
     * Shared opening for each test: agrees in the consent dialog, leaves the guide, and returns
     * the LoginActV2 built from the intent the start screen fired.
     */
    private LoginActV2 consentAndGuide() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartAct start = Robolectric.buildActivity(StartAct.class, launch).setup().get();
        // The consent dialog comes up after the start screen's setup, so it is waited for.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(texts(consent.getWindow().getDecorView()).contains("《用户隐私政策》"));
        click(consent.findViewById(R.id.tv_btn_agreee_policy));
        click(start.findViewById(R.id.tv_btn_start_in));
        Intent next = nextStarted(start);
        assertEquals(LoginActV2.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActV2.class, next).setup().get();
    }

    /**
     * A separate helper from the two-string logIn used elsewhere: this one fills in and submits
     * the real login form.
     */
    private void logIn(LoginActV2 login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_eas_account_number)).setText(account);
        ((EditText) login.findViewById(R.id.et_eas_login_password)).setText(password);
        // The agreement box is ticked after the fields are filled and before the login tap.
        click(login.findViewById(R.id.cb_user_private));
        click(login.findViewById(R.id.tv_btn_login));
    }

    @Test
    public void consentGuideLoginMain() {
        LoginActV2 login = consentAndGuide();
        logIn(login, "zhangsan", "Zs@123456");
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Activity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // the four tabs, and the workspace greeting from the server's user
        assertTrue(waitFor(() -> texts(m.getWindow().getDecorView()).contains("张三")));
        // The whole screen's text is read once after the name appears, and is used both as the
        // search text and as the failure message.
        String shown = texts(m.getWindow().getDecorView());
        for (String tab : new String[]{"消息", "通讯录", "工作台", "我的"}) assertTrue(shown, shown.contains(tab));
    }

    @Test
    public void wrongPasswordIsReported() {
        LoginActV2 login = consentAndGuide();
        logIn(login, "zhangsan", "wrong-password");
        assertTrue(waitFor(() -> toast() != null));
        assertTrue(toast(), toast().contains("账号或密码错误"));
        // A failed login must start no screen.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void englishFirstRunLogsInInEnglish() {
        // An English first run changes these shared statics, so they are saved here and restored
        // in finally.
        String tag = AppState.currentTag;
        java.util.Map<String, String> pack = AppState.requestHeaders;
        try {
            LoginActV2 login = consentAndGuide();
            assertEquals("Log in", ((TextView) login.findViewById(R.id.tv_btn_login)).getText().toString());
        } finally { // the tests after this one run on a Chinese system
            AppState.currentTag = tag;
            AppState.requestHeaders = pack;
        }
    }
}
