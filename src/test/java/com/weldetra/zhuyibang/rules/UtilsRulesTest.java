/*
 * Drives the shared utilities through Robolectric and checks what callers rely on: how a server
 * body becomes a Result for single, list and paged data, which error codes raise a toast, how a
 * raw body is checked, how dotted versions compare, and how decimals parse under a non-English
 * default locale. Each test calls the static utilities directly. It sees toasts through
 * ShadowToast after running the main looper. The -202 toast depends on failures counted across
 * calls, so that test relies on the order of its calls and on ShadowToast.reset() between phases.
 */
package com.weldetra.zhuyibang.rules;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.bean.AppCheckUpdateBean;
import com.weldetra.zhuyibang.rootcommon.bean.UploadFileResultBean;
import com.weldetra.zhuyibang.rootcommon.utils.CodeCheckUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.PageData;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.VersionCheckTool;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

import static org.junit.Assert.*;

/** Rules of rootcommon/utils that every repository and the login, reset, feedback and update screens rest on. */
public class UtilsRulesTest extends AppTestBase {

    /** The server envelope: its code and message reach the caller; no answer, HTML or a status error is a failure, never code 0. */
    @Test
    public void envelopeParsing() {
        // The last argument false selects the code, message and data envelope; true reads the
        // statusCode, statusMsg and responseData shape, as the paged case below shows.
        Result<UploadFileResultBean> ok = GsonUtils.parseGsonData(
                "{\"code\":0,\"message\":\"success\",\"data\":{\"gid\":\"g1\",\"filename\":\"a.pdf\",\"size\":7}}", UploadFileResultBean.class, false);
        assertEquals(0, ok.code);
        assertEquals("g1", ok.data.getGid());
        assertEquals(7, ok.data.getSize());
        // A non-zero code is not turned into a local failure here: the server's code and message
        // pass through unchanged for the caller to act on.
        Result<UploadFileResultBean> refused = GsonUtils.parseGsonData("{\"code\":401,\"message\":\"登录已失效\",\"data\":null}", UploadFileResultBean.class, false);
        assertEquals(401, refused.code);
        assertEquals("登录已失效", refused.getMessage());
        // Three bodies without the envelope: an empty one, an HTML gateway page, and a JSON error
        // object with status and error but no code field; each must map to the code -200 and the
        // fixed server-error message, so none can pass as code 0.
        for (String bad : new String[]{"", "<html><body>502 Bad Gateway</body></html>", "{\"status\":500,\"error\":\"Internal Server Error\",\"path\":\"/api\"}"}) {
            Result<UploadFileResultBean> r = GsonUtils.parseGsonData(bad, UploadFileResultBean.class, false);
            assertEquals(bad, -200, r.code);
            assertEquals(bad, "服务器异常", r.getMessage());
        }

        // The list parser expects data to be a JSON array and turns each element into one bean, in
        // order.
        Result<List<UploadFileResultBean>> list = GsonUtils.parseListGsonData(
                "{\"code\":0,\"data\":[{\"gid\":\"a\"},{\"gid\":\"b\"}]}", UploadFileResultBean.class, false);
        assertEquals(0, list.code);
        assertEquals("b", list.data.get(1).getGid());
        // A null data still counts as success and gives an empty list rather than null, so callers
        // can loop without a null check.
        assertTrue(GsonUtils.parseListGsonData("{\"code\":0,\"data\":null}", UploadFileResultBean.class, false).data.isEmpty());
        // An object where an array is expected, and an empty body, both give code -1 from the list
        // parser, where the single-object parser gave -200 for the empty body.
        assertEquals(-1, GsonUtils.parseListGsonData("{\"code\":0,\"data\":{\"gid\":\"a\"}}", UploadFileResultBean.class, false).code);
        assertEquals(-1, GsonUtils.parseListGsonData("", UploadFileResultBean.class, false).code);

        // With the default envelope, the page fields current and pages and the records list are
        // filled from data.
        Result<PageData<UploadFileResultBean>> page = GsonUtils.parsePageListGsonData(
                "{\"code\":0,\"data\":{\"current\":2,\"pages\":3,\"records\":[{\"gid\":\"r\"}]}}", UploadFileResultBean.class, false);
        assertEquals(0, page.code);
        assertEquals(2, page.data.current);
        assertEquals("r", page.data.records.get(0).getGid());
        // With true, statusCode becomes code and responseData becomes data, and the page's rows
        // list is filled instead of records.
        Result<PageData<UploadFileResultBean>> study = GsonUtils.parsePageListGsonData(
                "{\"statusCode\":200,\"statusMsg\":\"ok\",\"responseData\":{\"pages\":4,\"rows\":[{\"gid\":\"s\"}]}}", UploadFileResultBean.class, true);
        assertEquals(200, study.code);
        assertEquals(4, study.data.pages);
        assertEquals("s", study.data.rows.get(0).getGid());
        // Text that is not JSON also gives -1 from the paged parser.
        assertEquals(-1, GsonUtils.parsePageListGsonData("not json", UploadFileResultBean.class, false).code);
    }

    /** Error toasts: a message shows when asked, 403 always says "no right", -202 only on the third failure in a row. */
    @Test
    public void errorCodeToasts() {
        // Code 0 with the show flag set must stay silent; idle() runs the main looper first, so a
        // toast posted by the call would already exist at the null check.
        CodeCheckUtils.checkCodeAndToast(0, "success", true);
        idle();
        assertNull(toast());
        // A business code with the flag set shows the server's own text; trimmed removes the " | "
        // separators and outer spaces before comparing.
        CodeCheckUtils.checkCodeAndToast(30001, "账号不存在", true);
        assertTrue(waitFor(() -> "账号不存在".equals(trimmed(toast()))));
        // 403 shows the app's no-right string even with the flag false and another message passed,
        // so neither argument decides this case.
        CodeCheckUtils.checkCodeAndToast(403, "x", false);
        String noRight = EasApplication.appContext.getString(R.string.Request_no_authoy);
        assertTrue(waitFor(() -> noRight.equals(trimmed(toast()))));

        // Cleared so the null checks below see only toasts from this run of -202 codes.
        ShadowToast.reset();
        // Two -202 failures in a row show nothing; the third in a row shows the message.
        CodeCheckUtils.checkCodeAndToast(-202, "请求失败", true);
        CodeCheckUtils.checkCodeAndToast(-202, "请求失败", true);
        idle();
        assertNull(toast());
        CodeCheckUtils.checkCodeAndToast(-202, "请求失败", true);
        assertTrue(waitFor(() -> "请求失败".equals(trimmed(toast()))));
        // a success in between starts the count again
        ShadowToast.reset();
        // Failure, success, failure, failure: the success in the middle resets the count, so the
        // last two failures are only the first and second in a row and nothing is shown.
        CodeCheckUtils.checkCodeAndToast(-202, "请求失败", true);
        CodeCheckUtils.checkCodeAndToast(0, "success", true);
        CodeCheckUtils.checkCodeAndToast(-202, "请求失败", true);
        CodeCheckUtils.checkCodeAndToast(-202, "请求失败", true);
        idle();
        assertNull(toast());
    }

    /** The server's lowercase {"code","message"} envelope is a status payload for both checkCode overloads. */
    @Test
    public void checkCodeReadsLowercaseEnvelope() {
        // The overload given a Context and the overload given an expected code and message must
        // both return true for a body whose code is 1 with a lowercase message key.
        assertTrue(CodeCheckUtils.checkCode("{\"code\":1,\"message\":\"ok\"}", EasApplication.appContext));
        assertTrue(CodeCheckUtils.checkCode("{\"code\":1,\"message\":\"ok\"}", 1, "ok"));
    }

    /** The update check (installed 1.0): only a higher server version, segment by segment as numbers, offers an update. */
    @Test
    public void versionComparison() {
        // The first argument is the server's version, the second the installed one; segments
        // compare as integers, so 10 is above 9 although "10" sorts before "9" as text.
        assertTrue(VersionCheckTool.hasNewVersion("1.10", "1.9"));
        assertTrue(VersionCheckTool.hasNewVersion("2.0.0", "1.9.9"));
        assertTrue(VersionCheckTool.hasNewVersion("1.2.0", "1.1.9"));
        assertFalse(VersionCheckTool.hasNewVersion("1.1.9", "1.2.0"));
        assertFalse(VersionCheckTool.hasNewVersion("1.9", "1.10"));
        assertFalse(VersionCheckTool.hasNewVersion("1.2.3", "1.2.3"));
        // 1.0 against 1.0.1 is no update, and an empty server version never offers one.
        assertFalse(VersionCheckTool.hasNewVersion("1.0", "1.0.1"));
        assertFalse(VersionCheckTool.hasNewVersion("", "1.0"));

        // checkUpdate reads the bean's newVersion and compares it with the installed version: 1.1
        // offers an update, 1.0 and 0.9 do not.
        AppCheckUpdateBean release = new AppCheckUpdateBean();
        release.setNewVersion("1.1");
        assertTrue(VersionCheckTool.checkUpdate(release));
        release.setNewVersion("1.0");
        assertFalse(VersionCheckTool.checkUpdate(release));
        release.setNewVersion("0.9");
        assertFalse(VersionCheckTool.checkUpdate(release));
        // checkUpdateMin takes a bare version string: 1.0.1 is above the installed 1.0 and returns
        // true, an equal 1.0 returns false.
        assertTrue(VersionCheckTool.checkUpdateMin("1.0.1"));
        assertFalse(VersionCheckTool.checkUpdateMin("1.0"));
    }

    /** Versions of different lengths: the numbers decide, not the count of parts. */
    @Test
    public void versionLengthDoesNotDecide() {
        // 1.0.0 against 1.1 is settled at the second segment, 0 below 1, and 2.0 against 1.0.1 at
        // the first, 2 above 1, whatever the count of parts.
        assertFalse(VersionCheckTool.hasNewVersion("1.0.0", "1.1"));
        assertTrue(VersionCheckTool.hasNewVersion("2.0", "1.0.1"));
    }

    /** A judge's score keeps its value on a device whose locale writes a decimal comma. */
    @Test
    public void scoresKeepTheirValueUnderACommaLocale() {
        // The old default is saved so the finally block can restore it; otherwise later tests in
        // the same JVM would run under the German locale.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // A locale-aware formatter under Locale.GERMANY writes 7,5; both helpers must still
            // return exactly 7.5 and 88.5, with a delta of 0.
            assertEquals(7.5, StringUtils.strParseToDouble("7.5", 1), 0);
            assertEquals(88.5, StringUtils.doubleParseToDouble(88.5, 1), 0);
        } finally {
            Locale.setDefault(before);
        }
    }

    /**
     * Runs every task queued on the main looper, so a posted toast exists before the next
     * assertNull checks for it.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps null as null, so waitFor lambdas can compare safely before any toast has appeared.
     */
    private static String trimmed(String s) {
        return s == null ? null : s.replace(" | ", "").trim();
    }
}
