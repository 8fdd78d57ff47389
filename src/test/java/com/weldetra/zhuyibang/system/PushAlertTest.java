/*
 * Sends the push-alert broadcast with a title and content, waits for the dialog it raises and
 * checks both strings appear in its views, then taps confirm and expects the dialog gone and
 * LoginAct started.
 */
package com.weldetra.zhuyibang.system;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.LoginAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

/** The push alert broadcast shows its title and text; confirming opens login. */
public class PushAlertTest extends AppTestBase {

    @Test
    public void alertLeadsToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to receivers in the app's own package.
        app.sendBroadcast(new Intent("broad_cast_action_push_notification_alert").setPackage(app.getPackageName())
                .putExtra("title", "账号提醒").putExtra("content", "您的账号已在另一台设备登录"));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog alert = ShadowDialog.getLatestDialog();
        String shown = texts(alert.getWindow().getDecorView());
        assertTrue(shown, shown.contains("账号提醒") && shown.contains("您的账号已在另一台设备登录"));
        click(alert.findViewById(R.id.tv_btn_dialog_confirm));
        assertFalse(alert.isShowing());
        // The single confirm tap must both dismiss the dialog and record a start of LoginAct on
        // the application's shadow.
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
    }
}
