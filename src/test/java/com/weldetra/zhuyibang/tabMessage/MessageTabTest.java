/*
 * Logs in, opens MainActivity on the messages tab and checks the session list has three rows with
 * the expected titles and previews, the chat session ahead of the notice sessions. Tapping the
 * first row must start UserChatListAct and the third MessagePushApplicationGroupListAct.
 */
package com.weldetra.zhuyibang.tabMessage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.tabMessage.act.MessagePushApplicationGroupListAct;
import com.weldetra.zhuyibang.tabMessage.act.UserChatListAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

/** The messages tab lists the user's notice sessions and chats with unread counts, and opens them. */
public class MessageTabTest extends AppTestBase {

    @Test
    public void sessionsShownAndOpened() {
        // logIn returns the intent the main activity is built from, so the screen starts as a
        // logged-in user sees it.
        Activity main = Robolectric.buildActivity(MainActivity.class, logIn("zhangsan", "Zs@123456")).setup().get();
        click(main.findViewById(R.id.cv_main_tab_1));
        RecyclerView list = main.findViewById(R.id.rlv_main_tab_message);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        layOut(list);
        String shown = texts(list);
        assertTrue(shown, shown.contains("任务助手") && shown.contains("任务提醒：客户回访还剩 2 天。"));
        assertTrue(shown, shown.contains("李四") && shown.contains("会议通知"));
        // newest first: the chat with 李四, then the notices
        assertTrue(shown, shown.indexOf("李四") < shown.indexOf("任务助手"));
        click(list.getChildAt(0));
        Intent chat = nextStarted(main);
        assertEquals(UserChatListAct.class.getName(), chat.getComponent().getClassName());
        // getChildAt indexes the row views attached after layout, so the list is laid out again
        // before the third row is tapped.
        layOut(list);
        click(list.getChildAt(2));
        Intent notice = nextStarted(main);
        assertEquals(MessagePushApplicationGroupListAct.class.getName(), notice.getComponent().getClassName());
    }
}
