/*
 * Checks three older player activities in turn through one helper that builds each from its Intent
 * and waits for a given text, laying out the whole window again on every check. The two live
 * players get only live id 101 and must show its anchor. The older replay gets live 103, a
 * playback URL list and a title, must show a chat line, and must lead to a recorded view of live
 * 103.
 */
package com.weldetra.zhuyibang.liveplay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.liveplay.act.LivePlayerMainActivity;
import com.weldetra.zhuyibang.liveplay.act.LivePlayerNewAct;
import com.weldetra.zhuyibang.liveplay.act.LiveRePlayAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.LiveRoutes;

import static org.junit.Assert.*;

/** The older live players show their live's anchor; the older replay shows its comments and reports the view. */
public class OlderPlayersTest extends AppTestBase {

    private static void shows(Class<? extends Activity> type, Intent intent, String text) {
        Activity player = Robolectric.buildActivity(type, intent).setup().get();
        android.view.View root = player.getWindow().getDecorView();
        // The simple class name is the failure message, so a failed wait names the player that did
        // not show its text.
        assertTrue(type.getSimpleName(), waitFor(() -> { layOut(root); return texts(root).contains(text); }));
    }

    @Test
    public void olderPlayers() {
        logIn("zhangsan", "Zs@123456");
        Application app = RuntimeEnvironment.getApplication();
        LiveRoutes area = server.area(LiveRoutes.class);
        shows(LivePlayerNewAct.class, new Intent(app, LivePlayerNewAct.class).putExtra("intent_data_meet_live_id", 101), "王五");
        shows(LivePlayerMainActivity.class, new Intent(app, LivePlayerMainActivity.class).putExtra("intent_data_meet_live_id", 101), "王五");
        shows(LiveRePlayAct.class, new Intent(app, LiveRePlayAct.class).putExtra("intent_data_meet_live_id", 103)
                .putStringArrayListExtra("live_playback_url_list", new ArrayList<>(Arrays.asList(server.baseUrl() + "oss/video/103.mp4")))
                .putExtra("intent_data_meet_live_title", "产品培训第一期"), "讲得很清楚，谢谢");
        // Only the replay uses live 103, so a view of 103 can come only from it; user and view
        // type are not checked.
        assertTrue(waitFor(() -> area.views().stream().anyMatch(v -> v.liveId == 103)));
    }
}
