/*
 * First, a manual check from the Me tab reports that the app is already on the latest version. The
 * test then publishes release 1.1 and rebuilds the main screen, whose startup check shows the
 * release description with no "not now" button. Last, it registers an activity that opens https
 * links, taps update, and expects the install URL to open and the login to be cleared on the app
 * and the server.
 */
package com.weldetra.zhuyibang.rootcommon;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.google.gson.JsonObject;
import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StartRoutes;

import static org.junit.Assert.*;

/** The manual check finds nothing new; a published forced release is offered with no "not now", and taking it logs out. */
public class UpdateCheckTest extends AppTestBase {

    @Test
    public void manualThenForcedUpdate() throws InterruptedException {
        MainActivity m = Robolectric.buildActivity(MainActivity.class, logIn("zhangsan", "Zs@123456")).setup().get();
        click(m.findViewById(R.id.cv_main_tab_mine));
        assertTrue(waitFor(() -> m.findViewById(R.id.ll_btn_update) != null && m.findViewById(R.id.ll_btn_update).isShown()));
        Thread.sleep(1100); // a person's next tap: the Me tab drops taps within a second of the last
        click(m.findViewById(R.id.ll_btn_update));
        // This toast is the latest-version message, shown because no newer release has been
        // published yet.
        assertTrue(waitFor(() -> toast() != null && toast().contains(m.getString(R.string.string_new_version_last))));

        JsonObject release = new JsonObject();
        release.addProperty("system", "android");
        release.addProperty("newVersion", "1.1");
        release.addProperty("minVersion", "1.1");
        release.addProperty("forceUpdate", false);
        release.addProperty("isLoginout", "0");
        release.addProperty("updateDescription", "修复登录问题");
        release.addProperty("apkUrl", "h5-zyb/app-install");
        // Published after the manual check, so only the main screen built next can see release
        // 1.1.
        server.area(StartRoutes.class).publishVersion("android", release);

        // A new MainActivity built with the same intent runs the startup update check again.
        MainActivity next = Robolectric.buildActivity(MainActivity.class, m.getIntent()).setup().get();
        assertTrue(waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("V1.1");
        }));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).contains("修复登录问题"));
        // A hidden "not now" button leaves updating as the only way forward.
        assertEquals(View.GONE, offer.findViewById(R.id.tv_btn_dialog_app_un_update).getVisibility());

        // a forced update opens the install page in the browser and logs out
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        ShadowPackageManager pm = Shadows.shadowOf(m.getPackageManager());
        // Registers an activity that handles https VIEW intents, so the app's link to the install
        // page has something to resolve to.
        pm.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, web);
        click(offer.findViewById(R.id.tv_btn_dialog_app_immediately_update));
        Intent view = Shadows.shadowOf(next).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The opened address is the app's configured install URL.
        assertEquals(UrlConfig.appInstallUrl, view.getDataString());
        assertTrue(waitFor(() -> !SpfHelp.getBooleanFormSpf("file_install_app", "key_is_login", true)));
        // Both sides of the logout must hold: the stored flag and the server session.
        assertTrue(server.sessions().stream().noneMatch(s -> s.account.account.equals("zhangsan")));
    }
}
