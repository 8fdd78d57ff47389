/*
 * Checks meeting check-in, with the device location set through the stub.location system property.
 * meetingsListedNearMe opens the meeting list near the site and checks its two rows, their status
 * texts and the picture each row loads. It then taps the first row to start the check-in screen
 * for activity 301. In signInOnSiteOnlyThenHistory, wangwu first tries to check in from Beijing
 * and gets the out-of-range toast, with nothing stored. After moving near the site and locating
 * again, the check-in is stored for position 1 and user 1003. The history screen must then list
 * the meeting with its check-in time.
 */
package com.weldetra.zhuyibang.dorteNo;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.dorteNo.act.DorteNoAct;
import com.weldetra.zhuyibang.dorteNo.act.DorteNoSignRecordAct;
import com.weldetra.zhuyibang.dorteNo.act.DorteNoSignTencentSdkAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import stubserver.LiveRoutes;

import static org.junit.Assert.*;

/** Meetings to check in to, checking in on site (and out of range), my check-in history. */
public class MeetingSignTest extends AppTestBase {

    /**
     * Lat,lng strings written to stub.location: NEAR_SITE locates at 人民广场 near the meeting site,
     * and BEIJING locates well outside its check-in range.
     */
    private static final String NEAR_SITE = "31.2310,121.4745";
    private static final String BEIJING = "39.9087,116.4605";

    /**
     * Grants the location and storage permissions on the application's shadow before an activity
     * is built, so the screens can locate without asking. It returns the application so the caller
     * can use it as the Intent context.
     */
    private static Application granted() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return app;
    }

    private static DorteNoSignTencentSdkAct signScreen(String activityId) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_data_meet_activity_id", activityId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DorteNoSignTencentSdkAct.class).putExtras(bundle);
        return Robolectric.buildActivity(DorteNoSignTencentSdkAct.class, intent).setup().get();
    }

    /** The colour in the middle of a meeting row's picture, 0 until it is a loaded bitmap. */
    private static int pictureColour(View row) {
        Drawable picture = ((ImageView) row.findViewById(R.id.item_iv_meeting_centre)).getDrawable();
        if (!(picture instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) picture).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real bitmaps: each meeting's own picture
    public void meetingsListedNearMe() {
        logIn("zhangsan", "Zs@123456");
        // The property is set before the list is built, so the list's first location fix reads
        // NEAR_SITE.
        System.setProperty("stub.location", NEAR_SITE);
        // as the notice feed's menu ui-app-meeting starts it
        Bundle bundle = new Bundle();
        bundle.putInt("intent_data_meet_fragment_type", 4);
        DorteNoAct list = Robolectric.buildActivity(DorteNoAct.class,
                new Intent(granted(), DorteNoAct.class).putExtras(bundle)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rlv_meeting_centre);
        // Waiting for exactly two items and then laying out the list ensures the texts read below
        // include both rows.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        layOut(rows);
        String shown = texts(rows);
        assertTrue(shown, shown.contains("部门例会签到") && shown.contains("去签到") && shown.contains("康拓大厦 3 楼会议室"));
        assertTrue(shown, shown.contains("客户答谢会签到") && shown.contains("未开始"));
        // Each row must settle on its own colour, so two rows showing the same picture would fail.
        assertTrue(waitFor(() -> pictureColour(rows.getChildAt(0)) == 0xFF1E5AA8 && pictureColour(rows.getChildAt(1)) == 0xFFC0392B));
        click(rows.getChildAt(0));
        Intent sign = nextStarted(list);
        assertEquals(DorteNoSignTencentSdkAct.class.getName(), sign.getComponent().getClassName());
        assertEquals("301", sign.getStringExtra("intent_data_meet_activity_id"));
    }

    @Test
    public void signInOnSiteOnlyThenHistory() {
        logIn("wangwu", "Ww@123456");
        granted();
        LiveRoutes area = server.area(LiveRoutes.class);
        System.setProperty("stub.location", BEIJING);
        // Opened while at BEIJING: the screen must show the meeting and the located 国贸大厦 before
        // the sign button is tried.
        DorteNoSignTencentSdkAct sign = signScreen("301");
        assertTrue(waitFor(() -> texts(sign.getWindow().getDecorView()).contains("部门例会签到")
                && texts(sign.getWindow().getDecorView()).contains("国贸大厦")));
        click(sign.findViewById(R.id.ll_btn_meeting_centre_sign));
        assertTrue(waitFor(() -> toast() != null && toast().contains("不在签到范围内")));
        // area.signs() stays empty, so the out-of-range refusal left no check-in stored.
        assertTrue(area.signs().isEmpty());

        // at the site: locate again and check in
        System.setProperty("stub.location", NEAR_SITE);
        // Changing the property alone does not move the screen; the relocate button makes it take
        // a new fix, which 人民广场 appearing confirms.
        click(sign.findViewById(R.id.ll_btn_meeting_centre_sign_re_location));
        assertTrue(waitFor(() -> texts(sign.getWindow().getDecorView()).contains("人民广场")));
        click(sign.findViewById(R.id.ll_btn_meeting_centre_sign));
        // The toast and exactly one stored sign are awaited together, so the fields checked below
        // come from a complete record.
        assertTrue(waitFor(() -> toast() != null && toast().contains("签到成功") && area.signs().size() == 1));
        assertEquals(1, area.signs().get(0).positionId);
        assertEquals(1003, area.signs().get(0).userId);
        assertTrue(waitFor(() -> texts(sign.getWindow().getDecorView()).contains("已签到")));

        // the history lists it
        DorteNoSignRecordAct history = Robolectric.buildActivity(DorteNoSignRecordAct.class,
                new Intent(RuntimeEnvironment.getApplication(), DorteNoSignRecordAct.class).putExtras(new Bundle())).setup().get();
        RecyclerView rows = history.findViewById(R.id.rlv_meeting_centre);
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        layOut(rows);
        assertTrue(texts(rows), texts(rows).contains("部门例会签到") && texts(rows).contains("签到时间："));
    }
}
