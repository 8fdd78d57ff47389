/*
 * Runs downloads on the calling thread through the shared client of OkHttpClientManager, whose
 * request builder adds the usual headers. getString returns the body as text, one download
 * overload hands off to OkHttpClientManager.downloadFile, and the other streams to a file itself,
 * reporting progress, success or failure to a listener instead of throwing.
 */
package com.weldetra.zhuyibang.netmanagerutils.net;

import android.content.Context;

import com.weldetra.zhuyibang.netmanagerutils.Interface.DownLoadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking downloads of files and text through the shared OkHttp client.
 */
public class DownloadClient {

    /**
     * Only makes sure the shared client exists; the context is not used by it.
     */
    public static void init(Context context) {
        OkHttpClientManager.init(context);
    }

    /**
     * The status code is not checked, so an error response's body comes back as text; no body
     * gives an empty string.
     */
    public static String getString(String url) throws IOException {
        Request request = OkHttpClientManager.builder(url).build();
        try (Response response = OkHttpClientManager.getInstance().getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        }
    }

    public static String download(String url, String dir, String fileName) throws IOException {
        return OkHttpClientManager.downloadFile(url, dir, fileName);
    }

    /**
     * Saves url as dir/fileName, telling the listener the progress (0-100) as bytes arrive,
     * then the file, or the failure.
     */
    public static void download(String url, String dir, String fileName, DownLoadListener listener) {
        Request request = OkHttpClientManager.builder(url).build();
        try (Response response = OkHttpClientManager.getInstance().getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download failed: " + response.code() + " " + url);
            }
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File file = new File(dirFile, fileName);
            // -1 when the length is unknown, which keeps the reported progress at 0.
            long total = body.contentLength();
            long current = 0;
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    current += len;
                    // Percent of bytes received, e.g. 500 of 2000 gives 25.
                    int progress = total > 0 ? (int) (current * 100 / total) : 0;
                    listener.onDownLoading(current, total, progress);
                }
            }
            listener.onDownLoadSuccess(file);
        } catch (Exception e) {
            listener.onDownLoadFail(e);
        }
    }
}
