package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import stubserver.StubServer.Call;
import stubserver.StubServer.Member;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.time;

/**
 * Stand-in backend, messages area: the messages tab's session list, deleting a session from it,
 * and one-to-one chats (create, send; a sent message is published to chatMessage/PEER on the
 * broker). Seed keys: messageSessions (type 1 notice, 2 chat; members are user ids), messages
 * (minutesAgo, readBy). The AI assistant (api-ai-search: greeting, answers matched by keyword,
 * suggestions, each user's history, text documents, thumbs up/down) reads stubs/server/messages.json
 * (aiHello, aiFaqs, aiDocs). A notice session's feed (pages, read marks, the app's icon and bottom
 * menu) and a chat's history read messages.json's noticeDetails and appMenus; the older push
 * list asks for a user's notices of one msgType instead of a session's.
 */
public class MessagesRoutes implements StubServer.Area {

    private static final class MsgSession {
        int id, tenantId, type, ownid;
        String title, icon;
        List<Integer> members = new ArrayList<>();
        /** userId -> time (ms) the user deleted the session from the list. */
        transient Map<Integer, Long> hiddenAt;
    }

    private static final class Message {
        int id, sessionId, fromUserId, minutesAgo;
        String content;
        List<Integer> readBy = new ArrayList<>();
        transient long time;
    }

    private static final class AiFaq {
        String id, question, answer;
        List<String> keywords = new ArrayList<>();
    }

    private static final class AiDoc {
        String id, tab, doctype, title, file_url, content;
        List<String> keywords = new ArrayList<>();
    }

    /** One question a user asked and the answer given. */
    private static final class AiHistory {
        int historyId;
        String creation, query;
        Map<String, Object> result;
    }

    /** A thumbs up or down on an answer. */
    public static final class AiFeedback {
        public int userId;
        public String query, docId, docIndex;
        public boolean good;
    }

    private StubServer server;
    private String aiHello;
    private List<AiFaq> aiFaqs;
    private List<AiDoc> aiDocs;
    private Map<String, JsonElement> noticeDetails;
    private Map<String, JsonElement> appMenus;
    private final Map<Integer, List<AiHistory>> aiHistories = new HashMap<>();
    private final List<AiFeedback> aiFeedback = new ArrayList<>();
    private int nextHistoryId = 1;
    private List<MsgSession> sessions;
    private List<Message> messages;

    @Override
    public void register(StubServer server) {
        this.server = server;
        sessions = server.seed("messageSessions", new TypeToken<List<MsgSession>>() { }.getType(), new ArrayList<>());
        messages = server.seed("messages", new TypeToken<List<Message>>() { }.getType(), new ArrayList<>());
        long now = System.currentTimeMillis();
        for (Message message : messages) {
            message.time = now - message.minutesAgo * 60_000L;
        }
        for (MsgSession session : sessions) {
            session.hiddenAt = new HashMap<>();
        }
        String msg = "/api-app-msg/zyb/msg-chat-room";
        server.userRoute(msg + "/list", this::list);
        server.userRoute(msg + "/delete-char-room", this::delete);
        server.userRoute(msg + "/create-chat-room", this::createChat);
        server.userRoute(msg + "/send-im-msg", this::send);

        AreaFile file = new AreaFile("messages.json");
        noticeDetails = file.get("noticeDetails", new TypeToken<Map<String, JsonElement>>() { }.getType(), new HashMap<>());
        appMenus = file.get("appMenus", new TypeToken<Map<String, JsonElement>>() { }.getType(), new HashMap<>());
        String detail = "/api-app-msg/zyb/msg-chat-room-detail";
        server.userRoute(msg + "/com-apps-by-session", this::appIcon);
        server.userRoute("/api-app-msg/zyb/comapps/get-com-app-id", this::appMenu);
        server.userRoute(detail + "/detail/newList", this::noticePage);
        server.userRoute(detail + "/detail/imList", this::chatPage);
        server.userRoute(msg + "/update-un-read", this::readSession);
        server.userRoute(detail + "/update-detail-read-id", this::readDetail);
        server.userRoute(detail + "/update-message-read-count-zero", this::readChat);
        server.userRoute(msg + "/un-read-total", this::unreadTotal);
        aiHello = file.get("aiHello", String.class, "");
        aiFaqs = file.get("aiFaqs", new TypeToken<List<AiFaq>>() { }.getType(), new ArrayList<>());
        aiDocs = file.get("aiDocs", new TypeToken<List<AiDoc>>() { }.getType(), new ArrayList<>());
        String ai = "/api-ai-search";
        server.userRoute(ai + "/search/start", this::aiStart);
        server.userRoute(ai + "/search/all", this::aiSearch);
        server.userRoute(ai + "/search/histories", this::aiHistories);
        server.userRoute(ai + "/search/suggestions", this::aiSuggestions);
        server.userRoute(ai + "/document/text-document", this::aiTextDocument);
        server.userRoute(ai + "/feedback/add", this::aiFeedback);
    }

    /** How many messages of the session the user has not read (their own count as read). */
    public int unread(int sessionId, int userId) {
        synchronized (server) { // the lock the server answers under
            int unread = 0;
            for (Message message : messages) {
                if (message.sessionId == sessionId && message.fromUserId != userId && !message.readBy.contains(userId)) {
                    unread++;
                }
            }
            return unread;
        }
    }

    /** The texts of a session's messages, oldest first. */
    public List<String> texts(int sessionId) {
        synchronized (server) { // the lock the server answers under
            List<Message> list = sessionMessages(sessionId, Integer.MAX_VALUE);
            List<String> texts = new ArrayList<>();
            for (Message message : list) {
                texts.add(message.content);
            }
            return texts;
        }
    }

    /** The thumbs up/down received, oldest first. */
    public List<AiFeedback> aiFeedback() {
        synchronized (server) { // the lock the server answers under
            return new ArrayList<>(aiFeedback);
        }
    }

    private static boolean matches(String query, List<String> keywords) {
        for (String keyword : keywords) {
            if (query.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** MessageAiFirstWordsBean: the greeting and the cursor of the caller's newest question. */
    private Object aiStart(Call call) {
        List<AiHistory> mine = aiHistories.getOrDefault(call.session.member.userId, new ArrayList<>());
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("hello_msg", aiHello);
        bean.put("next_cursor", mine.isEmpty() ? "" : "" + (mine.get(mine.size() - 1).historyId + 1));
        return ok(bean);
    }

    /** MessageAiResultBean for the query: matching FAQs, and matching documents grouped by tab. */
    private Object aiSearch(Call call) {
        String query = call.get("query");
        if (query.isEmpty()) {
            return error(30040, "请输入问题");
        }
        List<Map<String, Object>> faqs = new ArrayList<>();
        for (AiFaq faq : aiFaqs) {
            if (matches(query, faq.keywords) || faq.question.equals(query)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", faq.id);
                bean.put("doc_index", "" + faqs.size());
                bean.put("question", faq.question);
                bean.put("answer", faq.answer);
                faqs.add(bean);
            }
        }
        Map<String, List<Map<String, Object>>> byTab = new LinkedHashMap<>();
        for (AiDoc doc : aiDocs) {
            if (matches(query, doc.keywords)) {
                List<Map<String, Object>> docs = byTab.computeIfAbsent(doc.tab, tab -> new ArrayList<>());
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("index", "" + docs.size());
                bean.put("id", doc.id);
                bean.put("doctype", doc.doctype);
                bean.put("title", doc.title);
                // a text document is read by id; its link is that read
                bean.put("file_url", call.url("text".equals(doc.doctype) ? "api-ai-search/document/text-document?id=" + doc.id : doc.file_url));
                docs.add(bean);
            }
        }
        List<Map<String, Object>> tabs = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> entry : byTab.entrySet()) {
            Map<String, Object> tab = new LinkedHashMap<>();
            tab.put("name", entry.getKey());
            tab.put("docs", entry.getValue());
            tabs.add(tab);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("suggestion_hint", faqs.isEmpty() && tabs.isEmpty() ? "没有找到相关内容，换个问法试试" : "");
        result.put("faqs", faqs);
        result.put("tabs", tabs);
        AiHistory history = new AiHistory();
        history.historyId = nextHistoryId++;
        history.creation = time(System.currentTimeMillis());
        history.query = query;
        history.result = result;
        aiHistories.computeIfAbsent(call.session.member.userId, id -> new ArrayList<>()).add(history);
        return ok(result);
    }

    /** MessageAiSearchHistoryBean: up to count questions older than cursor, newest first. */
    private Object aiHistories(Call call) {
        int cursor = call.getInt("cursor", Integer.MAX_VALUE);
        int count = Math.max(1, call.getInt("count", 10));
        List<AiHistory> mine = aiHistories.getOrDefault(call.session.member.userId, new ArrayList<>());
        List<Map<String, Object>> page = new ArrayList<>();
        int last = 0;
        for (int i = mine.size() - 1; i >= 0 && page.size() < count; i--) {
            AiHistory history = mine.get(i);
            if (history.historyId < cursor) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("creation", history.creation);
                bean.put("query", history.query);
                bean.put("history_id", history.historyId);
                bean.put("result", history.result);
                page.add(bean);
                last = history.historyId;
            }
        }
        boolean more = false;
        for (AiHistory history : mine) {
            more |= last > 0 && history.historyId < last;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("next_cursor", more ? "" + last : "");
        bean.put("histories", page);
        return ok(bean);
    }

    /** MessageAiAdviceBean list: up to top_k FAQ questions that contain the keyword or share one of theirs. */
    private Object aiSuggestions(Call call) {
        String keyword = call.get("keyword");
        int topK = Math.max(1, call.getInt("top_k", 3));
        List<Map<String, Object>> list = new ArrayList<>();
        for (AiFaq faq : aiFaqs) {
            if (!keyword.isEmpty() && list.size() < topK && (faq.question.contains(keyword) || matches(keyword, faq.keywords))) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", faq.id);
                bean.put("text", faq.question);
                bean.put("highlight", faq.question.replace(keyword, "<em>" + keyword + "</em>"));
                list.add(bean);
            }
        }
        return ok(list);
    }

    /** MessageAiTextContentBean of a text document. */
    private Object aiTextDocument(Call call) {
        for (AiDoc doc : aiDocs) {
            if (doc.id.equals(call.get("id")) && "text".equals(doc.doctype)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("title", doc.title);
                bean.put("content", doc.content);
                return ok(bean);
            }
        }
        return error(30041, "文档不存在");
    }

    private Object aiFeedback(Call call) {
        AiFeedback feedback = new AiFeedback();
        feedback.userId = call.session.member.userId;
        feedback.query = call.get("query");
        feedback.docId = call.get("doc_id");
        feedback.docIndex = call.get("doc_index");
        feedback.good = Boolean.parseBoolean(call.get("is_good"));
        if (feedback.docId.isEmpty()) {
            return error(30042, "缺少文档");
        }
        aiFeedback.add(feedback);
        return ok(null);
    }

    private MsgSession session(int id) {
        for (MsgSession session : sessions) {
            if (session.id == id) {
                return session;
            }
        }
        return null;
    }

    /** The caller's session, or null when there is none or the caller is not in it. */
    private MsgSession mine(Call call, String key) {
        MsgSession session = session(call.getInt(key, -1));
        return session == null || !session.members.contains(call.session.member.userId) ? null : session;
    }

    /** A session's messages with id up to maxId, oldest first. */
    private List<Message> sessionMessages(int sessionId, int maxId) {
        List<Message> list = new ArrayList<>();
        for (Message message : messages) {
            if (message.sessionId == sessionId && message.id <= maxId) {
                list.add(message);
            }
        }
        list.sort((a, b) -> a.time != b.time ? Long.compare(a.time, b.time) : Integer.compare(a.id, b.id));
        return list;
    }

    /** Page (1 = newest) of limit messages, oldest first within the page. */
    private static List<Message> page(List<Message> list, int page, int limit) {
        int end = Math.max(0, list.size() - (page - 1) * limit);
        return new ArrayList<>(list.subList(Math.max(0, end - limit), end));
    }

    /** MessageModuleIconBean of the app that owns a notice session. */
    private Object appIcon(Call call) {
        MsgSession session = mine(call, "sessionId");
        if (session == null) {
            return error(30030, "会话不存在");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("moduleIcon", call.url(session.icon));
        return ok(bean);
    }

    /** MessageModuleMenuBean list: the bottom menu of the app (comAppId as the app sends it, its session id). */
    private Object appMenu(Call call) {
        JsonElement menu = appMenus.get(call.get("comAppId"));
        return ok(menu == null ? new ArrayList<>() : menu);
    }

    /**
     * MessagePushApplicationBean list of a notice session: the page of limit messages before upId
     * (or the newest), oldest first, each as a text notice (msgType 2) with the detail kept for it.
     */
    private Object noticePage(Call call) {
        if (!call.params.containsKey("sessionId") && call.params.containsKey("msgType")) {
            return userNotices(call);
        }
        MsgSession session = mine(call, "sessionId");
        if (session == null) {
            return error(30030, "会话不存在");
        }
        int upId = call.getInt("upId", 0);
        List<Message> list = sessionMessages(session.id, Integer.MAX_VALUE);
        if (upId > 0) {
            list.removeIf(message -> message.id >= upId);
        }
        return ok(noticeRows(call, page(list, 1, Math.max(1, call.getInt("limit", 10)))));
    }

    /**
     * The older push list (userId, msgType, no session): every notice of the user's notice
     * sessions whose msgType (all held notices are text, 2) is the one asked, oldest first.
     */
    private Object userNotices(Call call) {
        int me = call.session.member.userId;
        if (call.getInt("userId", -1) != me) {
            return error(30030, "会话不存在");
        }
        int msgType = call.getInt("msgType", 0);
        List<Message> list = new ArrayList<>();
        for (MsgSession session : sessions) {
            if (session.type == 1 && session.members.contains(me) && msgType == 2) {
                list.addAll(sessionMessages(session.id, Integer.MAX_VALUE));
            }
        }
        list.sort((a, b) -> Long.compare(a.time, b.time));
        return ok(noticeRows(call, list));
    }

    /** MessagePushApplicationBean of each notice: a text notice (msgType 2) with the detail kept for it. */
    private List<Map<String, Object>> noticeRows(Call call, List<Message> list) {
        int me = call.session.member.userId;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Message message : list) {
            MsgSession session = session(message.sessionId);
            JsonElement detail = noticeDetails.get("" + message.id);
            JsonObject notice = detail == null ? new JsonObject() : detail.getAsJsonObject().deepCopy();
            if (!notice.has("title")) {
                notice.addProperty("title", session.title);
            }
            notice.addProperty("subtitle", message.content);
            notice.addProperty("date", time(message.time));
            JsonArray notices = new JsonArray();
            notices.add(notice);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", message.id);
            bean.put("sessionId", session.id);
            bean.put("msgType", 2);
            bean.put("created", time(message.time));
            bean.put("contentType", 1);
            bean.put("isRepeal", false);
            bean.put("markRead", message.readBy.contains(me) ? 1 : 0);
            bean.put("notificationMsg", notices);
            rows.add(bean);
        }
        return rows;
    }

    /**
     * PageData of a chat's messages: page of limit, counted back from upId (the first page's
     * lastId, so new messages don't shift later pages), oldest first within the page; rows carry
     * the message as imMsgBody.
     */
    private Object chatPage(Call call) {
        MsgSession session = mine(call, "sessionId");
        if (session == null) {
            return error(30030, "会话不存在");
        }
        int me = call.session.member.userId;
        int limit = Math.max(1, call.getInt("limit", 15));
        int page = Math.max(1, call.getInt("page", 1));
        List<Message> list = sessionMessages(session.id, call.getInt("upId", Integer.MAX_VALUE));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Message message : page(list, page, limit)) {
            Member sender = server.member(message.fromUserId);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("charRoomId", session.id);
            body.put("seqNo", message.id);
            body.put("sendUserId", message.fromUserId);
            body.put("sendName", sender == null ? "" : server.accountOf(sender).name);
            body.put("msg", message.content);
            body.put("sendTime", time(message.time));
            body.put("time", time(message.time));
            body.put("type", 2);
            body.put("mgsBmpType", 1);
            body.put("isMeSend", message.fromUserId == me ? 1 : 0);
            body.put("isRead", message.readBy.contains(me) ? 1 : 0);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", message.id);
            row.put("sessionId", session.id);
            row.put("msgType", 3);
            row.put("created", time(message.time));
            row.put("markRead", message.readBy.contains(me) ? 1 : 0);
            row.put("imMsgBody", body);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current", page);
        data.put("size", limit);
        data.put("total", list.size());
        data.put("pages", (list.size() + limit - 1) / limit);
        data.put("pageTotal", (list.size() + limit - 1) / limit);
        data.put("lastId", list.isEmpty() ? 0 : list.get(list.size() - 1).id);
        data.put("rows", rows);
        return ok(data);
    }

    private void markRead(MsgSession session, int userId, int detailId) {
        for (Message message : messages) {
            if (message.sessionId == session.id && (detailId == 0 || message.id == detailId) && !message.readBy.contains(userId)) {
                message.readBy.add(userId);
            }
        }
    }

    /** Marks every message of a notice session read for the caller. */
    private Object readSession(Call call) {
        MsgSession session = mine(call, "sessionId");
        if (session == null) {
            return error(30030, "会话不存在");
        }
        markRead(session, call.session.member.userId, 0);
        return ok(null);
    }

    /** Marks one message (detailId) of a session read for the caller. */
    private Object readDetail(Call call) {
        MsgSession session = mine(call, "sessionId");
        int detailId = call.getInt("detailId", 0);
        if (session == null || detailId <= 0) {
            return error(30030, "会话不存在");
        }
        markRead(session, call.session.member.userId, detailId);
        return ok(null);
    }

    /** A chat room (charRootId) read to the end by the caller. */
    private Object readChat(Call call) {
        MsgSession session = mine(call, "charRootId");
        if (session == null) {
            return error(30030, "会话不存在");
        }
        markRead(session, call.session.member.userId, 0);
        return ok(null);
    }

    /** The caller's unread messages over all their sessions. */
    private Object unreadTotal(Call call) {
        int me = call.session.member.userId;
        int total = 0;
        for (MsgSession session : sessions) {
            if (session.members.contains(me)) {
                total += unread(session.id, me);
            }
        }
        return ok(total);
    }

    private Message last(MsgSession session) {
        Message last = null;
        for (Message message : messages) {
            if (message.sessionId == session.id && (last == null || message.time >= last.time)) {
                last = message;
            }
        }
        return last;
    }

    /**
     * TabMessageGroupBean list of the caller: the notice sessions (type 1) and chats (type 2)
     * they belong to, newest first, with the last message and how many they haven't read. A
     * session the caller deleted shows again once a newer message arrives.
     */
    private Object list(Call call) {
        int me = call.session.member.userId;
        List<MsgSession> mine = new ArrayList<>();
        for (MsgSession session : sessions) {
            Message last = last(session);
            Long hidden = session.hiddenAt.get(me);
            if (session.members.contains(me) && (hidden == null || (last != null && last.time > hidden))) {
                mine.add(session);
            }
        }
        mine.sort((a, b) -> {
            Message la = last(a);
            Message lb = last(b);
            return Long.compare(lb == null ? 0 : lb.time, la == null ? 0 : la.time);
        });
        List<Map<String, Object>> list = new ArrayList<>();
        for (MsgSession session : mine) {
            Message last = last(session);
            int unread = unread(session.id, me);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("sessionId", session.id);
            bean.put("uuid", "s-" + session.id);
            bean.put("type", session.type);
            if (session.type == 2) {
                Member peer = null;
                for (int member : session.members) {
                    if (member != me) {
                        peer = server.member(member);
                    }
                }
                bean.put("ownid", peer == null ? 0 : peer.userId);
                bean.put("icnoImg", "");
                bean.put("title", peer == null ? "" : server.accountOf(peer).name);
            } else {
                bean.put("ownid", session.ownid);
                bean.put("icnoImg", call.url(session.icon));
                bean.put("title", session.title);
            }
            bean.put("content", last == null ? "" : last.content);
            bean.put("unreadCount", unread);
            bean.put("modified", last == null ? "" : time(last.time));
            list.add(bean);
        }
        return ok(list);
    }

    private Object delete(Call call) {
        MsgSession session = session(call.getInt("sessionId", -1));
        int me = call.session.member.userId;
        if (session == null || !session.members.contains(me)) {
            return error(30030, "会话不存在");
        }
        session.hiddenAt.put(me, System.currentTimeMillis());
        return ok(null);
    }

    /** ChatRoomCreateSubmitBean (ids, ownid, type): id of the chat between the caller and ids[0], made when missing. */
    private Object createChat(Call call) {
        int me = call.session.member.userId;
        JsonElement ids = call.params.containsKey("ids") ? JsonParser.parseString(call.params.get("ids")) : null;
        int peerId = 0;
        for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new com.google.gson.JsonArray()) {
            if (peerId == 0 && id.getAsInt() != me) {
                peerId = id.getAsInt(); // the app sends [me, other]
            }
        }
        Member peer = server.member(peerId);
        if (peer == null || peer.tenantId != call.session.member.tenantId || peerId == me) {
            return error(30010, "用户不存在");
        }
        int maxId = 0;
        for (MsgSession session : sessions) {
            if (session.type == 2 && session.members.contains(me) && session.members.contains(peerId)) {
                return ok(session.id);
            }
            maxId = Math.max(maxId, session.id);
        }
        MsgSession session = new MsgSession();
        session.id = maxId + 1;
        session.tenantId = peer.tenantId;
        session.type = 2;
        session.title = "";
        session.icon = "";
        session.members.add(me);
        session.members.add(peerId);
        session.hiddenAt = new HashMap<>();
        sessions.add(session);
        return ok(session.id);
    }

    /** Stores a chat message from the caller and publishes it (MessageChatBean) to chatMessage/PEER. */
    private Object send(Call call) {
        int me = call.session.member.userId;
        MsgSession session = session(call.getInt("charRoomId", -1));
        if (session == null || !session.members.contains(me)) {
            return error(30030, "会话不存在");
        }
        String text = call.get("msg");
        if (text.isEmpty()) {
            return error(30031, "消息内容不能为空");
        }
        int maxId = 0;
        for (Message message : messages) {
            maxId = Math.max(maxId, message.id);
        }
        Message message = new Message();
        message.id = maxId + 1;
        message.sessionId = session.id;
        message.fromUserId = me;
        message.content = text;
        message.time = System.currentTimeMillis();
        message.readBy.add(me);
        messages.add(message);
        StubBroker broker = server.broker();
        if (broker != null) {
            Map<String, Object> push = new LinkedHashMap<>();
            push.put("charRoomId", session.id);
            push.put("seqNo", message.id);
            push.put("sendUserId", me);
            push.put("sendUserName", call.session.account.account);
            push.put("sendName", call.session.account.name);
            push.put("sendHead", call.get("sendHead"));
            push.put("msg", text);
            push.put("sendTime", time(message.time));
            push.put("time", time(message.time));
            push.put("type", call.getInt("type", 1));
            push.put("mgsBmpType", call.getInt("mgsBmpType", 0));
            push.put("isMeSend", 0);
            push.put("isRead", 0);
            for (int member : session.members) {
                if (member != me) {
                    broker.publish("chatMessage/" + member, StubServer.GSON.toJson(push));
                }
            }
        }
        return ok(message.id);
    }
}
