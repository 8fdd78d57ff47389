/*
 * Checks the meeting live centre and the routing done by MeetingLiveUtil.getMeetLiveDetail.
 * countsAndLists opens the centre as the workspace tile does and expects it to land on the page
 * with the running live. It checks the counts in the tabs, then moves to the first and third pages
 * for their lists. openLiveByIdRoutesByStatus asks for live ids one at a time and checks each
 * started intent. 101 starts the player, 103 the replay screen with its video URL, 102 the centre
 * on fragment type 1 and 104 type 3. 201 raises a not-found toast and leaves the source screen
 * open.
 */
package com.weldetra.zhuyibang.dorteNo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.dorteNo.act.MeetingLiveAct;
import com.weldetra.zhuyibang.dorteNo.utils.MeetingLiveUtil;
import com.weldetra.zhuyibang.liveplay.act.LivePlayerActV2;
import com.weldetra.zhuyibang.liveplay.act.LiveRePlayActV2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/** The live centre with its counts and lists; opening a live by id routes by its status. */
public class LiveCentreTest extends AppTestBase {

    private static MeetingLiveAct centre() {
        // as the workspace tile ui-app-meeting starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetingLiveAct.class).putExtras(new Bundle());
        return Robolectric.buildActivity(MeetingLiveAct.class, intent).setup().get();
    }

    private static String page(MeetingLiveAct centre) {
        // The pager is laid out before every read, so the views of a page just switched to exist
        // and carry text when texts collects it.
        View pager = centre.findViewById(R.id.vp_meeting_live);
        layOut(pager);
        return texts(pager);
    }

    @Test
    public void countsAndLists() {
        logIn("zhangsan", "Zs@123456");
        MeetingLiveAct centre = centre();
        // a live is on, so the centre opens on it
        assertTrue(waitFor(() -> page(centre).contains("新品发布会直播")));
        String tabs = texts(centre.findViewById(R.id.indicator_meeting_live));
        assertTrue(tabs, tabs.contains("1") && tabs.contains("2"));
        // 年度会议直播 belongs to another page, so its absence shows that only the current page is being
        // read.
        assertFalse(page(centre).contains("年度会议直播"));
        ViewPager pager = centre.findViewById(R.id.vp_meeting_live);
        pager.setCurrentItem(0);
        assertTrue(waitFor(() -> page(centre).contains("第四季度销售动员会")));
        pager.setCurrentItem(2);
        assertTrue(waitFor(() -> page(centre).contains("产品培训第一期") && page(centre).contains("合规培训（学习园地）")));
    }

    @Test
    public void openLiveByIdRoutesByStatus() {
        logIn("zhangsan", "Zs@123456");
        MeetingLiveAct from = centre();
        // Each call starts an activity from the same screen, and nextStarted takes them in order,
        // so each assertion reads the intent from the call just before it.
        MeetingLiveUtil.getInstance().getMeetLiveDetail("101", from, false);
        Intent live = nextStarted(from);
        assertEquals(LivePlayerActV2.class.getName(), live.getComponent().getClassName());
        assertEquals(101, live.getIntExtra("intent_data_meet_live_id", 0));

        MeetingLiveUtil.getInstance().getMeetLiveDetail("103", from, false);
        Intent replay = nextStarted(from);
        assertEquals(LiveRePlayActV2.class.getName(), replay.getComponent().getClassName());
        assertTrue(replay.getStringArrayListExtra("live_playback_url_list").get(0).endsWith("oss/video/103.mp4"));

        MeetingLiveUtil.getInstance().getMeetLiveDetail("102", from, false);
        Intent upcoming = nextStarted(from);
        assertEquals(MeetingLiveAct.class.getName(), upcoming.getComponent().getClassName());
        assertEquals(1, upcoming.getIntExtra("intent_data_meet_fragment_type", 0));

        // a replay without video opens the replay list; another tenant's live is not found
        MeetingLiveUtil.getInstance().getMeetLiveDetail("104", from, false);
        assertEquals(3, nextStarted(from).getIntExtra("intent_data_meet_fragment_type", 0));
        MeetingLiveUtil.getInstance().getMeetLiveDetail("201", from, false);
        // A toast is checked instead of a started intent, because 201 belongs to another tenant
        // and nothing opens.
        assertTrue(waitFor(() -> toast() != null && toast().contains(from.getString(R.string.string_no_live))));
        assertFalse(from.isFinishing());
    }
}
