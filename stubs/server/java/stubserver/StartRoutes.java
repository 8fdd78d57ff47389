package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import stubserver.StubServer.Account;
import stubserver.StubServer.Call;
import stubserver.StubServer.Member;
import stubserver.StubServer.Session;
import stubserver.StubServer.Tenant;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

/**
 * Stand-in backend, start and account area: login (password or code), verify codes, token
 * refresh, logout, tenants and tenant switch, MQTT account, start posters, version check,
 * languages, device binding, work status. Seed keys: maxPasswordFailures, verifyCodeMinutes, mqtt,
 * booklistAsyncSwitch, posters, versions, languages, languagePacks (code -> pack; the English pack is
 * the app's own fallback pack src/main/assets/zyb_en.json, found as an AreaFile).
 */
public class StartRoutes implements StubServer.Area {

    private static final String EN_PACK = "../../src/main/assets/zyb_en.json"; // from stubs/server to the app's assets

    private static final class Poster {
        int id, type;
        String image, jumpUrl;
        float hotDuration;
    }

    private StubServer server;
    private int maxPasswordFailures;
    private int verifyCodeMinutes;
    private List<Poster> posters;
    private Map<String, JsonObject> versions;
    private List<JsonObject> languages;
    private Map<String, JsonObject> languagePacks;
    /** "accountType:account" -> {code, expiry ms}. */
    private final Map<String, String[]> verifyCodes = new HashMap<>();
    private final Map<Account, Integer> passwordFailures = new HashMap<>();
    private final Map<Account, Member> lastMember = new HashMap<>();
    private final List<Map<String, String>> devices = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StubServer server) {
        this.server = server;
        maxPasswordFailures = server.seed("maxPasswordFailures", Integer.class, 5);
        verifyCodeMinutes = server.seed("verifyCodeMinutes", Integer.class, 5);
        posters = server.seed("posters", new TypeToken<List<Poster>>() { }.getType(), new ArrayList<>());
        versions = server.seed("versions", new TypeToken<Map<String, JsonObject>>() { }.getType(), new HashMap<>());
        languages = server.seed("languages", new TypeToken<List<JsonObject>>() { }.getType(), new ArrayList<>());
        languagePacks = server.seed("languagePacks", new TypeToken<Map<String, JsonObject>>() { }.getType(), new HashMap<>());
        languagePacks.put("en", new AreaFile(EN_PACK).json);
        int booklistAsyncSwitch = server.seed("booklistAsyncSwitch", Integer.class, 1);
        JsonObject mqtt = server.seed("mqtt", JsonObject.class, new JsonObject());

        String sso = "/api-com-sso";
        server.route(sso + "/usr/login", this::login);
        server.route(sso + "/zyb/usrverifycode/send-verify-code", this::sendVerifyCode);
        server.userRoute(sso + "/usr/verifyToken", this::verifyToken);
        server.route(sso + "/usr/login-out", this::logout);
        server.userRoute(sso + "/usr/getUserTenantList", this::tenantList);
        server.userRoute(sso + "/usr/switchTenant", this::switchTenant);
        server.userRoute(sso + "/sysconfig/mqtt-name-and-pass", call -> ok(mqtt));
        server.route(sso + "/sysconfig/booklist-asyn-switch", call -> ok(booklistAsyncSwitch));
        server.route(sso + "/zyb/workbench/poster-list", this::posters);
        server.route(sso + "/mobile/get-mobile-version", this::mobileVersion);
        server.route("/api-ops-org/open/languages", this::languages);
        server.prefixRoute("/oss/assets/i18n/", this::languagePack);
        server.userRoute("/api-app-org/zyb/usruser/update_work_status", this::updateWorkStatus);
        server.userRoute("/api-app-msg/zyb/device-user-bind-version/save-device", this::saveDevice);
        server.userRoute("/api-app-msg/zyb/device-user-bind-version/delete-device", this::deleteDevice);
    }

    String lastVerifyCode(int accountType, String account) {
        String[] entry = verifyCodes.get(accountType + ":" + account);
        return entry == null ? null : entry[0];
    }

    /** A release is published: the version check of that system answers with it from now on. */
    public void publishVersion(String system, JsonObject version) {
        synchronized (server) {
            versions.put(system, version);
        }
    }

    /** The bound devices (udid, userId, registrationid, ...), as the app saved them. */
    public List<Map<String, String>> devices() {
        synchronized (server) {
            return new ArrayList<>(devices);
        }
    }

    /** LoginResultBean. */
    static Map<String, Object> loginResult(Session session) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", session.member.userId);
        user.put("userType", session.member.userType);
        user.put("workStatus", session.member.workStatus);
        user.put("name", session.account.name);
        user.put("username", session.account.account);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("loginLogId", session.loginLogId);
        result.put("user", user);
        result.put("ZYB_TOKEN", session.token);
        return result;
    }

    /**
     * accountType 1: account and password, Base64 when encrypr=1; 2: phone and code; 3: e-mail
     * and code. Wrong ones: 30001; after maxPasswordFailures wrong passwords the password is
     * refused with 30002 until a code login succeeds. A live session of the same account on
     * another device gives code 2 (the app asks the user to confirm) and ends that session.
     */
    private Object login(Call call) {
        int accountType = call.getInt("accountType", 1);
        String name = call.get("account");
        String secret = call.params.getOrDefault("password", "");
        if ("1".equals(call.get("encrypr"))) {
            try {
                name = new String(Base64.getMimeDecoder().decode(name), StandardCharsets.UTF_8).trim();
                secret = new String(Base64.getMimeDecoder().decode(secret.trim()), StandardCharsets.UTF_8).trim();
            } catch (IllegalArgumentException e) {
                return error(30001, "账号或密码错误");
            }
        }
        Account account = server.findAccount(name);
        if (accountType == 1) {
            if (account == null) {
                return error(30001, "账号或密码错误");
            }
            int failures = passwordFailures.getOrDefault(account, 0);
            if (failures >= maxPasswordFailures) {
                return error(30002, "密码错误次数过多，请使用验证码登录");
            }
            if (!account.password.equals(secret)) {
                passwordFailures.put(account, ++failures);
                if (failures >= maxPasswordFailures) {
                    return error(30002, "密码错误次数过多，请使用验证码登录");
                }
                return error(30001, "账号或密码错误，还可尝试" + (maxPasswordFailures - failures) + "次");
            }
        } else {
            String[] code = verifyCodes.get(accountType + ":" + name);
            if (account == null || code == null || !code[0].equals(secret.trim())
                    || Long.parseLong(code[1]) < System.currentTimeMillis()) {
                return error(30003, "验证码错误或已过期");
            }
            verifyCodes.remove(accountType + ":" + name);
        }
        passwordFailures.remove(account);
        String controlNo = call.get("controlNo");
        boolean otherDevice = false;
        for (Session old : server.sessions()) {
            if (old.account == account && !old.controlNo.equals(controlNo)) {
                otherDevice = true;
                server.endSession(old);
            }
        }
        Session session = server.newSession(account, lastMember.getOrDefault(account, account.members.get(0)), controlNo);
        Map<String, Object> answer = ok(loginResult(session));
        if (otherDevice) {
            answer.put("code", 2);
            answer.put("message", "该账号已在其他设备登录，继续登录将使其下线");
        }
        return answer;
    }

    /** Makes a 6-digit code for a phone (accountType 2) or e-mail (3) and "sends" it: it prints it. */
    private Object sendVerifyCode(Call call) {
        int accountType = call.getInt("accountType", 2);
        String name = call.get("account");
        Account account = server.findAccount(name);
        boolean matches = account != null
                && (accountType == 2 ? name.equals(account.phone) : name.equalsIgnoreCase(account.email));
        if (!matches) {
            return error(30004, accountType == 2 ? "该手机号未绑定账号" : "该邮箱未绑定账号");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        long expiry = System.currentTimeMillis() + verifyCodeMinutes * 60_000L;
        verifyCodes.put(accountType + ":" + name, new String[]{code, String.valueOf(expiry)});
        System.out.println("[stub-server] verify code for " + name + ": " + code);
        String target = accountType == 2
                ? name.substring(0, 3) + "****" + name.substring(name.length() - 4)
                : name.charAt(0) + "***" + name.substring(name.indexOf('@'));
        return ok(target);
    }

    /** A fresh token for the caller's session (the old one stays valid). */
    private Object verifyToken(Call call) {
        Session session = server.newSession(call.session.account, call.session.member, call.session.controlNo);
        session.loginLogId = call.session.loginLogId;
        return ok(session.token);
    }

    private Object logout(Call call) {
        if (call.session != null) {
            server.endSession(call.session);
        }
        return ok(null);
    }

    /** OrganizationTenantBean list: one entry per tenant the caller's account belongs to. */
    private Object tenantList(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Member member : call.session.account.members) {
            Tenant tenant = server.tenant(member.tenantId);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("tenantId", member.tenantId);
            bean.put("shortName", tenant == null ? "" : tenant.shortName);
            bean.put("userId", member.userId);
            bean.put("currentTenant", member == call.session.member);
            list.add(bean);
        }
        return ok(list);
    }

    /** A new login (LoginResultBean) as the account's member in tenantId. */
    private Object switchTenant(Call call) {
        int tenantId = call.getInt("tenantId", -1);
        for (Member member : call.session.account.members) {
            if (member.tenantId == tenantId) {
                server.endSession(call.session);
                lastMember.put(call.session.account, member);
                return ok(loginResult(server.newSession(call.session.account, member, call.session.controlNo)));
            }
        }
        return error(403, "无权访问该组织");
    }

    /** StartImageListBean list for the sent type (1 privacy, 2 start posters). */
    private Object posters(Call call) {
        int type = call.getInt("type", 2);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Poster poster : posters) {
            if (poster.type == type) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("resourceId", poster.id);
                bean.put("typeImage", poster.type);
                bean.put("imageUrl", call.url(poster.image));
                bean.put("jumpUrl", call.url(poster.jumpUrl));
                bean.put("hotDuration", poster.hotDuration);
                list.add(bean);
            }
        }
        return ok(list);
    }

    /** AppCheckUpdateBean of the sent system; no entry: data null. */
    private Object mobileVersion(Call call) {
        JsonObject version = versions.get(call.get("system"));
        if (version == null) {
            return ok(null);
        }
        JsonObject copy = version.deepCopy();
        if (copy.has("apkUrl")) {
            copy.addProperty("apkUrl", call.url(copy.get("apkUrl").getAsString()));
        }
        return ok(copy);
    }

    /** LanguageBean list, each with the URL of its pack on this server. */
    private Object languages(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject language : languages) {
            JsonObject copy = language.deepCopy();
            String code = copy.get("code").getAsString();
            copy.addProperty("fileUrl", languagePacks.containsKey(code) ? call.url("oss/assets/i18n/" + code + ".js") : "");
            list.add(copy);
        }
        return ok(list);
    }

    /** oss/assets/i18n/CODE.js: the language pack (key -> text) that the app downloads. */
    private Object languagePack(Call call) {
        JsonObject pack = languagePacks.get(call.path.substring("/oss/assets/i18n/".length()).replace(".js", ""));
        if (pack == null) {
            return StubServer.notFound("语言包不存在");
        }
        return pack;
    }

    /** The caller's own work status (0-7); another user's id is refused. */
    private Object updateWorkStatus(Call call) {
        int status = call.getInt("workStatus", -1);
        if (call.getInt("id", -1) != call.session.member.userId) {
            return error(403, "只能设置自己的工作状态");
        }
        if (status < 0 || status > 7) {
            return error(400, "工作状态无效");
        }
        call.session.member.workStatus = status;
        return ok(null);
    }

    private Object saveDevice(Call call) {
        String udid = call.get("udid");
        devices.removeIf(device -> device.get("udid").equals(udid));
        Map<String, String> device = new LinkedHashMap<>(call.params);
        device.put("udid", udid);
        device.put("userId", String.valueOf(call.session.member.userId));
        devices.add(device);
        return ok(null);
    }

    private Object deleteDevice(Call call) {
        String udid = call.get("udid");
        String userId = String.valueOf(call.session.member.userId);
        devices.removeIf(device -> device.get("udid").equals(udid) && device.get("userId").equals(userId));
        return ok(null);
    }
}
