/*
 * Backdates the stored login time and starts either MainActivity or StartAct. At eight days, the
 * main screen shows an expiry dialog that leads to login, and the start screen routes straight to
 * login; both clear the stored login flag. At two days, the main screen gets a new token that is
 * stored, matches memory, and comes with a fresh timestamp.
 */
package com.weldetra.zhuyibang.rootcommon;

import android.app.Dialog;
import android.content.Intent;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.LoginActV2;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.act.StartAct;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

/** A login a week old expires (main: dialog, then login; start: login); a day old gets a fresh token. */
public class SessionExpiryTest extends AppTestBase {

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms. The L keeps the whole product in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Stores a login time that many milliseconds in the past; for example, loginAge(8 * DAY) makes
     * the login 691,200,000 ms old.
     */
    private static void loginAge(long millis) {
        SpfHelp.putLong2Spf("file_user_info", "key_user_cookie_last_time", System.currentTimeMillis() - millis);
    }

    @Test
    public void weekOldLoginExpires() {
        Intent main = logIn("zhangsan", "Zs@123456");
        loginAge(8 * DAY);
        MainActivity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的登录已过期")));
        Dialog expired = ShadowDialog.getLatestDialog();
        click(expired.findViewById(R.id.tv_btn_dialog_confirm));
        Intent next = nextStarted(m);
        assertEquals(LoginActV2.class.getName(), next.getComponent().getClassName());
        assertFalse(SpfHelp.getBooleanFormSpf("file_install_app", "key_is_login", true));
    }

    @Test
    public void dayOldLoginRefreshesToken() {
        Intent main = logIn("zhangsan", "Zs@123456");
        String old = AppState.userToken;
        loginAge(2 * DAY);
        // The refresh completes after setup returns, so the token change below is waited for
        // rather than read at once.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertTrue(waitFor(() -> !old.equals(SpfHelp.getStringFormSpf("file_user_info", "key_user_token"))));
        // The token held in AppState and the stored one must agree, so later requests use the new
        // token.
        assertEquals(AppState.userToken, SpfHelp.getStringFormSpf("file_user_info", "key_user_token"));
        long age = System.currentTimeMillis() - SpfHelp.getLongFormSpf("file_user_info", "key_user_cookie_last_time", 0);
        // The timestamp was reset along with the token, so the stored login is now under a day
        // old.
        assertTrue(age < DAY);
    }

    @Test
    public void weekOldLoginStartsAtLogin() {
        logIn("zhangsan", "Zs@123456");
        // Turning off the guide and first-install flags makes the start screen route on the login
        // state alone.
        SpfHelp.putBoolean2Spf("file_install_app", "key_guide_show", false);
        SpfHelp.putBoolean2Spf("file_install_app", "key_install_first", false);
        loginAge(8 * DAY);
        // A launcher intent, so the start screen takes its normal cold-start path.
        StartAct start = Robolectric.buildActivity(StartAct.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        assertEquals(LoginActV2.class.getName(), nextStarted(start).getComponent().getClassName());
        assertFalse(SpfHelp.getBooleanFormSpf("file_install_app", "key_is_login", true));
    }
}
