package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

/**
 * Stand-in backend, system area: the app's log upload (crash logs, operateType 303), kept in
 * memory in the order received. Push registration (save-device) is in StartRoutes.
 */
public class SystemRoutes implements StubServer.Area {

    private StubServer server;
    private final List<Map<String, String>> logs = new ArrayList<>();

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.route("/api-com-log/zyb/applogs/save", this::saveLog);
    }

    /** The logs received (title, content, operateType, bizName, userId). */
    public List<Map<String, String>> logs() {
        synchronized (server) {
            return new ArrayList<>(logs);
        }
    }

    private Object saveLog(StubServer.Call call) {
        String content = call.get("content");
        if (content.isEmpty()) {
            return error(400, "日志内容为空");
        }
        logs.add(new LinkedHashMap<>(call.params));
        return ok(null);
    }
}
