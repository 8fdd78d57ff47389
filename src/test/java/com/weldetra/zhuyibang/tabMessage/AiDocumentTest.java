/*
 * Asks the AI screen a question, finds the document row by its title, and checks that a tap starts
 * ALiYunAiVideoPlayAct with a URL containing the video path. There, a thumbs up must reach the
 * stub server with the document id and the original question, and the disagree button must hide.
 * Going back must return RESULT_OK with the document bean marked as fed back. A second question's
 * text document, when tapped, shows its body in a popup instead.
 */
package com.weldetra.zhuyibang.tabMessage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.tabMessage.act.ALiYunAiVideoPlayAct;
import com.weldetra.zhuyibang.tabMessage.act.MessageAiServiceAct;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSubAlertWantKnowMoreBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.MessagesRoutes;

import static org.junit.Assert.*;

/** A document of an AI answer opens in its viewer, takes a thumbs up there, and the answer keeps it; a text document opens in place. */
public class AiDocumentTest extends AppTestBase {

    /**
     * Depth-first search returning the first TextView, in child order, whose text equals the given
     * string exactly, or null when none matches; contentEquals compares the CharSequence content,
     * so styled text still matches.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the list (its item view) that holds v. */
    private static View clickable(View v) {
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        // Walks up through parents until a view has a click listener, so a tap on a title reaches
        // the row that handles it; null if none is found.
        return v;
    }

    @Test
    public void openVideoDocumentAndRateIt() {
        logIn("zhangsan", "Zs@123456");
        MessageAiServiceAct ai = Robolectric.buildActivity(MessageAiServiceAct.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageAiServiceAct.class).putExtras(new Bundle())).setup().get();
        RecyclerView list = ai.findViewById(R.id.rlv_chat_message);
        AutoCompleteTextView input = ai.findViewById(R.id.et_chat_content);
        input.setText("忘记打卡了");
        click(ai.findViewById(R.id.btn_chat_send));
        View[] doc = new View[1];
        // The assignment inside the condition keeps the found view for after the wait, and layOut
        // runs first on every try so rows added since the last try can be found.
        assertTrue(waitFor(() -> { layOut(list); return (doc[0] = withText(list, "考勤打卡操作演示")) != null; }));
        click(clickable(doc[0]));
        Intent open = nextStarted(ai);
        assertEquals(ALiYunAiVideoPlayAct.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("study_park_pdf_url").contains("oss/files/attendance.mp4"));

        // The recorded intent is fed straight to the new activity, so the video screen sees
        // exactly the extras the chat screen put in it.
        ALiYunAiVideoPlayAct video = Robolectric.buildActivity(ALiYunAiVideoPlayAct.class, open).setup().get();
        click(video.findViewById(R.id.iv_btn_ai_agree));
        MessagesRoutes area = server.area(MessagesRoutes.class);
        // The feedback must carry doc-3, a positive mark and the question typed on the chat
        // screen, so the question travels to the video screen along with the document.
        assertTrue(waitFor(() -> area.aiFeedback().stream().anyMatch(f -> "doc-3".equals(f.docId) && f.good && "忘记打卡了".equals(f.query))));
        // the server has it before the app's answer arrives
        assertTrue(waitFor(() -> video.findViewById(R.id.iv_btn_ai_disagree).getVisibility() == android.view.View.GONE));
        // Back from the title bar finishes with a result whose bean under
        // intent_data_ai_file_preview_data must report isFeedBack, handing the rating back to the
        // chat screen.
        click(video.findViewById(R.id.iv_btn_title_bar_left));
        Intent result = Shadows.shadowOf(video).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(video).getResultCode());
        assertTrue(((MessageAiSubAlertWantKnowMoreBean) result.getSerializableExtra("intent_data_ai_file_preview_data")).isFeedBack());

        // a text document opens in place, showing its text
        MessageAiServiceAct again = Robolectric.buildActivity(MessageAiServiceAct.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageAiServiceAct.class).putExtras(new Bundle())).setup().get();
        RecyclerView answers = again.findViewById(R.id.rlv_chat_message);
        ((AutoCompleteTextView) again.findViewById(R.id.et_chat_content)).setText("发票抬头");
        click(again.findViewById(R.id.btn_chat_send));
        View[] text = new View[1];
        assertTrue(waitFor(() -> { layOut(answers); return (text[0] = withText(answers, "报销常见问题")) != null; }));
        click(clickable(text[0]));
        // The popup must exist and be showing, and its content is laid out before its text is
        // read; until then the condition returns false and the wait goes on.
        assertTrue(waitFor(() -> {
            PopupWindow shown = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (shown == null || !shown.isShowing()) return false;
            layOut(shown.getContentView());
            return texts(shown.getContentView()).contains("发票抬头须为公司全称");
        }));
    }
}
