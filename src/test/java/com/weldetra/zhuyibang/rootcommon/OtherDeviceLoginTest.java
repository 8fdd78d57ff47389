/*
 * Creates a server session for wangwu on another device before the app logs in. The test agrees to
 * the privacy policy, submits the login form, waits for the other-device warning dialog and goes
 * ahead, then expects the main screen to start.
 */
package com.weldetra.zhuyibang.rootcommon;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.LoginActV2;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.*;

/** An account signed in on another device: the server asks first, the person confirms, the other session ends. */
public class OtherDeviceLoginTest extends AppTestBase {

    @Test
    public void confirmTakesOverOtherDevice() {
        StubServer.Session tablet;
        // The account lookup and the session creation both run under the server object's lock.
        synchronized (server) {
            StubServer.Account wangwu = server.findAccount("wangwu");
            // A device id different from the app's own, so the server sees the account already
            // signed in elsewhere.
            tablet = server.newSession(wangwu, wangwu.members.get(0), "tablet-01");
        }
        LoginActV2 login = Robolectric.buildActivity(LoginActV2.class, new Intent()).setup().get();
        // Ticking the privacy box brings up the policy dialog, which must be agreed to before
        // login.
        click(login.findViewById(R.id.cb_user_private));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_agreee_policy));
        ((EditText) login.findViewById(R.id.et_eas_account_number)).setText("wangwu");
        ((EditText) login.findViewById(R.id.et_eas_login_password)).setText("Ww@123456");
        click(login.findViewById(R.id.tv_btn_login));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该账号已在其他设备登录")));
        assertFalse(server.sessions().contains(tablet));
        Dialog ask = ShadowDialog.getLatestDialog();
        // Going ahead in the warning dialog is what lets this login continue to the main screen.
        click(ask.findViewById(R.id.pub_tv_btn_cancle));
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }
}
