package com.weldetra.zhuyibang.rules;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.addressbook.Login;
import com.weldetra.zhuyibang.netmanagerutils.Interface.DownLoadListener;
import com.weldetra.zhuyibang.netmanagerutils.net.DownloadClient;
import com.weldetra.zhuyibang.netmanagerutils.net.OkHttpClientManager;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.*;

/** Rules of the request layer (netmanagerutils, ApiClient) that every job's server call goes through. */
public class NetRulesTest extends AppTestBase {

    private static final byte[] FILE = new byte[70_000];

    /** Two echo routes on the stand-in server: one for anyone, one for a logged-in caller (it adds the user id). */
    @BeforeClass
    public static void routes() {
        for (int i = 0; i < FILE.length; i++) FILE[i] = (byte) (i * 31);
        server.route("/rules/echo", call -> StubServer.ok(new LinkedHashMap<>(call.params)));
        server.userRoute("/rules/mine", call -> {
            Map<String, String> answer = new LinkedHashMap<>(call.params);
            answer.put("userId", "" + call.session.member.userId);
            return StubServer.ok(answer);
        });
        server.prefixRoute("/rules/file/", call -> call.path.endsWith("/report.pdf")
                ? new StubServer.Raw(200, "application/pdf", FILE)
                : new StubServer.Raw(404, "text/html", "<html>404</html>".getBytes()));
    }

    /** The app language, as StartAct sets it before any request. */
    @Before
    public void language() {
        AppState.currentTag = LanguageUtils.getSystemLanguage(RuntimeEnvironment.getApplication());
    }

    /** Values with &, =, +, %, spaces and Chinese arrive as typed, in a form and in a JSON body. */
    @Test
    public void valuesArriveAsTyped() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("title", "R&D = 研发 + 测试 100%");
        params.put("remark", "a+b c");
        params.put("empty", "");
        JsonObject form = data(ApiClient.postForm(server.baseUrl() + "rules/echo", params));
        assertEquals("R&D = 研发 + 测试 100%", form.get("title").getAsString());
        assertEquals("a+b c", form.get("remark").getAsString());
        assertEquals("", form.get("empty").getAsString());
        JsonObject json = data(ApiClient.postJson(server.baseUrl() + "rules/echo", params));
        assertEquals("R&D = 研发 + 测试 100%", json.get("title").getAsString());
        JsonObject posted = data(ApiClient.postJsonString(server.baseUrl() + "rules/echo", "{\"id\":\"7\"}"));
        assertEquals("7", posted.get("id").getAsString());
        // a server that is not there: "" for the caller, which the envelope reads as a failure
        String none = ApiClient.postForm("http://127.0.0.1:1/rules/echo", params);
        assertEquals("", none);
        assertEquals(-200, GsonUtils.parseGsonData(none, Object.class, false).code);
    }

    /** Every way of calling carries the session cookie; without it (or after the session ended) the server's 401 reaches the caller. */
    @Test
    public void sessionCookieOnEveryCall() {
        int userId = Login.as("zhangsan", "Zs@123456");
        String url = server.baseUrl() + "rules/mine";
        Map<String, String> p = new LinkedHashMap<>();
        p.put("k", "v");
        List<String> answers = new ArrayList<>();
        answers.add(ApiClient.getSync(url + "?k=v"));
        answers.add(ApiClient.postForm(url, p));
        answers.add(ApiClient.postFormSync(p, url));
        answers.add(ApiClient.postFormWithErrorToast(p, url));
        answers.add(ApiClient.postJson(url, p));
        answers.add(ApiClient.postJsonString(url, "{\"k\":\"v\"}"));
        for (String answer : answers) {
            Result<Map> r = GsonUtils.parseGsonData(answer, Map.class, false);
            assertEquals(answer, 0, r.code);
            assertEquals(answer, "" + userId, r.data.get("userId"));
            assertEquals(answer, "v", r.data.get("k"));
        }
        String token = AppState.refreshToken;
        AppState.refreshToken = "";
        try {
            Result<Map> r = GsonUtils.parseGsonData(ApiClient.postForm(url, p), Map.class, false);
            assertEquals(401, r.code);
            assertEquals("登录已失效，请重新登录", r.getMessage());
            AppState.refreshToken = token;
            server.sessions().stream().filter(s -> token.endsWith(s.token)).forEach(server::endSession);
            assertEquals(401, GsonUtils.parseGsonData(ApiClient.postJson(url, p), Map.class, false).code);
        } finally {
            AppState.refreshToken = token;
        }
    }

    /** A download writes the whole body and reports 100 %; a missing file fails and leaves no file. */
    @Test
    public void downloads() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rules-dl");
        String path = OkHttpClientManager.downloadFile(server.baseUrl() + "rules/file/report.pdf", dir.getPath(), "a.pdf");
        assertArrayEquals(FILE, Files.readAllBytes(new File(path).toPath()));
        try {
            OkHttpClientManager.downloadFile(server.baseUrl() + "rules/file/gone.pdf", dir.getPath(), "gone.pdf");
            fail("a 404 was saved as a file");
        } catch (IOException expected) {
            assertFalse(new File(dir, "gone.pdf").exists());
        }

        List<Object> heard = new ArrayList<>();
        DownLoadListener listener = new DownLoadListener() {
            @Override public void onDownLoadSuccess(File file) { heard.add(file); }
            @Override public void onDownLoading(long current, long total, int progress) { heard.add(progress); }
            @Override public void onDownLoadFail(Exception e) { heard.add(e); }
        };
        DownloadClient.download(server.baseUrl() + "rules/file/report.pdf", dir.getPath(), "b.pdf", listener);
        assertEquals(100, heard.get(heard.size() - 2));
        assertArrayEquals(FILE, Files.readAllBytes(((File) heard.get(heard.size() - 1)).toPath()));
        heard.clear();
        DownloadClient.download(server.baseUrl() + "rules/file/gone.pdf", dir.getPath(), "c.pdf", listener);
        assertEquals(1, heard.size());
        assertTrue(heard.get(0) instanceof IOException);
        assertFalse(new File(dir, "c.pdf").exists());
    }

    /** The session clock (MainActivity, StartAct): a login refreshes its token from one day on and expires from seven days on. */
    @Test
    public void sessionAge() {
        long now = System.currentTimeMillis();
        long day = 24L * 60 * 60 * 1000;
        assertFalse(DateUtils.geCompareDateStr(now - day + 1, now));
        assertTrue(DateUtils.geCompareDateStr(now - day, now));
        assertFalse(DateUtils.getCompareDateSevenStr(now - 7 * day + 1, now));
        assertTrue(DateUtils.getCompareDateSevenStr(now - 7 * day, now));
        assertTrue(DateUtils.getCompareDateSevenStr(now - 30 * day, now));
        assertTrue(DateUtils.getCompareDateSevenStr(0, now)); // never logged in
        assertFalse(DateUtils.geCompareDateStr(now + day, now)); // a clock set back
    }

    private static JsonObject data(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data");
    }
}
