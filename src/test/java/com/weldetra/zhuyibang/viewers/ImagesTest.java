/*
 * Exercises three image viewer screens against the stub server, with storage permissions granted
 * before each test. Each test starts from a bare activity, calls the viewer's static start method,
 * takes the intent it launched and builds the viewer from it, so the viewer receives exactly the
 * intent the app builds. Pictures come either as server URLs or as PNG files written to the cache
 * directory by png, from solid bitmaps made by plain or from a QR image. A long press is simulated
 * as a down event, a main looper advance past the long-press timeout and an up event, and the menu
 * it opens is found through dialog().
 */
package com.weldetra.zhuyibang.viewers;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.ImageLongAct;
import com.weldetra.zhuyibang.rootcommon.act.ImagePathAct;
import com.weldetra.zhuyibang.rootcommon.act.ImagePathLongAct;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.rootcommon.utils.QRCodeUtil;
import com.weldetra.zhuyibang.taskManage.bean.TaskDetailBillPicBean;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.weldetra.zhuyibang.zenlezo.LoggedInTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import stubserver.ViewerRoutes;

import static org.junit.Assert.*;

/** The image viewers: browse, save to the album, read a poster's code. */
public class ImagesTest extends LoggedInTest {

    @Before
    public void allowStorage() {
        // Granted before every test, so the save paths run without a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A picture file as the app's posters are kept (PNG). */
    private static String png(String name, Bitmap picture) throws Exception {
        // FileOutputStream overwrites an existing file, so a name used again in a run reuses the
        // same path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument has no effect for PNG, which is lossless.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static Bitmap plain(int width, int height, int color) {
        // ARGB_8888 filled by eraseColor gives a one-colour picture of the asked size; plain(200,
        // 300, Color.BLUE) is a 200×300 blue image.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** The view tree of the dialog on screen, or null. */
    private static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked; a dismissed one yields null, so a waitFor on it keeps
        // polling until a new dialog shows.
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    /** A person's long press on a picture (PhotoView reads it from the touches), once it shows. */
    private static void longPress(ImageView picture) {
        // Waits until the picture has a drawable, so the press lands on a shown image.
        assertTrue(waitFor(() -> picture.getDrawable() != null));
        // Both events share this down time, so they form one gesture.
        long down = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advances the fake clock 100 ms past the long-press timeout, so the long-press message
        // queued by the down event fires before the up arrives.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The point (5, 5) lies inside the picture; the up ends the gesture after the long press
        // has already fired.
        picture.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Two pictures from the server as a profile's gallery opens them; paging shows where one is; nothing to save. */
    @Test
    public void browseImages() {
        // A bare activity used only to launch from; nextStarted then returns the intent the
        // viewer's start method sent from it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ImagePath> paths = new ArrayList<>();
        paths.add(new ImagePath(ImagePath.Type.URL, server.baseUrl() + "oss/img/200x300/1989FA.png"));
        paths.add(new ImagePath(ImagePath.Type.URL, server.baseUrl() + "oss/img/200x300/67C23A.png"));
        ImagePathAct.start(from, paths, 0);
        ImagePathAct viewer = Robolectric.buildActivity(ImagePathAct.class, nextStarted(from)).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewpager_for_imageview);
        assertEquals(2, pager.getAdapter().getCount());
        // The counter is position plus one over the count: item 0 of 2 shows 1/2.
        assertTrue(texts(viewer.getWindow().getDecorView()).contains("1/2"));
        // Waits for the first page's image to load before paging.
        assertTrue(waitFor(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null));
        pager.setCurrentItem(1);
        assertTrue(texts(viewer.getWindow().getDecorView()).contains("2/2"));
        // Pictures given as URLs offer no save button here.
        assertEquals(View.GONE, viewer.findViewById(R.id.tv_btn_pic_save).getVisibility());
    }

    /** A task's poster with its code: saved to the album, and its code read and opened in the app. */
    @Test
    public void posterSavedAndItsCodeRead() throws Exception {
        String link = "https://contosotrade.example/h5-zyb/promotion?task=701";
        TaskDetailBillPicBean poster = new TaskDetailBillPicBean();
        poster.setUrl(server.baseUrl() + "oss/img/300x500/1989FA.png");
        poster.setQrCodePlace("{\"width\":80,\"left\":200,\"top\":400}");
        poster.setQrCode(link);
        // The local file holds a real QR image of link, so reading the code from the file gives
        // back link.
        poster.setBillIxviVelFileUrl(png("poster.png", QRCodeUtil.createImage(link, 240, 240)));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePathLongAct.start(from, poster, 0, 1);
        ImagePathLongAct viewer = Robolectric.buildActivity(ImagePathLongAct.class, nextStarted(from)).setup().get();
        assertTrue(texts(viewer.getWindow().getDecorView()).contains("1/1"));

        click(viewer.findViewById(R.id.tv_btn_pic_save));
        assertTrue(waitFor(() -> toastSays("保存成功，请到相册查看")));

        // The long press goes to the poster's image view, which opens the menu.
        longPress(viewer.findViewById(R.id.photo_view_bill));
        // The code-reading option shows for a poster carrying a code; the next test checks that it
        // is absent for plain pictures.
        assertTrue(waitFor(() -> dialog() != null && texts(dialog()).contains("识别图中二维码")));
        tapText(dialog(), "识别图中二维码");
        Intent open = nextStarted(viewer);
        assertEquals(StudyParkH5WebAct.class.getName(), open.getComponent().getClassName());
        // The decoded text reaches the web screen unchanged as its URL extra.
        assertEquals(link, open.getStringExtra("web_View_Url"));
        // The stub server recorded a check of the link.
        assertTrue(server.area(ViewerRoutes.class).checked().contains(link));
    }

    /** A promo code's posters paged through; a long press offers saving, which saves the shown poster. */
    @Test
    public void postersPagedAndSaved() throws Exception {
        ArrayList<String> bills = new ArrayList<>();
        // Two solid pictures, so neither holds a code.
        bills.add(png("bill0.png", plain(200, 300, Color.BLUE)));
        bills.add(png("bill1.png", plain(200, 300, Color.GREEN)));
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("image_data", bills);
        // Starts on the second picture, so the counter reads 2/2.
        bundle.putInt("image_position", 1);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ImageLongAct.start(from, bundle);
        ImageLongAct viewer = Robolectric.buildActivity(ImageLongAct.class, nextStarted(from)).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewpager_for_imageview);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(texts(viewer.getWindow().getDecorView()).contains("2/2"));

        // The pager can hold the neighbouring page as a child as well; the last child is taken as
        // the page on screen.
        View page = pager.getChildAt(pager.getChildCount() - 1);
        longPress(page.findViewById(R.id.photo_view_bill));
        assertTrue(waitFor(() -> dialog() != null && texts(dialog()).contains("保存到相册")));
        // Plain pictures carry no code, so the menu has no option to read one.
        assertFalse(texts(dialog()).contains("识别图中二维码"));
        tapText(dialog(), "保存到相册");
        assertTrue(waitFor(() -> toastSays("保存成功，请到相册查看")));
    }
}
