/*
 * Walks the feedback screens against the test server as a logged-in user. It covers the suggestion
 * and problem forms with module choice and photos, the history list, and a ticket's detail, where
 * information is added and the ticket is closed. Each form's module is picked on a module screen
 * built from the form's next started intent, and photos come from the inherited pickPhotos helper.
 * Results are checked in the server's ticket records, and stored photos are fetched back over HTTP
 * so their bytes can be compared. userId and the helpers come from LoggedInTest.
 */
package com.weldetra.zhuyibang.zenlezo;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.zenlezo.act.AddAdviceAndSuggestionAct;
import com.weldetra.zhuyibang.zenlezo.act.AddAdviceProblemSheetAct;
import com.weldetra.zhuyibang.zenlezo.act.AdviceAndSuggestionModulesSelectAct;
import com.weldetra.zhuyibang.zenlezo.act.AdviceFeedBackHistoryDetailAct;
import com.weldetra.zhuyibang.zenlezo.act.AdviceRetrocationHistoryAct;
import com.weldetra.zhuyibang.zenlezo.act.SupplementAdviceAndSuggestionAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.List;

import stubserver.FeedbackRoutes;

import static org.junit.Assert.*;

/** Suggestions and problem tickets with their photos, their module, my history, a ticket's detail, close, add to it. */
public class FeedbackTest extends LoggedInTest {
    /** The bytes of each photo pickPhotos picks. */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};

    /** A suggestion with its module picked from the server's list and two photos. */
    @Test
    public void submitSuggestionWithModuleAndPhotos() throws Exception {
        // The form is started with a plain intent; title, description, phone and email are typed
        // before any submit.
        AddAdviceAndSuggestionAct form = Robolectric.buildActivity(AddAdviceAndSuggestionAct.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAdviceAndSuggestionAct.class)).setup().get();
        ((EditText) form.findViewById(R.id.et_advice_title)).setText("希望支持夜间模式");
        ((EditText) form.findViewById(R.id.et_advice_methods)).setText("晚上看屏幕太亮");
        ((EditText) form.findViewById(R.id.et_advice_phone)).setText("13800000001");
        ((EditText) form.findViewById(R.id.et_advice_email)).setText("zhangsan@contoso.example");

        // Submitting before a module is chosen is refused with a toast asking for one.
        click(form.findViewById(R.id.tv_btn_submit));
        assertTrue(waitFor(() -> toastSays("请选择模块")));

        // The module row starts the module screen; that screen is built from the form's next
        // started intent.
        click(form.findViewById(R.id.ll_btn_advice_related_modules));
        AdviceAndSuggestionModulesSelectAct modules = Robolectric.buildActivity(AdviceAndSuggestionModulesSelectAct.class,
                nextStarted(form)).setup().get();
        RecyclerView subs = modules.findViewById(R.id.rlv_advice_sub_moduls);
        // The sub list first shows modules of the root selected on opening; tapping the root 消息
        // replaces them with its own, among them 通知.
        assertTrue(waitFor(() -> texts(subs).contains("考勤打卡")));
        tapText(modules.findViewById(R.id.rlv_root_moduls), "消息");
        assertTrue(waitFor(() -> texts(subs).contains("通知")));
        tapText(subs, "通知");
        // Picking a sub module finishes the module screen, and the form shows the choice as root >
        // sub.
        assertTrue(modules.isFinishing());
        assertTrue(texts(form.getWindow().getDecorView()).contains("消息 > 通知"));

        pickPhotos(form, (GridView) form.findViewById(R.id.mgv_advice_picture), 2);
        click(form.findViewById(R.id.tv_btn_submit));
        assertTrue(waitFor(form::isFinishing));
        // The newest ticket is the last one in the server's list.
        List<FeedbackRoutes.Ticket> tickets = server.area(FeedbackRoutes.class).tickets();
        FeedbackRoutes.Ticket sent = tickets.get(tickets.size() - 1);
        assertEquals("希望支持夜间模式", sent.title);
        // Type 2 is recorded for a suggestion and type 1 for a problem ticket, as the next test
        // checks; 22 is the server's module id for 通知 under 消息.
        assertEquals(2, sent.type);
        assertEquals(22, sent.moduleId);
        assertEquals(userId, sent.userId);
        assertEquals(2, sent.files.size());
        // the photos are kept: the server serves them back
        for (String path : sent.files) assertArrayEquals(PHOTO, new URL(server.baseUrl() + path).openStream().readAllBytes());
        assertTrue(toastSays("提交成功"));
    }

    /** A problem ticket (type 1) with its module and a photo. */
    @Test
    public void reportProblemTicket() throws Exception {
        AddAdviceProblemSheetAct form = Robolectric.buildActivity(AddAdviceProblemSheetAct.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAdviceProblemSheetAct.class)).setup().get();
        ((EditText) form.findViewById(R.id.et_advice_title)).setText("通讯录打不开");
        ((EditText) form.findViewById(R.id.et_advice_methods)).setText("点击通讯录后闪退");
        ((EditText) form.findViewById(R.id.et_advice_phone)).setText("13800000001");
        ((EditText) form.findViewById(R.id.et_advice_email)).setText("zhangsan@contoso.example");
        click(form.findViewById(R.id.ll_btn_advice_related_modules));
        AdviceAndSuggestionModulesSelectAct modules = Robolectric.buildActivity(AdviceAndSuggestionModulesSelectAct.class,
                nextStarted(form)).setup().get();
        RecyclerView subs = modules.findViewById(R.id.rlv_advice_sub_moduls);
        // No root is tapped here: 知识库 is taken from the sub list shown on opening, and the server
        // records it as module 12.
        assertTrue(waitFor(() -> texts(subs).contains("知识库")));
        tapText(subs, "知识库");
        pickPhotos(form, (GridView) form.findViewById(R.id.mgv_advice_picture), 1);
        click(form.findViewById(R.id.tv_btn_submit));
        assertTrue(waitFor(form::isFinishing));
        List<FeedbackRoutes.Ticket> tickets = server.area(FeedbackRoutes.class).tickets();
        FeedbackRoutes.Ticket sent = tickets.get(tickets.size() - 1);
        assertEquals("通讯录打不开", sent.title);
        assertEquals(1, sent.type);
        assertEquals(12, sent.moduleId);
        assertEquals(1, sent.files.size());
    }

    /** My history lists the ticket; a tap opens its detail. */
    @Test
    public void historyListsMyTicketsAndOpensOne() {
        AdviceRetrocationHistoryAct history = Robolectric.buildActivity(AdviceRetrocationHistoryAct.class,
                new Intent(RuntimeEnvironment.getApplication(), AdviceRetrocationHistoryAct.class)).setup().get();
        View root = history.getWindow().getDecorView();
        // The 问题单 tab switches the history to problem tickets, where the server's ticket appears
        // with its status 处理中.
        tapText(root, "问题单");
        assertTrue(waitFor(() -> texts(root).contains("打卡定位不准")));
        assertTrue(texts(root).contains("处理中"));
        tapText(root, "打卡定位不准");
        Intent detail = nextStarted(history);
        assertEquals(AdviceFeedBackHistoryDetailAct.class.getName(), detail.getComponent().getClassName());
        // The detail screen learns which ticket to load from this id extra, 1 for the tapped
        // ticket.
        assertEquals(1, detail.getIntExtra("advice_feed_back_history_id", 0));
    }

    /** A ticket's detail and trail; information added to it; then it is closed. */
    @Test
    public void ticketDetailAddInformationAndClose() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdviceFeedBackHistoryDetailAct.class)
                .putExtra("advice_feed_back_history_id", 1);
        // The controller is kept so the detail screen can be paused while the supplement screen is
        // in front and resumed afterwards.
        ActivityController<AdviceFeedBackHistoryDetailAct> c = Robolectric.buildActivity(AdviceFeedBackHistoryDetailAct.class, intent).setup();
        AdviceFeedBackHistoryDetailAct detail = c.get();
        View root = detail.getWindow().getDecorView();
        // The trail loads asynchronously; its handling status and the ticket number must both
        // appear.
        assertTrue(waitFor(() -> texts(root).contains("已转技术处理")));
        assertTrue(texts(root).contains("WO20261201001"));

        click(detail.findViewById(R.id.tv_btn_advice_detail_supplemental_materials));
        SupplementAdviceAndSuggestionAct more = Robolectric.buildActivity(SupplementAdviceAndSuggestionAct.class,
                nextStarted(detail)).setup().get();
        // Pausing the detail screen here brings it back through resume later, as a return from the
        // supplement screen would.
        c.pause();
        assertTrue(texts(more.getWindow().getDecorView()).contains("WO20261201001"));
        ((EditText) more.findViewById(R.id.et_advice_title)).setText("补充截图");
        ((EditText) more.findViewById(R.id.et_advice_methods)).setText("更新后仍然提示不在范围");
        pickPhotos(more, (GridView) more.findViewById(R.id.mgv_advice_picture), 1);
        click(more.findViewById(R.id.tv_btn_submit));
        assertTrue(waitFor(more::isFinishing));
        // Ticket 1 is the first in the server's list; traces.get(1) is the entry after the first
        // one, holding the typed text and one photo.
        FeedbackRoutes.Ticket ticket = server.area(FeedbackRoutes.class).tickets().get(0);
        assertEquals("更新后仍然提示不在范围", ticket.traces.get(1).disposeContent);
        assertEquals(1, ticket.traces.get(1).files.size());
        // After resume the added text must show in the detail's trail.
        c.resume();
        assertTrue(waitFor(() -> texts(root).contains("更新后仍然提示不在范围")));
        // the trail shows the added photo, served from where it was kept
        RecyclerView trail = detail.findViewById(R.id.rlv_advice_sheet_detail);
        // The last trail row with a non-empty photo grid wins, and the first image path of that
        // grid is the full URL fetched below.
        String shown = null;
        for (int i = 0; i < trail.getChildCount(); i++) {
            GridView photos = trail.getChildAt(i).findViewById(R.id.item_mgv_system_pic);
            if (photos != null && photos.getAdapter() != null && photos.getAdapter().getCount() > 0) {
                shown = ((ImagePath) photos.getAdapter().getItem(0)).getImagePath();
            }
        }
        assertArrayEquals(PHOTO, new URL(shown).openStream().readAllBytes());

        // Closing asks for confirmation in a dialog, and 确定 confirms it.
        click(detail.findViewById(R.id.tv_btn_advice_detail_close_sheet));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("确定关闭此反馈吗"));
        tapText(dialog, "确定");
        assertTrue(waitFor(() -> detail.findViewById(R.id.tv_advice_detail_closed).getVisibility() == View.VISIBLE));
        // The server record ends at status 3, the closed label becomes visible and the close
        // button is hidden.
        assertEquals(3, ticket.status);
        // closed by me (3), not finished (4)
        assertTrue(texts(detail.findViewById(R.id.tv_advice_detail_closed)).contains("已关闭"));
        assertFalse(detail.findViewById(R.id.tv_btn_advice_detail_close_sheet).isShown());
    }
}
