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
 * Stand-in backend, contacts area: the directory of the caller's tenant by department, name
 * search, and a user's detail. Reads the organisation of the core (tenants, departments, accounts).
 */
public class ContactsRoutes implements StubServer.Area {

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.userRoute("/api-app-org/zyb/usruser/bookList", this::bookList);
        server.userRoute("/api-app-org/zyb/usruser/userDetail", this::userDetail);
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

    /** AddressBookUserCacheBean. */
    private Map<String, Object> userBean(Member member) {
        Account account = server.accountOf(member);
        Dept dept = server.dept(member.deptId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("headImage", "");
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
        bean.put("headImage", "");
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
                users.add(userBean(member));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("usrDepts", depts);
        data.put("usrUsers", users);
        return ok(data);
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
        bean.put("fullName", account.name);
        bean.put("jobNumber", member.jobNumber);
        bean.put("handset", account.phone);
        bean.put("email", account.email);
        bean.put("backuphandset", "");
        bean.put("backupemail", "");
        bean.put("gender", account.gender);
        bean.put("deptId", member.deptId);
        bean.put("deptName", dept == null ? "" : dept.name);
        bean.put("positionname", member.position);
        bean.put("headImage", "");
        bean.put("userType", member.userType);
        bean.put("star", false);
        bean.put("remark", "");
        bean.put("desc", "");
        bean.put("isDeleted", false);
        return ok(bean);
    }
}
