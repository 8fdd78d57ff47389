/*
 * Covers MineSetAct in settings mode and the screens its rows open. settings() goes through
 * meTab() and waits for the given title. open() taps a row and builds the started activity of the
 * expected class. switchLanguage() picks a language and returns the MainActivity the app restarts
 * with. Tests run in name order, so zNightModeByHandRestartsTheApp runs last. An @After resets
 * AppCompat's default night mode and clears its static delegate list, because both outlive a test.
 * The two tests that change stub server state put it back.
 */
package com.weldetra.zhuyibang.zybmine;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.act.StartAct;
import com.weldetra.zhuyibang.rootcommon.utils.NigthModeUtils;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.zybmine.act.AppLanguageSetAct;
import com.weldetra.zhuyibang.zybmine.act.AppNightPatternSetAct;
import com.weldetra.zhuyibang.zybmine.act.MineSetAct;
import com.weldetra.zhuyibang.zybmine.act.ResetPwdAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MineRoutes;

import static com.weldetra.zhuyibang.zybmine.MeTabTest.later;
import static com.weldetra.zhuyibang.zybmine.MeTabTest.meTab;
import static com.weldetra.zhuyibang.zybmine.MeTabTest.text;
import static org.junit.Assert.*;

/** The settings screen and the settings reached from it: reset password, notifications, language, night mode. */
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class SettingsTest extends AppTestBase {

    /** The Me tab's settings row opens MineSetAct type 1 (MainMineSetFrag). */
    static MineSetAct settings() throws Exception {
        MainActivity m = meTab();
        // The title is checked in the current language.
        return settings(m, "设置");
    }

    /**
     * Taking the title as a parameter lets this work after a language switch, when the title reads
     * "Settings".
     */
    static MineSetAct settings(MainActivity m, String title) throws Exception {
        later();
        click(m.findViewById(R.id.ll_btn_tab_mine_set));
        Intent next = nextStarted(m);
        assertEquals(MineSetAct.class.getName(), next.getComponent().getClassName());
        MineSetAct set = Robolectric.buildActivity(MineSetAct.class, next).setup().get();
        // The null check lets polling continue until the settings views exist.
        assertTrue(waitFor(() -> set.findViewById(R.id.tv_title_bar) != null && title.equals(text(set, R.id.tv_title_bar))));
        return set;
    }

    /**
     * Waits out the tap filter, taps the row, and builds whatever activity was started, after
     * checking its class; assertNotNull gives a plain failure when nothing started.
     */
    static <T extends android.app.Activity> T open(android.app.Activity from, int row, Class<T> type) throws Exception {
        later();
        click(from.findViewById(row));
        Intent next = nextStarted(from);
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * A new process starts with the app's default (follow the system); the mode is static in
     * AppCompatDelegate and would stay for the tests after this one.
     */
    @org.junit.After
    public void followSystemAgain() throws Exception {
        // The delegates are cleared first so that the mode change below recreates no leftover
        // screens.
        forgetOpenActivities();
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Robolectric destroys no activity at a test's end, so AppCompat would recreate those of the
     * tests before this one on a mode change: only this test's own screens take part.
     */
    private static void forgetOpenActivities() throws Exception {
        // Reads AppCompat's private static delegate set through reflection; getDeclaredField
        // throws NoSuchFieldException if the field is absent.
        java.lang.reflect.Field open = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        open.setAccessible(true);
        ((java.util.Collection<?>) open.get(null)).clear();
    }

    @Test
    public void hubShowsVersionNotificationStateAndClearsCache() throws Exception {
        MineSetAct set = settings();
        // Eight row titles in screen order.
        assertEquals(java.util.Arrays.asList("清除缓存", "重置密码", "通知设置", "检查更新", "本地文件", "切换语言", "电脑端登录", "夜间模式"),
                MeTabTest.titles(set, R.id.tv_clear_cache_title, R.id.tv_resert_pwd_title, R.id.tv_notify_set_title, R.id.tv_new_version_check_title,
                        R.id.tv_mine_local_file, R.id.tv_mine_language_change, R.id.tv_pc_login_title, R.id.tv_pattern_type_title));
        assertTrue(text(set, R.id.tv_test_version).startsWith("当前版本:V"));
        // The notification row shows its enabled state.
        assertEquals("已开启", text(set, R.id.tv_notify_status));
        later();
        // The tap goes through the title to the row that handles it.
        MeTabTest.tap(set.findViewById(R.id.tv_notify_set_title)); // the row holds its title and state
        Intent system = nextStarted(set);
        // The row opens the system's per-app notification settings for this package.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(set.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        java.io.File web = new java.io.File(set.getCacheDir(), "WebView/Default/junk.bin");
        assertTrue(web.getParentFile().mkdirs() && web.createNewFile());
        later();
        click(set.findViewById(R.id.ll_btn_tab_mine_clear_cache));
        // As on the Me tab, pub_tv_btn_cancle goes ahead with the clear.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pub_tv_btn_cancle));
        assertTrue(waitFor(() -> "清除缓存成功".equals(MeTabTest.trim(toast()))));
        assertFalse(web.exists());
    }

    @Test
    public void resetPassword() throws Exception {
        ResetPwdAct reset = open(settings(), R.id.ll_btn_tab_mine_resert_pwd, ResetPwdAct.class);
        ((EditText) reset.findViewById(R.id.et_reset_password_new)).setText("New@2468");
        ((EditText) reset.findViewById(R.id.et_reset_password_confirm)).setText("New@2468");
        // Requesting a code shows a notice naming the masked phone number once the server answers.
        click(reset.findViewById(R.id.tv_btn_reset_send_code));
        MineRoutes mine = server.area(MineRoutes.class);
        assertTrue(waitFor(() -> text(reset, R.id.tv_code_alert).contains("138****0001")));
        ((EditText) reset.findViewById(R.id.et_reset_password_code)).setText(mine.resetCode(1001));
        click(reset.findViewById(R.id.tv_btn_confirm));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("密码重置成功，请重新登录")));
        // The new password reached the server's account.
        assertEquals("New@2468", server.findAccount("zhangsan").password);
        // Restores the password that meTab() logs in with.
        server.findAccount("zhangsan").password = "Zs@123456";
    }

    @Test
    public void resetPasswordSwitchedOffShowsTheServersTip() throws Exception {
        server.area(MineRoutes.class).setResetEnabled(false, "请联系管理员重置密码");
        try {
            MineSetAct set = settings();
            later();
            click(set.findViewById(R.id.ll_btn_tab_mine_resert_pwd));
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请联系管理员重置密码")));
            // With reset switched off, no screen is started.
            assertNull(org.robolectric.Shadows.shadowOf(set).getNextStartedActivity());
        } finally {
            // Runs even when a check fails, so the switch never stays off.
            server.area(MineRoutes.class).setResetEnabled(true, "");
        }
    }

    /** Settings → 切换语言 → a tap on the language, then on 确定: the MainActivity that the app restarts with. */
    private static MainActivity switchLanguage(MineSetAct set, String language) throws Exception {
        AppLanguageSetAct lang = open(set, R.id.ll_btn_tab_mine_language_change, AppLanguageSetAct.class);
        RecyclerView list = lang.findViewById(R.id.rlv_lanuage);
        // Waits for the list to show both languages before searching it.
        assertTrue(waitFor(() -> texts(list).contains("English") && texts(list).contains("简体中文")));
        // Only attached rows are searched, and every row whose title matches exactly gets a tap.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_tv_language_cn_title);
            if (language.contentEquals(title.getText())) {
                MeTabTest.tap(title);
            }
        }
        TextView confirm = lang.findViewById(R.id.tv_btn_title_bar_right);
        assertEquals("确定", confirm.getText().toString());
        later();
        MeTabTest.tap(confirm);
        Intent next = nextStarted(lang);
        // Confirming restarts the app at MainActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void changeLanguageToEnglish() throws Exception {
        int[] tabs = {R.id.tv_main_tab_1, R.id.tv_main_tab_2, R.id.tv_main_tab_3, R.id.tv_main_tab_mine};
        MainActivity en = switchLanguage(settings(), "English");
        // The chosen language is stored as "en" in the app's preferences.
        assertEquals("en", SpfHelp.getStringFormSpf("file_install_app", "key_app_language"));
        assertEquals(java.util.Arrays.asList("Messages", "Contacts", "Workspace", "Me"), MeTabTest.titles(en, tabs));
        click(en.findViewById(R.id.cv_main_tab_mine));
        assertTrue(waitFor(() -> "Settings".equals(text(en, R.id.tv_tab_mine_set))));
        // and back: the switch also ends the English of the tests after this one
        MainActivity zh = switchLanguage(settings(en, "Settings"), "简体中文");
        assertEquals("zh-cn", SpfHelp.getStringFormSpf("file_install_app", "key_app_language"));
        assertEquals(java.util.Arrays.asList("消息", "通讯录", "工作台", "我的"), MeTabTest.titles(zh, tabs));
    }

    @Test
    public void zNightModeByHandRestartsTheApp() throws Exception {
        // Clears the delegate list at the start as well, so that the mode change recreates only
        // this test's screens.
        forgetOpenActivities();
        AppNightPatternSetAct night = open(settings(), R.id.ll_btn_tab_app_night_pattern, AppNightPatternSetAct.class);
        // Turns off following the system, then selects night mode and confirms with the title
        // bar's right button.
        click(night.findViewById(R.id.iv_btn_close_open)); // stop following the system
        click(night.findViewById(R.id.ll_btn_night_pattern));
        click(night.findViewById(R.id.tv_btn_title_bar_right));
        Intent next = nextStarted(night);
        // The change restarts the app from StartAct.
        assertEquals(StartAct.class.getName(), next.getComponent().getClassName());
        assertFalse(NigthModeUtils.getSystemMode());
        // The stored setting now records manual night mode on, not following the system.
        assertTrue(NigthModeUtils.getNightMode());
    }
}
