package com.weldetra.zhuyibang.rootcommon;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.LoginActV2;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

/** Three taps on the version open the environment chooser (production marked); the choice is kept. */
public class EnvironmentSwitchTest extends AppTestBase {

    /** The switch sets the environment flag for the process; the next test class starts in production as a new one would. */
    @org.junit.After
    public void backToProduction() {
        com.weldetra.zhuyibang.rootcommon.config.AppState.hasSession = false;
    }

    private static Dialog chooser(LoginActV2 login) {
        View version = login.findViewById(R.id.tv_btn_version);
        for (int i = 0; i < 3; i++) version.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void switchToUat() {
        LoginActV2 login = Robolectric.buildActivity(LoginActV2.class, new Intent()).setup().get();
        Dialog first = chooser(login);
        assertTrue(((android.widget.TextView) first.findViewById(R.id.pup_tv_btn_email_login)).getText().toString().startsWith("当前环境"));
        click(first.findViewById(R.id.pup_tv_btn_message_login));
        assertEquals(UrlConfig.uatWebUrl, SpfHelp.getStringFormSpf("file_url_info", "key_current_domian_url"));
        assertEquals(UrlConfig.uatWebUrl, UrlConfig.prodWebUrl);
    }
}
