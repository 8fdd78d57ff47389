/*
 * Drives the Me tab's local file screen in Robolectric. files() writes three files into the
 * zybOtherFileCache folder, taps the Me tab's local-file row, checks that the started intent asks
 * for MineSetAct with mode 2, builds that screen and waits until it lists all three. The tests
 * then read and act through names() and row(), which see only the RecyclerView's attached
 * children; the taller screen qualifier keeps every row laid out. Search, rename and delete are
 * checked against both the list and the folder on disk. The last test builds TBSOfficeViewAct
 * directly from a path bundle.
 */
package com.weldetra.zhuyibang.zybmine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.utils.CommonUtil;
import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.act.TBSOfficeViewAct;
import com.weldetra.zhuyibang.zybmine.act.MineSetAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.weldetra.zhuyibang.zybmine.MeTabTest.later;
import static com.weldetra.zhuyibang.zybmine.MeTabTest.meTab;
import static com.weldetra.zhuyibang.zybmine.MeTabTest.trim;
import static org.junit.Assert.*;

/** The local files of the Me tab (MineSetAct type 2): list, search, rename, delete, multi-delete, open. */
@org.robolectric.annotation.Config(qualifiers = "+h1600dp") // room for every row of the list
public class LocalFilesTest extends AppTestBase {

    /**
     * Set by files() before any check uses it; the rename and delete checks read this folder, so
     * it must be the one the screen lists (the three-row wait in files() confirms that it is).
     */
    private File dir;

    /**
     * Writes the files before the screen opens so that its first read finds them; each file holds
     * its own name's bytes, so none is empty.
     */
    private MineSetAct files() throws Exception {
        MainActivity m = meTab();
        dir = new File(CommonUtil.getCacheDirectoryPath(m), "zybOtherFileCache");
        // mkdirs() returns false when the folder already exists, so the isDirectory() test comes
        // first.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        for (String name : new String[]{"report.pdf", "notes.docx", "plan.txt"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(name.getBytes());
            }
        }
        // meTab() ended with a tap on the Mine tab, and the app drops a tap that comes within a
        // second of the last one, so the row tap below needs this wait.
        later();
        click(m.findViewById(R.id.ll_btn_tab_mine_local_file));
        Intent next = nextStarted(m);
        assertEquals(MineSetAct.class.getName(), next.getComponent().getClassName());
        // The default 0 makes a missing extra fail the check instead of passing it.
        assertEquals(2, next.getIntExtra("mine_set_frag_type", 0));
        MineSetAct set = Robolectric.buildActivity(MineSetAct.class, next).setup().get();
        // The list can fill after setup() returns, so this polls until three rows are bound
        // instead of reading once.
        assertTrue(waitFor(() -> names(set).size() == 3));
        return set;
    }

    /**
     * A missing list gives an empty result instead of throwing, so waitFor keeps polling. Sorting
     * in natural order makes checks independent of row order: [plan.txt, notes.docx, report.pdf]
     * becomes [notes.docx, plan.txt, report.pdf].
     */
    private static List<String> names(MineSetAct set) {
        RecyclerView list = set.findViewById(R.id.rlv_local_file_manage);
        List<String> names = new ArrayList<>();
        if (list == null) return names;
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_tv_local_file_name)).getText().toString());
        }
        names.sort(null);
        return names;
    }

    /**
     * Returns the view with the given id inside the first attached row whose name matches exactly;
     * the failure message lists the names shown at that moment.
     */
    private static View row(MineSetAct set, String name, int id) {
        RecyclerView list = set.findViewById(R.id.rlv_local_file_manage);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.item_tv_local_file_name)).getText().toString())) {
                return item.findViewById(id);
            }
        }
        throw new AssertionError("no row " + name + " in " + names(set));
    }

    @Test
    public void searchRenameDeleteAndOpen() throws Exception {
        MineSetAct set = files();
        ((EditText) set.findViewById(R.id.et_local_file_search)).setText("rep");
        // Typing "rep" leaves only report.pdf; the filter may apply after the text change, hence
        // the wait.
        assertTrue(waitFor(() -> names(set).equals(Arrays.asList("report.pdf"))));
        click(set.findViewById(R.id.iv_btn_local_file_search_clear));
        assertTrue(waitFor(() -> names(set).size() == 3));

        // rename notes.docx to minutes.docx
        click(row(set, "notes.docx", R.id.item_iv_btn_file_edit));
        // In the row's menu dialog, the button with id pup_tv_btn_password_login is the one that
        // leads to the rename dialog, as the steps below show.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pup_tv_btn_password_login));
        // The rename dialog is now the latest dialog. Only the base name is typed, and the
        // expected minutes.docx shows that the screen keeps the extension.
        android.app.Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_pub_content)).setText("minutes");
        click(edit.findViewById(R.id.pub_tv_btn_confirm));
        assertTrue(waitFor(() -> names(set).equals(Arrays.asList("minutes.docx", "plan.txt", "report.pdf"))));
        assertTrue(new File(dir, "minutes.docx").exists() && !new File(dir, "notes.docx").exists());

        // delete plan.txt after confirming
        click(row(set, "plan.txt", R.id.item_iv_btn_file_edit));
        // In the same menu, pup_tv_btn_email_login leads to the delete confirmation.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pup_tv_btn_email_login));
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定删除所选文件吗？"));
        // A tap on pub_tv_btn_cancle is what goes ahead with the delete, as the next two checks
        // show.
        click(confirm.findViewById(R.id.pub_tv_btn_cancle));
        assertTrue(waitFor(() -> names(set).equals(Arrays.asList("minutes.docx", "report.pdf"))));
        assertFalse(new File(dir, "plan.txt").exists());

        // a tap opens the file only when the X5 core is ready, which it is not here
        MeTabTest.tap(row(set, "report.pdf", R.id.item_tv_local_file_name));
        // MeTabTest.tap sends a real touch to the row's centre. trim() strips the " | " separators
        // before the toast text is compared.
        assertEquals("文件打开失败，请安装 WPS 后重试", trim(toast()));
    }

    @Test
    public void manageSelectAllAndDelete() throws Exception {
        MineSetAct set = files();
        // The title bar's right button switches the list into manage mode.
        click(set.findViewById(R.id.tv_btn_title_bar_right)); // manage
        // the list is read again and its rows show check boxes
        assertTrue(waitFor(() -> set.findViewById(R.id.ll_mulity_select_view).isShown()
                && row(set, "plan.txt", R.id.item_cb_local_file).isShown()));
        click(set.findViewById(R.id.tv_btn_local_file_all));
        // Keeps only digits and slashes, so the label compares as "3/3" whatever other text
        // surrounds the count.
        assertEquals("3/3", text(set, R.id.tv_btn_local_file_selected).replaceAll("[^0-9/]", ""));
        click(set.findViewById(R.id.tv_btn_confirm));
        // As in the single delete, pub_tv_btn_cancle in the confirmation goes ahead with the
        // delete.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pub_tv_btn_cancle));
        // the files are deleted on a worker thread
        assertTrue(Arrays.toString(dir.list()), waitFor(() -> dir.listFiles().length == 0));
    }

    @Test
    public void viewerTellsWhenTheReaderCannotOpenTheFile() throws Exception {
        // meTab() is used here only for a logged-in context and its cache folder; the list is
        // never opened.
        MainActivity m = meTab();
        File pdf = new File(m.getCacheDir(), "lesson.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes());
        }
        // the bundle LocalFileManageFrag builds for a file it may open
        android.os.Bundle bundle = new android.os.Bundle();
        // The path travels under the study_park_pdf_url key, as the viewer reads it.
        bundle.putString("study_park_pdf_url", pdf.getPath());
        Intent intent = new Intent(m, TBSOfficeViewAct.class).putExtras(bundle);
        TBSOfficeViewAct viewer = Robolectric.buildActivity(TBSOfficeViewAct.class, intent).setup().get();
        assertEquals(viewer.getString(R.string.string_file_priview), text(viewer, R.id.tv_title_bar));
        // the TBS reader of this SDK opens no file (no X5 core): the screen says so
        assertEquals(viewer.getString(R.string.string_open_file_error), trim(toast()));
    }

    /**
     * Throws if the id is absent or if it is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
