package stubserver;

import com.google.gson.reflect.TypeToken;

import stubserver.StubServer.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

/**
 * Stand-in backend, promotion tasks and promo codes area (cmsTaskServiceHost): pages of the
 * caller's tasks (by words, by done / not done, or by task type), a task's detail with its
 * posters and the caller's own QR code. Seeded from task.json.
 */
public class TaskRoutes implements StubServer.Area {

    public static final class Poster {
        public int id;
        public String ossId, url, qrCodePlace;
    }

    public static final class Task {
        public int id, taskType, taskDocState;
        public String title, name, taskDesc, taskDoc, publishTime, startTime, endTime;
        public List<Poster> posters = new ArrayList<>();
    }

    public static final class Done {
        public int taskId, userId;
    }

    /** A completion screenshot the user sent for a task; path: where the file store serves it. */
    public static final class Shot {
        public int id, taskId, userId;
        public String ossId, path;
    }

    public static final class Scans {
        public int taskId, userId, count;
    }

    private static final String HOST = "/api-cms-task";
    private final List<Task> tasks;
    private final List<Done> completed;
    private final List<Scans> scans;
    private final List<Shot> shots = new ArrayList<>();
    private StubServer server;

    public TaskRoutes() {
        AreaFile file = new AreaFile("task.json");
        tasks = file.get("tasks", new TypeToken<List<Task>>() { }.getType(), new ArrayList<>());
        completed = file.get("completed", new TypeToken<List<Done>>() { }.getType(), new ArrayList<>());
        scans = file.get("scans", new TypeToken<List<Scans>>() { }.getType(), new ArrayList<>());
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.userRoute(HOST + "/api/taskMain/pageBySearch", this::page);
        server.userRoute(HOST + "/api/taskMain/getById", this::detail);
        server.userRoute(HOST + "/api/taskMain/saveScreenshots", this::saveShots);
        server.userRoute(HOST + "/api/taskMain/getScreenshots", this::shots);
    }

    /** The screenshots held for the user and task (for tests). */
    public synchronized List<Shot> shots(int taskId, int userId) {
        List<Shot> list = new ArrayList<>();
        for (Shot shot : shots) {
            if (shot.taskId == taskId && shot.userId == userId) {
                list.add(shot);
            }
        }
        return list;
    }

    private boolean done(Task task, int userId) {
        return completed.stream().anyMatch(d -> d.taskId == task.id && d.userId == userId);
    }

    private int scanCount(Task task, int userId) {
        return scans.stream().filter(s -> s.taskId == task.id && s.userId == userId).mapToInt(s -> s.count).sum();
    }

    /** The caller's personal code for the task: the QR image that the posters carry. */
    private String qrCodeUrl(Call call, Task task) {
        String link = "zyb://app/ui-app-task/" + task.id + "?user=" + call.session.member.userId;
        return call.url("oss/qr?text=" + java.net.URLEncoder.encode(link, java.nio.charset.StandardCharsets.UTF_8));
    }

    private Map<String, Object> common(Call call, Task task) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", task.id);
        bean.put("title", task.title);
        bean.put("name", task.name);
        bean.put("taskDesc", task.taskDesc);
        bean.put("taskDoc", task.taskDoc);
        bean.put("publishTime", task.publishTime);
        bean.put("startTime", task.startTime);
        bean.put("endTime", task.endTime);
        bean.put("isComplete", done(task, call.session.member.userId));
        bean.put("qrCodeUrl", qrCodeUrl(call, task));
        return bean;
    }

    /**
     * Form pageNum, pageSize, searchText (in title or description), isComplete (1 not done,
     * 2 done, else all), taskType (2 promo codes; without it the promotion tasks, 1): PageData of TaskListBean / IxviVelListBean, newest first.
     */
    private Object page(Call call) {
        int userId = call.session.member.userId;
        String words = call.get("searchText");
        int status = call.getInt("isComplete", 0);
        int taskType = call.getInt("taskType", 1);
        List<Task> found = new ArrayList<>();
        for (Task task : tasks) {
            boolean isDone = done(task, userId);
            if (task.taskType == taskType
                    && (task.title.contains(words) || task.taskDesc.contains(words))
                    && (status == 1 ? !isDone : status != 2 || isDone)) {
                found.add(task);
            }
        }
        found.sort((a, b) -> b.publishTime.compareTo(a.publishTime));
        return ok(StubServer.page(call, found, "records", task -> {
            Map<String, Object> bean = common(call, task);
            bean.put("taskDocState", String.valueOf(task.taskDocState));
            bean.put("scanTotal", String.valueOf(scanCount(task, userId)));
            return bean;
        }));
    }

    /** Form id: TaskDetailBean / ImageCodeDataBean with the posters (ossList) and the caller's QR. */
    private Object detail(Call call) {
        int id = call.getInt("id", 0);
        for (Task task : tasks) {
            if (task.id == id) {
                Map<String, Object> bean = common(call, task);
                bean.put("taskDocState", task.taskDocState);
                List<Map<String, Object>> posters = new ArrayList<>();
                for (Poster poster : task.posters) {
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("id", poster.id);
                    p.put("ossId", poster.ossId);
                    p.put("url", call.url(poster.url));
                    p.put("qrCodePlace", poster.qrCodePlace);
                    posters.add(p);
                }
                bean.put("ossList", posters);
                return ok(bean);
            }
        }
        return error(404, "任务不存在");
    }

    /**
     * Multipart taskId, ids (screenshots the user removed, comma list), ossId (the user's
     * screenshot group, empty the first time) and file(s): the task counts as done once it has one.
     */
    private Object saveShots(Call call) {
        int userId = call.session.member.userId;
        int taskId = call.getInt("taskId", 0);
        if (tasks.stream().noneMatch(t -> t.id == taskId)) {
            return error(404, "任务不存在");
        }
        for (String id : call.get("ids").split(",")) {
            if (!id.trim().isEmpty()) {
                shots.removeIf(s -> s.userId == userId && s.taskId == taskId && String.valueOf(s.id).equals(id.trim()));
            }
        }
        String ossId = call.get("ossId");
        if (ossId.isEmpty() || "null".equals(ossId)) {
            ossId = "shots-" + taskId + "-" + userId;
        }
        for (String path : server.area(FilesRoutes.class).store(call, "file")) {
            Shot shot = new Shot();
            shot.id = shots.stream().mapToInt(s -> s.id).max().orElse(0) + 1;
            shot.taskId = taskId;
            shot.userId = userId;
            shot.ossId = ossId;
            shot.path = path;
            shots.add(shot);
        }
        completed.removeIf(d -> d.taskId == taskId && d.userId == userId);
        if (!shots(taskId, userId).isEmpty()) {
            Done done = new Done();
            done.taskId = taskId;
            done.userId = userId;
            completed.add(done);
        }
        return ok(null);
    }

    /** Form taskId: ImagePicBean list of the caller's screenshots. */
    private Object shots(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Shot shot : shots(call.getInt("taskId", 0), call.session.member.userId)) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", shot.id);
            bean.put("ossId", shot.ossId);
            bean.put("url", call.url(shot.path));
            list.add(bean);
        }
        return ok(list);
    }
}
