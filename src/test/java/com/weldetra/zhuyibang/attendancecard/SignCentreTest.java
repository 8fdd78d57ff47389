/*
 * Checks that the workspace's 签到中心 module routes by the user's sign station. openSignCentre builds
 * the main activity, switches to the third tab and finds the visible text reading 签到中心. It climbs
 * to the nearest ancestor with a click listener, taps it and returns the intent that was started.
 * zhangsan has a station with an address, so the clock-in screen opens with that station. lisi's
 * station record has no place, so the station screen opens with jump type 1 and the station whose
 * id is 2.
 */
package com.weldetra.zhuyibang.attendancecard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.attendancecard.act.AttendanceCardTencentSdkAct;
import com.weldetra.zhuyibang.attendancecard.act.AttendanceSignStationSetTencentSdkAct;
import com.weldetra.zhuyibang.attendancecard.bean.AttendnaceSignStationBean;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

/** The workspace's sign-in centre opens the clock-in screen, or the station screen when no place is set. */
public class SignCentreTest extends AppTestBase {

    /**
     * Depth-first search for the first shown TextView whose text equals the given string. Hidden
     * matches are skipped, so a copy on a tab that is not shown is never returned. It returns null
     * when nothing matches, which the waitFor below treats as not loaded yet.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the workspace module 签到中心 and returns what the app opens. */
    private static Intent openSignCentre() {
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        click(main.findViewById(R.id.cv_main_tab_3));
        // the module grid drops a tap within a second of the last one (TwoClickTools: System.nanoTime, the real clock)
        try { Thread.sleep(1000); } catch (InterruptedException e) { throw new AssertionError(e); }
        View[] module = new View[1];
        // The assignment inside the lambda keeps the view that was found, so the tree is not
        // searched again once waitFor succeeds.
        assertTrue(waitFor(() -> (module[0] = find(main.getWindow().getDecorView(), "签到中心")) != null));
        View tap = module[0];
        while (!tap.hasOnClickListeners()) tap = (View) tap.getParent();
        click(tap);
        return nextStarted(main);
    }

    @Test
    public void routedByStation() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        Intent card = openSignCentre();
        assertEquals(AttendanceCardTencentSdkAct.class.getName(), card.getComponent().getClassName());
        AttendnaceSignStationBean station = (AttendnaceSignStationBean) card.getSerializableExtra("intent_data_sign_station_data");
        assertEquals("朝阳区国贸大厦", station.getAddress());

        // Logging in again switches users within the same test, so the second openSignCentre
        // builds a fresh main activity under lisi.
        logInWithoutScreen("lisi", "Ls@123456"); // a station record without a place
        Intent set = openSignCentre();
        assertEquals(AttendanceSignStationSetTencentSdkAct.class.getName(), set.getComponent().getClassName());
        assertEquals(1, set.getIntExtra("intent_data_sign_station_jump_type", 0));
        assertEquals(2, ((AttendnaceSignStationBean) set.getSerializableExtra("intent_data_sign_station_data")).getId());
    }
}
