/*
 * Drives a logged-in main screen through logout from the Me tab. It waits past the tap throttle,
 * taps the logout button and goes ahead in the confirmation dialog. It then checks three effects:
 * the next screen started is LoginActV2, the server holds no session for the account, and the
 * stored login flag is false.
 */
package com.weldetra.zhuyibang.rootcommon;

import android.app.Dialog;
import android.content.Intent;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.LoginActV2;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

/** Log out from the Me tab: the server ends the session, the app goes to login. */
public class LogoutTest extends AppTestBase {

    @Test
    public void logoutFromMeTab() throws InterruptedException {
        MainActivity m = Robolectric.buildActivity(MainActivity.class, logIn("zhangsan", "Zs@123456")).setup().get();
        // Exactly one session exists before logout, so the count of zero at the end shows that
        // this logout ended it and that there had been one to end.
        assertEquals(1, server.sessions().stream().filter(s -> s.account.account.equals("zhangsan")).count());
        click(m.findViewById(R.id.cv_main_tab_mine));
        assertTrue(waitFor(() -> m.findViewById(R.id.tv_btn_out_login) != null && m.findViewById(R.id.tv_btn_out_login).isShown()));
        Thread.sleep(1100); // a person's next tap: the app drops taps within a second of the last
        click(m.findViewById(R.id.tv_btn_out_login));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()), texts(confirm.getWindow().getDecorView()).contains(m.getString(R.string.string_confirm_login_out)));
        // In this dialog, tapping pub_tv_btn_cancle is what goes ahead with the logout, as the
        // checks below show.
        click(confirm.findViewById(R.id.pub_tv_btn_cancle));
        Intent next = nextStarted(m);
        assertEquals(LoginActV2.class.getName(), next.getComponent().getClassName());
        assertEquals(0, server.sessions().stream().filter(s -> s.account.account.equals("zhangsan")).count());
        // The default passed here is true, so the assertion passes only when a false value was
        // actually stored, not when the key is merely absent.
        assertFalse(SpfHelp.getBooleanFormSpf("file_install_app", "key_is_login", true));
    }
}
