/*
 * Runs a one-to-one chat screen against the stub server and broker. It first registers
 * MqttClientService's binder with the application's shadow, then opens UserChatListAct with the
 * session extras. It checks the history, and a message pushed in as the content broadcast. Sending
 * must do nothing while AppState.hasSession is false and work once it is true, with an emoji key
 * appended to the text. Leaving through the title bar must clear the unread count.
 * backToProduction resets the static flag after each test.
 */
package com.weldetra.zhuyibang.tabMessage;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.adapter.EmoticonGridAdapter;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.tabMessage.act.UserChatListAct;
import com.weldetra.zhuyibang.tabMessage.mqttMessage.MqttClientService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.MessagesRoutes;

import static org.junit.Assert.*;

/** A 1:1 chat: history, a message pushed in, sending (test/UAT environments only), leaving marks it read. */
public class ChatTest extends AppTestBase {

    /** The first page of emoji faces (a grid of EmoticonGridAdapter). */
    private static GridView grid(View v) {
        // Depth-first search for the first GridView whose adapter is an EmoticonGridAdapter,
        // passing over other grids; null when the tree has none.
        if (v instanceof GridView && ((GridView) v).getAdapter() instanceof EmoticonGridAdapter) return (GridView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView found = grid(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @org.junit.After
    public void backToProduction() {
        // The flag is static and outlives the test, so it goes back to false to keep later tests
        // on the sending-off path.
        AppState.hasSession = false;
    }

    @Test
    public void historyIncomingSendAndRead() {
        logIn("zhangsan", "Zs@123456");
        Application app = RuntimeEnvironment.getApplication();
        // the host: binding MqttClientService hands back its binder
        Intent mqtt = new Intent(app, MqttClientService.class);
        MqttClientService service = Robolectric.buildService(MqttClientService.class, mqtt).create().get();
        // From here any bindService for this component connects to the binder this service
        // returned from onBind.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttClientService.class), service.onBind(mqtt));

        // as MainTabMessageFrag.openSession builds it for the chat with 李四
        Bundle bundle = new Bundle();
        // Room 3 and user 1002 match the charRoomId and sendUserId of the pushed message below, so
        // the screen takes that push as belonging to it.
        bundle.putInt("message_push_group_session_id", 3);
        bundle.putInt("message_unread_counts", 1);
        bundle.putString("message_push_group_session_title", "李四");
        bundle.putInt("message_push_group_session_type", 2);
        bundle.putInt("message_push_group_ownid", 1002);
        UserChatListAct chat = Robolectric.buildActivity(UserChatListAct.class, new Intent(app, UserChatListAct.class).putExtras(bundle)).setup().get();
        RecyclerView list = chat.findViewById(R.id.rlv_chat_message);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
        layOut(list);
        assertTrue(texts(list), texts(list).contains("张经理，报价单已发您邮箱。"));

        // MqttClientService hands a chat push of this room on as this broadcast
        app.sendBroadcast(new Intent("com.weldetra.zhuyibang.content").setPackage(app.getPackageName())
                .putExtra("message", "{\"charRoomId\":3,\"sendUserId\":1002,\"sendName\":\"李四\",\"msg\":\"合同明天寄出\",\"type\":2}"));
        // The pushed message becomes the second row after the one history row.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));

        View input = chat.getSupportFragmentManager().findFragmentById(R.id.fl_chart_input_view).getView();
        EditText text = input.findViewById(R.id.et_chat_content);
        MessagesRoutes area = server.area(MessagesRoutes.class);
        // production: sending is off
        text.setText("收到");
        click(input.findViewById(R.id.btn_chat_send));
        // Checked at once rather than waited for: with sending off, the row count stays at 2 and
        // the server's texts of room 3 lack the message.
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(area.texts(3).contains("收到"));
        // the test and UAT environments (LoginActV2's hidden switch) turn it on
        AppState.hasSession = true;
        text.setText("收到，谢谢");
        // With the cursor at the end, the emoji added below must land after the typed text, as the
        // assertion expects.
        text.setSelection(text.length());
        // an emoji from the face panel goes in as its key
        click(input.findViewById(R.id.iv_btn_chat_face));
        GridView faces = grid(chat.getWindow().getDecorView());
        assertNotNull(faces);
        String face = (String) faces.getAdapter().getItem(0);
        // performItemClick with a null view at position 0 runs the grid's item listener for the
        // first face.
        faces.performItemClick(null, 0, 0);
        assertEquals("收到，谢谢" + face, text.getText().toString());
        click(input.findViewById(R.id.btn_chat_send));
        // A send that works stores the text with the face key on the server for room 3 and adds a
        // third row; the broker must also get it on the partner's topic chatMessage/1002.
        assertTrue(waitFor(() -> area.texts(3).contains("收到，谢谢" + face) && list.getAdapter().getItemCount() == 3));
        assertTrue(waitFor(() -> broker.received("chatMessage/1002").stream().anyMatch(p -> p.contains("收到，谢谢"))));

        // Room 3 starts with one unread message for user 1001; leaving through the title bar must
        // bring it to zero and finish the activity.
        assertEquals(1, area.unread(3, 1001));
        click(chat.findViewById(R.id.iv_btn_title_bar_left));
        assertTrue(waitFor(() -> area.unread(3, 1001) == 0));
        assertTrue(chat.isFinishing());
    }
}
