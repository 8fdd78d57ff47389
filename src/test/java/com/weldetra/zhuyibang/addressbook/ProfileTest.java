/*
 * Opens a contact's profile with the extras a department row supplies, then waits for the server's
 * data to appear. It checks that a tap on the phone number leads through a confirm dialog to a
 * call intent. It also checks that a long press on the e-mail copies it to the clipboard and shows
 * a toast. openProfile and confirm are package-visible so other tests in the package can reuse
 * them.
 */
package com.weldetra.zhuyibang.addressbook;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.act.AdressBookUserInfoAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A contact's profile from the server; call the phone, copy the e-mail. */
@Config(qualifiers = "+h2000dp")
public class ProfileTest extends AppTestBase {

    /** The profile as a row of the department list opens it. */
    static AdressBookUserInfoAct openProfile(int userId, int deptId, String deptName) {
        // The user id, department id and department name travel as intent extras under these keys.
        Bundle bundle = new Bundle();
        bundle.putInt("address_book_user_id", userId);
        bundle.putInt("address_book_department_id", deptId);
        bundle.putString("address_book_department_name", deptName);
        return Robolectric.buildActivity(AdressBookUserInfoAct.class, new Intent().putExtras(bundle)).setup().get();
    }

    /**
     * Asserts that the newest dialog is showing, then taps its confirm button. The caller must
     * open the dialog first; otherwise the latest dialog may be an earlier one or null.
     */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.pub_tv_btn_confirm));
    }

    @Test
    public void profileCallAndCopy() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        AdressBookUserInfoAct profile = openProfile(1002, 104, "华东销售组");
        // The phone number appears only after the profile request returns; the other fields are
        // then checked from a single snapshot of the text.
        assertTrue(waitFor(() -> texts(profile.getWindow().getDecorView()).contains("13800000002")));
        String shown = texts(profile.getWindow().getDecorView());
        assertTrue(shown, shown.contains("李四") && shown.contains("lisi@contoso.example")
                && shown.contains("华东销售组") && shown.contains("销售代表"));

        // The call permission is granted before the tap, so the confirmed call can go ahead to an
        // ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(profile.findViewById(R.id.tv_address_book_user_phone));
        confirm();
        // nextStarted also removes this intent from the list of started activities.
        Intent call = nextStarted(profile);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());

        profile.findViewById(R.id.tv_address_book_user_email).performLongClick();
        confirm();
        ClipboardManager clip = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("lisi@contoso.example", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // toast() joins the view texts with " | "; removing the separators leaves the bare
        // message.
        assertEquals("复制成功", toast().replace(" | ", ""));
    }
}
