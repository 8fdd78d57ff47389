/*
 * Opens the department user list directly with type 5 and department 101 in its extras. It checks
 * that the list shows a count line and only the department's direct members, not those of its
 * sub-group. It then checks that tapping a member's row starts the profile screen with that user's
 * id. The tall screen qualifier gives the list room to bind every row.
 */
package com.weldetra.zhuyibang.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.act.AddressBookUserListAct;
import com.weldetra.zhuyibang.addressbook.act.AdressBookUserInfoAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/** A department's "view all users" list (AddressBookUserListAct type 5; no screen of the app starts it). */
@Config(qualifiers = "+h2000dp")
public class DepartmentUsersTest extends AppTestBase {

    @Test
    public void allUsersOfDepartment() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        Bundle bundle = new Bundle();
        bundle.putInt("address_book_frag_type", 5);
        bundle.putInt("address_book_department_id", 101);
        bundle.putString("address_book_department_name", "销售部");
        AddressBookUserListAct act = Robolectric.buildActivity(AddressBookUserListAct.class, new Intent().putExtras(bundle)).setup().get();
        RecyclerView list = act.findViewById(R.id.rlv_user_list);
        // Rows come from the stub server after setup, so the test waits on the list's text.
        assertTrue(waitFor(() -> texts(list).contains("张三")));
        String shown = texts(list);
        // Passing the shown text as the message prints the whole list if the check fails.
        assertTrue(shown, shown.contains("共有1人") && !shown.contains("李四"));
        // The row is found by its text, not its position; if nothing matches, row stays null and
        // the click below throws.
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("张三")) row = list.getChildAt(i);
        }
        click(row);
        Intent profile = nextStarted(act);
        assertEquals(AdressBookUserInfoAct.class.getName(), profile.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the comparison.
        assertEquals(1001, profile.getIntExtra("address_book_user_id", 0));
    }
}
