package com.weldetra.zhuyibang.addressbook;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.act.AddressBookListAct;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.utils.Result;

import app.repository.account.MineRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.*;

/** The contacts tab lists the tenant's top departments; a department opens its people (with their head images) and sub-departments. */
@Config(qualifiers = "+h2000dp")
public class DirectoryTest extends AppTestBase {

    @Test
    public void browseByDepartment() throws Exception {
        logInWithoutScreen("zhangsan", "Zs@123456");
        // zhangsan has a head image (uploaded as the Me tab's personal info screen uploads it); lisi has none
        File head = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        Files.write(head.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        boolean[] uploaded = new boolean[1];
        MineRepository.uploadFiles(Collections.singletonList(head), new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                uploaded[0] = true;
            }

            @Override
            public void netError(Throwable error, String msg, int code) {
            }
        });
        assertTrue(waitFor(() -> uploaded[0]));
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
        // a row shows the person's head image where one is kept, else the name's first character
        assertTrue(people.getChildAt(0).findViewById(R.id.item_iv_user_icon).isShown());
        assertFalse(people.getChildAt(0).findViewById(R.id.item_tv_user_icon).isShown());
        RecyclerView trail = list.findViewById(R.id.rlv_address_book_department_title);
        assertTrue(texts(trail), texts(trail).contains("Contoso 总部") && texts(trail).contains("销售部"));

        click(people.getChildAt(1)); // into 华东销售组
        assertTrue(waitFor(() -> texts(people).contains("李四")));
        assertFalse(people.getChildAt(0).findViewById(R.id.item_iv_user_icon).isShown());
        list.onBackPressed();
        assertTrue(waitFor(() -> texts(people).contains("张三")));
    }
}
