package stubserver;

import com.google.gson.reflect.TypeToken;

import stubserver.StubServer.Account;
import stubserver.StubServer.Call;
import stubserver.StubServer.Dept;
import stubserver.StubServer.Member;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.number;
import static stubserver.StubServer.ok;

/**
 * Stand-in backend, scores, judges and appeals area (examStudyServiceHost): a judge reads a
 * candidate and the project's items and commits scores (once per candidate); a candidate reads
 * the average of the judges' scores and files an appeal. Seeded from score.json.
 */
public class ScoreRoutes implements StubServer.Area {

    public static final class Item {
        public int itemId;
        public String item, maxScore, name, standard;
    }

    public static final class Module {
        public String module;
        public List<Item> items = new ArrayList<>();
    }

    public static final class Project {
        public int id, passScore, gradeShowButton;
        public String name, address, startTime, endTime;
        public List<Integer> judges = new ArrayList<>(), candidates = new ArrayList<>();
        public List<Module> modules = new ArrayList<>();
    }

    /** One judge's scores of one candidate: item id (as text) to score. */
    public static final class Score {
        public int projectId, userId, judgeId;
        public Map<String, Double> items = new LinkedHashMap<>();
        public String appraise;
    }

    /** A composite score: projects weighted by percent, for the listed users. */
    public static final class Synthesize {
        public int id;
        public String name, pushTime;
        public List<Integer> userIds = new ArrayList<>();
        public List<Map<String, Integer>> parts = new ArrayList<>();
    }

    /** A candidate's appeal against a project's score. */
    public static final class Appeal {
        public int id, projectId, userId, appealStatus;
        public String appealReason, appealTime, replyContent;
        public boolean gradeShow;
        public Boolean helpStatis;
        public List<String> gids = new ArrayList<>();
    }

    private static final String HOST = "/api-exam-study";
    private StubServer server;
    private final List<Project> projects;
    private final List<Score> scores;
    private final List<Appeal> appeals;
    private final List<Synthesize> synthesizes;
    /** Signatures that confirm a score: "project:PID:USER" or "synthesize:SID:USER" to the file's gid. */
    private final Map<String, String> signatures = new LinkedHashMap<>();

    public ScoreRoutes() {
        AreaFile file = new AreaFile("score.json");
        projects = file.get("projects", new TypeToken<List<Project>>() { }.getType(), new ArrayList<>());
        scores = file.get("scores", new TypeToken<List<Score>>() { }.getType(), new ArrayList<>());
        appeals = file.get("appeals", new TypeToken<List<Appeal>>() { }.getType(), new ArrayList<>());
        synthesizes = file.get("synthesizes", new TypeToken<List<Synthesize>>() { }.getType(), new ArrayList<>());
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.userRoute(HOST + "/zyb/scoring-project/assess-userinfo", this::candidate);
        server.userRoute(HOST + "/zyb/scoring-project/assess-item", this::assessItems);
        server.userRoute(HOST + "/zyb/scoring-project/commit-score-assess", this::commit);
        server.userRoute(HOST + "/zyb/scoring-project/push-jury-score-to-user", this::started);
        server.userRoute(HOST + "/zyb/scoring-project/user-soring-detail", this::myScore);
        server.userRoute(HOST + "/zyb/scoring-project/score-grade-detail", this::breakdown);
        server.userRoute(HOST + "/zyb/score-synthesize/detail", this::composite);
        server.userRoute(HOST + "/zyb/scoring-project/commit-confirm-signature", call -> sign(call, "project:" + call.get("projectId")));
        server.userRoute(HOST + "/zyb/score-synthesize/commit-confirm-signature", call -> sign(call, "synthesize:" + call.get("synthesizeId")));
        server.userRoute(HOST + "/zyb/grade-appeal/save", this::appeal);
        server.userRoute(HOST + "/zyb/grade-appeal/detail", this::appealDetail);
        server.userRoute(HOST + "/zyb/grade-appeal/appeal-feedback", this::appealFeedback);
        server.userRoute(HOST + "/zyb/grade-appeal/backout", this::backout);
    }

    public synchronized List<Score> scores() {
        return new ArrayList<>(scores);
    }

    /** The gid of the caller's signature for key ("project:301", "synthesize:401"), or null. */
    public synchronized String signature(String key, int userId) {
        return signatures.get(key + ":" + userId);
    }

    public synchronized List<Appeal> appeals() {
        return new ArrayList<>(appeals);
    }

    private Project project(Call call) {
        int id = call.getInt("projectId", 0);
        for (Project project : projects) {
            if (project.id == id) {
                return project;
            }
        }
        return null;
    }

    private Score score(int projectId, int userId, int judgeId) {
        for (Score score : scores) {
            if (score.projectId == projectId && score.userId == userId && score.judgeId == judgeId) {
                return score;
            }
        }
        return null;
    }

    /** The candidate of a judge's request: in the project, and the caller judges it. */
    private Object check(Call call, Project project, int userId) {
        if (project == null) {
            return error(404, "考核项目不存在");
        }
        if (!project.judges.contains(call.session.member.userId)) {
            return error(403, "您不是该项目的评委");
        }
        if (!project.candidates.contains(userId)) {
            return error(404, "该人员不在本次考核名单中");
        }
        return null;
    }

    /** ExamStudentInfoBean. */
    private Object candidate(Call call) {
        Project project = project(call);
        int userId = call.getInt("userId", 0);
        Object refused = check(call, project, userId);
        if (refused != null) {
            return refused;
        }
        Member member = server.member(userId);
        Account account = server.accountOf(member);
        String dept = "";
        for (Dept d = server.dept(member.deptId); d != null; d = server.dept(d.parentId)) {
            dept = d.name + (dept.isEmpty() ? "" : "_" + dept);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("name", account.name);
        bean.put("username", member.jobNumber);
        bean.put("fullName", dept);
        bean.put("projectName", project.name);
        bean.put("address", project.address);
        bean.put("startTime", project.startTime);
        return ok(bean);
    }

    /** JudgeScoreRootBean: the project's items; code 202 when the caller already scored the candidate. */
    private Object assessItems(Call call) {
        Project project = project(call);
        int userId = call.getInt("userId", 0);
        Object refused = check(call, project, userId);
        if (refused != null) {
            return refused;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("assessItems", project.modules);
        bean.put("appraise", "");
        bean.put("totalScore", 0);
        Map<String, Object> answer = ok(bean);
        if (score(project.id, userId, call.session.member.userId) != null) {
            answer.put("code", 202);
            answer.put("message", "您已为该人员评分");
        }
        return answer;
    }

    /** The signed file's UploadFileResultBean list (gid, url), empty when not signed. */
    private List<Map<String, Object>> signFile(Call call, String key) {
        String gid = signatures.get(key + ":" + call.session.member.userId);
        return files(call, gid == null ? new ArrayList<>() : Collections.singletonList(gid));
    }

    /** Files of the file store by gid, as the beans list them (gid, oid, url). */
    private static List<Map<String, Object>> files(Call call, List<String> gids) {
        List<Map<String, Object>> files = new ArrayList<>();
        for (String gid : gids) {
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("gid", gid);
            file.put("oid", gid);
            file.put("url", call.url("oss/file/" + gid));
            files.add(file);
        }
        return files;
    }

    /** Form gid (a file of the file store): the caller confirms the score of key with a signature, once. */
    private Object sign(Call call, String key) {
        String gid = call.get("gid");
        boolean uploaded = false;
        for (FilesRoutes.Stored file : server.area(FilesRoutes.class).stored()) {
            uploaded |= file.gid.equals(gid);
        }
        if (!uploaded) {
            return error(400, "签名文件不存在");
        }
        if (signatures.putIfAbsent(key + ":" + call.session.member.userId, gid) != null) {
            return error(500, "已签字确认");
        }
        return ok(null);
    }

    /** A judge has confirmed the scanned candidate and begins scoring: the candidate is checked. */
    private Object started(Call call) {
        Project project = project(call);
        Object refused = check(call, project, call.getInt("userId", 0));
        return refused != null ? refused : ok(null);
    }

    /** JSON userId, projectId, appraise, items [{itemId, score}]: every item, none above its maximum. */
    private Object commit(Call call) {
        Project project = project(call);
        int userId = call.getInt("userId", 0);
        Object refused = check(call, project, userId);
        if (refused != null) {
            return refused;
        }
        if (score(project.id, userId, call.session.member.userId) != null) {
            return error(202, "您已为该人员评分");
        }
        List<Map<String, Object>> sent = StubServer.GSON.fromJson(call.params.getOrDefault("items", "[]"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        Score score = new Score();
        score.projectId = project.id;
        score.userId = userId;
        score.judgeId = call.session.member.userId;
        score.appraise = call.get("appraise");
        for (Module module : project.modules) {
            for (Item item : module.items) {
                Double value = null;
                for (Map<String, Object> s : sent) {
                    if (((Number) s.get("itemId")).intValue() == item.itemId) {
                        value = ((Number) s.get("score")).doubleValue();
                    }
                }
                if (value == null || value < 0 || value > Double.parseDouble(item.maxScore)) {
                    return error(500, item.item + " 分数无效");
                }
                score.items.put(String.valueOf(item.itemId), value);
            }
        }
        scores.add(score);
        return ok(null);
    }

    private static double total(Score score) {
        return score.items.values().stream().mapToDouble(Double::doubleValue).sum();
    }

    /** The average of the judges' totals for the user in the project, or null when none scored. */
    private Double average(int projectId, int userId) {
        double sum = 0;
        int count = 0;
        for (Score score : scores) {
            if (score.projectId == projectId && score.userId == userId) {
                sum += total(score);
                count++;
            }
        }
        return count == 0 ? null : Math.round(sum / count * 10) / 10.0;
    }

    /** SynthesizeScoreRootBean: the weighted sum of the caller's project averages. */
    private Object composite(Call call) {
        int id = call.getInt("synthesizeId", 0);
        int userId = call.session.member.userId;
        for (Synthesize synthesize : synthesizes) {
            if (synthesize.id != id || !synthesize.userIds.contains(userId)) {
                continue;
            }
            double total = 0;
            List<Map<String, Object>> parts = new ArrayList<>();
            for (Map<String, Integer> part : synthesize.parts) {
                int projectId = part.get("projectId");
                Double avg = average(projectId, userId);
                String name = "";
                for (Project project : projects) {
                    if (project.id == projectId) {
                        name = project.name;
                    }
                }
                total += (avg == null ? 0 : avg) * part.get("percent") / 100;
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("projectId", projectId);
                bean.put("synSubprojectName", name);
                bean.put("avgScore", avg == null ? "" : number(avg));
                bean.put("scorePercentStr", part.get("percent") + "%");
                parts.add(bean);
            }
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("synthesizeName", synthesize.name);
            vo.put("pushTime", synthesize.pushTime);
            vo.put("synthesizeScore", Math.round(total * 10) / 10.0);
            List<Map<String, Object>> signed = signFile(call, "synthesize:" + synthesize.id);
            vo.put("signStatus", signed.isEmpty() ? 1 : 2);
            Map<String, Object> root = new LinkedHashMap<>();
            root.put("synthesizeVo", vo);
            root.put("signFile", signed);
            root.put("synthesizeSubprojects", parts);
            root.put("synthesizeSubprojectVoList", parts);
            return ok(root);
        }
        return error(404, "暂无综合成绩");
    }

    /**
     * StudentScoreDetailBean: the average of the judges' totals for the caller; until signed it
     * awaits the caller's confirmation (notarize), once signed (scoreStatus 4) it carries the signature.
     */
    private Object myScore(Call call) {
        Project project = project(call);
        int userId = call.session.member.userId;
        if (project == null || !project.candidates.contains(userId)) {
            return error(404, "暂无成绩");
        }
        Double avg = average(project.id, userId);
        if (avg == null) {
            return error(404, "暂无成绩");
        }
        boolean appealed = false;
        for (Appeal appeal : appeals) {
            appealed |= appeal.projectId == project.id && appeal.userId == userId;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", project.id);
        bean.put("projectName", project.name);
        bean.put("startTime", project.startTime);
        bean.put("endTime", project.endTime);
        bean.put("address", project.address);
        bean.put("gradeShowButton", project.gradeShowButton);
        bean.put("avgScore", avg);
        bean.put("gradeResult", avg >= project.passScore ? "1" : "2");
        List<Map<String, Object>> signed = signFile(call, "project:" + project.id);
        bean.put("scoreStatus", signed.isEmpty() ? 3 : 4);
        bean.put("notarize", signed.isEmpty());
        bean.put("confirmButton", true);
        bean.put("appeal", appealed);
        bean.put("scoreUpdate", true);
        bean.put("fileDto", signed);
        return ok(bean);
    }

    /**
     * JudgeScoreDetailRootBean for the caller: the final (average) score, each judge's total and
     * remark, and per module and item the average and each judge's score.
     */
    private Object breakdown(Call call) {
        Project project = project(call);
        int userId = call.session.member.userId;
        List<Score> mine = new ArrayList<>();
        for (Score score : scores) {
            if (project != null && score.projectId == project.id && score.userId == userId) {
                mine.add(score);
            }
        }
        if (mine.isEmpty()) {
            return error(404, "暂无评分详情");
        }
        List<String> totals = new ArrayList<>();
        List<String> remarks = new ArrayList<>();
        double sum = 0;
        for (Score score : mine) {
            totals.add(number(total(score)));
            remarks.add(score.appraise);
            sum += total(score);
        }
        List<Map<String, Object>> modules = new ArrayList<>();
        for (Module module : project.modules) {
            List<Map<String, Object>> items = new ArrayList<>();
            double moduleSum = 0;
            for (Item item : module.items) {
                List<String> jury = new ArrayList<>();
                double itemSum = 0;
                for (Score score : mine) {
                    double value = score.items.getOrDefault(String.valueOf(item.itemId), 0d);
                    jury.add(number(value));
                    itemSum += value;
                }
                moduleSum += itemSum;
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("itemId", item.itemId);
                bean.put("item", item.item);
                bean.put("name", item.name);
                bean.put("standard", item.standard);
                bean.put("maxScore", item.maxScore);
                bean.put("avgScore", number(Math.round(itemSum / mine.size() * 10) / 10.0));
                bean.put("juryScoreList", jury);
                items.add(bean);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("module", module.module);
            bean.put("finalScore", Math.round(moduleSum / mine.size() * 10) / 10.0);
            bean.put("items", items);
            modules.add(bean);
        }
        Map<String, Object> root = new LinkedHashMap<>();
        root.put("finalScore", Math.round(sum / mine.size() * 10) / 10.0);
        root.put("jutyTotalScoreList", totals);
        root.put("juryAppraiseList", remarks);
        root.put("assessItemDataDetailList", modules);
        return ok(root);
    }

    /** JSON projectId, appealReason, gids: one appeal per candidate and project. */
    private Object appeal(Call call) {
        Project project = project(call);
        int userId = call.session.member.userId;
        if (project == null || !project.candidates.contains(userId)) {
            return error(404, "考核项目不存在");
        }
        if (call.get("appealReason").isEmpty()) {
            return error(500, "请填写申诉理由");
        }
        for (Appeal old : appeals) {
            if (old.projectId == project.id && old.userId == userId) {
                return error(500, "已申诉，请勿重复提交");
            }
        }
        Appeal appeal = new Appeal();
        appeal.id = appeals.stream().mapToInt(a -> a.id).max().orElse(0) + 1;
        appeal.appealStatus = 1;
        appeal.projectId = project.id;
        appeal.userId = userId;
        appeal.appealReason = call.get("appealReason");
        appeal.appealTime = StubServer.time(System.currentTimeMillis());
        appeal.gids = StubServer.GSON.fromJson(call.params.getOrDefault("gids", "[]"), new TypeToken<List<String>>() { }.getType());
        appeals.add(appeal);
        return ok(null);
    }

    private Appeal myAppeal(Call call, int id) {
        for (Appeal appeal : appeals) {
            if (appeal.id == id && appeal.userId == call.session.member.userId) {
                return appeal;
            }
        }
        return null;
    }

    /** JudgeScoreAppealDetailBean: the caller's appeal for projectId (id and appealId: the appeal's). */
    private Object appealDetail(Call call) {
        Project project = project(call);
        for (Appeal appeal : appeals) {
            if (project != null && appeal.projectId == project.id && appeal.userId == call.session.member.userId) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", appeal.id);
                bean.put("appealId", appeal.id);
                bean.put("userId", appeal.userId);
                bean.put("projectName", project.name);
                bean.put("appealReason", appeal.appealReason);
                bean.put("appealTime", appeal.appealTime);
                bean.put("appealTimeStr", appeal.appealTime);
                bean.put("appealStatus", appeal.appealStatus);
                bean.put("helpStatis", appeal.helpStatis);
                bean.put("replyContent", appeal.replyContent);
                bean.put("gradeShow", appeal.gradeShow);
                bean.put("files", files(call, appeal.gids));
                return ok(bean);
            }
        }
        return error(404, "暂无申诉记录");
    }

    /** Form appealId, helpStatis: the candidate accepts (true) or rejects an answered appeal, once. */
    private Object appealFeedback(Call call) {
        Appeal appeal = myAppeal(call, call.getInt("appealId", 0));
        if (appeal == null) {
            return error(404, "申诉不存在");
        }
        if (appeal.appealStatus != 2 || appeal.helpStatis != null) {
            return error(500, "该申诉当前不能反馈");
        }
        appeal.helpStatis = Boolean.parseBoolean(call.get("helpStatis"));
        return ok(null);
    }

    /** appealId: a waiting appeal (status 1) is withdrawn. */
    private Object backout(Call call) {
        Appeal appeal = myAppeal(call, call.getInt("appealId", 0));
        if (appeal == null) {
            return error(404, "申诉不存在");
        }
        if (appeal.appealStatus != 1) {
            return error(500, "申诉已处理，不能撤销");
        }
        appeals.remove(appeal);
        return ok(null);
    }
}
