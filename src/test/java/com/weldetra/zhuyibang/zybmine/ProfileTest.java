/*
 * Checks the personal info screen reached from the Me tab and two edits made from it. userInfo()
 * opens MineUserInfoAct from the user row and waits until the phone number from the stub server
 * shows, so the field checks run after loading. The head image test answers the photo picker with
 * a small file and checks that MineRoutes stored the same bytes for user 1001. The nickname test
 * checks that a blank name is refused with a toast.
 */
package com.weldetra.zhuyibang.zybmine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.zybmine.act.MineUserInfoAct;
import com.weldetra.zhuyibang.zybmine.act.ResetNickAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

import stubserver.MineRoutes;

import static com.weldetra.zhuyibang.zybmine.MeTabTest.later;
import static com.weldetra.zhuyibang.zybmine.MeTabTest.meTab;
import static com.weldetra.zhuyibang.zybmine.MeTabTest.text;
import static com.weldetra.zhuyibang.zybmine.MeTabTest.trim;
import static org.junit.Assert.*;

/** Personal info from the Me tab, a new head image from the gallery, the nickname screen. */
public class ProfileTest extends AppTestBase {

    static MineUserInfoAct userInfo(MainActivity m) throws Exception {
        // Needed because meTab()'s tab tap came less than a second ago.
        later();
        click(m.findViewById(R.id.ll_btn_user_info));
        Intent next = nextStarted(m);
        assertEquals(MineUserInfoAct.class.getName(), next.getComponent().getClassName());
        MineUserInfoAct info = Robolectric.buildActivity(MineUserInfoAct.class, next).setup().get();
        // The fields load from the server; the phone number showing marks the load as done.
        assertTrue(waitFor(() -> "13800000001".equals(text(info, R.id.tv_user_info_phone))));
        return info;
    }

    @Test
    public void personalInfoAndNewHeadImage() throws Exception {
        MineUserInfoAct info = userInfo(meTab());
        assertEquals("C0001", text(info, R.id.tv_user_info_number));
        assertEquals("销售部", text(info, R.id.tv_user_info_department));
        assertEquals("zhangsan@contoso.example", text(info, R.id.tv_user_info_email));

        // Granted before the tap so that no permission prompt interrupts the flow.
        Shadows.shadowOf(info.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.ll_btn_user_info_icon));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pup_tv_btn_select_from_camera));
        ShadowActivity shadow = Shadows.shadowOf(info);
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next recorded start for a result; the wait ends on the picker's
        // request, which has request code 8.
        assertTrue(waitFor(() -> (asked[0] = shadow.getNextStartedActivityForResult()) != null && asked[0].requestCode == 8));
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        File file = new File(info.getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        // Delivers the picker's answer as the screen's activity result; path and compress path
        // both point to the file written above.
        shadow.receiveResult(asked[0].intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        assertTrue(waitFor(() -> "更新成功".equals(trim(toast()))));
        // The upload must reach the server byte for byte.
        assertArrayEquals(photo, server.area(MineRoutes.class).headImage(1001));
    }

    @Test
    public void nicknameMustNotBeEmpty() throws Exception {
        MineUserInfoAct info = userInfo(meTab());
        click(info.findViewById(R.id.ll_btn_user_info_name));
        Intent next = nextStarted(info);
        assertEquals(ResetNickAct.class.getName(), next.getComponent().getClassName());
        ResetNickAct nick = Robolectric.buildActivity(ResetNickAct.class, next).setup().get();
        ((EditText) nick.findViewById(R.id.et_reset_nick)).setText("   ");
        // A name of only spaces counts as empty.
        click(nick.findViewById(R.id.tv_btn_confirm));
        assertEquals("请输入昵称，最多10个字", trim(toast()));
    }
}
