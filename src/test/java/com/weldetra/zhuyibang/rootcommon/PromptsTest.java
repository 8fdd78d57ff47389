/*
 * Turns system notifications off, then builds the main screen and waits for the prompt to turn
 * them on. Going ahead opens the app's notification settings and records when the prompt was
 * answered. The same screen is then checked for its watermark layer and that layer's drawable.
 */
package com.weldetra.zhuyibang.rootcommon;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

/** With notifications off the main screen asks to turn them on (then not again for days); the watermark is laid over it. */
public class PromptsTest extends AppTestBase {

    @Test
    public void notificationPromptAndWatermark() {
        Intent main = logIn("zhangsan", "Zs@123456");
        // This must happen before the main screen is built, because the check behind the prompt
        // runs during its startup.
        Shadows.shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(m.getString(R.string.string_is_open_push_notify))));
        Dialog ask = ShadowDialog.getLatestDialog();
        // pub_tv_btn_cancle is the button that leads to the settings screen here.
        click(ask.findViewById(R.id.pub_tv_btn_cancle));
        Intent settings = nextStarted(m);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // A stored time above the default of 0 shows that the prompt wrote down when it was
        // answered.
        assertTrue(SpfHelp.getLongFormSpf("file_user_info", "KEY_USER_NOTIFY_LAST_TIME", 0) > 0);

        assertNotNull(m.findViewById(R.id.fl_water_bg));
        // A view alone is not enough: the watermark is drawn as the layer's background.
        assertNotNull(m.findViewById(R.id.fl_water_bg).getBackground());
    }
}
