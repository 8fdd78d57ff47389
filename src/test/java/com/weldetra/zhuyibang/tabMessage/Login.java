package com.weldetra.zhuyibang.tabMessage;

import android.content.Intent;
import android.widget.EditText;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.LoginActV2;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;

/**
 * Logs in through LoginActV2 as a person does, after StartAct's language setting; returns the
 * Intent it starts (MainActivity).
 */
public abstract class Login extends AppTestBase {
    public static Intent as(String account, String password) {
        // what StartAct.initPrefs sets before any screen: the app language (system by default)
        com.weldetra.zhuyibang.rootcommon.config.AppState.currentTag = com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils
                .getSystemLanguage(org.robolectric.RuntimeEnvironment.getApplication());
        LoginActV2 login = Robolectric.buildActivity(LoginActV2.class, new Intent()).setup().get();
        ((EditText) login.findViewById(R.id.et_eas_account_number)).setText(account);
        ((EditText) login.findViewById(R.id.et_eas_login_password)).setText(password);
        click(login.findViewById(R.id.cb_user_private));
        click(login.findViewById(R.id.tv_btn_login));
        Intent main = nextStarted(login);
        assertNotNull("login failed: " + toast(), main);
        return main;
    }

    /**
     * Lays a list out on a tall page: MainActivity's layout leaves its pager no height on the
     * small screen (request to lead), and the rows of a chat are taller than the screen.
     */
    public static void layOut(android.view.View list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
    }
}
