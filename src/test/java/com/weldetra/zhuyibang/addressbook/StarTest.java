/*
 * Drives the star toggle on a contact's profile end to end. zhangsan (user 1001) stars user 1002
 * from the profile screen, and the server's star list for 1001 must then hold exactly 1002. The
 * starred list screen must then show 李四, and tapping that row must start the profile for 1002. A
 * second toggle on the same profile activity, still open, removes the star. The profile activity
 * stays alive through the whole test, so the unstar step reuses it instead of opening the profile
 * again.
 */
package com.weldetra.zhuyibang.addressbook;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.act.AddressBookDepartmentAct;
import com.weldetra.zhuyibang.addressbook.act.AdressBookUserInfoAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Collections;

import stubserver.ContactsRoutes;

import static org.junit.Assert.*;

/** Star a contact from the profile, see it in the starred list, take the star off again. */
@Config(qualifiers = "+h2000dp")
public class StarTest extends AppTestBase {

    /** The starred list as the contacts tab's star row opens it. */
    private static AddressBookDepartmentAct openStarred() {
        Bundle bundle = new Bundle();
        // Fragment type 3 and department 100 are the extras the contacts tab's star row passes, so
        // the activity builds the layout that holds rlv_star_user_list.
        bundle.putInt("address_book_frag_type", 3);
        bundle.putInt("address_book_department_id", 100);
        return Robolectric.buildActivity(AddressBookDepartmentAct.class, new Intent().putExtras(bundle)).setup().get();
    }

    @Test
    public void starListAndUnstar() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        AdressBookUserInfoAct profile = ProfileTest.openProfile(1002, 104, "华东销售组");
        assertTrue(waitFor(() -> texts(profile.getWindow().getDecorView()).contains("13800000002")));
        // Precondition: the star icon starts unselected, so the click below is known to add the
        // star and not remove it.
        assertFalse(profile.findViewById(R.id.iv_star_close_open).isSelected());
        click(profile.findViewById(R.id.ll_btn_address_book_set_star_lincked_person));
        ProfileTest.confirm();
        assertTrue(waitFor(() -> "已设为星标联系人 | ".equals(toast())));
        // Checks the server side as well as the UI: the list must equal [1002] exactly, so a
        // duplicate or a wrong id fails here.
        assertEquals(Collections.singletonList(1002), server.area(ContactsRoutes.class).starsOf(1001));
        assertTrue(waitFor(() -> profile.findViewById(R.id.iv_star_close_open).isSelected()));

        AddressBookDepartmentAct starred = openStarred();
        RecyclerView list = starred.findViewById(R.id.rlv_star_user_list);
        assertTrue(waitFor(() -> texts(list).contains("李四")));
        // 1002 is the only star, so the first row is 李四. The click must start the profile activity
        // with that user id rather than change the list in place.
        click(list.getChildAt(0));
        Intent open = nextStarted(starred);
        assertEquals(AdressBookUserInfoAct.class.getName(), open.getComponent().getClassName());
        assertEquals(1002, open.getIntExtra("address_book_user_id", 0));

        click(profile.findViewById(R.id.ll_btn_address_book_set_star_lincked_person));
        ProfileTest.confirm();
        assertTrue(waitFor(() -> "已取消星标 | ".equals(toast())));
        assertTrue(server.area(ContactsRoutes.class).starsOf(1001).isEmpty());
        assertTrue(waitFor(() -> !profile.findViewById(R.id.iv_star_close_open).isSelected()));
    }
}
