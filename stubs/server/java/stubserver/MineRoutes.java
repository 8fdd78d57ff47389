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
 * Stand-in backend, me area: the caller's reporting line (from the departments' leads), the
 * daily step upload, the head image upload (served back under user-head/image/ID) and the
 * password reset (switch, code sent to the caller's phone, new password). The profile card uses
 * userDetail of ContactsRoutes.
 */
public class MineRoutes implements StubServer.Area {

    private StubServer server;
    /** "userId|yyyy-MM-dd" -> steps. */
    private final Map<String, Integer> steps = new LinkedHashMap<>();
    /** userId -> head image bytes. */
    private final Map<Integer, byte[]> heads = new LinkedHashMap<>();
    /** userId -> reset code sent. */
    private final Map<Integer, String> resetCodes = new LinkedHashMap<>();
    private final java.util.Random random = new java.util.Random();
    /** Whether password reset is enabled, and the tip sent with the switch (seed mine.json). */
    private boolean resetEnabled;
    private String resetTip;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.userRoute("/api-app-org/zyb/user-head/report-relation", this::reportRelation);
        server.userRoute("/api-report-hub/user-pace/save", this::saveSteps);
        server.userRoute("/api-app-org/zyb/usruser/update-head-image", this::updateHeadImage);
        server.prefixRoute("/api-app-org/zyb/user-head/image/", this::headImage);
        String sso = "/api-com-sso";
        server.userRoute(sso + "/usr/checkEnableResetPassword", this::checkReset);
        server.userRoute(sso + "/usr/sendResetPasswordCode", this::sendResetCode);
        server.userRoute(sso + "/usr/resetPassword", this::resetPassword);
        AreaFile file = new AreaFile("mine.json");
        resetEnabled = file.get("resetPasswordEnabled", Boolean.class, true);
        resetTip = file.get("resetPasswordTip", String.class, "");
    }

    /** The head image stored for userId, or null. */
    public byte[] headImage(int userId) {
        synchronized (server) {
            return heads.get(userId);
        }
    }

    /** The password reset code last sent to userId, or null. */
    public String resetCode(int userId) {
        synchronized (server) {
            return resetCodes.get(userId);
        }
    }

    /** The password reset switch. */
    public void setResetEnabled(boolean enabled, String tip) {
        synchronized (server) {
            resetEnabled = enabled;
            resetTip = tip;
        }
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

    /** data: the URL of the stored image. */
    private Object updateHeadImage(Call call) {
        List<byte[]> file = call.files.get("file");
        if (file == null || file.isEmpty() || file.get(0).length == 0) {
            return error(400, "缺少文件");
        }
        int userId = call.session.member.userId;
        heads.put(userId, file.get(0));
        return ok(call.url("api-app-org/zyb/user-head/image/" + userId));
    }

    private Object headImage(Call call) {
        byte[] image = null;
        try {
            image = heads.get(Integer.parseInt(call.path.substring(call.path.lastIndexOf('/') + 1)));
        } catch (NumberFormatException ignored) {
        }
        return image == null ? StubServer.notFound("文件不存在") : new StubServer.Raw(200, "image/jpeg", image);
    }

    /** CheckResetPwdBean. */
    private Object checkReset(Call call) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("enabled", resetEnabled);
        bean.put("tip", resetTip);
        return ok(bean);
    }

    /** data: the tip shown under the code field (where the code went). */
    private Object sendResetCode(Call call) {
        if (!resetEnabled) {
            return error(30030, resetTip.isEmpty() ? "未开启重置密码" : resetTip);
        }
        String phone = call.session.account.phone;
        String code = String.format("%06d", random.nextInt(1_000_000));
        resetCodes.put(call.session.member.userId, code);
        System.out.println("[stub-server] reset code for " + call.session.account.account + ": " + code);
        return ok("验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
    }

    /** password (Base64) and verifyCode: the code last sent to the caller, used once. */
    private Object resetPassword(Call call) {
        String code = resetCodes.get(call.session.member.userId);
        if (code == null || !code.equals(call.get("verifyCode"))) {
            return error(30031, "验证码错误");
        }
        String password;
        try {
            password = new String(java.util.Base64.getMimeDecoder().decode(call.get("password")),
                    java.nio.charset.StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return error(30032, "密码格式错误");
        }
        if (password.length() < 6) {
            return error(30032, "密码格式错误");
        }
        resetCodes.remove(call.session.member.userId);
        call.session.account.password = password;
        return ok(null);
    }
}
