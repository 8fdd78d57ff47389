package com.weldetra.zhuyibang.knowledgebase;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.knowledgebase.act.KnowledgeBaseAct;
import com.weldetra.zhuyibang.knowledgebase.act.KnowledgeBaseCollectionAct;
import com.weldetra.zhuyibang.knowledgebase.act.KnowledgeBaseDetailAct;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.weldetra.zhuyibang.zenlezo.LoggedInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import stubserver.KnowledgeRoutes;

import static org.junit.Assert.*;

/** The knowledge base as zhangsan (on a tall screen: every row laid out): browse, search, filter by category, read, favourites. */
@Config(qualifiers = "+h1600dp")
public class KnowledgeBaseTest extends LoggedInTest {

    private static KnowledgeBaseAct open() {
        return Robolectric.buildActivity(KnowledgeBaseAct.class,
                new Intent(RuntimeEnvironment.getApplication(), KnowledgeBaseAct.class)).setup().get();
    }

    /** All articles; a title search; the drawer's categories open to their children; a category with its sub-categories; an article opens as H5. */
    @Test
    public void browseSearchFilterAndRead() throws Exception {
        KnowledgeBaseAct kb = open();
        RecyclerView list = kb.findViewById(R.id.rlv_root_common);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3 && texts(list).contains("首次拜访开场白")));

        ((EditText) kb.findViewById(R.id.et_search_common)).setText("滤芯");
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1 && texts(list).contains("滤芯多久更换一次")));
        ((EditText) kb.findViewById(R.id.et_search_common)).setText("");
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        // a keyword changed before its results came: the list is the new keyword's
        ((EditText) kb.findViewById(R.id.et_search_common)).setText("滤芯");
        ((EditText) kb.findViewById(R.id.et_search_common)).setText("安装");
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1 && texts(list).contains("净水器安装步骤")));
        ((EditText) kb.findViewById(R.id.et_search_common)).setText("");
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));

        click(kb.findViewById(R.id.iv_btn_knowledge_base_menu));
        View drawer = kb.findViewById(R.id.rlv_navi_classification);
        assertTrue(waitFor(() -> texts(drawer).contains("产品手册(2)")));
        tapText(drawer, "产品手册(2)");
        assertTrue(waitFor(() -> texts(drawer).contains("安装指南(1)") && texts(drawer).contains("常见问题(1)")));
        // a second top category loads its children too; tapping the first again folds it and picks it
        tapText(drawer, "销售技巧(1)");
        assertTrue(waitFor(() -> texts(drawer).contains("客户沟通(0)")));
        tapText(drawer, "产品手册(2)");
        assertFalse(texts(drawer).contains("安装指南(1)"));
        click(kb.findViewById(R.id.tv_btn_navi_confirm));
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2 && !texts(list).contains("首次拜访开场白")));

        tapText(list, "净水器安装步骤");
        Intent web = nextStarted(kb);
        assertEquals(StudyParkH5WebAct.class.getName(), web.getComponent().getClassName());
        String page = web.getStringExtra("web_View_Url");
        assertTrue(page.endsWith("id=501"));
        // the in-app browser's page, fetched with the cookies it holds, is the article
        Robolectric.buildActivity(StudyParkH5WebAct.class, web).setup();
        HttpURLConnection http = (HttpURLConnection) new URL(page).openConnection();
        http.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(page));
        assertEquals(200, http.getResponseCode());
        String html = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("净水器安装步骤") && html.contains("进水阀、滤芯与排水管的连接顺序"));
    }

    /** A star adds a favourite; my favourites list it; managing, select all and delete removes them. */
    @Test
    public void favouriteThenRemoveInBulk() {
        KnowledgeBaseAct kb = open();
        RecyclerView list = kb.findViewById(R.id.rlv_root_common);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null));
        // newest first: 503, 502, 501
        View star = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_iv_btn_knowledge_base_collection);
        assertFalse(star.isSelected());
        click(star);
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.item_iv_btn_knowledge_base_collection).isSelected()));
        assertEquals(Arrays.asList(503, 501), server.area(KnowledgeRoutes.class).favorites(userId));

        click(kb.findViewById(R.id.tv_btn_title_bar_right));
        KnowledgeBaseCollectionAct mine = Robolectric.buildActivity(KnowledgeBaseCollectionAct.class, nextStarted(kb)).setup().get();
        RecyclerView favs = mine.findViewById(R.id.rlv_root_common);
        assertTrue(waitFor(() -> favs.getAdapter().getItemCount() == 2 && texts(favs).contains("净水器安装步骤")));
        click(mine.findViewById(R.id.tv_btn_title_bar_right));
        click(mine.findViewById(R.id.tv_btn_knowledge_base_collection_all_check));
        click(mine.findViewById(R.id.tv_btn_knowledge_base_collection_delete));
        assertTrue(waitFor(() -> favs.getAdapter().getItemCount() == 0));
        assertEquals(Collections.emptyList(), server.area(KnowledgeRoutes.class).favorites(userId));
    }

    /** The older native detail screen (nothing starts it now): its tags and its list of the server's activities. */
    @Test
    public void olderDetailScreen() {
        KnowledgeBaseDetailAct detail = Robolectric.buildActivity(KnowledgeBaseDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), KnowledgeBaseDetailAct.class)).setup().get();
        RecyclerView files = detail.findViewById(R.id.rlv_knowledge_base_detail_file);
        assertTrue(waitFor(() -> files.getAdapter().getItemCount() > 0));
        // each attachment row shows its name
        assertTrue(waitFor(() -> texts(files).contains("部门例会签到")));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("标签0"));
    }
}
