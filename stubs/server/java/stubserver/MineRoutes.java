package stubserver;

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
 * Stand-in backend, me area: the caller's reporting line (from the departments' leads) and the
 * daily step upload. The profile card uses userDetail of ContactsRoutes.
 */
public class MineRoutes implements StubServer.Area {

    private StubServer server;
    /** "userId|yyyy-MM-dd" -> steps. */
    private final Map<String, Integer> steps = new LinkedHashMap<>();

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.userRoute("/api-app-org/zyb/user-head/report-relation", this::reportRelation);
        server.userRoute("/api-report-hub/user-pace/save", this::saveSteps);
    }

    /** Steps stored for userId on date (yyyy-MM-dd), or null. */
    public Integer steps(int userId, String date) {
        synchronized (server) {
            return steps.get(userId + "|" + date);
        }
    }

    /** ReportRelationShipUserBean. */
    private Map<String, Object> relationUser(Member member) {
        Dept dept = server.dept(member.deptId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userId", member.userId);
        bean.put("name", server.accountOf(member).name);
        bean.put("positionName", member.position);
        bean.put("deptId", member.deptId);
        bean.put("deptName", dept == null ? "" : dept.name);
        return bean;
    }

    /**
     * ReportRelationShipBean: leadUser is the lead of the caller's department, or of the nearest
     * department above it that the caller doesn't lead; userList are the people of the
     * departments the caller leads and the leads of their sub-departments.
     */
    private Object reportRelation(Call call) {
        Member me = call.session.member;
        Member lead = null;
        for (Dept dept = server.dept(me.deptId); dept != null && lead == null; dept = server.dept(dept.parentId)) {
            if (dept.leadId != 0 && dept.leadId != me.userId) {
                lead = server.member(dept.leadId);
            }
        }
        List<Member> reports = new ArrayList<>();
        for (Dept dept : server.departments()) {
            if (dept.leadId != me.userId) {
                continue;
            }
            for (Member member : server.members(dept.tenantId)) {
                if (member.deptId == dept.id && member != me && !reports.contains(member)) {
                    reports.add(member);
                }
            }
            for (Dept child : server.departments()) {
                Member childLead = child.parentId == dept.id ? server.member(child.leadId) : null;
                if (childLead != null && childLead != me && !reports.contains(childLead)) {
                    reports.add(childLead);
                }
            }
        }
        List<Map<String, Object>> userList = new ArrayList<>();
        for (Member member : reports) {
            userList.add(relationUser(member));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("leadUser", lead == null ? null : relationUser(lead));
        data.put("depList", new ArrayList<>());
        data.put("userList", userList);
        return ok(data);
    }

    private Object saveSteps(Call call) {
        String date = call.get("statisticalDate");
        int pace = call.getInt("pace", -1);
        if (date.isEmpty() || pace < 0) {
            return error(30020, "步数或日期无效");
        }
        steps.put(call.session.member.userId + "|" + date, pace);
        return ok(null);
    }
}
