/*
 * Covers the older entry screens. LoginAct is opened with push-style extras and flags, then logged
 * in through its form. StartActV1 is run after a login whose stored timestamp is backdated, to
 * check that it refreshes the token. StartActV1 is also idled long enough to show that it starts
 * the main screen exactly once.
 */
package com.weldetra.zhuyibang.rootcommon;

import android.content.Intent;
import android.widget.EditText;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.LoginAct;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.act.StartActV1;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

/** The older login screen (opened by a tapped push) logs in; the older start screen refreshes a day-old token. */
public class OlderScreensTest extends AppTestBase {

    @Test
    public void olderLoginFromPush() {
        // The notification-id extra and the clear-top and new-task flags make this intent look
        // like one opened from a tapped push.
        Intent fromPush = new Intent().putExtra("cn.jpush.android.NOTIFICATION_ID", 9)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        LoginAct login = Robolectric.buildActivity(LoginAct.class, fromPush).setup().get();
        ((EditText) login.findViewById(R.id.et_eas_account_number)).setText("lisi");
        ((EditText) login.findViewById(R.id.et_eas_login_password)).setText("Ls@123456");
        click(login.findViewById(R.id.tv_btn_login));
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1002, AppState.loginType);
        assertTrue(SpfHelp.getBooleanFormSpf("file_install_app", "key_is_login", false));
    }

    @Test
    public void olderStartRefreshesToken() {
        logIn("zhangsan", "Zs@123456");
        String old = AppState.userToken;
        // Two days back is 2 × 86,400,000 = 172,800,000 ms. The 24L keeps the product in long
        // arithmetic, and two days is past the day-old refresh point but short of the week
        // SessionExpiryTest uses for expiry.
        SpfHelp.putLong2Spf("file_user_info", "key_user_cookie_last_time", System.currentTimeMillis() - 2 * 24L * 3600 * 1000);
        StartActV1 start = Robolectric.buildActivity(StartActV1.class, new Intent()).setup().get();
        Intent main = nextStarted(start);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The token is read back from storage rather than from memory, so this checks that the
        // refreshed token was persisted.
        assertNotEquals(old, SpfHelp.getStringFormSpf("file_user_info", "key_user_token"));
    }

    @Test
    public void olderStartOpensMainOnce() {
        logIn("zhangsan", "Zs@123456");
        StartActV1 start = Robolectric.buildActivity(StartActV1.class, new Intent()).setup().get();
        // Three seconds of main-looper time runs any delayed posts the start screen schedules, so
        // a second start of the main screen would have had time to happen.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted(start).getComponent().getClassName());
        // The first call to nextStarted consumed the main-screen intent, so a null here means no
        // second screen was started.
        assertNull(org.robolectric.Shadows.shadowOf(start).getNextStartedActivity());
    }
}
