/*
 * Holds one lazily created OkHttpClient and builds every request through builder(), which adds the
 * headers; requestText, the upload methods and downloadFile run the call synchronously on the
 * calling thread. GET or form POST is chosen by a type constant, maps and lists become Param
 * arrays first, and multipart uploads combine text fields with files. Text results come back
 * without a status check, while downloadFile throws on a failed response.
 */
package com.weldetra.zhuyibang.netmanagerutils.net;

import android.content.Context;

import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The one OkHttp client of the app. Every call blocks and returns the response body as text;
 * each request carries the session cookie, the security header, the device info and the app
 * language, as ApiClient.postJson does.
 */
public class OkHttpClientManager {
    /**
     * Any type other than TYPE_POST is sent as a GET.
     */
    public static final int TYPE_GET = 1;
    public static final int TYPE_POST = 2;

    /**
     * Created on the first getInstance(); the synchronized getter keeps two threads from building
     * two clients.
     */
    private static OkHttpClientManager instance;
    private final OkHttpClient client;

    private OkHttpClientManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The context is unused; this only creates the instance early.
     */
    public static void init(Context context) {
        getInstance();
    }

    public static synchronized OkHttpClientManager getInstance() {
        if (instance == null) {
            instance = new OkHttpClientManager();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Package-private so DownloadClient sends the same headers. The cookie is added only when a
     * refresh token is set and the language only when one is known; the security value is computed
     * for each request because it contains the current time.
     */
    static Request.Builder builder(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        if (AppState.refreshToken != null) {
            builder.addHeader("Cookie", AppState.refreshToken);
        }
        builder.addHeader("zyb-api-security", SecurityHeaders.securityValue());
        builder.addHeader("deviceInfo", SecurityHeaders.deviceInfo());
        String lang = LanguageUtils.getAppLanguage();
        if (lang != null) {
            builder.addHeader("zyb-lang", lang);
        }
        return builder;
    }

    /**
     * The body is read fully into a string before try-with-resources closes the response; non-2xx
     * responses are returned as text, not thrown.
     */
    private static String execute(Request request) throws IOException {
        try (Response response = getInstance().client.newCall(request).execute()) {
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        }
    }

    /**
     * A null params array gives an empty form; Param never holds a null value, so every field has
     * text.
     */
    private static RequestBody formBody(Param... params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Param param : params) {
                form.add(param.getKey(), param.getValue());
            }
        }
        return form.build();
    }

    /**
     * type 1 GETs the url; type 2 POSTs the params as a form.
     */
    public static String requestText(String url, int type, Param... params) throws IOException {
        // Request.Builder defaults to GET, so only POST gets a body; the params are ignored for
        // GET.
        Request.Builder builder = builder(url);
        if (type == TYPE_POST) {
            builder.post(formBody(params));
        }
        return execute(builder.build());
    }

    public static String getTextNoParams(String url) throws IOException {
        return requestText(url, TYPE_GET);
    }

    /**
     * POSTs the map as a form.
     */
    public static String getText(String url, Map<String, String> params) throws IOException {
        return requestText(url, TYPE_POST, mapToParams(params));
    }

    public static String getTextWithParams(String url, Map<String, String> params) throws IOException {
        return getText(url, params);
    }

    public static String getTextFromMap(String url, Map<String, String> params) throws IOException {
        return getText(url, params);
    }

    /**
     * Entries follow the map's iteration order; a null map gives no params, so the POST carries an
     * empty form.
     */
    public static Param[] mapToParams(Map<String, String> params) {
        if (params == null) {
            return new Param[0];
        }
        Param[] res = new Param[params.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            res[i++] = new Param(entry.getKey(), entry.getValue());
        }
        return res;
    }

    /**
     * One param per list item, all under the same key.
     */
    public static Param[] listToParams(List<String> values, String key) {
        if (values == null) {
            return new Param[0];
        }
        Param[] res = new Param[values.size()];
        for (int i = 0; i < values.size(); i++) {
            res[i] = new Param(key, values.get(i));
        }
        return res;
    }

    /**
     * POSTs the params and files as multipart/form-data, each file under fileKey with the
     * matching name from fileNames.
     */
    public static String uploadFiles(String url, File[] files, String[] fileNames, Map<String, String> params, String fileKey) throws IOException {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null map values are sent as empty fields.
                multipart.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        MediaType stream = MediaType.parse("application/octet-stream");
        // files must not be null and fileNames must be at least as long as files; each file is
        // sent as application/octet-stream.
        for (int i = 0; i < files.length; i++) {
            multipart.addFormDataPart(fileKey, fileNames[i], RequestBody.create(stream, files[i]));
        }
        return execute(builder(url).post(multipart.build()).build());
    }

    public static String upload(String url, List<File> files, Map<String, String> params, String fileKey) throws IOException {
        // A null list still sends the params, with no file parts; each part is named after its
        // file.
        List<File> list = files == null ? new ArrayList<>() : files;
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        return uploadFiles(url, list.toArray(new File[0]), names, params, fileKey);
    }

    /**
     * Saves the body of url as dir/fileName and returns its path.
     */
    public static String downloadFile(String url, String dir, String fileName) throws IOException {
        // The folder is created before the request, so it exists even when the download fails.
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(dirFile, fileName);
        try (Response response = getInstance().client.newCall(builder(url).build()).execute()) {
            // Unlike execute, a non-2xx status or a missing body throws here.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("download failed: " + response.code() + " " + url);
            }
            try (InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
        }
        return file.getAbsolutePath();
    }
}
