/*
 * Checks two push paths. A registration id given to PushMessageReceiverImplVivo before login must
 * reach the stub server bound to user id 1001 once logIn runs. A notification tap, fed to
 * MyPushMessageReceiver by tapped, must open MainActivity with the extra passed through while
 * logged in, and LoginAct once the stored login flag is false.
 */
package com.weldetra.zhuyibang.system;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.rootcommon.act.LoginAct;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.receiver.MyPushMessageReceiver;
import com.weldetra.zhuyibang.rootcommon.receiver.PushMessageReceiverImplVivo;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Map;

import stubserver.StartRoutes;

import static org.junit.Assert.*;

/** A vendor push token reaches the server at login; a tapped notification opens main or login. */
public class PushTest extends AppTestBase {

    /**
     * Sends a notification-opened intent with id 9 and a badge extra to a new receiver, then
     * returns the next activity start recorded on the application's shadow.
     */
    private static Intent tapped(Context app) {
        new MyPushMessageReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 9)
                .putExtra("cn.jpush.android.EXTRA", "{\"badge\":3}"));
        return Shadows.shadowOf((android.app.Application) app).getNextStartedActivity();
    }

    @Test
    public void tokenBoundAtLoginAndTapOpensApp() {
        Context app = RuntimeEnvironment.getApplication();
        new PushMessageReceiverImplVivo().onReceiveRegId(app, "vivo-reg-0042");
        logIn("zhangsan", "Zs@123456");
        assertTrue(waitFor(() -> server.area(StartRoutes.class).devices().stream()
                .anyMatch((Map<String, String> d) -> "vivo-reg-0042".equals(d.get("registrationid")) && "1001".equals(d.get("userId")))));

        Intent open = tapped(app);
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("{\"badge\":3}", open.getStringExtra("cn.jpush.android.EXTRA"));

        // Setting key_is_login to false in the file_install_app preferences is the only change, so
        // it alone turns the same tap toward LoginAct.
        SpfHelp.putBoolean2Spf("file_install_app", "key_is_login", false);
        assertEquals(LoginAct.class.getName(), tapped(app).getComponent().getClassName());
    }
}
