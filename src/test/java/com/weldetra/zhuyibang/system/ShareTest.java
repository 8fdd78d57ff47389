package com.weldetra.zhuyibang.system;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.PopupWindow;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.utils.ShareUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;

/** The share sheet hands a web page and a picture to DingTalk and a text to WeChat, when they are installed. */
public class ShareTest extends AppTestBase {

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.signatures = new Signature[]{new Signature("3082")};
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static View sheet() {
        PopupWindow sheet = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        return sheet.getContentView();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real bitmaps: DingTalk gets the picture's bytes
    public void shareToDingTalkAndWeChat() {
        Application app = RuntimeEnvironment.getApplication();
        install("com.alibaba.android.rimet");
        install("com.tencent.mm");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // as an H5 page's share calls do (JsInterface)
        new ShareUtils(host).showShareClickPupUrl("https://h5.example/notice/3", "季度通知", "请查阅", "分享到", "", true);
        click(sheet().findViewById(R.id.ll_btn_code_dingding_friend));
        Intent ding = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.alibaba.android.rimet", ding.getPackage());
        assertEquals("https://h5.example/notice/3", ding.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("季度通知", ding.getStringExtra(Intent.EXTRA_SUBJECT));

        // a picture handed over as data (a poster, the app's QR code): DingTalk gets the picture
        Bitmap poster = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        new ShareUtils(host).showShareClickPupPicByte(poster, poster, "分享到", "", true);
        click(sheet().findViewById(R.id.ll_btn_code_dingding_friend));
        byte[] sent = Shadows.shadowOf(app).getNextStartedActivity().getByteArrayExtra("com.android.dingtalk.share.ddsharemodule.IMAGE_DATA");
        Bitmap got = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        assertEquals(120, got.getWidth());
        assertEquals(80, got.getHeight());

        // text: a web page's thumbnail, PNG-encoded here without compression, is over WeChat's 64 KB limit
        new ShareUtils(host).showShareClickPupText("本周例会改到周四", "例会通知", "notice", "分享到", "", true);
        click(sheet().findViewById(R.id.ll_btn_code_bill_share_wx_friend));
        Intent wx = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(wx);
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
    }
}
