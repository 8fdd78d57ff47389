/*
 * Starts the launch activity with a VIEW intent for a zybapp link, after a setup that makes this a
 * logged-in returning user, and reads back the two activities it starts. The link's path decides
 * the top screen. A task path with an id opens the task detail with that id. A url path opens the
 * in-app web page, using the rest of the path as its address. In both cases the main screen is
 * started beneath.
 */
package com.weldetra.zhuyibang.rootcommon;

import android.content.Intent;
import android.net.Uri;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.act.StartAct;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.taskManage.act.TaskDetailAct;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

/** A zybapp:// link opens the main screen with the linked screen on top. */
public class DeepLinkTest extends AppTestBase {

    @Before
    public void returningUser() {
        logIn("zhangsan", "Zs@123456");
        // These three flags mark the policy as agreed, the guide as seen and the first install as
        // done, so the launch screen handles the link as it would for a returning user.
        SpfHelp.putBoolean2Spf("file_install_app", "key_is_agree_policy", true);
        SpfHelp.putBoolean2Spf("file_install_app", "key_guide_show", false);
        SpfHelp.putBoolean2Spf("file_install_app", "key_install_first", false);
    }

    private static Intent[] open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        StartAct start = Robolectric.buildActivity(StartAct.class, view).setup().get();
        Intent top = nextStarted(start); // the latest started comes first
        // The pair is returned as main screen first and top screen second, the order the tests
        // index.
        return new Intent[]{nextStarted(start), top};
    }

    @Test
    public void taskAndUrlLinks() {
        Intent[] task = open("zybapp://com.wanbang.zyb/app/ui-app-task/7");
        assertEquals(MainActivity.class.getName(), task[0].getComponent().getClassName());
        assertEquals(TaskDetailAct.class.getName(), task[1].getComponent().getClassName());
        // The number after the task path becomes the int extra; the default 0 makes a missing
        // extra fail here.
        assertEquals(7, task[1].getIntExtra("promotion_task_id", 0));

        Intent[] page = open("zybapp://com.wanbang.zyb/url/https://h5.example/notice?id=3");
        assertEquals(MainActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals(StudyParkH5WebAct.class.getName(), page[1].getComponent().getClassName());
        // Everything after /url/ is passed on unchanged, query string included, as the page
        // address.
        assertEquals("https://h5.example/notice?id=3", page[1].getStringExtra("web_View_Url"));
    }
}
