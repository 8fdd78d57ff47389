package stubserver;

import com.google.gson.reflect.TypeToken;

import standin.geo.PlaceBook;
import stubserver.StubServer.Account;
import stubserver.StubServer.Call;
import stubserver.StubServer.Member;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

/**
 * Stand-in backend, attendance and steps area: each person's sign station (set once, then
 * changed on request), the sign-ins with their distance from the previous point and their
 * status, day and month summaries. Seeded from stubs/server/attendance.json.
 */
public class AttendanceRoutes implements StubServer.Area {

    /** Farther than this from the station, an afternoon sign-in is "missed" (status 2). */
    private static final double NEAR_STATION_M = 1000;

    /** A person's sign station; an empty address is a record the admin made without a place. */
    public static final class Station {
        public int id, userId, updateCount;
        public String name, address, province, city, district;
        public double lat, lng;
    }

    /** One sign-in: date yyyy-MM-dd, time HH:mm:ss, the place, status 1 normal / 2 missed, km from the previous point. */
    public static final class Sign {
        public int userId, daysAgo;
        public String date, time, name, address, province, city, district;
        public double lat, lng, mileage;
        public int status;
        public String fromAddress;
    }

    private static final class Pace {
        int userId, daysAgo, pace;
    }

    private StubServer server;
    private final List<Station> stations;
    private final List<Sign> signs = new ArrayList<>();
    private final List<Pace> seededSteps;

    public AttendanceRoutes() {
        AreaFile file = new AreaFile("attendance.json");
        stations = file.get("stations", new TypeToken<List<Station>>() { }.getType(), new ArrayList<>());
        seededSteps = file.get("steps", new TypeToken<List<Pace>>() { }.getType(), new ArrayList<>());
        List<Sign> seeded = file.get("signs", new TypeToken<List<Sign>>() { }.getType(), new ArrayList<>());
        seeded.sort((a, b) -> a.daysAgo != b.daysAgo ? b.daysAgo - a.daysAgo : a.time.compareTo(b.time));
        for (Sign sign : seeded) {
            sign.date = day(sign.daysAgo);
            add(sign);
        }
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        String signin = "/api-app-org/zyb/signin";
        server.userRoute(signin + "/home", this::home);
        server.userRoute(signin + "/person/add", this::addStation);
        server.userRoute(signin + "/person/update", this::updateStation);
        server.userRoute(signin + "/record/add", this::signIn);
        server.userRoute(signin + "/record/listCurrDay", call -> ok(dayBean(call.session, day(0))));
        server.userRoute(signin + "/record/listDay", this::listDay);
        server.userRoute(signin + "/record/listMonth", this::listMonth);
        server.userRoute("/api-report-hub/user-pace/get-dept-list", this::stepRanking);
        server.userRoute("/api-report-hub/user-pace/page", this::stepPage);
    }

    static String day(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    public synchronized Station stationOf(int userId) {
        for (Station station : stations) {
            if (station.userId == userId) {
                return station;
            }
        }
        return null;
    }

    /** The sign-ins of userId, oldest first. */
    public synchronized List<Sign> signsOf(int userId) {
        List<Sign> list = new ArrayList<>();
        for (Sign sign : signs) {
            if (sign.userId == userId) {
                list.add(sign);
            }
        }
        return list;
    }

    /** Fills in the distance from the previous sign-in of the day (or the station) and the status. */
    private void add(Sign sign) {
        Station station = stationOf(sign.userId);
        Sign previous = null;
        for (Sign s : signs) {
            if (s.userId == sign.userId && s.date.equals(sign.date)) {
                previous = s;
            }
        }
        double fromLat = previous != null ? previous.lat : station != null ? station.lat : sign.lat;
        double fromLng = previous != null ? previous.lng : station != null ? station.lng : sign.lng;
        sign.fromAddress = previous != null ? previous.address : station != null ? station.address : "";
        sign.mileage = Math.round(PlaceBook.distance(fromLat, fromLng, sign.lat, sign.lng) / 10) / 100.0;
        boolean near = station != null && PlaceBook.distance(station.lat, station.lng, sign.lat, sign.lng) < NEAR_STATION_M;
        sign.status = near || sign.time.compareTo("12:00:00") < 0 ? 1 : 2;
        signs.add(sign);
    }

    /** AttendnaceSignStationBean of the caller, or no data when there is no record. */
    private Object home(Call call) {
        Station station = stationOf(call.session.member.userId);
        if (station == null) {
            return ok(null);
        }
        Map<String, Object> person = new LinkedHashMap<>();
        person.put("id", station.userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", station.id);
        bean.put("address", station.address);
        bean.put("lat", station.lat);
        bean.put("lng", station.lng);
        bean.put("updateCount", station.updateCount);
        bean.put("personDO", person);
        return ok(bean);
    }

    private static String placeError(Call call) {
        if (call.get("address").isEmpty() || call.get("address").equals("null")) {
            return "请选择签到地点";
        }
        try {
            double lat = Double.parseDouble(call.get("lat"));
            double lng = Double.parseDouble(call.get("lng"));
            return lat == 0 && lng == 0 ? "请选择签到地点" : null;
        } catch (NumberFormatException e) {
            return "请选择签到地点";
        }
    }

    private static void place(Station station, Call call) {
        station.name = call.get("name");
        station.address = call.get("address");
        station.province = call.get("province");
        station.city = call.get("city");
        station.district = call.get("district");
        station.lat = Double.parseDouble(call.get("lat"));
        station.lng = Double.parseDouble(call.get("lng"));
    }

    /** The first station of a person who has none. */
    private synchronized Object addStation(Call call) {
        int userId = call.session.member.userId;
        if (stationOf(userId) != null) {
            return error(30040, "签到点已存在，请申请修改");
        }
        String problem = placeError(call);
        if (problem != null) {
            return error(30041, problem);
        }
        Station station = new Station();
        int maxId = 0;
        for (Station s : stations) {
            maxId = Math.max(maxId, s.id);
        }
        station.id = maxId + 1;
        station.userId = userId;
        place(station, call);
        stations.add(station);
        return ok(null);
    }

    /** Sets the place of the caller's station record (id, personId); data is its update count. */
    private synchronized Object updateStation(Call call) {
        Station station = stationOf(call.session.member.userId);
        if (station == null || station.id != call.getInt("id", 0) || station.userId != call.getInt("personId", 0)) {
            return error(30042, "签到点不存在");
        }
        String problem = placeError(call);
        if (problem != null) {
            return error(30041, problem);
        }
        place(station, call);
        station.updateCount++;
        return ok(station.updateCount);
    }

    private synchronized Object signIn(Call call) {
        int userId = call.session.member.userId;
        Station station = stationOf(userId);
        if (station == null || station.address.isEmpty()) {
            return error(30043, "请先设置签到点");
        }
        String problem = placeError(call);
        if (problem != null) {
            return error(30041, problem);
        }
        Sign sign = new Sign();
        sign.userId = userId;
        sign.date = day(0);
        sign.time = new SimpleDateFormat("HH:mm:ss").format(new Date());
        sign.name = call.get("name");
        sign.address = call.get("address");
        sign.province = call.get("province");
        sign.city = call.get("city");
        sign.district = call.get("district");
        sign.lat = Double.parseDouble(call.get("lat"));
        sign.lng = Double.parseDouble(call.get("lng"));
        add(sign);
        return ok(true);
    }

    /** AttendanceSignCurrentDayRecordBean of the caller on date. */
    private Map<String, Object> dayBean(StubServer.Session session, String date) {
        Account account = session.account;
        Member member = session.member;
        List<Map<String, Object>> records = new ArrayList<>();
        double total = 0;
        for (Sign sign : signsOf(member.userId)) {
            if (!sign.date.equals(date)) {
                continue;
            }
            List<Map<String, Object>> addresses = new ArrayList<>();
            Map<String, Object> from = new LinkedHashMap<>();
            from.put("address", sign.fromAddress);
            from.put("isHome", false);
            Map<String, Object> at = new LinkedHashMap<>();
            at.put("address", sign.address);
            at.put("isHome", false);
            addresses.add(from);
            addresses.add(at);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("mileage", sign.mileage);
            record.put("siTime", sign.date + " " + sign.time);
            record.put("status", sign.status);
            record.put("addresses", addresses);
            records.add(record);
            total += sign.mileage;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("personName", account.name);
        bean.put("personNum", member.jobNumber);
        bean.put("siDate", date);
        bean.put("totalMileage", Math.round(total * 100) / 100.0);
        bean.put("records", records);
        return bean;
    }

    private Object listDay(Call call) {
        String date = call.get("siDate");
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return error(30044, "日期格式错误");
        }
        return ok(dayBean(call.session, date));
    }

    /** AttendanceSignMonthRecordBean of the caller for month yyyy-MM: one item a day with sign-ins, newest first. */
    private Object listMonth(Call call) {
        String month = call.get("month");
        if (!month.matches("\\d{4}-\\d{2}")) {
            return error(30044, "日期格式错误");
        }
        Map<String, Map<String, Object>> days = new LinkedHashMap<>();
        int count = 0;
        double mileage = 0;
        for (Sign sign : signsOf(call.session.member.userId)) {
            if (!sign.date.startsWith(month + "-")) {
                continue;
            }
            Map<String, Object> item = days.computeIfAbsent(sign.date, d -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("siDate", d);
                m.put("siNumber", 0);
                m.put("totalMileage", 0.0);
                return m;
            });
            item.put("siNumber", (int) item.get("siNumber") + 1);
            item.put("totalMileage", Math.round(((double) item.get("totalMileage") + sign.mileage) * 100) / 100.0);
            count++;
            mileage += sign.mileage;
        }
        List<Map<String, Object>> items = new ArrayList<>(days.values());
        java.util.Collections.reverse(items);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("totalDays", items.size());
        bean.put("totalSigninMileage", Math.round(mileage * 100) / 100.0);
        bean.put("totalSigninCounts", count);
        bean.put("items", items);
        return ok(bean);
    }

    // ---- steps: uploaded ones (MineRoutes keeps /user-pace/save) over the seeded ones ----

    /** The steps of userId on date (yyyy-MM-dd): uploaded, else seeded, else 0. */
    public int stepsOn(int userId, String date) {
        Integer uploaded = server.area(MineRoutes.class).steps(userId, date);
        if (uploaded != null) {
            return uploaded;
        }
        for (Pace pace : seededSteps) {
            if (pace.userId == userId && day(pace.daysAgo).equals(date)) {
                return pace.pace;
            }
        }
        return 0;
    }

    /** The people of member's department and of the departments under it, in seed order. */
    private List<Member> deptGroup(Member member) {
        List<Member> group = new ArrayList<>();
        for (Member other : server.members(member.tenantId)) {
            for (StubServer.Dept dept = server.dept(other.deptId); dept != null; dept = server.dept(dept.parentId)) {
                if (dept.id == member.deptId) {
                    group.add(other);
                    break;
                }
            }
        }
        return group;
    }

    /** The group ranked by steps on date, most first (seed order among equals). */
    private List<Member> ranking(Member member, String date) {
        List<Member> group = deptGroup(member);
        group.sort((a, b) -> stepsOn(b.userId, date) - stepsOn(a.userId, date));
        return group;
    }

    /** SportSepsDeptNumberBean (and the root bean's own fields) of member on date. */
    private Map<String, Object> paceBean(Member member, String date, int rank) {
        StubServer.Dept dept = server.dept(member.deptId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", member.userId);
        bean.put("userId", member.userId);
        bean.put("userName", server.accountOf(member).name);
        bean.put("headImage", "");
        bean.put("positionName", member.position);
        bean.put("deptName", dept == null ? "" : dept.name);
        bean.put("deptRanking", rank);
        bean.put("pace", stepsOn(member.userId, date));
        bean.put("statisticalDate", date);
        return bean;
    }

    /** SportSepsDeptNumberRootBean: the caller's steps and rank on statisticalDate, and the department's ranking. */
    private Object stepRanking(Call call) {
        String date = call.get("statisticalDate");
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return error(30044, "日期格式错误");
        }
        Member me = call.session.member;
        List<Member> ranked = ranking(me, date);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            list.add(paceBean(ranked.get(i), date, i + 1));
        }
        Map<String, Object> root = paceBean(me, date, ranked.indexOf(me) + 1);
        root.put("userPaceDeptVOList", list);
        return ok(root);
    }

    /** PageData of EveryStepsListBean: the caller's days with steps in the last 60, newest first. */
    private Object stepPage(Call call) {
        int current = Math.max(1, call.getInt("current", 1));
        int size = Math.max(1, call.getInt("size", 10));
        Member me = call.session.member;
        List<Map<String, Object>> all = new ArrayList<>();
        for (int daysAgo = 0; daysAgo < 60; daysAgo++) {
            String date = day(daysAgo);
            int pace = stepsOn(me.userId, date);
            if (pace <= 0) {
                continue;
            }
            Map<String, Object> bean = paceBean(me, date, ranking(me, date).indexOf(me) + 1);
            bean.put("sportDate", date);
            bean.put("deptId", me.deptId);
            all.add(bean);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("current", current);
        page.put("size", size);
        page.put("total", all.size());
        page.put("pages", (all.size() + size - 1) / size);
        page.put("records", all.subList(Math.min(all.size(), (current - 1) * size), Math.min(all.size(), current * size)));
        return ok(page);
    }
}
