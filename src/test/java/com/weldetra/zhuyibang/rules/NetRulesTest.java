package com.weldetra.zhuyibang.rules;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.*;

/** Rules of the request layer (netmanagerutils, ApiClient) that every server call of the app goes through. */
public class NetRulesTest extends AppTestBase {

    /** Two echo routes on the stand-in server: one for anyone, one for a logged-in caller (it adds the user id). */
    @BeforeClass
    public static void routes() {
        server.route("/rules/echo", call -> StubServer.ok(new LinkedHashMap<>(call.params)));
        server.userRoute("/rules/mine", call -> {
            Map<String, String> answer = new LinkedHashMap<>(call.params);
            answer.put("userId", "" + call.session.member.userId);
            return StubServer.ok(answer);
        });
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
        int userId = logInWithoutScreen("zhangsan", "Zs@123456");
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

    private static JsonObject data(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data");
    }
}
