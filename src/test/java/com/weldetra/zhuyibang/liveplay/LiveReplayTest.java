/*
 * Opens the newer replay activity with the Bundle of extras used for a replay of live 103, with
 * the playback list pointing at a video on the test server. It then waits for the anchor and unit,
 * for a chat row after laying out the chat list, and for the server to record a view of type 2.
 */
package com.weldetra.zhuyibang.liveplay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.liveplay.act.LiveRePlayActV2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.LiveRoutes;

import static org.junit.Assert.*;

/** A replay shows its live's anchor and comments, and the viewing is reported as a replay view. */
public class LiveReplayTest extends AppTestBase {

    @Test
    public void replayWithComments() {
        logIn("zhangsan", "Zs@123456");
        LiveRoutes area = server.area(LiveRoutes.class);
        // as MeetingLiveUtil starts it for a replay
        Bundle bundle = new Bundle();
        // putStringArrayList accepts only an ArrayList, so the single URL, under the test server's
        // base URL, is wrapped in one.
        bundle.putStringArrayList("live_playback_url_list", new ArrayList<>(Arrays.asList(server.baseUrl() + "oss/video/103.mp4")));
        bundle.putInt("ali_video_page_type", 2);
        bundle.putInt("intent_data_meet_live_id", 103);
        bundle.putInt("intent_data_meet_page_type", 0);
        bundle.putString("intent_data_meet_live_title", "产品培训第一期");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRePlayActV2.class).putExtras(bundle);
        LiveRePlayActV2 replay = Robolectric.buildActivity(LiveRePlayActV2.class, intent).setup().get();
        View root = replay.getWindow().getDecorView();
        View chat = replay.findViewById(R.id.rlv_liveplayer_message_container);
        assertTrue(waitFor(() -> texts(root).contains("赵六") && texts(root).contains("康拓培训部")));
        // The chat container is laid out on every check so rows that arrive later are measured
        // before their text is read.
        assertTrue(waitFor(() -> { layOut(chat); return texts(chat).contains("讲得很清楚，谢谢"); }));
        // The replay is recognised by viewType "2" on the recorded view, a different field from
        // the viewStatus checked for a live entry.
        assertTrue(waitFor(() -> area.views().stream().anyMatch(v -> v.liveId == 103 && "2".equals(v.viewType))));
    }
}
