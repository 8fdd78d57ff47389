package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import stubserver.StubServer.Call;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

/**
 * Stand-in backend, file store (the oss service): uploads in pieces (part-start for each piece,
 * part-end to join them), uploads of whole files in one form, the files of other areas' forms
 * (feedback photos, task screenshots), and the stored files served back under oss/file/GID.
 */
public class FilesRoutes implements StubServer.Area {

    /** A split upload in progress: its pieces by number. */
    private static final class Upload {
        String objectName;
        final TreeMap<Integer, byte[]> parts = new TreeMap<>();
    }

    /** A stored file. */
    public static final class Stored {
        public String gid, fileName, mime;
        public byte[] bytes;
    }

    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final Map<String, Stored> stored = new LinkedHashMap<>();

    @Override
    public void register(StubServer server) {
        server.userRoute("/api-com-oss/common-file/upload-file-part-start", this::partStart);
        server.userRoute("/api-com-oss/common-file/upload-file-part-end", this::partEnd);
        server.userRoute("/api-com-oss/web/common-file/upload-file-web", this::uploadWeb);
        server.prefixRoute("/oss/file/", this::file);
    }

    /** The files stored so far, in order. */
    public synchronized List<Stored> stored() {
        return new ArrayList<>(stored.values());
    }

    /** UpLoadFilePartResultBean: the first piece opens the upload, the others name it. */
    private Object partStart(Call call) throws Exception {
        List<byte[]> file = call.files.get("file");
        if (file == null || file.isEmpty() || call.get("fileName").isEmpty()) {
            return error(400, "缺少文件");
        }
        Upload upload = uploads.get(call.get("uploadId"));
        String uploadId = call.get("uploadId");
        if (upload == null) {
            uploadId = UUID.randomUUID().toString();
            upload = new Upload();
            upload.objectName = call.get("bizTag") + call.get("bizId") + "/" + call.get("fileName");
            uploads.put(uploadId, upload);
        }
        int number = call.getInt("curNumber", upload.parts.size());
        upload.parts.put(number, file.get(0));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("objectName", upload.objectName);
        bean.put("uploadId", uploadId);
        bean.put("partNumber", number);
        bean.put("eTag", md5(file.get(0)));
        return ok(bean);
    }

    /** UploadFileResultBean: joins the listed pieces, which must all have arrived, in number order. */
    private Object partEnd(Call call) throws Exception {
        Upload upload = uploads.get(call.get("uploadId"));
        if (upload == null || !upload.objectName.equals(call.get("objectName"))) {
            return error(400, "上传任务不存在");
        }
        JsonElement list = JsonParser.parseString(call.params.getOrDefault("partETageSuperList", "[]"));
        if (!list.isJsonArray() || list.getAsJsonArray().size() != upload.parts.size()) {
            return error(400, "分片不完整");
        }
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (byte[] part : upload.parts.values()) {
            joined.write(part);
        }
        if (joined.size() != call.getInt("size", -1)) {
            return error(400, "文件大小不符");
        }
        uploads.remove(call.get("uploadId"));
        return ok(store(call, call.get("fileName"), joined.toByteArray()));
    }

    /** A list of UploadFileResultBean, one for each file of the form's "files". */
    private Object uploadWeb(Call call) {
        List<byte[]> files = call.files.get("files");
        if (files == null || files.isEmpty()) {
            return error(400, "缺少文件");
        }
        String[] names = call.get("files").split(",");
        List<Object> beans = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            beans.add(store(call, i < names.length ? names[i] : "file" + i, files.get(i)));
        }
        return ok(beans);
    }

    /** The files of a form's field (another area's upload), stored: their paths here (oss/file/GID), in order. */
    List<String> store(Call call, String field) {
        List<byte[]> files = call.files.getOrDefault(field, new ArrayList<>());
        String[] names = call.get(field).split(",");
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            paths.add("oss/file/" + store(call, i < names.length ? names[i] : "file" + i, files.get(i)).get("gid"));
        }
        return paths;
    }

    private Map<String, Object> store(Call call, String fileName, byte[] bytes) {
        Stored file = new Stored();
        file.gid = UUID.randomUUID().toString().replace("-", "");
        file.fileName = fileName;
        file.bytes = bytes;
        String mime = URLConnection.guessContentTypeFromName(fileName);
        file.mime = mime == null ? "application/octet-stream" : mime;
        stored.put(file.gid, file);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", stored.size());
        bean.put("gid", file.gid);
        bean.put("oid", file.gid);
        bean.put("url", call.url("oss/file/" + file.gid));
        bean.put("mime", file.mime);
        bean.put("filename", fileName);
        bean.put("filenameex", fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1) : "");
        bean.put("size", bytes.length);
        return bean;
    }

    private Object file(Call call) {
        Stored file = stored.get(call.path.substring("/oss/file/".length()));
        return file == null ? StubServer.notFound("文件不存在") : new StubServer.Raw(200, file.mime, file.bytes);
    }

    private static String md5(byte[] bytes) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }
}
