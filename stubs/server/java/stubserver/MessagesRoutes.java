package stubserver;

import com.google.gson.JsonElement;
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
 * (minutesAgo, readBy).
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

    private StubServer server;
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
    }

    private MsgSession session(int id) {
        for (MsgSession session : sessions) {
            if (session.id == id) {
                return session;
            }
        }
        return null;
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
            int unread = 0;
            for (Message message : messages) {
                if (message.sessionId == session.id && message.fromUserId != me && !message.readBy.contains(me)) {
                    unread++;
                }
            }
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
        int peerId = ids != null && ids.isJsonArray() && ids.getAsJsonArray().size() > 0
                ? ids.getAsJsonArray().get(0).getAsInt() : 0;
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
