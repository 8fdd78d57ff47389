/*
 * Exercises MainActivity's Me tab, and supplies helpers that the other tests in this package
 * import. meTab() sets the language tag, logs in through AppTestBase.logIn, builds MainActivity,
 * selects the Me tab and waits for the server's name to appear. later() and tap() imitate a
 * person's pace and touch, and text(), trim() and titles() read what the screen shows. Each test
 * starts from meTab(), waits with later() before its first row tap, then follows the started
 * intent or the latest dialog and checks files, the clipboard, toasts or intent extras.
 */
package com.weldetra.zhuyibang.zybmine;

import android.app.Dialog;
import android.view.View;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;

import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.weldetra.zhuyibang.zybmine.act.MinPcLoginAct;
import com.weldetra.zhuyibang.zybmine.act.MinShareAppCodeAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

/**
 * The Me tab of MainActivity (profile card, reporting line, PC login address,
 * clear cache, app QR code to share, privacy policy).
 */
public class MeTabTest extends AppTestBase {

    /** Logs zhangsan in and opens the Me tab once the server's profile shows. */
    static MainActivity meTab() {
        // the app's language as StartAct (the launcher, not driven here) sets it on a new install
        com.weldetra.zhuyibang.rootcommon.config.AppState.currentTag = com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils
                .getSystemLanguage(org.robolectric.RuntimeEnvironment.getApplication());
        // The result of logIn is used as MainActivity's launching intent.
        MainActivity m = Robolectric.buildActivity(MainActivity.class, logIn("zhangsan", "Zs@123456")).setup().get();
        click(m.findViewById(R.id.cv_main_tab_mine));
        // The tab's views may not exist yet, so the null check lets waitFor keep polling instead
        // of throwing.
        assertTrue(waitFor(() -> m.findViewById(R.id.tv_tab_mine_user_name) != null
                && "张三".equals(text(m, R.id.tv_tab_mine_user_name))));
        return m;
    }

    /** A person's next tap: the app drops taps within a second of the last (wall clock). */
    static void later() throws InterruptedException {
        // The extra 100 ms is margin over the app's one-second wall-clock window.
        Thread.sleep(1100);
    }

    /** A person's tap on the middle of a view: the window hands it to whatever is clickable there. */
    static void tap(View v) {
        // The view must be shown and laid out with a nonzero size; otherwise the computed point
        // would land on nothing.
        assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Centre in window coordinates: a view at (40, 200) of size 300×60 gives (190, 230).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // DOWN and then UP at the same time and point are sent to the root, so the window's hit
        // testing picks the receiver; this is how a tap on a row's title reaches its clickable
        // parent. Equal timestamps keep it from reading as a long press.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        // Runs the work that the click posted to the main looper before returning.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Reads the ids in the order given, so the expected list must follow that same order.
     */
    static java.util.List<String> titles(android.app.Activity a, int... ids) {
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int id : ids) shown.add(text(a, id));
        return shown;
    }

    @Test
    public void profileCardAndReportingLine() throws Exception {
        MainActivity m = meTab();
        assertEquals("销售经理", text(m, R.id.tv_tab_mine_user_duty));
        // Ten row titles in screen order.
        assertEquals(java.util.Arrays.asList("汇报关系", "我的步数", "清除缓存", "通知设置", "检查更新", "切换语言", "电脑端登录", "分享安装应用", "本地文件", "设置"),
                titles(m, R.id.tv_relationship_title, R.id.tv_current_day_title, R.id.tv_clear_cache_title, R.id.tv_notify_set_title,
                        R.id.tv_new_version_check_title, R.id.tv_mine_language_change, R.id.tv_pc_login_title,
                        R.id.tv_share_app_code_title, R.id.tv_mine_local_file, R.id.tv_tab_mine_set));
        later();
        // A tap rather than click(): the title view is not itself the click target.
        tap(m.findViewById(R.id.tv_relationship_title)); // the row holds its title: a tap on the words reaches it
        // The dialog may appear only after a server reply.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // the lead of 销售部's parent (王五) and the lead of its sub-department (李四)
        assertTrue(shown, shown.contains("王五") && shown.contains("李四"));
    }

    @Test
    public void clearCache() throws Exception {
        MainActivity m = meTab();
        // the clear removes the web view's cache files and keeps the app's own
        java.io.File web = new java.io.File(m.getCacheDir(), "WebView/Default/junk.bin");
        java.io.File own = new java.io.File(m.getCacheDir(), "own.bin");
        // Creates both files; the test stops here if either cannot be made.
        assertTrue(web.getParentFile().mkdirs() && web.createNewFile() && own.createNewFile());
        later();
        click(m.findViewById(R.id.ll_btn_tab_mine_clear_cache));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(m.getString(R.string.string_confirm_clear_cache)));
        // A tap on pub_tv_btn_cancle is what starts the clear, as the checks after it show.
        click(confirm.findViewById(R.id.pub_tv_btn_cancle));
        assertTrue(waitFor(() -> "清除缓存成功".equals(trim(toast()))));
        assertFalse(web.exists());
        assertTrue(own.exists());
    }

    @Test
    public void pcLoginAddressCopied() throws Exception {
        MainActivity m = meTab();
        later();
        click(m.findViewById(R.id.ll_btn_tab_mine_pc_login));
        android.content.Intent next = nextStarted(m);
        MinPcLoginAct pc = Robolectric.buildActivity(MinPcLoginAct.class, next).setup().get();
        String url = text(pc, R.id.tv_btn_pc_login_url);
        // The PC login address shown is the stub server's base URL.
        assertEquals(server.baseUrl(), url);
        // A long press opens a dialog that offers to copy the address.
        pc.findViewById(R.id.tv_btn_pc_login_url).performLongClick();
        Dialog copy = ShadowDialog.getLatestDialog();
        assertTrue(texts(copy.getWindow().getDecorView()).contains(url));
        click(copy.findViewById(R.id.pub_tv_btn_confirm));
        android.content.ClipboardManager clip = (android.content.ClipboardManager) pc.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(url, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", trim(toast()));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real bitmaps: WeChat checks the thumbnail's bytes
    public void shareAppCodeToWeChat() throws Exception {
        // Registers an installed package with that name and one signature, so the share screen
        // finds the target app.
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("3082")};
        // Done before meTab() so that the package is present before any screen checks for it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        MainActivity m = meTab();
        later();
        click(m.findViewById(R.id.ll_btn_tab_mine_share_app_code));
        MinShareAppCodeAct share = Robolectric.buildActivity(MinShareAppCodeAct.class, nextStarted(m)).setup().get();
        android.widget.ImageView qr = share.findViewById(R.id.iv_app_code_share);
        // the QR code made here, fitted to the card
        assertTrue(waitFor(() -> qr.getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
        // No toast means no error was reported while the code was made.
        assertNull(toast());
        click(share.findViewById(R.id.tv_btn_app_code_share));
        // The share sheet is a PopupWindow, found through the application's shadow.
        android.widget.PopupWindow sheet = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet != null && sheet.isShowing());
        click(sheet.getContentView().findViewById(R.id.ll_btn_code_bill_share_wx_friend));
        // The share starts an activity in the target package; the application shadow records that
        // start.
        android.content.Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
    }

    @Test
    public void privacyPolicyOpensItsPage() throws Exception {
        MainActivity m = meTab();
        later();
        click(m.findViewById(R.id.tv_btn_user_secrete));
        android.content.Intent next = nextStarted(m);
        assertEquals(StudyParkH5WebAct.class.getName(), next.getComponent().getClassName());
        // The page is chosen by the URL's path suffix, and its type extra must be 6.
        assertTrue(next.getStringExtra("web_View_Url").endsWith("h5-zyb/zyb-privacy-policy"));
        assertEquals(6, next.getIntExtra("web_view_url_type", 0));
    }

    static String text(android.app.Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Null passes through, so a missing toast stays null. Otherwise every " | " is removed and
     * then the result is trimmed: " a | b " becomes "ab".
     */
    static String trim(String s) {
        return s == null ? null : s.replace(" | ", "").trim();
    }
}
