package com.weldetra.zhuyibang.rules;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.bean.UploadFileResultBean;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.Result;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.repository.WorkSpaceRepository;
import stubserver.FilesRoutes;

import static org.junit.Assert.*;

/**
 * Rules of app/repository that the attachment uploads (appeal, my files, homework, H5 upload) rest on:
 * WorkSpaceRepository.uploadSplitFiles cuts each file into 2 MiB pieces, sends them under one
 * upload and joins them; success needs code 0 and at least one stored file.
 */
public class RepositoryRulesTest extends AppTestBase {

    /** What the listener heard: the result, or the error code, and the progress reports. */
    private static final class Heard implements INetResultLister {
        Result result;
        Integer errorCode;
        final List<Long> progress = new CopyOnWriteArrayList<>();

        @Override public void netSuccess(Result r) { result = r; }
        @Override public void netError(Throwable e, String msg, int code) { errorCode = code; }
        @Override public void currentProgress(long p) { progress.add(p); }

        boolean done() { return result != null || errorCode != null; }
    }

    private static Heard upload(List<File> files) {
        Map<String, String> params = new HashMap<>();
        params.put("isOpen", "false");
        Heard heard = new Heard();
        WorkSpaceRepository.uploadSplitFiles(params, files, heard);
        assertTrue(waitFor(heard::done));
        return heard;
    }

    private static File file(String name, int size, int seed) throws Exception {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) bytes[i] = (byte) (i * seed + i / 7919);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /** Files of several pieces and of one come back whole, one result each, with progress up to all bytes sent. */
    @Test
    public void piecesJoinIntoTheSameFiles() throws Exception {
        logInWithoutScreen("zhangsan", "Zs@123456");
        File big = file("lesson.mp4", 5 * 1024 * 1024 + 333, 13);
        File small = file("note.pdf", 1500, 7);
        FilesRoutes files = server.area(FilesRoutes.class);
        int before = files.stored().size();

        Heard heard = upload(Arrays.asList(big, small));
        assertNotNull("upload failed: " + heard.errorCode, heard.result);
        List<UploadFileResultBean> results = (List<UploadFileResultBean>) heard.result.data;
        assertEquals(2, results.size());
        List<FilesRoutes.Stored> stored = files.stored().subList(before, files.stored().size());
        assertEquals(2, stored.size());
        assertEquals("lesson.mp4", stored.get(0).fileName);
        assertArrayEquals(Files.readAllBytes(big.toPath()), stored.get(0).bytes);
        assertArrayEquals(Files.readAllBytes(small.toPath()), stored.get(1).bytes);
        assertEquals(stored.get(0).gid, results.get(0).getGid());
        assertEquals(4, heard.progress.size()); // three pieces and one
        assertEquals(big.length() + small.length(), (long) heard.progress.get(3));

        // the same file again right away: a fresh upload, not mixed with the last one's pieces
        Heard again = upload(Collections.singletonList(small));
        assertNotNull(again.result);
        assertArrayEquals(Files.readAllBytes(small.toPath()), files.stored().get(files.stored().size() - 1).bytes);
    }

    /** No stored file is a failure with the upload toast: an empty choice, a refused session. */
    @Test
    public void nothingStoredIsAFailure() throws Exception {
        logInWithoutScreen("zhangsan", "Zs@123456");
        FilesRoutes files = server.area(FilesRoutes.class);
        int before = files.stored().size();
        String again = RuntimeEnvironment.getApplication().getString(R.string.string_file_upload_error_please_re_load);
        assertEquals(Integer.valueOf(-1), upload(new ArrayList<>()).errorCode);
        assertTrue(waitFor(() -> toast() != null && toast().contains(again)));
        ShadowToast.reset();

        String token = AppState.refreshToken;
        AppState.refreshToken = "";
        try {
            Heard refused = upload(Collections.singletonList(file("refused.pdf", 3000, 3)));
            assertNull(refused.result);
            assertEquals(Integer.valueOf(-1), refused.errorCode);
            assertTrue(waitFor(() -> toast() != null && toast().contains(again)));
        } finally {
            AppState.refreshToken = token;
        }
        assertEquals(before, files.stored().size());
    }
}
