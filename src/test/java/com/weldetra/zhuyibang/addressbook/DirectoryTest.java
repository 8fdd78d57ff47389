package com.weldetra.zhuyibang.addressbook;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.act.AddressBookListAct;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/** F1: the contacts tab lists the tenant's top departments; a department opens its people and sub-departments. */
@Config(qualifiers = "h2000dp")
public class DirectoryTest extends Login {

    @Test
    public void browseByDepartment() throws InterruptedException {
        as("zhangsan", "Zs@123456");
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        click(main.findViewById(R.id.cv_main_tab_2));
        RecyclerView tab = main.findViewById(R.id.rlv_main_tab_address_book);
        assertTrue(waitFor(() -> texts(tab).contains("培训部")));
        String shown = texts(tab);
        assertTrue(shown, shown.contains("销售部") && shown.contains("研发部") && shown.contains("(2)"));
        assertEquals("Contoso 总部", ((android.widget.TextView) ((android.view.View) tab.getParent().getParent()).findViewById(R.id.tv_title_bar)).getText().toString());

        // the tab drops a tap within a second of the last guarded tap anywhere, an earlier test's
        // included (TwoClickTools: System.nanoTime, the real clock): a person's tap comes later
        Thread.sleep(1000);
        click(tab.getChildAt(1)); // 销售部: zhangsan, and the group 华东销售组 with lisi
        Intent open = nextStarted(main);
        assertEquals(AddressBookListAct.class.getName(), open.getComponent().getClassName());
        AddressBookListAct list = Robolectric.buildActivity(AddressBookListAct.class, open).setup().get();
        RecyclerView people = list.findViewById(R.id.rlv_address_book_department);
        assertTrue(waitFor(() -> texts(people).contains("华东销售组")));
        assertTrue(texts(people), texts(people).contains("张三") && !texts(people).contains("李四"));
        RecyclerView trail = list.findViewById(R.id.rlv_address_book_department_title);
        assertTrue(texts(trail), texts(trail).contains("Contoso 总部") && texts(trail).contains("销售部"));

        click(people.getChildAt(1)); // into 华东销售组
        assertTrue(waitFor(() -> texts(people).contains("李四")));
        list.onBackPressed();
        assertTrue(waitFor(() -> texts(people).contains("张三")));
    }
}
