package com.weldetra.zhuyibang.addressbook;

import android.content.Intent;
import android.view.View;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.act.AdressBookUserInfoAct;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.tabMessage.act.UserChatListAct;

import org.junit.Test;

import static org.junit.Assert.*;

/** The "send message" button of a contact's profile opens the 1:1 chat with them (test/UAT environments only). */
public class ChatFromContactTest extends AppTestBase {

    /** The environment flag lives for the process; the next test class starts in production as a new one would. */
    @org.junit.After
    public void backToProduction() {
        AppState.hasSession = false;
    }

    @Test
    public void chatOpens() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        // the production environment hides the button; LoginActV2's hidden switch to the test environment shows it
        AppState.hasSession = false;
        AdressBookUserInfoAct hidden = ProfileTest.openProfile(1002, 104, "华东销售组");
        assertEquals(View.GONE, hidden.findViewById(R.id.rl_btn_send_message).getVisibility());

        AppState.hasSession = true;
        AdressBookUserInfoAct profile = ProfileTest.openProfile(1002, 104, "华东销售组");
        assertTrue(waitFor(() -> texts(profile.getWindow().getDecorView()).contains("13800000002")));
        click(profile.findViewById(R.id.rl_btn_send_message));
        Intent chat = nextStarted(profile);
        assertNotNull(chat);
        assertEquals(UserChatListAct.class.getName(), chat.getComponent().getClassName());
        assertEquals(3, chat.getIntExtra("message_push_group_session_id", 0)); // the seeded chat of zhangsan and lisi
        assertEquals("李四", chat.getStringExtra("message_push_group_session_title"));
    }
}
