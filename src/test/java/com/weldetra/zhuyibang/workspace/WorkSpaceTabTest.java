package com.weldetra.zhuyibang.workspace;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.frag.MainTabWorkSpaceFrag;
import com.weldetra.zhuyibang.rootcommon.frag.MainTabWorkSpaceV2Frag;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

/** The workspace tab (and the older V1, V2) shows the server's greeting, modules and study card; a module tap opens its H5 page. */
public class WorkSpaceTabTest extends AppTestBase {

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view with this text, scrolling the workspace list down to it; null if none. */
    static View seek(Activity main, String text) {
        androidx.recyclerview.widget.RecyclerView list = list(main);
        list.scrollToPosition(0);
        for (int i = 0; i < 20; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            View found = find(main.getWindow().getDecorView(), text);
            if (found != null) return found;
            list.scrollBy(0, 200);
        }
        return null;
    }

    private static androidx.recyclerview.widget.RecyclerView list(Activity main) {
        return main.findViewById(R.id.rlv_main_tab_work_space);
    }

    private static Activity openTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        click(main.findViewById(R.id.cv_main_tab_3));
        return main;
    }

    @Test
    public void tabShowsServerData() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        Activity main = openTab();
        assertTrue(waitFor(() -> seek(main, "学习园地") != null));
        // the server's greeting for the hour, with the user's name, in the head row
        TextView[] head = new TextView[1];
        assertTrue(waitFor(() -> {
            list(main).scrollToPosition(0);
            return (head[0] = main.findViewById(R.id.item_tab_work_sapce_header_describle)) != null;
        }));
        TextView greeting = head[0];
        assertTrue(greeting.getText().toString(), greeting.getText().toString().matches(".+，张三.*"));
        for (String text : new String[]{"签到中心", "报表中心", "学习统计", "35", "销售动态-健康套餐 A"}) assertTrue(text, waitFor(() -> seek(main, text) != null));

        // the older tabs show the same modules; V1's head, the department's numbers of today
        MainTabWorkSpaceFrag v1 = new MainTabWorkSpaceFrag();
        MainTabWorkSpaceV2Frag v2 = new MainTabWorkSpaceV2Frag();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, v1).add(android.R.id.content, v2).commitNow();
        v1.setUserVisibleHint(true);
        androidx.recyclerview.widget.RecyclerView v1List = v1.getView().findViewById(R.id.rlv_main_tab_work_space);
        assertTrue(waitFor(() -> v1List.getAdapter() != null && v1List.getAdapter().getItemCount() == 2));
        // zhangsan's 2 and lisi's 1 new patients today, in 销售部 and the group under it
        assertEquals("3", ((TextView) v1.getView().findViewById(R.id.tv_twork_space_before_2_regist_doctors_counts)).getText().toString());
        v1List.scrollToPosition(1);
        assertTrue(waitFor(() -> texts(v1List).contains("签到中心") && texts(v1List).contains("报表中心")));
        assertTrue(waitFor(() -> texts(v2.getView()).contains("签到中心") && texts(v2.getView()).contains("报表中心")));
    }

    @Test
    public void recreatedViewReloadsModules() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        MainTabWorkSpaceFrag tab = new MainTabWorkSpaceFrag();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        // the view destroyed while its first load is under way and made again (as the tab pager
        // does): the head row, then the modules loaded
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        androidx.recyclerview.widget.RecyclerView newList = tab.getView().findViewById(R.id.rlv_main_tab_work_space);
        assertTrue(waitFor(() -> newList.getAdapter().getItemCount() == 2));
    }

    @Test
    public void moduleOpensH5Page() throws InterruptedException {
        logInWithoutScreen("zhangsan", "Zs@123456");
        Activity main = openTab();
        // the module grid drops a tap within a second of the last one (TwoClickTools: the real clock)
        Thread.sleep(1000);
        View[] module = new View[1];
        assertTrue(waitFor(() -> (module[0] = seek(main, "学习园地")) != null));
        View tap = module[0];
        while (!tap.hasOnClickListeners()) tap = (View) tap.getParent();
        click(tap);
        Intent web = nextStarted(main);
        assertEquals(StudyParkH5WebAct.class.getName(), web.getComponent().getClassName());
        assertEquals(1, web.getIntExtra("web_view_url_type", 0));
        assertTrue(web.getStringExtra("web_View_Url"), web.getStringExtra("web_View_Url").endsWith("ui-exam-study/#/home"));
    }
}
