package com.weldetra.zhuyibang.system;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.rootcommon.CrashHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Map;

import stubserver.SystemRoutes;

import static org.junit.Assert.*;

/** The installed crash handler writes the crash to the log file; the main screen uploads it and deletes the file. */
public class CrashLogTest extends AppTestBase {

    @Test
    public void crashIsSavedThenUploaded() throws Exception {
        android.content.Intent main = logIn("zhangsan", "Zs@123456");
        assertTrue(waitFor(() -> Thread.getDefaultUncaughtExceptionHandler() == CrashHandler.getInstance()));
        // Each test's application installs the one handler again (a process does it once), so it may have
        // recorded itself as the handler before it: give it the process's own (none) back.
        java.lang.reflect.Field previous = CrashHandler.class.getDeclaredField("previousHandler");
        previous.setAccessible(true);
        if (previous.get(CrashHandler.getInstance()) == CrashHandler.getInstance()) previous.set(CrashHandler.getInstance(), null);
        Thread worker = new Thread("report-worker");
        CrashHandler.getInstance().uncaughtException(worker, new IllegalStateException("报表为空"));
        File log = new File(com.weldetra.zhuyibang.netmanagerutils.utils.CommonUtil.getSDPath(RuntimeEnvironment.getApplication())
                + "/zyb/crashLogs/errorsLog.txt");
        assertTrue(log.exists());

        // the main screen sends it once the user is in
        org.robolectric.Robolectric.buildActivity(com.weldetra.zhuyibang.rootcommon.act.MainActivity.class, main).setup();
        assertTrue(waitFor(() -> !server.area(SystemRoutes.class).logs().isEmpty()));
        List<Map<String, String>> logs = server.area(SystemRoutes.class).logs();
        String content = logs.get(0).get("content");
        assertTrue(content, content.contains("报表为空") && content.contains("report-worker"));
        assertEquals("1001", logs.get(0).get("userId"));
        assertTrue(waitFor(() -> !log.exists()));
    }
}
