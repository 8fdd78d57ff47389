package stubserver;

import com.google.gson.reflect.TypeToken;
import stubserver.StubServer.Call;
import stubserver.StubServer.Member;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.number;
import static stubserver.StubServer.ok;

/**
 * Stand-in backend, workspace area: the greeting head, the module groups (the older tabs: their
 * modules in one list), the data cards and their study and sales numbers, the older tab's numbers
 * of the caller's department, homework submissions (files from the file store). Seed keys: greetings, workspaceHeads, moduleClassifies,
 * dataCards, products, sales, study (days as daysAgo, counted from today).
 */
public class WorkspaceRoutes implements StubServer.Area {

    private static final class Greeting {
        int fromHour;
        String text;
    }

    private static final class WorkspaceHead {
        int tenantId;
        List<Map<String, String>> poster = new ArrayList<>();
        List<Map<String, String>> hotNews = new ArrayList<>();
    }

    private static final class Classify {
        int tenantId, type, seq;
        String classifyName;
        List<Module> modules = new ArrayList<>();
    }

    private static final class Module {
        int id, seq, type;
        String appcode, name, icon, url;
        List<Integer> userTypes = new ArrayList<>();
    }

    private static final class DataCard {
        String code, interfaceDesc;
        int seq;
        List<Integer> userTypes = new ArrayList<>();
    }

    private static final class Product {
        int id, mdmProductId, tenantId;
        String pname;
    }

    private static final class Sale {
        int userId, productId, daysAgo, sales, newPatients;
    }

    private static final class Study {
        int userId, daysAgo, minutes;
        double credit;
    }

    /** A homework submission of one user for one work: its text and its files (id, oid, url, mime). */
    public static final class Homework {
        public int id, userId;
        public String trainId, workId, submitDesc;
        public final List<Map<String, Object>> workFiles = new ArrayList<>();
    }

    private final List<Homework> homework = new ArrayList<>();
    private int nextFileId = 1;
    private StubServer server;

    private List<Greeting> greetings;
    private List<WorkspaceHead> heads;
    private List<Classify> classifies;
    private List<DataCard> dataCards;
    private List<Product> products;
    private List<Sale> sales;
    private List<Study> study;

    @Override
    public void register(StubServer server) {
        this.server = server;
        greetings = server.seed("greetings", new TypeToken<List<Greeting>>() { }.getType(), new ArrayList<>());
        heads = server.seed("workspaceHeads", new TypeToken<List<WorkspaceHead>>() { }.getType(), new ArrayList<>());
        classifies = server.seed("moduleClassifies", new TypeToken<List<Classify>>() { }.getType(), new ArrayList<>());
        dataCards = server.seed("dataCards", new TypeToken<List<DataCard>>() { }.getType(), new ArrayList<>());
        products = server.seed("products", new TypeToken<List<Product>>() { }.getType(), new ArrayList<>());
        sales = server.seed("sales", new TypeToken<List<Sale>>() { }.getType(), new ArrayList<>());
        study = server.seed("study", new TypeToken<List<Study>>() { }.getType(), new ArrayList<>());

        server.userRoute("/api-com-sso/zyb/workbench/carousel-greet", this::carouselGreet);
        server.userRoute("/api-com-sso/user/verify/usr-assets-classify", this::moduleClassifies);
        server.userRoute("/api-com-sso/user/verify/getUserAssetsConf", this::moduleList);
        server.userRoute("/api-report-hub/yyb-ssdepreal-time/select", this::departmentNumbers);
        server.userRoute("/api-report-hub/work-userList/select-data", this::dataCards);
        server.userRoute("/api-exam-study/user/learning-condition", this::learningCondition);
        server.userRoute("/api-crm-member/crmProduct/getAllProduct", this::products);
        server.userRoute("/api-crm-member/crmMemberReport/getNewPatientGather", this::salesGather);
        server.userRoute("/api-exam-study/zyb/exam-train-work-submit/recod", this::homeworkRecord);
        server.userRoute("/api-exam-study/zyb/exam-train-work-submit/save", this::saveHomework);
    }

    /** The homework submissions so far. */
    public synchronized List<Homework> homework() {
        return new ArrayList<>(homework);
    }

    private static Map<String, Object> bean(Homework work) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", work.id);
        bean.put("trainId", work.trainId);
        bean.put("workId", work.workId);
        bean.put("userId", work.userId);
        bean.put("submitDesc", work.submitDesc);
        bean.put("workFiles", work.workFiles);
        return bean;
    }

    /** StudyParkTrainWorkRecordBean: the caller's submission for workId. */
    private synchronized Object homeworkRecord(Call call) {
        for (Homework work : homework) {
            if (work.userId == call.session.member.userId && work.workId.equals(call.get("workId"))) {
                return ok(bean(work));
            }
        }
        return StubServer.error(404, "没有提交记录");
    }

    /**
     * StudyParkTrainWorkRecordBean: a first submission (no id) or a change of the caller's own (id):
     * the text, the stored files named in gids added, the files listed in fileIds removed.
     */
    private synchronized Object saveHomework(Call call) {
        String trainId = call.get("trainId"), workId = call.get("workId");
        if (trainId.isEmpty() || workId.isEmpty() || "null".equals(trainId) || "null".equals(workId)) {
            return StubServer.error(400, "缺少作业");
        }
        Homework work = null;
        int id = call.getInt("id", 0);
        if (id > 0) {
            for (Homework each : homework) {
                if (each.id == id && each.userId == call.session.member.userId) {
                    work = each;
                }
            }
            if (work == null) {
                return StubServer.error(404, "没有提交记录");
            }
        }
        List<FilesRoutes.Stored> added = new ArrayList<>();
        for (String gid : call.get("gids").split(",")) {
            if (gid.trim().isEmpty()) {
                continue;
            }
            FilesRoutes.Stored found = null;
            for (FilesRoutes.Stored file : server.area(FilesRoutes.class).stored()) {
                if (file.gid.equals(gid.trim())) {
                    found = file;
                }
            }
            if (found == null) {
                return StubServer.error(400, "文件不存在");
            }
            added.add(found);
        }
        if (work == null) {
            work = new Homework();
            work.id = homework.size() + 1;
            work.userId = call.session.member.userId;
            homework.add(work);
        }
        work.trainId = trainId;
        work.workId = workId;
        work.submitDesc = call.get("submitDesc");
        List<String> removed = java.util.Arrays.asList(call.get("fileIds").split(","));
        work.workFiles.removeIf(file -> removed.contains(String.valueOf(file.get("id"))));
        for (FilesRoutes.Stored file : added) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", nextFileId++);
            bean.put("oid", file.gid);
            bean.put("url", call.url("oss/file/" + file.gid));
            bean.put("mime", file.mime);
            work.workFiles.add(bean);
        }
        return ok(bean(work));
    }

    private static boolean allowed(List<Integer> userTypes, Member member) {
        return userTypes.isEmpty() || userTypes.contains(member.userType);
    }

    /** TabWorkSpaceHeadBean: greeting for the hour and the caller's name, the tenant's posters and news. */
    private Object carouselGreet(Call call) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String text = "";
        for (Greeting greeting : greetings) {
            if (hour >= greeting.fromHour) {
                text = greeting.text;
            }
        }
        Map<String, Object> salutation = new LinkedHashMap<>();
        salutation.put("salutation", text.replace("{name}", call.session.account.name));
        List<Map<String, String>> posters = new ArrayList<>();
        List<Map<String, String>> news = new ArrayList<>();
        for (WorkspaceHead head : heads) {
            if (head.tenantId != call.session.member.tenantId) {
                continue;
            }
            for (Map<String, String> poster : head.poster) {
                Map<String, String> bean = new LinkedHashMap<>();
                bean.put("imageUrl", call.url(poster.get("image")));
                bean.put("jumpUrl", call.url(poster.get("jumpUrl")));
                posters.add(bean);
            }
            for (Map<String, String> item : head.hotNews) {
                Map<String, String> bean = new LinkedHashMap<>();
                bean.put("title", item.get("title"));
                bean.put("link", call.url(item.get("link")));
                news.add(bean);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("salutationRand", salutation);
        data.put("poster", posters);
        data.put("hotNews", news);
        return ok(data);
    }

    /** The tenant's module groups of the sent type (every type when none is sent), in order. */
    private List<Classify> classifies(Call call) {
        int type = call.getInt("type", 0);
        List<Classify> chosen = new ArrayList<>();
        for (Classify classify : classifies) {
            if (classify.tenantId == call.session.member.tenantId && (type == 0 || classify.type == type)) {
                chosen.add(classify);
            }
        }
        chosen.sort((a, b) -> Integer.compare(a.seq, b.seq));
        return chosen;
    }

    /** WorkSpaceModuleRootBean list of the sent type: the tenant's module groups, only modules the caller's user type may use. */
    private Object moduleClassifies(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Classify classify : classifies(call)) {
            List<Map<String, Object>> beans = modules(call, classify);
            if (beans.isEmpty()) {
                continue;
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("classifyName", classify.classifyName);
            bean.put("assetsConfVos", beans);
            list.add(bean);
        }
        return ok(list);
    }

    /** WorkSpaceModulesBean list of the older tabs: the modules of moduleClassifies, group after group, in one list. */
    private Object moduleList(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Classify classify : classifies(call)) {
            list.addAll(modules(call, classify));
        }
        return ok(list);
    }

    /** WorkSpaceModulesBean of the group's modules that the caller's user type may use, in order. */
    private List<Map<String, Object>> modules(Call call, Classify classify) {
        List<Module> modules = new ArrayList<>(classify.modules);
        modules.removeIf(module -> !allowed(module.userTypes, call.session.member));
        modules.sort((a, b) -> Integer.compare(a.seq, b.seq));
        List<Map<String, Object>> beans = new ArrayList<>();
        for (Module module : modules) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", module.id);
            bean.put("resoursedId", module.id);
            bean.put("seq", module.seq);
            bean.put("type", module.type);
            bean.put("appcode", module.appcode);
            bean.put("name", module.name);
            bean.put("icon", call.url(module.icon));
            bean.put("url", call.url(module.url));
            bean.put("select", true);
            bean.put("showUnRead", false);
            beans.add(bean);
        }
        return beans;
    }

    /** WorkSpaceDataModulesRootBean: the data cards (study, sale) the caller's user type sees. */
    private Object dataCards(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (DataCard card : dataCards) {
            if (allowed(card.userTypes, call.session.member)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("code", card.code);
                bean.put("interfaceDesc", card.interfaceDesc);
                bean.put("seq", card.seq);
                list.add(bean);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("storeList", list);
        return ok(data);
    }

    private static boolean sameMonth(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }

    private static boolean sameQuarter(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) / 3 == b.get(Calendar.MONTH) / 3;
    }

    private static Calendar daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar;
    }

    /** WorkSpaceStudyCrmDataBean on the study envelope: userId's study minutes and credits today, this month, this quarter. */
    private Object learningCondition(Call call) {
        int userId = call.getInt("userId", 0);
        if (userId <= 0) {
            userId = call.session.member.userId;
        }
        Calendar today = Calendar.getInstance();
        double[] minutes = new double[3];
        double[] credits = new double[3];
        for (Study item : study) {
            if (item.userId != userId) {
                continue;
            }
            Calendar day = daysAgo(item.daysAgo);
            boolean[] in = {item.daysAgo == 0, sameMonth(day, today), sameQuarter(day, today)};
            for (int i = 0; i < 3; i++) {
                if (in[i]) {
                    minutes[i] += item.minutes;
                    credits[i] += item.credit;
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("todayMinutes", number(minutes[0]));
        data.put("monthMinutes", number(minutes[1]));
        data.put("quarterMinutes", number(minutes[2]));
        data.put("todayCredit", number(credits[0]));
        data.put("monthCredit", number(credits[1]));
        data.put("quarterCredit", number(credits[2]));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("statusCode", 200);
        answer.put("statusMsg", "success");
        answer.put("responseData", data);
        return answer;
    }

    /**
     * WorkSpaceBiSsdeprealBean: what the members of the caller's department (and the departments
     * under it) registered (new patients) and got through (sales) today and this month, as of now.
     */
    private Object departmentNumbers(Call call) {
        Calendar today = Calendar.getInstance();
        int regDay = 0, regMonth = 0, auditDay = 0, auditMonth = 0;
        for (Sale sale : sales) {
            Member seller = server.member(sale.userId);
            StubServer.Dept dept = seller == null ? null : server.dept(seller.deptId);
            while (dept != null && dept.id != call.session.member.deptId) {
                dept = server.dept(dept.parentId);
            }
            if (dept == null || !sameMonth(daysAgo(sale.daysAgo), today)) {
                continue;
            }
            regMonth += sale.newPatients;
            auditMonth += sale.sales;
            regDay += sale.daysAgo == 0 ? sale.newPatients : 0;
            auditDay += sale.daysAgo == 0 ? sale.sales : 0;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("regCountDay", regDay);
        data.put("regCountMonth", regMonth);
        data.put("auditCountDay", auditDay);
        data.put("auditCountMonth", auditMonth);
        data.put("deadline", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(today.getTime()));
        return ok(data);
    }

    /** WorkSpaceCrmProductBean list of the caller's tenant. */
    private Object products(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Product product : products) {
            if (product.tenantId == call.session.member.tenantId) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", product.id);
                bean.put("mdmProductId", product.mdmProductId);
                bean.put("pname", product.pname);
                list.add(bean);
            }
        }
        return ok(list);
    }

    /** WorkSpaceStudyCrmDataBean: the caller's sales and new patients of product pid, on the period's day and in its month. */
    private Object salesGather(Call call) {
        int pid = call.getInt("pid", 0);
        Calendar period = Calendar.getInstance();
        try {
            period.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(call.get("period")));
        } catch (ParseException e) {
            // no or unreadable period: today
        }
        int salesDay = 0, salesMonth = 0, patientsDay = 0, patientsMonth = 0;
        for (Sale sale : sales) {
            if (sale.userId != call.session.member.userId || sale.productId != pid) {
                continue;
            }
            Calendar day = daysAgo(sale.daysAgo);
            if (sameMonth(day, period)) {
                salesMonth += sale.sales;
                patientsMonth += sale.newPatients;
                if (day.get(Calendar.DAY_OF_MONTH) == period.get(Calendar.DAY_OF_MONTH)) {
                    salesDay += sale.sales;
                    patientsDay += sale.newPatients;
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pid", pid);
        data.put("salesCountTodayGather", String.valueOf(salesDay));
        data.put("salesCountGather", String.valueOf(salesMonth));
        data.put("npCountTodayGather", String.valueOf(patientsDay));
        data.put("npCountGather", String.valueOf(patientsMonth));
        return ok(data);
    }
}
