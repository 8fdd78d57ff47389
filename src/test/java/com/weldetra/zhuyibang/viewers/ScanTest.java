package com.weldetra.zhuyibang.viewers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.huawei.hms.hmsscankit.RemoteView;
import com.luck.picture.lib.PictureSelector;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.ScanCodeV2Act;
import com.weldetra.zhuyibang.rootcommon.act.ScanNoResultAct;
import com.weldetra.zhuyibang.rootcommon.utils.QRCodeUtil;
import com.weldetra.zhuyibang.taskManage.act.TaskListAct;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.weldetra.zhuyibang.zenlezo.LoggedInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import stubserver.ViewerRoutes;

import static org.junit.Assert.*;

/** Scanning a code with the camera (the scan view's stand-in) or from a gallery image, routed by what it holds. */
public class ScanTest extends LoggedInTest {

    /** The scan screen as the workspace's "+" opens it, camera and storage allowed. */
    private static ScanCodeV2Act openScanner() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(ScanCodeV2Act.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanCodeV2Act.class).putExtras(new Bundle())).setup().get();
    }

    private static RemoteView camera(ScanCodeV2Act scan) {
        return (RemoteView) ((android.view.ViewGroup) scan.findViewById(R.id.fl_scan_root_prew)).getChildAt(0);
    }

    /** The camera reads the app's task code: the tone plays, the server allows the code, the task list opens, the scanner closes. */
    @Test
    public void cameraCodeOpensItsScreen() {
        ShadowMediaPlayer[] tone = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> tone[0] = shadow);
        ScanCodeV2Act scan = openScanner();
        camera(scan).deliverScanResult("zyb://app/ui-app-task");
        assertEquals(ShadowMediaPlayer.State.STARTED, tone[0].getState());
        Intent next = nextStarted(scan);
        assertEquals(TaskListAct.class.getName(), next.getComponent().getClassName());
        assertTrue(scan.isFinishing());
        assertTrue(server.area(ViewerRoutes.class).checked().contains("zyb://app/ui-app-task"));
    }

    /** A withdrawn code: the server refuses it and the no-result screen shows the server's words. */
    @Test
    public void refusedCodeShowsWhy() {
        ScanCodeV2Act scan = openScanner();
        camera(scan).deliverScanResult("zyb://app/ui-app-meeting/meet_activity_qrcode/id/404");
        Intent next = nextStarted(scan);
        assertEquals(ScanNoResultAct.class.getName(), next.getComponent().getClassName());
        ScanNoResultAct none = Robolectric.buildActivity(ScanNoResultAct.class, next).setup().get();
        assertTrue(texts(none.getWindow().getDecorView()).contains("该二维码已失效"));
    }

    /** A gallery photo (larger than the screen, so cropped first) of a short-link code: decoded, resolved by the server, its page opens in the app. */
    @Test
    public void galleryCodeFollowsShortLink() throws Exception {
        ScanCodeV2Act scan = openScanner();
        File picture = new File(scan.getCacheDir(), "code.png");
        Bitmap code = QRCodeUtil.createImage("zyb://url/k7Q2", 700, 700);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // PictureSelector ignores an opening within 800 ms (wall clock) of its last one, which may
        // have been another test's; a person's tap comes later than that
        Thread.sleep(900);
        click(scan.findViewById(R.id.tv_btn_title_bar_right));
        ShadowActivity shadow = Shadows.shadowOf(scan);
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        assertTrue(waitFor(() -> (asked[0] = shadow.getNextStartedActivityForResult()) != null && asked[0].requestCode == 8));
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        shadow.receiveResult(asked[0].intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        // the crop screen, and what it gives back
        assertTrue(waitFor(() -> (asked[0] = shadow.getNextStartedActivityForResult()) != null && asked[0].requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE));
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, asked[0].intent).setup().get();
        assertTrue(crop.isFinishing());
        shadow.receiveResult(asked[0].intent, Shadows.shadowOf(crop).getResultCode(), Shadows.shadowOf(crop).getResultIntent());
        Intent[] next = new Intent[1];
        // the picker itself is on the list of started screens too
        assertTrue(waitFor(() -> (next[0] = shadow.getNextStartedActivity()) != null
                && StudyParkH5WebAct.class.getName().equals(next[0].getComponent().getClassName())));
        assertEquals("https://contosotrade.example/h5-zyb/notice-detail?id=88", next[0].getStringExtra("web_View_Url"));
    }
}
