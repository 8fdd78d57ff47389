/*
 * Exercises the login screen's code modes and the ways into them, building a fresh login activity
 * in each test. The type dialog or the lock offer decides which fields are shown. The send button
 * asks the test server for a code, and the test types the code the server recorded back into the
 * form before pressing login. Success shows as the main screen being the next activity started; a
 * refused number shows as a toast.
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

import static org.junit.Assert.*;

/** Log in with a code sent to a phone or an e-mail address. */
public class CodeLoginTest extends AppTestBase {

    @Test
    public void phoneCodeLogin() {
        LoginActV2 login = Robolectric.buildActivity(LoginActV2.class, new Intent()).setup().get();
        // Account mode shows neither code mode's fields nor its send buttons and alerts.
        assertTrue(login.findViewById(R.id.et_eas_login_password).isShown());
        for (int id : new int[]{R.id.et_login_phone_number, R.id.tv_btn_login_send_code, R.id.tv_phone_code_alert,
                R.id.et_login_email_number, R.id.tv_btn_login_email_send_code, R.id.tv_email_code_alert}) {
            // Each hidden view's resource entry name is the failure message, so a failure names
            // the view that is still shown.
            assertFalse(login.getResources().getResourceEntryName(id), login.findViewById(id).isShown());
        }
        click(login.findViewById(R.id.tv_btn_login_type_change));
        Dialog types = ShadowDialog.getLatestDialog();
        // Choosing the message item switches to phone mode: the phone field and its send button
        // appear, and the password and e-mail fields are hidden.
        click(types.findViewById(R.id.pup_tv_btn_message_login));
        assertTrue(login.findViewById(R.id.et_login_phone_number).isShown());
        assertTrue(login.findViewById(R.id.tv_btn_login_send_code).isShown());
        assertFalse(login.findViewById(R.id.et_eas_login_password).isShown());
        assertFalse(login.findViewById(R.id.et_login_email_number).isShown());
        ((EditText) login.findViewById(R.id.et_login_phone_number)).setText("13800000001");
        click(login.findViewById(R.id.tv_btn_login_send_code));
        // The code is read back from the server instead of being known in advance; the first
        // argument is 2 for the phone channel here and 3 for the e-mail one below.
        assertTrue(waitFor(() -> server.lastVerifyCode(2, "13800000001") != null));
        // The alert shows the number masked, keeping the first three and the last four digits:
        // 13800000001 becomes 138****0001.
        assertTrue(waitFor(() -> texts(login.findViewById(R.id.tv_phone_code_alert)).contains("138****0001")));
        ((EditText) login.findViewById(R.id.et_login_phone_code)).setText(server.lastVerifyCode(2, "13800000001"));
        click(login.findViewById(R.id.cb_user_private));
        click(login.findViewById(R.id.tv_btn_login));
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void unknownPhoneGetsNoCode() {
        LoginActV2 login = Robolectric.buildActivity(LoginActV2.class, new Intent()).setup().get();
        click(login.findViewById(R.id.tv_btn_login_type_change));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pup_tv_btn_message_login));
        ((EditText) login.findViewById(R.id.et_login_phone_number)).setText("13900000009");
        click(login.findViewById(R.id.tv_btn_login_send_code));
        // An unbound number gets no code, so the test waits for any toast and then checks its
        // text, which it prints if the check fails.
        assertTrue(waitFor(() -> toast() != null));
        assertTrue(toast(), toast().contains("该手机号未绑定账号"));
    }

    /** After too many wrong passwords the server refuses the password; the app offers code login (here by e-mail). */
    @Test
    public void lockedPasswordLeadsToEmailCode() {
        LoginActV2 login = Robolectric.buildActivity(LoginActV2.class, new Intent()).setup().get();
        click(login.findViewById(R.id.cb_user_private));
        // Ticking the privacy box here opens an agreement dialog, which is accepted before the
        // account and password are typed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_agreee_policy));
        ((EditText) login.findViewById(R.id.et_eas_account_number)).setText("lisi");
        ((EditText) login.findViewById(R.id.et_eas_login_password)).setText("not-it");
        for (int i = 0; i < 5; i++) {
            click(login.findViewById(R.id.tv_btn_login));
            // Each attempt is waited out until the loading dialog closes, so every refusal arrives
            // before the next click; after the fifth, the latest dialog is the code-login offer.
            assertTrue(waitFor(() -> !login.loadingDialog.isShowing()));
        }
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The offer must hold the e-mail login button, and clicking it shows the e-mail form
        // instead of the account form.
        assertNotNull(offer.findViewById(R.id.pub_tv_btn_email_login));
        click(offer.findViewById(R.id.pub_tv_btn_email_login));
        assertTrue(login.findViewById(R.id.ll_email_login_view).isShown());

        ((EditText) login.findViewById(R.id.et_login_email_number)).setText("lisi@contoso.example");
        click(login.findViewById(R.id.tv_btn_login_email_send_code));
        assertTrue(waitFor(() -> server.lastVerifyCode(3, "lisi@contoso.example") != null));
        ((EditText) login.findViewById(R.id.et_login_email_code)).setText(server.lastVerifyCode(3, "lisi@contoso.example"));
        // The box is not ticked again here: it was accepted before the password attempts.
        click(login.findViewById(R.id.tv_btn_login));
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }
}
