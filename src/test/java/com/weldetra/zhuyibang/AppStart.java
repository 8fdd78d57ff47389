package com.weldetra.zhuyibang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.weldetra.zhuyibang.rootcommon.act.LoginActV2;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.act.StartAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): does the host's part under Robolectric. AppTestBase starts stubs/server and
 * the MQTT broker and points UrlConfig at them; this launches StartAct as the launcher does, and
 * prints what each screen shows: privacy consent, guide, LoginActV2, MainActivity and its tabs.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * (-Daccount=... -Dpassword=... to log in as another seeded user).
 */
public class AppStart extends AppTestBase {

    private static void show(String screen, View root) {
        System.out.println("== " + screen + ": " + texts(root));
    }

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartAct start = Robolectric.buildActivity(StartAct.class, launch).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog consent = ShadowDialog.getLatestDialog();
        show("StartAct, privacy consent", consent.getWindow().getDecorView());
        click(consent.findViewById(R.id.tv_btn_agreee_policy));
        show("StartAct, guide", start.getWindow().getDecorView());
        click(start.findViewById(R.id.tv_btn_start_in));

        LoginActV2 login = Robolectric.buildActivity(LoginActV2.class, nextStarted(start)).setup().get();
        show("LoginActV2", login.getWindow().getDecorView());
        ((EditText) login.findViewById(R.id.et_eas_account_number)).setText(System.getProperty("account", "zhangsan"));
        ((EditText) login.findViewById(R.id.et_eas_login_password)).setText(System.getProperty("password", "Zs@123456"));
        click(login.findViewById(R.id.cb_user_private));
        click(login.findViewById(R.id.tv_btn_login));
        Intent next = nextStarted(login);
        if (next == null) {
            System.out.println("== LoginActV2 says: " + toast());
            return;
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup pager = main.findViewById(R.id.nsvp_cntent);
        int[] tabs = {R.id.cv_main_tab_1, R.id.cv_main_tab_2, R.id.cv_main_tab_3, R.id.cv_main_tab_mine};
        String[] names = {"消息", "通讯录", "工作台", "我的"};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            long until = System.currentTimeMillis() + 3000;
            waitFor(() -> System.currentTimeMillis() > until);
            show("MainActivity, tab " + names[i], page(pager));
        }
    }

    /** The page that the pager shows now. */
    private static View page(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View c = pager.getChildAt(i);
            if (c.getLeft() == pager.getScrollX()) return c;
        }
        return pager;
    }
}
