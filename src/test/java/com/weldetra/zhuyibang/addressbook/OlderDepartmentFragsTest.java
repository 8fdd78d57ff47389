/*
 * Drives AddressBookDepartmentAct's fragment stack by hand. A department list fragment is added
 * with the arguments given to a department. The test waits until that fragment is on top with a
 * view, and checks that the sub-group and a member are listed. It then taps the sub-group row and
 * expects a user list fragment on top that shows the sub-group's member. Each step waits, because
 * fragment transactions and server rows complete on later looper passes.
 */
package com.weldetra.zhuyibang.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.act.AddressBookDepartmentAct;
import com.weldetra.zhuyibang.addressbook.frag.AddressBookDepartmnetListFrag;
import com.weldetra.zhuyibang.addressbook.frag.AddressBookUserInfoListFrag;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.*;

/**
 * Department browsing on the older screens: fragments stacked in AddressBookDepartmentAct
 * (AddressBookSearchListFrag.openDepartment adds them; its search never asks for it).
 */
@Config(qualifiers = "+h2000dp")
public class OlderDepartmentFragsTest extends AppTestBase {

    /**
     * Takes the last fragment the manager reports as the one on top; it throws if the manager
     * holds no fragments.
     */
    private static Fragment top(AddressBookDepartmentAct act) {
        List<Fragment> frags = act.getSupportFragmentManager().getFragments();
        return frags.get(frags.size() - 1);
    }

    @Test
    public void departmentThenPeople() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        Bundle host = new Bundle();
        // Type 1 is the same host type that SearchTest's openSearch passes.
        host.putInt("address_book_frag_type", 1);
        AddressBookDepartmentAct act = Robolectric.buildActivity(AddressBookDepartmentAct.class, new Intent().putExtras(host)).setup().get();
        // the arguments openDepartment gives a department
        Bundle bundle = new Bundle();
        bundle.putInt("address_book_department_id", 101);
        bundle.putString("address_book_department_name", "销售部");
        bundle.putInt("address_book_more_user_list_fragment_type", 2);
        bundle.putInt("address_book_department_close_type", 2);
        act.addFragment(AddressBookDepartmnetListFrag.newInstance(bundle));
        // This wait's result is not asserted. If the fragment never shows, the getView() call on
        // the next line throws a NullPointerException instead.
        waitFor(() -> top(act) instanceof AddressBookDepartmnetListFrag && top(act).getView() != null);
        RecyclerView list = top(act).getView().findViewById(R.id.rlv_address_book_department);
        assertTrue(waitFor(() -> texts(list).contains("华东销售组")));
        assertTrue(texts(list), texts(list).contains("张三"));

        // Picks the row by its text; if several rows match, the last one wins.
        View group = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("华东销售组")) group = list.getChildAt(i);
        }
        click(group); // no sub-departments: its people
        // Both conditions are needed because a fragment can be on top before its view has been
        // created.
        assertTrue(waitFor(() -> top(act) instanceof AddressBookUserInfoListFrag && top(act).getView() != null));
        RecyclerView people = top(act).getView().findViewById(R.id.rlv_user_list);
        assertTrue(waitFor(() -> texts(people).contains("李四")));
    }
}
