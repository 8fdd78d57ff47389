/*
 * Covers two attendance paths with the device placed near 王府井百货大楼. rulesPage opens the sign-in
 * card through SignInTest.openCard and checks that the title bar's right button starts the web
 * screen with url type 8 and the rules path. amapScreens builds the older card activity directly
 * and waits for the located street address. It then follows the settings button and checks the
 * nearby places that the settings screen lists.
 */
package com.weldetra.zhuyibang.attendancecard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.attendancecard.act.AttendanceCardAct;
import com.weldetra.zhuyibang.attendancecard.act.AttendanceCardSetAct;
import com.weldetra.zhuyibang.attendancecard.act.AttendanceCardTencentSdkAct;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/** The attendance rules page; the older AMap screens (nothing in the app starts them). */
@Config(qualifiers = "+h2000dp")
public class RulesAndAmapTest extends AppTestBase {

    @Before
    public void located() {
        // Runs before each test, so the card screens and the nearby search see the same
        // coordinates; the street address and place names asserted below depend on this point.
        standAt("39.914800,116.410600"); // by 王府井百货大楼
    }

    @Test
    public void rulesPage() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        AttendanceCardTencentSdkAct card = SignInTest.openCard();
        click(card.findViewById(R.id.tv_btn_title_bar_right));
        Intent rules = nextStarted(card);
        assertEquals(StudyParkH5WebAct.class.getName(), rules.getComponent().getClassName());
        // Only the URL suffix is checked, so the test does not depend on the host part of the web
        // base address.
        assertEquals(8, rules.getIntExtra("web_view_url_type", 0));
        assertTrue(rules.getStringExtra("web_View_Url").endsWith("h5-zyb/zyb-zhudiqiandao"));
    }

    @Test
    public void amapScreens() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        AttendanceCardAct card = Robolectric.buildActivity(AttendanceCardAct.class, new Intent()).setup().get();
        TextView place = card.findViewById(R.id.tv_attendance_location);
        assertTrue(waitFor(() -> place.getText().toString().contains("王府井大街255号")));
        click(card.findViewById(R.id.ll_btn_attendance_set));
        Intent set = nextStarted(card);
        assertEquals(AttendanceCardSetAct.class.getName(), set.getComponent().getClassName());

        AttendanceCardSetAct setAct = Robolectric.buildActivity(AttendanceCardSetAct.class, set).setup().get();
        RecyclerView nearby = setAct.findViewById(R.id.rlv_attendance_select_location);
        assertTrue(waitFor(() -> texts(nearby).contains("王府井百货大楼")));
        // The list text is the failure message. The second place is checked without waiting, on
        // the assumption that both names arrive in the same load.
        assertTrue(texts(nearby), texts(nearby).contains("故宫博物院"));
    }
}
