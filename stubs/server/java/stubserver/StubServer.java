package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Stand-in for the company backend that the app calls: an HTTP server on loopback that answers
 * UrlConfig.prodWebUrl + service host (api-com-sso, api-app-org, api-app-msg, ...) + path, for the
 * paths of the start, the login and the four main tabs (messages, contacts, workspace, me).
 * It keeps its data in memory, seeded from stubs/server/seed.json, and answers in the envelope
 * the app parses: {"code":0,"message":..,"data":..} (the study service: statusCode 200 and
 * responseData). A login gives a token that the app sends back as the cookie ZYB_TOKEN=token;
 * user routes refuse a request without a valid one.
 * This class is the core: HTTP, the seed, the organisation (tenants, departments, accounts and
 * their tenant members), the sessions and the answer helpers. Each area registers its paths
 * from its own class (AREAS below). StartRoutes, WorkspaceRoutes and MessagesRoutes' sessions and
 * chats read their top-level keys of seed.json; the other areas read their own file beside it
 * (AreaFile: attendance.json, live.json, ...).
 * Start: StubServer.start(0) (any free port), baseUrl(), stop(); or main [port] [seed file].
 */
public class StubServer {

    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The areas; a new area is one class with register(server) and one line here. */
    private static final List<Supplier<Area>> AREAS = Arrays.asList(
            StartRoutes::new,
            ContactsRoutes::new,
            WorkspaceRoutes::new,
            MessagesRoutes::new,
            MineRoutes::new,
            SystemRoutes::new,
            AttendanceRoutes::new,
            LiveRoutes::new,
            FeedbackRoutes::new,
            ScoreRoutes::new,
            KnowledgeRoutes::new,
            TaskRoutes::new,
            FilesRoutes::new,
            ViewerRoutes::new);

    static {
        // the placeholder images are drawn without a display
        System.setProperty("java.awt.headless", "true");
    }

    /** One area's paths. */
    public interface Area {
        void register(StubServer server);
    }

    /** Answers one request; the answer is written as JSON, or as is when it is a Raw. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** An answer that is not JSON (images). */
    public static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        public Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request: its path, its parameters (query, form or JSON body) and the caller's session. */
    public final class Call {
        final HttpExchange exchange;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** The file fields of a multipart body: field name -> each file's bytes, in order. */
        public final Map<String, List<byte[]>> files = new LinkedHashMap<>();
        public Session session;

        Call(HttpExchange exchange, String path) {
            this.exchange = exchange;
            this.path = path;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }

        public int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** A path of this server ("oss/img/...") as a full URL with the host the app used; full URLs stay. */
        public String url(String relative) {
            if (relative == null || relative.isEmpty() || relative.startsWith("http")) {
                return relative;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            return "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/" + relative;
        }
    }

    // ---- the organisation (seed keys tenants, departments, accounts) ----

    public static final class Tenant {
        public int id;
        public String shortName, fullName;
    }

    public static final class Dept {
        public int id, tenantId, parentId, leadId;
        public String name;
    }

    /** A person: one login (account, password, phone, e-mail) and a member per tenant. */
    public static final class Account {
        public String account, password, phone, email, name;
        public int gender;
        public List<Member> members = new ArrayList<>();
    }

    /** The person as a user of one tenant: own user id, department, job number, user type. */
    public static final class Member {
        public int userId, tenantId, deptId, userType, workStatus;
        public String jobNumber, position;
    }

    /** A logged-in device: the account, the member it acts as, the device id. */
    public static final class Session {
        public String token;
        public Account account;
        public Member member;
        public String controlNo;
        public int loginLogId;
    }

    // ---- state ----
    private final JsonObject seed;
    private final List<Tenant> tenants;
    private final List<Dept> departments;
    private final List<Account> accounts;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    private final Map<Class<?>, Area> areas = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private int nextLoginLogId = 1;
    private StubBroker broker;

    private StubServer(JsonObject seed, int port) throws IOException {
        this.seed = seed;
        tenants = seed("tenants", new TypeToken<List<Tenant>>() { }.getType(), new ArrayList<>());
        departments = seed("departments", new TypeToken<List<Dept>>() { }.getType(), new ArrayList<>());
        accounts = seed("accounts", new TypeToken<List<Account>>() { }.getType(), new ArrayList<>());
        prefixRoute("/oss/img/", this::image);
        route("/oss/qr", this::qrImage);
        for (Supplier<Area> supplier : AREAS) {
            Area area = supplier.get();
            area.register(this);
            areas.put(area.getClass(), area);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the data of stubs/server/seed.json. */
    public static StubServer start(int port) throws IOException {
        return start(port, findSeed());
    }

    public static StubServer start(int port, Path seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            return new StubServer(JsonParser.parseReader(reader).getAsJsonObject(), port);
        }
    }

    /** The seed: system property stubserver.seed, else stubs/server/seed.json here or above. */
    private static Path findSeed() {
        String property = System.getProperty("stubserver.seed");
        if (property != null && !property.isEmpty()) {
            return Paths.get(property);
        }
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve(DEFAULT_SEED);
            if (Files.exists(candidate)) {
                return candidate;
            }
            dir = dir.getParent();
        }
        return Paths.get(DEFAULT_SEED);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ : the value for UrlConfig.prodWebUrl and the other web URLs. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The MQTT account (seed key mqtt) that /sysconfig/mqtt-name-and-pass hands out. */
    public String mqttName() {
        return seed.getAsJsonObject("mqtt").get("name").getAsString();
    }

    public String mqttPassword() {
        return seed.getAsJsonObject("mqtt").get("password").getAsString();
    }

    /** Starts a broker on loopback with the MQTT account; chat messages are published to it. */
    public synchronized StubBroker startBroker(int tcpPort, int wsPort) throws IOException {
        if (broker == null) {
            broker = StubBroker.start(tcpPort, wsPort, mqttName(), mqttPassword());
        }
        return broker;
    }

    public synchronized StubBroker broker() {
        return broker;
    }

    /** The registered area of that class, e.g. for what a test needs from it. */
    public <T extends Area> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    /**
     * The last code that send-verify-code made for the phone (accountType 2) or e-mail (3). The
     * server has no SMS or mail to send it with, so it prints it and keeps it.
     */
    public synchronized String lastVerifyCode(int accountType, String account) {
        return area(StartRoutes.class).lastVerifyCode(accountType, account);
    }

    public void stop() {
        StubBroker attached;
        synchronized (this) {
            attached = broker;
            broker = null;
        }
        if (attached != null) {
            attached.stop();
        }
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- for the areas ----

    /** Serves path (with its host segment, e.g. "/api-com-sso/usr/login") for anyone. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Serves path for a logged-in caller only; others get code 401. */
    public void userRoute(String path, Route route) {
        routes.put(path, call -> call.session == null ? error(401, "登录已失效，请重新登录") : route.handle(call));
    }

    /** Serves every path that starts with prefix. */
    public void prefixRoute(String prefix, Route route) {
        prefixRoutes.put(prefix, route);
    }

    /** A top-level key of seed.json as type, or fallback when absent. */
    public <T> T seed(String key, Type type, T fallback) {
        JsonElement element = seed.get(key);
        return element == null || element.isJsonNull() ? fallback : GSON.fromJson(element, type);
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("message", "success");
        answer.put("data", data);
        return answer;
    }

    public static Map<String, Object> error(int code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", null);
        return answer;
    }

    /** The 404 answer for a file or page this server does not hold. */
    public static Raw notFound(String message) {
        return new Raw(404, "application/json;charset=UTF-8", GSON.toJson(error(404, message)).getBytes(StandardCharsets.UTF_8));
    }

    /** A number as the app shows it: whole numbers without ".0". */
    public static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /**
     * Page pageNum (from 1) of pageSize (the call's form) of all, each made an answer by bean:
     * {current, size, total, pages, listKey: [...]}.
     */
    public static <T> Map<String, Object> page(Call call, List<T> all, String listKey, Function<? super T, ?> bean) {
        int size = Math.max(1, call.getInt("pageSize", 10));
        int page = Math.max(1, call.getInt("pageNum", 1));
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            items.add(bean.apply(all.get(i)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current", page);
        data.put("size", size);
        data.put("total", all.size());
        data.put("pages", (all.size() + size - 1) / size);
        data.put(listKey, items);
        return data;
    }

    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    public List<Tenant> tenants() {
        return tenants;
    }

    public List<Dept> departments() {
        return departments;
    }

    public List<Account> accounts() {
        return accounts;
    }

    public Tenant tenant(int id) {
        for (Tenant tenant : tenants) {
            if (tenant.id == id) {
                return tenant;
            }
        }
        return null;
    }

    public Dept dept(int id) {
        for (Dept dept : departments) {
            if (dept.id == id) {
                return dept;
            }
        }
        return null;
    }

    public Member member(int userId) {
        for (Account account : accounts) {
            for (Member member : account.members) {
                if (member.userId == userId) {
                    return member;
                }
            }
        }
        return null;
    }

    public Account accountOf(Member member) {
        for (Account account : accounts) {
            if (account.members.contains(member)) {
                return account;
            }
        }
        return null;
    }

    /** The members of a tenant, in seed order. */
    public List<Member> members(int tenantId) {
        List<Member> list = new ArrayList<>();
        for (Account account : accounts) {
            for (Member member : account.members) {
                if (member.tenantId == tenantId) {
                    list.add(member);
                }
            }
        }
        return list;
    }

    /** Account by user name, phone, e-mail or one of its job numbers. */
    public Account findAccount(String name) {
        for (Account account : accounts) {
            if (name.equals(account.account) || name.equals(account.phone) || name.equalsIgnoreCase(account.email)) {
                return account;
            }
            for (Member member : account.members) {
                if (name.equalsIgnoreCase(member.jobNumber)) {
                    return account;
                }
            }
        }
        return null;
    }

    /** A new session with a new token and login id. */
    public Session newSession(Account account, Member member, String controlNo) {
        Session session = new Session();
        session.token = UUID.randomUUID().toString().replace("-", "");
        session.account = account;
        session.member = member;
        session.controlNo = controlNo;
        session.loginLogId = nextLoginLogId++;
        sessions.put(session.token, session);
        return session;
    }

    public void endSession(Session session) {
        sessions.remove(session.token);
    }

    public Collection<Session> sessions() {
        return new ArrayList<>(sessions.values());
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        try {
            Route route = routes.get(path);
            if (route == null) {
                for (Map.Entry<String, Route> entry : prefixRoutes.entrySet()) {
                    if (path.startsWith(entry.getKey())) {
                        route = entry.getValue();
                    }
                }
            }
            if (route == null) {
                send(exchange, 404, notFound("接口不存在: " + path));
                return;
            }
            Call call = new Call(exchange, path);
            readParams(call);
            Object answer;
            synchronized (this) {
                call.session = sessions.get(token(exchange));
                answer = route.handle(call);
            }
            send(exchange, 200, answer);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, error(500, "服务器内部错误"));
        } finally {
            exchange.close();
        }
    }

    private static String token(HttpExchange exchange) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("ZYB_TOKEN")) {
                    return pair[1].trim();
                }
            }
        }
        return "";
    }

    /** Query string, then a form or JSON body; the app leaves '+' unencoded in query values. */
    private static void readParams(Call call) throws IOException {
        String query = call.exchange.getRequestURI().getRawQuery();
        if (query != null) {
            decodePairs(query.replace("+", "%2B"), call.params);
        }
        byte[] body;
        try (InputStream in = call.exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (body.length == 0) {
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8);
        String type = call.exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json")) {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    JsonElement value = entry.getValue();
                    call.params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        } else if (type == null || type.contains("x-www-form-urlencoded")) {
            decodePairs(text, call.params);
        } else if (type.contains("multipart/form-data") && type.contains("boundary=")) {
            readParts(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), call);
        }
    }

    /** A multipart body: text fields as params; file fields as their file names, joined by ','. */
    private static void readParts(String body, String boundary, Call call) {
        for (String part : body.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find()) {
                continue;
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            byte[] bytes = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            String key = new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            boolean isFile = file.find();
            if (isFile) {
                call.files.computeIfAbsent(key, k -> new ArrayList<>()).add(bytes);
            }
            String value = isFile ? new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)
                    : new String(bytes, StandardCharsets.UTF_8);
            call.params.merge(key, value, (a, b) -> a + "," + b);
        }
    }

    private static void decodePairs(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            // a repeated key (the app's lists) keeps every value, joined by ','
            into.merge(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "", (a, b) -> a + "," + b);
        }
    }

    private static void send(HttpExchange exchange, int status, Object answer) throws IOException {
        Raw raw = answer instanceof Raw ? (Raw) answer
                : new Raw(status, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", raw.type);
        exchange.sendResponseHeaders(raw.status, raw.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    /** oss/img/WIDTHxHEIGHT/RRGGBB.png: a plain image of one colour, the placeholder art. */
    private Object image(Call call) throws IOException {
        String[] parts = call.path.substring("/oss/img/".length()).split("/");
        try {
            String[] size = parts[0].split("x");
            int width = Math.min(2048, Integer.parseInt(size[0]));
            int height = Math.min(2048, Integer.parseInt(size[1]));
            Color color = new Color(Integer.parseInt(parts[1].replace(".png", ""), 16));
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(color);
            graphics.fillRect(0, 0, width, height);
            graphics.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return new Raw(200, "image/png", out.toByteArray());
        } catch (RuntimeException e) {
            return notFound("图片不存在");
        }
    }

    /** oss/qr?text=...: a QR code of the text, as a PNG. */
    private Object qrImage(Call call) throws Exception {
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(call.get("text"), com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Raw(200, "image/png", out.toByteArray());
    }

    /** Prints the base URL (and the broker's), then serves until the process ends. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        StubBroker broker = server.startBroker(0, 0);
        System.out.println("[stub-server] base URL: " + server.baseUrl());
        System.out.println("[stub-server] MQTT: " + broker.wsUrl() + " and " + broker.tcpUrl()
                + " (user " + server.mqttName() + ")");
    }
}
