/*
 * Loads live.json once in register, turning each live's, comment's and meeting's minute offset
 * into an absolute time from the load moment and numbering seeded comments from 1, then binds
 * every handler to a user route, so register must run before any handler or accessor. Handlers
 * read and change the in-memory lists of lives, comments, views, learn reports, meetings and
 * signs, and most look up a live by id within the caller's tenant or a meeting by id among those
 * listing the caller as a member. Replies are built as insertion-ordered maps and wrapped by ok,
 * error or page. The public accessors copy or read these lists while holding the server object's
 * lock.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;
import standin.geo.PlaceBook;
import stubserver.StubServer.Call;
import stubserver.StubServer.Member;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.time;

/**
 * Stand-in backend, meetings, check-in and live area (api-meet-hub): the live centre (counts by
 * status, pages, one live, likes and views), live comments (roll, top, send; a sent comment is
 * published to liveComment/LIVE on the broker), and check-in activities (list near the caller,
 * detail, the caller's sign records, sign in, history), and the study time of a live watched from
 * the study place (api-exam-study updateLiveLearnTimes, kept per user and live). Data:
 * stubs/server/live.json (lives, comments, meetings).
 */
public class LiveRoutes implements StubServer.Area {

    static final class PlayUrl {
        String type, playUrl;
    }

    static final class LiveFile {
        String name, url;
    }

    static final class Live {
        int id, tenantId, status, startInMinutes, lengthMinutes, views, likes;
        String title, synopsis, anchorName, orgName, anchorPosition, coverImg, moduleName;
        boolean isShare;
        List<PlayUrl> playUrls = new ArrayList<>();
        List<String> videoUrls = new ArrayList<>();
        List<LiveFile> files = new ArrayList<>();
        transient long start;
    }

    public static final class Comment {
        public int id, liveId, userId, minutesAgo;
        public String content;
        public boolean top;
        transient long time;
    }

    /** One view of a live: enter, heartbeat or leave (save-live-view-detail). */
    public static final class View {
        public int liveId, userId;
        public String viewType, viewStatus;
    }

    /** A study-time report of a live (updateLiveLearnTimes): type 2 watched live, 3 as a replay. */
    public static final class LearnReport {
        public int liveId, userId;
        public String type, liveName;
    }

    private StubServer server;
    private List<Live> lives;
    private List<Comment> comments;
    private final List<View> views = new ArrayList<>();
    private final List<LearnReport> learnReports = new ArrayList<>();

    @Override
    public void register(StubServer server) {
        this.server = server;
        AreaFile file = new AreaFile("live.json");
        lives = file.get("lives", new TypeToken<List<Live>>() { }.getType(), new ArrayList<>());
        comments = file.get("comments", new TypeToken<List<Comment>>() { }.getType(), new ArrayList<>());
        meetings = file.get("meetings", new TypeToken<List<Meeting>>() { }.getType(), new ArrayList<>());
        long now = System.currentTimeMillis();
        for (Live live : lives) {
            live.start = now + live.startInMinutes * 60_000L;
        }
        int id = 1;
        for (Comment comment : comments) {
            comment.id = id++;
            comment.time = now - comment.minutesAgo * 60_000L;
        }
        for (Meeting meeting : meetings) {
            meeting.start = now + meeting.startInMinutes * 60_000L;
        }
        String meet = "/api-meet-hub";
        server.userRoute(meet + "/app/live/mgmt/get-live-num-by-status", this::liveCounts);
        server.userRoute(meet + "/app/live/mgmt/get-lives-by-page", this::livePage);
        server.userRoute(meet + "/app/live/mgmt/get-live-by-id", this::liveById);
        server.userRoute(meet + "/app/live/mgmt/get-live-ex", this::liveEx);
        server.userRoute(meet + "/app/live/likes", this::like);
        server.userRoute(meet + "/app/live/view/detail/save-live-view-detail", this::view);
        server.userRoute(meet + "/app/live/comment/get-roll-comments", this::rollComments);
        server.userRoute(meet + "/app/live/comment/get-top-comment", this::topComment);
        server.userRoute(meet + "/app/live/comment/send-live-comment", this::sendComment);
        registerMeetings(meet);
        server.userRoute("/api-exam-study/lesson_user/updateLiveLearnTimes", this::learnTime);
    }

    /** The study-time reports received, oldest first. */
    public List<LearnReport> learnReports() {
        synchronized (server) { // the lock the server answers under
            return new ArrayList<>(learnReports);
        }
    }

    /** The views recorded, oldest first. */
    public List<View> views() {
        synchronized (server) { // the lock the server answers under
            return new ArrayList<>(views);
        }
    }

    /** The comments of a live, oldest first. */
    public List<String> comments(int liveId) {
        synchronized (server) { // the lock the server answers under
            List<String> list = new ArrayList<>();
            for (Comment comment : comments) {
                if (comment.liveId == liveId) {
                    list.add(comment.content);
                }
            }
            return list;
        }
    }

    public int likes(int liveId) {
        synchronized (server) { // the lock the server answers under
            Live live = find(liveId, 0);
            return live == null ? 0 : live.likes;
        }
    }

    /** The live of that id in the tenant (any tenant when tenantId is 0). */
    private Live find(int id, int tenantId) {
        for (Live live : lives) {
            if (live.id == id && (tenantId == 0 || live.tenantId == tenantId)) {
                return live;
            }
        }
        return null;
    }

    private List<Live> tenantLives(Call call) {
        String module = call.get("moduleName");
        List<Live> list = new ArrayList<>();
        for (Live live : lives) {
            if (live.tenantId == call.session.member.tenantId && (module.isEmpty() || module.equals(live.moduleName))) {
                list.add(live);
            }
        }
        return list;
    }

    /** MeetingLiveRecordBean. */
    private Map<String, Object> bean(Call call, Live live) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", live.id);
        bean.put("title", live.title);
        bean.put("synopsis", live.synopsis);
        bean.put("status", live.status);
        bean.put("startTime", time(live.start));
        bean.put("endTime", time(live.start + live.lengthMinutes * 60_000L));
        bean.put("anchorName", live.anchorName);
        bean.put("orgName", live.orgName);
        // the anchor's unit, as the brief dialog shows it before the position
        bean.put("fullName", live.orgName);
        bean.put("anchorPosition", live.anchorPosition);
        bean.put("coverImg", call.url(live.coverImg));
        bean.put("moduleName", live.moduleName == null ? "" : live.moduleName);
        bean.put("views", live.views);
        bean.put("isShare", live.isShare);
        // the app appends the live id
        bean.put("shareLink", call.url("ui-app-live/share.html?liveId="));
        List<Map<String, Object>> playUrls = new ArrayList<>();
        for (PlayUrl url : live.playUrls) {
            Map<String, Object> play = new LinkedHashMap<>();
            play.put("type", url.type);
            play.put("playUrl", call.url(url.playUrl));
            playUrls.add(play);
        }
        bean.put("playUrlList", playUrls);
        List<String> videoUrls = new ArrayList<>();
        for (String url : live.videoUrls) {
            videoUrls.add(call.url(url));
        }
        bean.put("videoUrlList", videoUrls);
        List<Map<String, Object>> files = new ArrayList<>();
        for (LiveFile liveFile : live.files) {
            Map<String, Object> annex = new LinkedHashMap<>();
            annex.put("name", liveFile.name);
            annex.put("url", call.url(liveFile.url));
            files.add(annex);
        }
        bean.put("liveAnnexList", files);
        return bean;
    }

    /** MeetingLiveNumBean: how many lives of the caller's tenant (and module) are upcoming, live, replay. */
    private Object liveCounts(Call call) {
        int[] counts = new int[5];
        for (Live live : tenantLives(call)) {
            if (live.status >= 0 && live.status < counts.length) {
                counts[live.status]++;
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("status1", counts[1]);
        bean.put("status2", counts[2]);
        bean.put("status4", counts[4]);
        return ok(bean);
    }

    /** A page (pageNum, pageSize) of the lives of one status: upcoming soonest first, others newest first. */
    private Object livePage(Call call) {
        int status = call.getInt("status", 0);
        List<Live> list = new ArrayList<>();
        for (Live live : tenantLives(call)) {
            if (live.status == status) {
                list.add(live);
            }
        }
        list.sort((a, b) -> status == 1 ? Long.compare(a.start, b.start) : Long.compare(b.start, a.start));
        return ok(page(call, list, "items", live -> bean(call, live)));
    }

    private Object liveById(Call call) {
        Live live = find(call.getInt("liveId", -1), call.session.member.tenantId);
        return live == null ? error(40010, "直播不存在") : ok(bean(call, live));
    }

    /** MeetingLiveLikesBean. */
    private Object liveEx(Call call) {
        Live live = find(call.getInt("liveId", -1), call.session.member.tenantId);
        if (live == null) {
            return error(40010, "直播不存在");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("likes", live.likes);
        bean.put("views", live.views);
        return ok(bean);
    }

    /** Adds the likes sent (addLikes, else 1) to a live going on. */
    private Object like(Call call) {
        Live live = find(call.getInt("liveId", -1), call.session.member.tenantId);
        if (live == null || live.status != 2) {
            return error(40011, "直播未开始或已结束");
        }
        live.likes += Math.max(1, call.getInt("addLikes", 1));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("likes", live.likes);
        bean.put("views", live.views);
        return ok(bean);
    }

    /** Records entering (a view), the heartbeat or leaving a live. */
    private Object view(Call call) {
        Live live = find(call.getInt("liveId", -1), call.session.member.tenantId);
        if (live == null) {
            return error(40010, "直播不存在");
        }
        View view = new View();
        view.liveId = live.id;
        view.userId = call.session.member.userId;
        view.viewType = call.get("viewType");
        view.viewStatus = call.get("viewStatus");
        boolean first = true;
        for (View earlier : views) {
            first &= !(earlier.liveId == view.liveId && earlier.userId == view.userId);
        }
        if (first) {
            live.views++;
        }
        views.add(view);
        return ok(null);
    }

    /** Stores the caller's study-time report (liveId, type, liveName) for a live of their tenant. */
    private Object learnTime(Call call) {
        Live live = find(call.getInt("liveId", -1), call.session.member.tenantId);
        if (live == null) {
            return error(40010, "直播不存在");
        }
        LearnReport report = new LearnReport();
        report.liveId = live.id;
        report.userId = call.session.member.userId;
        report.type = call.get("type");
        report.liveName = call.get("liveName");
        learnReports.add(report);
        return ok(null);
    }

    private Map<String, Object> commentBean(Comment comment) {
        Member member = server.member(comment.userId);
        String name = member == null ? "" : server.accountOf(member).name;
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", comment.id);
        // the kind of live message: 2 the pinned notice (cancelled 1: shown), 1 a comment
        bean.put("seqNo", comment.top ? 2 : 1);
        bean.put("cancelled", comment.top ? 1 : 0);
        bean.put("liveId", comment.liveId);
        bean.put("author", comment.userId);
        bean.put("name", name);
        bean.put("sendName", name);
        bean.put("sendUserId", comment.userId);
        bean.put("content", comment.content);
        bean.put("msg", comment.content);
        bean.put("created", time(comment.time));
        bean.put("sendTime", time(comment.time));
        bean.put("type", 1);
        bean.put("status", 1);
        return bean;
    }

    /** Comments of a live, oldest first: the num (10) latest, or with commentId the num after it. */
    private Object rollComments(Call call) {
        Live live = find(call.getInt("liveId", -1), call.session.member.tenantId);
        if (live == null) {
            return error(40010, "直播不存在");
        }
        int after = call.getInt("commentId", 0);
        int size = Math.max(1, call.getInt("num", 10));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.liveId == live.id && comment.id > after) {
                list.add(commentBean(comment));
            }
        }
        return ok(new ArrayList<>(after > 0 ? list.subList(0, Math.min(size, list.size()))
                : list.subList(Math.max(0, list.size() - size), list.size())));
    }

    /** LiveTopMessageBean: the live's pinned comment, or none. */
    private Object topComment(Call call) {
        Live live = find(call.getInt("liveId", -1), call.session.member.tenantId);
        if (live == null) {
            return error(40010, "直播不存在");
        }
        for (Comment comment : comments) {
            if (comment.liveId == live.id && comment.top) {
                return ok(commentBean(comment));
            }
        }
        return ok(null);
    }

    /** Stores a comment of the caller on a live going on, and publishes it to liveComment/LIVE. */
    private Object sendComment(Call call) {
        Live live = find(call.getInt("liveId", -1), call.session.member.tenantId);
        String content = call.get("content").isEmpty() ? call.get("msg") : call.get("content");
        if (live == null) {
            return error(40010, "直播不存在");
        }
        if (content.isEmpty()) {
            return error(40012, "评论内容不能为空");
        }
        Comment comment = new Comment();
        comment.id = comments.size() + 1;
        comment.liveId = live.id;
        comment.userId = call.session.member.userId;
        comment.content = content;
        comment.time = System.currentTimeMillis();
        comments.add(comment);
        StubBroker broker = server.broker();
        if (broker != null) {
            broker.publish("liveComment/" + live.id, StubServer.GSON.toJson(commentBean(comment)));
        }
        return ok(null);
    }

    // ---- check-in activities ----

    static final class Site {
        int id;
        String positionName, address;
        double lat, lng, radius;
    }

    static final class Meeting {
        int id, tenantId, startInMinutes, lengthMinutes;
        String title, synopsis, img;
        List<Integer> members = new ArrayList<>();
        List<Site> sites = new ArrayList<>();
        transient long start;
    }

    /** A check-in: who, which activity and site, where they were. */
    public static final class Sign {
        public int id, activityId, userId, positionId;
        public double lat, lng, distance;
        public String address, positionName;
        public long time;
    }

    private List<Meeting> meetings;
    private final List<Sign> signs = new ArrayList<>();

    private void registerMeetings(String meet) {
        server.userRoute(meet + "/app/signin/activity/select-activities-by-page", this::meetingPage);
        server.userRoute(meet + "/adm/signin/activity/get-activity-detail", this::meetingDetail);
        server.userRoute(meet + "/app/signin/activity/record/get-sign-record", this::mySigns);
        server.userRoute(meet + "/app/signin/activity/record/add-record", this::signIn);
        server.userRoute(meet + "/app/signin/activity/record/select-sign-record-his", this::signHistory);
    }

    /** The caller's activity of that id, or null. */
    private Meeting meeting(Call call) {
        int id = call.getInt("activityId", -1);
        for (Meeting meeting : meetings) {
            if (meeting.id == id && meeting.members.contains(call.session.member.userId)) {
                return meeting;
            }
        }
        return null;
    }

    private Sign signOf(Meeting meeting, int userId) {
        for (Sign sign : signs) {
            if (sign.activityId == meeting.id && sign.userId == userId) {
                return sign;
            }
        }
        return null;
    }

    /** DorteNoBean of an activity as the caller sees it; nowLat/nowLng (when given) pick the nearest site. */
    private Map<String, Object> meetingBean(Call call, Meeting meeting) {
        int me = call.session.member.userId;
        long now = System.currentTimeMillis();
        long end = meeting.start + meeting.lengthMinutes * 60_000L;
        int signed = 0;
        for (Sign sign : signs) {
            signed += sign.activityId == meeting.id ? 1 : 0;
        }
        Sign mine = signOf(meeting, me);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", meeting.id);
        bean.put("title", meeting.title);
        bean.put("synopsis", meeting.synopsis);
        bean.put("img", call.url(meeting.img));
        bean.put("oneImg", call.url(meeting.img));
        bean.put("startTime", time(meeting.start));
        bean.put("endTime", time(end));
        bean.put("attendance", signed);
        bean.put("personId", me);
        bean.put("userId", "" + me);
        bean.put("status", now >= meeting.start && now <= end);
        bean.put("signResult", mine != null ? "已签到" : now < meeting.start ? "未开始" : now > end ? "已结束" : "待签到");
        bean.put("signTime", mine == null ? "" : time(mine.time));
        double radius = 0;
        List<Map<String, Object>> sites = new ArrayList<>();
        double nowLat = parse(call.get("nowLat"));
        double nowLng = parse(call.get("nowLng"));
        String nearest = "";
        double best = Double.MAX_VALUE;
        for (Site site : meeting.sites) {
            Map<String, Object> position = new LinkedHashMap<>();
            position.put("id", site.id);
            position.put("name", site.positionName);
            position.put("lat", site.lat);
            position.put("lng", site.lng);
            sites.add(position);
            radius = Math.max(radius, site.radius);
            double distance = PlaceBook.distance(nowLat, nowLng, site.lat, site.lng);
            if ((nowLat != 0 || nowLng != 0) && distance < best) {
                best = distance;
                nearest = site.positionName;
            }
        }
        bean.put("activityPositionVOList", sites);
        bean.put("nearestPosition", nearest);
        bean.put("radius", radius);
        return bean;
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The caller's activities, current and coming first, as a page. */
    private Object meetingPage(Call call) {
        List<Meeting> mine = new ArrayList<>();
        for (Meeting meeting : meetings) {
            if (meeting.tenantId == call.session.member.tenantId && meeting.members.contains(call.session.member.userId)) {
                mine.add(meeting);
            }
        }
        mine.sort((a, b) -> Long.compare(a.start, b.start));
        return ok(page(call, mine, "items", meeting -> meetingBean(call, meeting)));
    }

    private Object meetingDetail(Call call) {
        Meeting meeting = meeting(call);
        return meeting == null ? error(40020, "活动不存在或您不在签到名单中") : ok(meetingBean(call, meeting));
    }

    private Map<String, Object> signBean(Sign sign) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", sign.id);
        bean.put("activityId", sign.activityId);
        bean.put("personId", sign.userId);
        bean.put("positionName", sign.positionName);
        bean.put("address", sign.address);
        bean.put("lat", sign.lat);
        bean.put("lng", sign.lng);
        bean.put("distance", sign.distance);
        bean.put("signTime", time(sign.time));
        bean.put("status", 1);
        return bean;
    }

    /** MeetingActivitiesSignRecordBean list: the caller's check-in to the activity, if any. */
    private Object mySigns(Call call) {
        Meeting meeting = meeting(call);
        if (meeting == null) {
            return error(-1, "活动不存在或您不在签到名单中");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        Sign sign = signOf(meeting, call.session.member.userId);
        if (sign != null) {
            list.add(signBean(sign));
        }
        return ok(list);
    }

    /** Checks the caller in at a site of the activity while it runs, when the sent point is within the site's radius. */
    private Object signIn(Call call) {
        Meeting meeting = meeting(call);
        if (meeting == null) {
            return error(40020, "活动不存在或您不在签到名单中");
        }
        int me = call.session.member.userId;
        long now = System.currentTimeMillis();
        if (now < meeting.start || now > meeting.start + meeting.lengthMinutes * 60_000L) {
            return error(40021, "不在签到时间内");
        }
        if (signOf(meeting, me) != null) {
            return error(40022, "您已签到");
        }
        Site site = null;
        for (Site candidate : meeting.sites) {
            if (candidate.id == call.getInt("positionId", -1)) {
                site = candidate;
            }
        }
        double lat = parse(call.get("lat"));
        double lng = parse(call.get("lng"));
        if (site == null || PlaceBook.distance(lat, lng, site.lat, site.lng) > site.radius) {
            return error(40023, "不在签到范围内");
        }
        Sign sign = new Sign();
        sign.id = signs.size() + 1;
        sign.activityId = meeting.id;
        sign.userId = me;
        sign.positionId = site.id;
        sign.positionName = site.positionName;
        sign.lat = lat;
        sign.lng = lng;
        sign.distance = PlaceBook.distance(lat, lng, site.lat, site.lng);
        sign.address = call.get("address");
        sign.time = now;
        signs.add(sign);
        return ok(true);
    }

    /** A page of the activities the caller checked in to, latest check-in first. */
    private Object signHistory(Call call) {
        int me = call.session.member.userId;
        List<Meeting> mine = new ArrayList<>();
        for (Sign sign : signs) {
            for (Meeting meeting : meetings) {
                if (sign.userId == me && meeting.id == sign.activityId) {
                    mine.add(0, meeting);
                }
            }
        }
        return ok(page(call, mine, "items", meeting -> meetingBean(call, meeting)));
    }

    /** The check-ins recorded, oldest first. */
    public List<Sign> signs() {
        synchronized (server) { // the lock the server answers under
            return new ArrayList<>(signs);
        }
    }
}
