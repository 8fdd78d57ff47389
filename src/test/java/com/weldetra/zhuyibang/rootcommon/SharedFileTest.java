/*
 * Writes a Word file outside the app and sends it to StartAct as an ACTION_SEND stream, with the
 * consent and guide flags already set. In the rename dialog, the test replaces the suggested name.
 * It then checks that the app's own copy under the new name has the same bytes, that the source is
 * left in place, and that a success toast is shown before the login screen opens.
 */
package com.weldetra.zhuyibang.rootcommon;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.LoginActV2;
import com.weldetra.zhuyibang.rootcommon.act.StartAct;
import com.weldetra.zhuyibang.rootcommon.utils.SDCardHelper;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.*;

/** A file shared from another app is copied in, renamed as the person types, and kept. */
public class SharedFileTest extends AppTestBase {

    @Test
    public void sharedFileIsSavedUnderNewName() throws Exception {
        // Consent, guide and first-install are preset so the start screen moves straight to
        // handling the shared file.
        SpfHelp.putBoolean2Spf("file_install_app", "key_is_agree_policy", true);
        SpfHelp.putBoolean2Spf("file_install_app", "key_guide_show", false);
        SpfHelp.putBoolean2Spf("file_install_app", "key_install_first", false);
        // A file in a mail folder under external cache, standing for a file belonging to another
        // app.
        File outside = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "mail/周报.docx");
        outside.getParentFile().mkdirs();
        Files.write(outside.toPath(), "Q3 figures".getBytes(StandardCharsets.UTF_8));
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/msword")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(outside));

        StartAct start = Robolectric.buildActivity(StartAct.class, send).setup().get();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_pub_content) != null));
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.et_pub_content);
        // The suggested name is the file name without its extension.
        assertEquals("周报", name.getText().toString());
        name.setText("第三季度周报");
        click(rename.findViewById(R.id.pub_tv_btn_confirm));

        // The .docx extension is added back to whatever name was typed.
        File kept = new File(SDCardHelper.getOtherAppFileCachePath(), "第三季度周报.docx");
        assertTrue(kept.exists());
        assertEquals("Q3 figures", new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));
        // The source still exists, so the file was copied rather than moved.
        assertTrue(outside.exists());
        assertTrue(toast().contains(start.getString(R.string.string_save_success_and_look)));
        // No one is logged in, so the app goes on to the login screen after saving.
        assertEquals(LoginActV2.class.getName(), nextStarted(start).getComponent().getClassName());
    }
}
