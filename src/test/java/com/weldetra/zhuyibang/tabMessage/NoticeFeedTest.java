/*
 * Opens the notice feed for session 1 as the messages tab would and checks several things. Its two
 * rows must show the notices' titles, text, deadline and action label. Showing them must drop the
 * stub server's unread count for user 1001 from 1 to 0. The title bar and bottom menu must be
 * labelled, and the first menu item must start TaskListAct.
 */
package com.weldetra.zhuyibang.tabMessage;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.tabMessage.act.MessagePushApplicationGroupListAct;
import com.weldetra.zhuyibang.taskManage.act.TaskListAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.MessagesRoutes;

import static org.junit.Assert.*;

/** An app's notice feed: its notices, read marks, its bottom menu opening the app's screen. */
public class NoticeFeedTest extends AppTestBase {

    @Test
    public void feedShownReadAndMenuOpensApp() {
        logIn("zhangsan", "Zs@123456");
        MessagesRoutes area = server.area(MessagesRoutes.class);
        // The count is read before the feed opens, so the later zero shows that opening the feed
        // marked the notice read.
        assertEquals(1, area.unread(1, 1001));
        // as MainTabMessageFrag.openSession builds it for the 任务助手 session
        Bundle bundle = new Bundle();
        bundle.putInt("message_push_group_session_id", 1);
        bundle.putInt("message_unread_counts", 1);
        bundle.putString("message_push_group_session_title", "任务助手");
        bundle.putInt("message_push_group_session_type", 1);
        bundle.putInt("message_push_group_ownid", 13);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessagePushApplicationGroupListAct.class).putExtras(bundle);
        MessagePushApplicationGroupListAct feed = Robolectric.buildActivity(MessagePushApplicationGroupListAct.class, intent).setup().get();
        RecyclerView list = feed.findViewById(R.id.rlv_push_message);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        layOut(list);
        String shown = texts(list);
        assertTrue(shown, shown.contains("第四季度客户回访") && shown.contains("任务提醒：客户回访还剩 2 天。"));
        assertTrue(shown, shown.contains("本周五 18:00") && shown.contains("查看任务"));
        // Checked without waiting: once both rows are shown, the read mark must already be on the
        // server.
        assertEquals(0, area.unread(1, 1001));

        // Text is read from the whole window, not the list, so the title bar and menu labels are
        // included.
        String title = texts(feed.getWindow().getDecorView());
        assertTrue(title, title.contains("任务助手") && title.contains("我的任务") && title.contains("更多"));
        click(feed.findViewById(R.id.rl_btn_message_menu_one));
        Intent next = nextStarted(feed);
        assertEquals(TaskListAct.class.getName(), next.getComponent().getClassName());
    }
}
