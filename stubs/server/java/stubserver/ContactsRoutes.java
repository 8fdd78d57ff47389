package stubserver;

import stubserver.StubServer.Account;
import stubserver.StubServer.Call;
import stubserver.StubServer.Dept;
import stubserver.StubServer.Member;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

/**
 * Stand-in backend, contacts area: the directory of the caller's tenant by department (and the
 * path down to a department, and all of it for the device cache), name search and its "more",
 * a user's detail, and each caller's own stars and remarks on others, kept in memory. Reads the
 * organisation of the core (tenants, departments, accounts).
 */
public class ContactsRoutes implements StubServer.Area {

    private StubServer server;
    /** Per caller (user id): the user ids starred, and the remark and description given to others. */
    private final Map<Integer, List<Integer>> stars = new LinkedHashMap<>();
    private final Map<Integer, Map<Integer, String[]>> remarks = new LinkedHashMap<>();

    /** The users that userId has starred, in the order starred. */
    public synchronized List<Integer> starsOf(int userId) {
        return new ArrayList<>(stars.getOrDefault(userId, new ArrayList<>()));
    }

    /** {remark, desc} that userId gave to otherId, or null. */
    public synchronized String[] remarkOf(int userId, int otherId) {
        return remarks.getOrDefault(userId, new LinkedHashMap<>()).get(otherId);
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.userRoute("/api-app-org/zyb/usruser/bookList", this::bookList);
        server.userRoute("/api-app-org/zyb/usruser/userDetail", this::userDetail);
        server.userRoute("/api-app-org/zyb/usrdept/upper-dept-list", this::upperDeptList);
        server.userRoute("/api-app-org/zyb/usruser/showMore", this::showMore);
        server.userRoute("/api-app-org/zyb/usruser/star-user-list", this::starUserList);
        server.userRoute("/api-app-org/zyb/usrdept/dept-user-all", this::deptUserAll);
        server.userRoute("/api-app-org/zyb/usr-user-remark/update-start-user", this::updateStar);
        server.userRoute("/api-app-org/zyb/usr-user-remark/update-desc-remark", this::updateRemark);
    }

    private String deptPath(Dept dept) {
        String path = dept.name;
        for (Dept parent = server.dept(dept.parentId); parent != null; parent = server.dept(parent.parentId)) {
            path = parent.name + "/" + path;
        }
        return path;
    }

    private int deptLevel(Dept dept) {
        int level = 1;
        for (Dept parent = server.dept(dept.parentId); parent != null; parent = server.dept(parent.parentId)) {
            level++;
        }
        return level;
    }

    private int userCount(Dept dept) {
        int count = 0;
        for (Member member : server.members(dept.tenantId)) {
            if (member.deptId == dept.id) {
                count++;
            }
        }
        for (Dept child : server.departments()) {
            if (child.parentId == dept.id) {
                count += userCount(child);
            }
        }
        return count;
    }

    /** AddressBookDepartmentCacheBean. */
    private Map<String, Object> deptBean(Dept dept) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", dept.id);
        bean.put("deptName", dept.name);
        bean.put("fullName", deptPath(dept));
        bean.put("deptLevel", deptLevel(dept));
        bean.put("deptType", "dept");
        bean.put("leadId", dept.leadId);
        bean.put("seq", String.valueOf(server.departments().indexOf(dept)));
        bean.put("sortCode", String.valueOf(dept.id));
        bean.put("usrCount", userCount(dept));
        return bean;
    }

    /** The URL of the head image stored for the member, or "" when none is. */
    private String headImage(Call call, Member member) {
        return server.area(MineRoutes.class).headImage(member.userId) == null ? ""
                : call.url("api-app-org/zyb/user-head/image/" + member.userId);
    }

    /** AddressBookUserCacheBean. */
    private Map<String, Object> userBean(Call call, Member member) {
        Account account = server.accountOf(member);
        Dept dept = server.dept(member.deptId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("headImage", headImage(call, member));
        info.put("positionname", member.position);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", member.userId);
        bean.put("userId", member.userId);
        bean.put("username", account.account);
        bean.put("name", account.name);
        bean.put("fullName", account.name);
        bean.put("phone", account.phone);
        bean.put("deptId", member.deptId);
        bean.put("deptName", dept == null ? "" : dept.name);
        bean.put("positionName", member.position);
        bean.put("headImage", headImage(call, member));
        bean.put("isDeleted", false);
        bean.put("usrInfo", info);
        return bean;
    }

    /**
     * AddressBookDepartmentAndUserCacheBean: with name, the departments and people whose name
     * (or phone, job number) contains it; with deptId, its sub-departments and its people;
     * with neither (or deptId 0), the top departments of the caller's tenant.
     */
    private Object bookList(Call call) {
        int tenantId = call.session.member.tenantId;
        String name = call.get("name");
        int deptId = call.getInt("deptId", 0);
        List<Map<String, Object>> depts = new ArrayList<>();
        List<Map<String, Object>> users = new ArrayList<>();
        for (Dept dept : server.departments()) {
            if (dept.tenantId == tenantId && (!name.isEmpty() ? dept.name.contains(name) : dept.parentId == deptId)) {
                depts.add(deptBean(dept));
            }
        }
        for (Member member : server.members(tenantId)) {
            Account account = server.accountOf(member);
            boolean match = !name.isEmpty()
                    ? account.name.contains(name) || account.phone.contains(name) || member.jobNumber.equalsIgnoreCase(name)
                    : deptId != 0 && member.deptId == deptId;
            if (match) {
                users.add(userBean(call, member));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("usrDepts", depts);
        data.put("usrUsers", users);
        return ok(data);
    }

    /** AddressBookDepartmentAndUserCacheBean: every department and person of the caller's tenant. */
    private Object deptUserAll(Call call) {
        int tenantId = call.session.member.tenantId;
        List<Map<String, Object>> depts = new ArrayList<>();
        for (Dept dept : server.departments()) {
            if (dept.tenantId == tenantId) {
                depts.add(deptBean(dept));
            }
        }
        List<Map<String, Object>> users = new ArrayList<>();
        for (Member member : server.members(tenantId)) {
            users.add(userBean(call, member));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deptAll", depts);
        data.put("userAll", users);
        return ok(data);
    }

    /** List of AddressBookUserCacheBean: the caller's starred people. */
    private Object starUserList(Call call) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (int id : starsOf(call.session.member.userId)) {
            Member member = server.member(id);
            if (member != null && member.tenantId == call.session.member.tenantId) {
                users.add(userBean(call, member));
            }
        }
        return ok(users);
    }

    /** Stars startUserId for the caller, or takes the star off when it is there. */
    private synchronized Object updateStar(Call call) {
        Member member = server.member(call.getInt("startUserId", 0));
        if (member == null || member.tenantId != call.session.member.tenantId) {
            return error(30010, "用户不存在");
        }
        List<Integer> list = stars.computeIfAbsent(call.session.member.userId, k -> new ArrayList<>());
        if (!list.remove((Integer) member.userId)) {
            list.add(member.userId);
        }
        return ok(null);
    }

    /** The caller's remark and description of remarkUserId. */
    private synchronized Object updateRemark(Call call) {
        Member member = server.member(call.getInt("remarkUserId", 0));
        if (member == null || member.tenantId != call.session.member.tenantId) {
            return error(30010, "用户不存在");
        }
        remarks.computeIfAbsent(call.session.member.userId, k -> new LinkedHashMap<>())
                .put(member.userId, new String[]{call.get("remark"), call.get("desc")});
        return ok(null);
    }

    /** "More" of a name search: its people (type 1) or its departments (type 2) only. */
    private Object showMore(Call call) {
        if (call.get("name").isEmpty()) {
            return error(30012, "请输入搜索内容");
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) bookList(call)).get("data");
        data.put(call.getInt("type", 1) == 2 ? "usrUsers" : "usrDepts", new ArrayList<>());
        return ok(data);
    }

    /** List of AddressBookDepartmentCacheBean: the path from the top department down to deptId. */
    private Object upperDeptList(Call call) {
        Dept dept = server.dept(call.getInt("deptId", 0));
        if (dept == null || dept.tenantId != call.session.member.tenantId) {
            return error(30011, "部门不存在");
        }
        List<Map<String, Object>> path = new ArrayList<>();
        for (Dept d = dept; d != null; d = server.dept(d.parentId)) {
            path.add(0, deptBean(d));
        }
        return ok(path);
    }

    /** AddressBookUserInfoDetailBean of userId (the caller when 0 or absent), in the caller's tenant. */
    private Object userDetail(Call call) {
        int userId = call.getInt("userId", 0);
        Member member = server.member(userId > 0 ? userId : call.session.member.userId);
        if (member == null || member.tenantId != call.session.member.tenantId) {
            return error(30010, "用户不存在");
        }
        Account account = server.accountOf(member);
        Dept dept = server.dept(member.deptId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", member.userId);
        bean.put("uuid", "u-" + member.userId);
        bean.put("username", account.account);
        bean.put("name", account.name);
        bean.put("fullName", dept == null ? "" : deptPath(dept).replace("/", "_"));
        bean.put("jobNumber", member.jobNumber);
        bean.put("handset", account.phone);
        bean.put("email", account.email);
        bean.put("backuphandset", "");
        bean.put("backupemail", "");
        bean.put("gender", account.gender);
        bean.put("deptId", member.deptId);
        bean.put("deptName", dept == null ? "" : dept.name);
        bean.put("positionname", member.position);
        bean.put("headImage", headImage(call, member));
        bean.put("userType", member.userType);
        int caller = call.session.member.userId;
        String[] remark = remarkOf(caller, member.userId);
        bean.put("star", starsOf(caller).contains(member.userId));
        bean.put("remark", remark == null ? "" : remark[0]);
        bean.put("desc", remark == null ? "" : remark[1]);
        bean.put("isDeleted", false);
        return ok(bean);
    }
}
