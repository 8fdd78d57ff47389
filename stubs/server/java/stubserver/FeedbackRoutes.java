package stubserver;

import com.google.gson.reflect.TypeToken;

import stubserver.StubServer.Account;
import stubserver.StubServer.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

/**
 * Stand-in backend, feedback tickets and suggestions area (helpServiceHost): the module list, a
 * new ticket (type 1 problem sheet, 2 suggestion) with its photos, my tickets, a ticket's detail
 * and trail, closing it (status 3) and adding information to it. Seeded from feedback.json.
 */
public class FeedbackRoutes implements StubServer.Area {

    /**
     * A ticket: what the user sent, its status (0 new, waiting for the service desk; 2 in hand;
     * 3 closed by the user; 4 finished) and trail.
     */
    public static final class Ticket {
        public int id, userId, type, status, moduleId, classifyLabelId;
        public String title, troubleDesc, userPhone, userEmail, workOrderNumber, created, modified;
        /** The photos: paths of this server (oss/file/GID of the file store). */
        public List<String> files = new ArrayList<>();
        public List<Trace> traces = new ArrayList<>();
    }

    /** One step of the trail: the user's added information or the service desk's answer. */
    public static final class Trace {
        public int id, isInput;
        public String title, disposeOrder, disposeContent, userName, userPhone, userEmail, created;
        public List<String> files = new ArrayList<>();
    }

    private static final String HOST = "/api-app-help";
    private StubServer server;
    private List<Map<String, Object>> modules;
    private final List<Ticket> tickets;

    public FeedbackRoutes() {
        AreaFile file = new AreaFile("feedback.json");
        modules = file.get("modules", new TypeToken<List<Map<String, Object>>>() { }.getType(), new ArrayList<>());
        tickets = file.get("tickets", new TypeToken<List<Ticket>>() { }.getType(), new ArrayList<>());
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.userRoute(HOST + "/zyb/app-feedback-module/list", call -> ok(modules));
        server.userRoute(HOST + "/zyb/appfeedback/save", this::save);
        server.userRoute(HOST + "/zyb/appfeedback/feedbackList", this::list);
        server.userRoute(HOST + "/zyb/appfeedback/feedBack", this::detail);
        server.userRoute(HOST + "/zyb/appfeedback/updateAppFeedBack", this::update);
        server.userRoute(HOST + "/zyb/appFeedbackTrace/save", this::addTrace);
    }

    /** The tickets held, oldest first (for tests). */
    public synchronized List<Ticket> tickets() {
        return new ArrayList<>(tickets);
    }

    private Ticket ticket(int id) {
        for (Ticket ticket : tickets) {
            if (ticket.id == id) {
                return ticket;
            }
        }
        return null;
    }

    /** The form's photos, kept in the file store: their paths there. */
    private List<String> files(Call call) {
        return server.area(FilesRoutes.class).store(call, "file");
    }

    private static List<String> urls(Call call, List<String> files) {
        List<String> urls = new ArrayList<>();
        for (String path : files) {
            urls.add(call.url(path));
        }
        return urls;
    }

    private String moduleName(int moduleId) {
        for (Map<String, Object> root : modules) {
            Object children = root.get("feedbackModuleChilds");
            if (children instanceof List) {
                for (Object child : (List<?>) children) {
                    Map<?, ?> sub = (Map<?, ?>) child;
                    if (((Number) sub.get("id")).intValue() == moduleId) {
                        return root.get("module") + " > " + sub.get("module");
                    }
                }
            }
        }
        return "";
    }

    private Object save(Call call) {
        if (call.get("title").isEmpty() || call.get("troubleDesc").isEmpty()) {
            return error(500, "标题和描述不能为空");
        }
        Ticket ticket = new Ticket();
        ticket.id = tickets.stream().mapToInt(t -> t.id).max().orElse(0) + 1;
        ticket.userId = call.session.member.userId;
        ticket.type = call.getInt("type", 2);
        ticket.status = 0;
        ticket.moduleId = call.getInt("moduleId", 0);
        ticket.classifyLabelId = call.getInt("classifyLabelId", 1);
        ticket.title = call.get("title");
        ticket.troubleDesc = call.get("troubleDesc");
        ticket.userPhone = call.get("userPhone");
        ticket.userEmail = call.get("userEmail");
        ticket.created = ticket.modified = StubServer.time(System.currentTimeMillis());
        ticket.workOrderNumber = "WO" + ticket.created.replaceAll("\\D", "").substring(0, 8) + String.format("%03d", ticket.id);
        ticket.files = files(call);
        tickets.add(ticket);
        return ok(ticket.workOrderNumber);
    }

    /** AdviceBackHistoryBean list of the caller's tickets, newest first; type filters when given. */
    private Object list(Call call) {
        int type = call.getInt("type", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = tickets.size() - 1; i >= 0; i--) {
            Ticket ticket = tickets.get(i);
            if (ticket.userId != call.session.member.userId || type != 0 && ticket.type != type) {
                continue;
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", ticket.id);
            bean.put("userId", String.valueOf(ticket.userId));
            bean.put("type", ticket.type);
            bean.put("status", ticket.status);
            bean.put("moduleId", ticket.moduleId);
            bean.put("classifyLabelId", ticket.classifyLabelId);
            bean.put("title", ticket.title);
            bean.put("troubleDesc", ticket.troubleDesc);
            bean.put("userPhone", ticket.userPhone);
            bean.put("userEmail", ticket.userEmail);
            bean.put("created", ticket.created);
            bean.put("modified", ticket.modified);
            list.add(bean);
        }
        return ok(list);
    }

    /** AdviceFeedBackRootDetailBean: the ticket and its trail (appFeedbackTraceVos), newest first. */
    private Object detail(Call call) {
        Ticket ticket = ticket(call.getInt("id", 0));
        if (ticket == null || ticket.userId != call.session.member.userId) {
            return error(404, "工单不存在");
        }
        Account account = server.accountOf(server.member(ticket.userId));
        List<Map<String, Object>> traces = new ArrayList<>();
        for (int i = ticket.traces.size() - 1; i >= 0; i--) {
            Trace trace = ticket.traces.get(i);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", trace.id);
            bean.put("bussbackId", ticket.id);
            bean.put("title", trace.title);
            bean.put("disposeOrder", trace.disposeOrder);
            bean.put("disposeContent", trace.disposeContent);
            bean.put("userName", trace.userName);
            bean.put("userPhone", trace.userPhone);
            bean.put("userEmail", trace.userEmail);
            bean.put("isInput", trace.isInput);
            bean.put("created", trace.created);
            bean.put("modified", trace.created);
            bean.put("imgs", urls(call, trace.files));
            traces.add(bean);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", ticket.id);
        bean.put("userId", ticket.userId);
        bean.put("userName", account == null ? "" : account.name);
        bean.put("type", ticket.type);
        bean.put("status", ticket.status);
        bean.put("moduleId", ticket.moduleId);
        bean.put("module", moduleName(ticket.moduleId));
        bean.put("title", ticket.title);
        bean.put("troubleDesc", ticket.troubleDesc);
        bean.put("userPhone", ticket.userPhone);
        bean.put("userEmail", ticket.userEmail);
        bean.put("workOrderNumber", ticket.workOrderNumber);
        bean.put("created", ticket.created);
        bean.put("modified", ticket.modified);
        bean.put("imgs", urls(call, ticket.files));
        bean.put("appFeedbackTraceVos", traces);
        return ok(bean);
    }

    /** Form id, status, editor: the owner closes a ticket in hand (status 3); others stay as they are. */
    private Object update(Call call) {
        Ticket ticket = ticket(call.getInt("id", 0));
        if (ticket == null || ticket.userId != call.session.member.userId) {
            return error(404, "工单不存在");
        }
        if (ticket.status != 1 && ticket.status != 2) {
            return error(500, ticket.status == 0 ? "工单尚未受理" : "工单已关闭");
        }
        ticket.status = call.getInt("status", ticket.status);
        ticket.modified = StubServer.time(System.currentTimeMillis());
        return ok(null);
    }

    /** Multipart bussbackId, disposeContent, contact and photos: the user's step on an open ticket. */
    private Object addTrace(Call call) {
        Ticket ticket = ticket(call.getInt("bussbackId", 0));
        if (ticket == null || ticket.userId != call.session.member.userId) {
            return error(404, "工单不存在");
        }
        if (ticket.status != 1 && ticket.status != 2) {
            return error(500, ticket.status == 0 ? "工单尚未受理" : "工单已关闭，不能补充资料");
        }
        Trace trace = new Trace();
        trace.id = ticket.traces.stream().mapToInt(t -> t.id).max().orElse(0) + 1;
        trace.isInput = 1;
        trace.title = call.get("title");
        trace.disposeContent = call.get("disposeContent");
        trace.userPhone = call.get("userPhone");
        trace.userEmail = call.get("userEmail");
        trace.userName = call.session.account.name;
        trace.created = StubServer.time(System.currentTimeMillis());
        trace.files = files(call);
        ticket.traces.add(trace);
        ticket.modified = trace.created;
        return ok(null);
    }
}
