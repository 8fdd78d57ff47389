/*
 * Drives the newer live player through the Intent extras another screen would send and checks both
 * the screen and what the test server and message broker recorded. The first test opens live 101
 * with page type 0. It waits for the anchor and the top notice, lays out the chat list before
 * reading its rows, then checks the entry view, the brief dialog, two likes and one sent comment.
 * The second test opens live 105 without a page type and only waits for a study-time report with
 * that live's name.
 */
package com.weldetra.zhuyibang.liveplay;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.liveplay.act.LivePlayerActV2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.LiveRoutes;

import static org.junit.Assert.*;

/**
 * Watching a live: the live's details and brief, top notice and chat, entering is counted, likes and a
 * comment reach the server; a live of the study place also reports the study time.
 */
public class LivePlayerTest extends AppTestBase {

    @Test
    public void watchChatAndLike() {
        // Logging in comes first so that the view, like and comment requests carry this account,
        // which the server records as user 1001 in the checks below.
        logIn("zhangsan", "Zs@123456");
        Application app = RuntimeEnvironment.getApplication();
        // area holds what the app sent to the live routes; the later checks read it instead of the
        // screen.
        LiveRoutes area = server.area(LiveRoutes.class);
        // as MeetingLivingFrag starts it
        Intent intent = new Intent(app, LivePlayerActV2.class)
                .putExtra("intent_url", "http://liteavapp.qcloud.com/live/liteavdemoplayerstreamid.flv")
                .putExtra("intent_data_meet_live_id", 101)
                .putExtra("intent_data_meet_page_type", 0);
        LivePlayerActV2 live = Robolectric.buildActivity(LivePlayerActV2.class, intent).setup().get();
        View root = live.getWindow().getDecorView();
        View chat = live.findViewById(R.id.rlv_liveplayer_message_container);
        assertTrue(waitFor(() -> texts(root).contains("王五") && texts(root).contains("欢迎大家来到发布会！")));
        // layOut runs inside the wait on every check, so chat rows added after the messages arrive
        // are measured before texts reads them.
        assertTrue(waitFor(() -> { layOut(chat); return texts(chat).contains("新品什么时候上市？"); }));
        // Entering is counted only if the server has a view of live 101 by user 1001 with
        // viewStatus "1".
        assertTrue(waitFor(() -> area.views().stream().anyMatch(v -> v.liveId == 101 && v.userId == 1001 && "1".equals(v.viewStatus))));
        // the live's brief: the anchor's unit and position
        click(live.findViewById(R.id.ll_btn_live_brief));
        // The dialog joins the anchor's unit and position with two spaces, and the whole text is
        // compared exactly, so a different separator fails here.
        assertEquals("康拓总部  总经理", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_live_user_dpt)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // The count is read before the taps so the check works whatever the server starts with;
        // two taps must add exactly two (5 becomes 7), so no tap is dropped or merged.
        int likes = area.likes(101);
        click(live.findViewById(R.id.iv_btn_liveplay_agree));
        click(live.findViewById(R.id.iv_btn_liveplay_agree));
        assertTrue(waitFor(() -> area.likes(101) == likes + 2));

        click(live.findViewById(R.id.tv_btn_livepalyer_send_message));
        // The send button opens the full input view, and the edit field and send button are looked
        // up inside that view rather than the activity.
        View input = live.findViewById(R.id.fl_liveplay_input_view_full_v2);
        ((EditText) input.findViewById(R.id.et_chat_content)).setText("期待新品");
        click(input.findViewById(R.id.btn_chat_send));
        assertTrue(waitFor(() -> area.comments(101).contains("期待新品")));
        // The comment must reach both the server's list for live 101 and the broker topic
        // liveComment/101.
        assertTrue(waitFor(() -> broker.received("liveComment/101").stream().anyMatch(p -> p.contains("期待新品"))));
    }

    @Test
    public void studyPlaceLiveReportsStudyTime() {
        logIn("zhangsan", "Zs@123456");
        LiveRoutes area = server.area(LiveRoutes.class);
        // as MeetingLiveUtil starts a live that is on
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayerActV2.class)
                .putExtra("intent_url", "http://liteavapp.qcloud.com/live/liteavdemoplayerstreamid.flv")
                .putExtra("intent_data_meet_live_id", 105);
        Robolectric.buildActivity(LivePlayerActV2.class, intent).setup();
        // Only a report with live 105, user 1001, type "2" and that exact live name satisfies the
        // wait.
        assertTrue(waitFor(() -> area.learnReports().stream().anyMatch(r -> r.liveId == 105 && r.userId == 1001
                && "2".equals(r.type) && "合规直播课（学习园地）".equals(r.liveName))));
    }
}
