/*
 * Opens MessageAiServiceAct after login and checks the greeting, then types a keyword. The input
 * must offer its suggestions, and sending must add the question and answer rows. The thumbs up on
 * the answer must land in the stub server's feedback list. A second screen shows only the greeting
 * until a pull refresh brings back the earlier question. shown lays out the RecyclerView before
 * reading its text, since rows become views only after layout.
 */
package com.weldetra.zhuyibang.tabMessage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.tabMessage.act.MessageAiServiceAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.MessagesRoutes;

import static org.junit.Assert.*;

/** The AI assistant greets, suggests while typing, answers, takes a thumbs up and shows history. */
public class AiAssistantTest extends AppTestBase {

    private static MessageAiServiceAct open() {
        // as MainActivity.onAiButtonClicked starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageAiServiceAct.class).putExtras(new Bundle());
        // setup() takes the activity through create, start and resume, so its views and first
        // loads are in place before the test reads them.
        return Robolectric.buildActivity(MessageAiServiceAct.class, intent).setup().get();
    }

    private static String shown(RecyclerView list) {
        layOut(list);
        return texts(list);
    }

    @Test
    public void askSuggestFeedbackHistory() {
        logIn("zhangsan", "Zs@123456");
        MessageAiServiceAct ai = open();
        RecyclerView list = ai.findViewById(R.id.rlv_chat_message);
        assertTrue(waitFor(() -> shown(list).contains("我是助手小帮")));

        AutoCompleteTextView input = ai.findViewById(R.id.et_chat_content);
        input.setText("报销");
        // The wait passes only once the input's suggestion adapter holds exactly two entries for
        // the typed text.
        assertTrue(waitFor(() -> input.getAdapter().getCount() == 2));
        click(ai.findViewById(R.id.btn_chat_send));
        assertTrue(waitFor(() -> shown(list).contains("如何申请报销？")));
        // greeting, question, FAQ answer and the documents row
        assertEquals(4, list.getAdapter().getItemCount());

        // findViewById on the list returns the first matching view in it, which is the agree
        // button of the first row that has one.
        View agree = list.findViewById(R.id.item_iv_btn_ai_agree);
        click(agree);
        MessagesRoutes area = server.area(MessagesRoutes.class);
        assertTrue(waitFor(() -> area.aiFeedback().size() == 1));
        assertEquals("faq-1", area.aiFeedback().get(0).docId);
        assertTrue(area.aiFeedback().get(0).good);

        // a new visit pulls the earlier question from history
        MessageAiServiceAct again = open();
        RecyclerView list2 = again.findViewById(R.id.rlv_chat_message);
        assertTrue(waitFor(() -> shown(list2).contains("我是助手小帮")));
        // Right after opening, the earlier question must be absent; only the refresh below loads
        // history.
        assertFalse(shown(list2).contains("如何申请报销？"));
        ((SmartRefreshLayout) again.findViewById(R.id.sfl_chat_message)).autoRefresh();
        assertTrue(waitFor(() -> shown(list2).contains("如何申请报销？")));
    }
}
