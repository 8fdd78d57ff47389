package com.weldetra.zhuyibang.rootcommon;

import android.content.Intent;
import android.widget.EditText;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.LoginActV2;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Logs in through LoginActV2 as a person does (account and password). */
public abstract class LoggedInTestBase extends AppTestBase {

    /** Returns the MainActivity intent that the login starts. */
    protected static Intent logIn(String account, String password) {
        LoginActV2 login = Robolectric.buildActivity(LoginActV2.class, new Intent()).setup().get();
        ((EditText) login.findViewById(R.id.et_eas_account_number)).setText(account);
        ((EditText) login.findViewById(R.id.et_eas_login_password)).setText(password);
        click(login.findViewById(R.id.cb_user_private));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_agreee_policy));
        click(login.findViewById(R.id.tv_btn_login));
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }
}
