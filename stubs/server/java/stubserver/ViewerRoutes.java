package stubserver;

import com.google.gson.reflect.TypeToken;

import stubserver.StubServer.Call;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

/**
 * Stand-in backend, viewers area: the study records of the lessons a user opens (lesson_user:
 * one report each time the viewer reports; his_browse: the last position watched), the documents
 * the viewers download (oss/files/NAME.pdf, a one-page PDF showing the document's title), the
 * check of a scanned code (qrcode/check: codes withdrawn are refused) and the short links of
 * zyb://url/ID codes (get-qr-content; share-url makes one for a page the H5 bridge shares).
 * Seeded from viewer.json.
 */
public class ViewerRoutes implements StubServer.Area {

    /** A lesson: its chapters. */
    public static final class Lesson {
        public int id;
        public String title;
        public List<Integer> chapters = new ArrayList<>();
    }

    /** What a short link stands for (ScanResultRequestDetailBean). */
    public static final class ShortLink {
        public String content, bizSysName;
    }

    /** One study report: who, which lesson chapter, the position watched (his_browse, or -1). */
    public static final class StudyReport {
        public int userId, lessonId, chapterId, position;
    }

    private StubServer server;
    private List<Lesson> lessons;
    private Map<String, String> documents;
    private Map<String, ShortLink> shortLinks;
    private List<String> revokedCodes;
    private final List<StudyReport> reports = new ArrayList<>();
    private final List<String> checked = new ArrayList<>();

    @Override
    public void register(StubServer server) {
        this.server = server;
        AreaFile file = new AreaFile("viewer.json");
        lessons = file.get("lessons", new TypeToken<List<Lesson>>() { }.getType(), new ArrayList<>());
        documents = file.get("documents", new TypeToken<Map<String, String>>() { }.getType(), new LinkedHashMap<>());
        shortLinks = file.get("shortLinks", new TypeToken<Map<String, ShortLink>>() { }.getType(), new LinkedHashMap<>());
        revokedCodes = file.get("revokedCodes", new TypeToken<List<String>>() { }.getType(), new ArrayList<>());
        server.userRoute("/api-exam-study/lesson_user", call -> study(call, -1));
        server.userRoute("/api-exam-study/lesson_user/his_browse", call -> study(call, call.getInt("his_browse", 0)));
        server.userRoute("/api-com-sso/qrcode/check", this::check);
        server.userRoute("/api-app-help/zyb/appshortchain/get-qr-content", this::shortLink);
        server.userRoute("/api-app-help/zyb/app-short-chain-share/share-url", this::shareUrl);
        server.prefixRoute("/oss/files/", this::document);
    }

    /** The study reports received for a user's lesson chapter, in order. */
    public List<StudyReport> reports(int userId, int lessonId, int chapterId) {
        synchronized (server) {
            List<StudyReport> list = new ArrayList<>();
            for (StudyReport r : reports) {
                if (r.userId == userId && r.lessonId == lessonId && r.chapterId == chapterId) {
                    list.add(r);
                }
            }
            return list;
        }
    }

    /** The scanned texts the app asked to check, in order. */
    public List<String> checked() {
        synchronized (server) {
            return new ArrayList<>(checked);
        }
    }

    private Object study(Call call, int position) {
        int lessonId = call.getInt("lesson_id", 0);
        int chapterId = call.getInt("lesson_chapter_id", 0);
        for (Lesson lesson : lessons) {
            if (lesson.id == lessonId && lesson.chapters.contains(chapterId)) {
                StudyReport report = new StudyReport();
                report.userId = call.session.member.userId;
                report.lessonId = lessonId;
                report.chapterId = chapterId;
                report.position = position;
                reports.add(report);
                return ok(null);
            }
        }
        return error(400, "课程不存在");
    }

    /** Code -10 with a message refuses a code; anything else scanned may be opened. */
    private Object check(Call call) {
        String url = call.get("url");
        checked.add(url);
        if (url.isEmpty()) {
            return error(-10, "二维码内容为空");
        }
        if (revokedCodes.contains(url)) {
            return error(-10, "该二维码已失效");
        }
        return ok(null);
    }

    private Object shortLink(Call call) {
        ShortLink link = shortLinks.get(call.get("idCode"));
        return link == null ? error(404, "二维码不存在") : ok(link);
    }

    /** Form fullPath (a page of this server, or a full URL): its short link zyb://url/ID, the one held or a new one. */
    private Object shareUrl(Call call) {
        String page = call.url(call.get("fullPath"));
        if (page.isEmpty()) {
            return error(400, "缺少分享地址");
        }
        for (Map.Entry<String, ShortLink> entry : shortLinks.entrySet()) {
            if (entry.getValue().content.equals(page)) {
                return ok("zyb://url/" + entry.getKey());
            }
        }
        ShortLink link = new ShortLink();
        link.content = page;
        link.bizSysName = "分享";
        String id = "s" + (shortLinks.size() + 1);
        shortLinks.put(id, link);
        return ok("zyb://url/" + id);
    }

    private Object document(Call call) {
        String name = call.path.substring("/oss/files/".length());
        String title = documents.get(name);
        if (title == null) {
            return StubServer.notFound("文件不存在");
        }
        return new StubServer.Raw(200, "application/pdf", pdf(title));
    }

    /** A one-page PDF that shows the title. */
    private static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 40 780 Td (" + title.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
