package com.weldetra.zhuyibang.zenlezo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.weldetra.zhuyibang.AppTestBase;

import org.junit.Before;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * A logged-in zhangsan (AppTestBase.logInWithoutScreen) before each test, and the taps on text and
 * photo pickers that these tests share.
 */
public abstract class LoggedInTest extends AppTestBase {
    protected int userId;

    @Before
    public void logInAsZhangsan() {
        userId = logInWithoutScreen("zhangsan", "Zs@123456");
    }

    /** A tap on the text a person sees: the nearest view that shows it and takes a tap. */
    protected static void tapText(View root, String text) {
        View shown = find(root, text);
        assertTrue("not shown: " + text, shown != null);
        while (!shown.hasOnClickListeners() && shown.getParent() instanceof View) {
            shown = (View) shown.getParent();
        }
        click(shown);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The latest toast shows this text. */
    protected static boolean toastSays(String text) {
        String shown = toast();
        return shown != null && shown.contains(text);
    }

    /**
     * A person taps the add tile of a photo grid, allows camera and storage, and picks n photos in
     * PictureSelector: the picker's answer goes back to the screen as its result.
     */
    protected static void pickPhotos(Activity screen, AdapterView<?> grid, int n) throws Exception {
        Shadows.shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // PictureSelector ignores an opening within 800 ms (wall clock) of its last one, as a
        // double tap, whichever screen or test opened it; a person's next pick comes later than that
        Thread.sleep(900);
        int last = grid.getAdapter().getCount() - 1;
        click(grid.getAdapter().getView(last, null, grid));
        ShadowActivity shadow = Shadows.shadowOf(screen);
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // the picker is the screen started for a result (plain starts are on the list too)
        assertTrue(waitFor(() -> (asked[0] = shadow.getNextStartedActivityForResult()) != null && asked[0].requestCode >= 0));
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File photo = new File(screen.getCacheDir(), "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            }
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getPath());
            media.setCompressPath(photo.getPath());
            picked.add(media);
        }
        shadow.receiveResult(asked[0].intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }
}
