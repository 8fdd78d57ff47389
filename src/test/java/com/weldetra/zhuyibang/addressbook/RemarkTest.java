/*
 * Opens the profile through its controller and taps the edit row. It then runs the editor from the
 * intent the profile started. An empty description is refused with a toast, and nothing reaches
 * the stub server. Once both fields are filled, the save is read back from the stub's contacts
 * area, keyed by owner 1001 and contact 1002. Finally the profile is restarted to show the new
 * values.
 */
package com.weldetra.zhuyibang.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.act.AdressBookUserInfoAct;
import com.weldetra.zhuyibang.addressbook.act.EditAddressBookUserInfoAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/** My remark and description for a contact, edited from the profile; the profile shows them on return. */
@Config(qualifiers = "+h2000dp")
public class RemarkTest extends AppTestBase {

    @Test
    public void editRemark() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        Bundle bundle = new Bundle();
        bundle.putInt("address_book_user_id", 1002);
        bundle.putInt("address_book_department_id", 104);
        bundle.putString("address_book_department_name", "华东销售组");
        // The controller is kept, not just the activity, so the profile can be paused, stopped and
        // later restarted like a screen left under another one.
        ActivityController<AdressBookUserInfoAct> profileCtl =
                Robolectric.buildActivity(AdressBookUserInfoAct.class, new Intent().putExtras(bundle)).setup();
        AdressBookUserInfoAct profile = profileCtl.get();
        assertTrue(waitFor(() -> texts(profile.getWindow().getDecorView()).contains("13800000002")));
        click(profile.findViewById(R.id.ll_btn_address_book_set_user_remark_and_describle));
        Intent edit = nextStarted(profile);
        assertEquals(EditAddressBookUserInfoAct.class.getName(), edit.getComponent().getClassName());
        // Sends the profile to the background before the editor runs, as a back stack would.
        profileCtl.pause().stop();

        EditAddressBookUserInfoAct editor = Robolectric.buildActivity(EditAddressBookUserInfoAct.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_user_nick_name)).setText("小李");
        click(editor.findViewById(R.id.tv_btn_title_bar_right));
        // The expected text ends with the separator that toast() appends.
        assertEquals("请填写描述 | ", toast());
        // Null shows the refused save sent nothing to the server.
        assertNull(server.area(stubserver.ContactsRoutes.class).remarkOf(1001, 1002));

        ((EditText) editor.findViewById(R.id.et_user_describle_methods)).setText("华东区客户对接");
        click(editor.findViewById(R.id.tv_btn_title_bar_right));
        // The editor finishes only after the save goes through, so waiting for that gives the stub
        // time to record it.
        assertTrue(waitFor(editor::isFinishing));
        assertArrayEquals(new String[]{"小李", "华东区客户对接"}, server.area(stubserver.ContactsRoutes.class).remarkOf(1001, 1002));

        // Restarting and resuming reruns the profile's lifecycle; the new description appearing
        // shows it reloaded on return.
        profileCtl.restart().resume();
        assertTrue(waitFor(() -> texts(profile.getWindow().getDecorView()).contains("华东区客户对接")));
        assertEquals("小李", ((android.widget.TextView) profile.findViewById(R.id.tv_address_book_user_nick_name)).getText().toString());
    }
}
