/*
 * Drives three message screens under Robolectric against the stub server after logging in: the
 * chat history screen, the picture-text push session list and the typed push list. The socket
 * service is built first and registered as the target for binds to its component, so the screens
 * that bind it receive its binder; it is destroyed once the push session checks are done. Each
 * screen is opened from an intent carrying its keys, and each check polls the list's adapter count
 * before reading rows, because the lists fill asynchronously.
 */
package com.weldetra.zhuyibang.tabMessage;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.imutil.act.IMChatListAct;
import com.weldetra.zhuyibang.rootcommon.config.IntentKeys;
import com.weldetra.zhuyibang.tabMessage.act.MessagePushListAct;
import com.weldetra.zhuyibang.tabMessage.act.MessagePushPicTextGroupListAct;
import com.weldetra.zhuyibang.tabMessage.adapter.MessagePushPicTextGroupRlvAdapter;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationBean;
import com.weldetra.zhuyibang.tabMessage.websocket.JWebSocketClientService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.MessagesRoutes;

import static org.junit.Assert.*;

/**
 * The older chat screen pages a chat's history; the older push lists page a notice session
 * and list all the user's notices of one type.
 */
public class OlderListsTest extends AppTestBase {

    @Test
    public void olderChatAndPushLists() {
        logIn("zhangsan", "Zs@123456");
        Application app = RuntimeEnvironment.getApplication();
        // the host: binding the socket service hands back its binder
        Intent socket = new Intent(app, JWebSocketClientService.class);
        JWebSocketClientService service = Robolectric.buildService(JWebSocketClientService.class, socket).create().get();
        // Registered before any activity is built, so a later bindService call for this component
        // receives the binder returned by onBind.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, JWebSocketClientService.class), service.onBind(socket));

        // The stub server's session 3 is expected to hold exactly one message, checked by the
        // count below.
        Intent chatIntent = new Intent(app, IMChatListAct.class)
                .putExtra(IntentKeys.MESSAGE_PUSH_GROUP_SESSION_ID, 3)
                .putExtra(IntentKeys.MESSAGE_SESSION_TITLE, "李四")
                .putExtra(IntentKeys.MESSAGE_CHAT_TYPE, 2);
        IMChatListAct chat = Robolectric.buildActivity(IMChatListAct.class, chatIntent).setup().get();
        RecyclerView chatList = chat.findViewById(R.id.rlv_chat_message);
        assertTrue(waitFor(() -> chatList.getAdapter().getItemCount() == 1));
        // Laying the list out creates the row views that texts reads; the adapter count alone says
        // nothing about what is on screen.
        layOut(chatList);
        // Passing the list's texts as the message makes a failure print everything the list shows.
        assertTrue(texts(chatList), texts(chatList).contains("张经理，报价单已发您邮箱。"));

        Intent pushIntent = new Intent(app, MessagePushPicTextGroupListAct.class)
                .putExtra(IntentKeys.SESSION_ID, 1)
                .putExtra(IntentKeys.UNREAD_COUNT, 1);
        MessagePushPicTextGroupListAct push = Robolectric.buildActivity(MessagePushPicTextGroupListAct.class, pushIntent).setup().get();
        RecyclerView pushList = push.findViewById(R.id.rlv_push_message);
        // The null check keeps the poll from throwing while the adapter is not yet attached.
        assertTrue(waitFor(() -> pushList.getAdapter() != null && pushList.getAdapter().getItemCount() == 2));
        // a picture-text notice with two images shows as many rows each time it is bound
        MessagePushApplicationBean pic = new Gson().fromJson("{\"id\":90,\"msgType\":1,\"created\":\"2026-12-01 09:00\","
                + "\"imageTextMsg\":[{\"title\":\"图一\"},{\"title\":\"图二\"}]}", MessagePushApplicationBean.class);
        ((MessagePushPicTextGroupRlvAdapter) pushList.getAdapter()).items.add(pic);
        // -1 means no count is recorded yet, so the first pass only records and the second
        // compares: binding the same row again must not change its nested image list's size.
        int rows = -1;
        for (int bind = 0; bind < 2; bind++) {
            pushList.getAdapter().notifyDataSetChanged();
            layOut(pushList);
            // Position 2 is the appended picture-text bean, after the two loaded rows; its nested
            // RecyclerView lists that notice's images.
            RecyclerView images = pushList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_rlv_push_message_application_sub);
            if (rows >= 0) assertEquals(rows, images.getAdapter().getItemCount());
            rows = images.getAdapter().getItemCount();
        }
        // Binding twice must also leave the bean's own list at the two entries from the JSON.
        assertEquals(2, pic.getImageTextMsg().size());
        // Stops the socket service built at the start before the last screen opens.
        service.onDestroy();

        // nothing starts the older list: its intent names the type of the notices (2 text)
        MessagePushListAct older = Robolectric.buildActivity(MessagePushListAct.class,
                new Intent(app, MessagePushListAct.class).putExtra(IntentKeys.MESSAGE_TYPE, 2)).setup().get();
        RecyclerView olderList = older.findViewById(R.id.rlv_push_message);
        // The expected count comes from the stub server's data for sessions 1 and 2 rather than a
        // fixed number, so it follows the stub's content.
        MessagesRoutes area = server.area(MessagesRoutes.class);
        int notices = area.texts(1).size() + area.texts(2).size(); // zhangsan's notice sessions
        // the notices, then the four blank rows the screen adds
        assertTrue(waitFor(() -> olderList.getAdapter().getItemCount() == notices + 4));
    }
}
