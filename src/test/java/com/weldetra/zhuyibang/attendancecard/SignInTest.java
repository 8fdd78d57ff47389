/*
 * Exercises the clock-in screen with the device placed at zhangsan's station. openCard fetches the
 * station through the repository and passes it in the extra the workspace module uses. It also
 * marks the clock view visible so the sign status updates, and other tests in this package reuse
 * it. clockIn checks the server record a tap creates and that a second tap within a minute is
 * refused with no new record. todaysRecordsAndSteps stores today's steps in Realm and expects them
 * beside the new record. noStationNoSignIn opens the screen without a station and expects the
 * set-a-place prompt and no server record.
 */
package com.weldetra.zhuyibang.attendancecard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.attendancecard.act.AttendanceCardTencentSdkAct;
import com.weldetra.zhuyibang.attendancecard.bean.AttendnaceSignStationBean;
import com.weldetra.zhuyibang.mineStep.bean.EveryStepsRealmBean;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.utils.Result;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;

import attendance.repository.AttendanceRepository;
import io.realm.Realm;
import stubserver.AttendanceRoutes;

import static org.junit.Assert.*;

/** Clock in at the current place; today's sign records, mileage and steps. */
@Config(qualifiers = "+h2000dp")
public class SignInTest extends AppTestBase {

    @Before
    public void atTheOffice() {
        // the device is at the station (国贸大厦) of zhangsan
        standAt("39.908800,116.460600");
    }

    /** The sign-in centre as the workspace module opens it: with the station from /signin/home. */
    static AttendanceCardTencentSdkAct openCard() {
        // An array holder for the callback's result. netError leaves it null, so a failed fetch
        // shows up as the waitFor below failing.
        AttendnaceSignStationBean[] station = new AttendnaceSignStationBean[1];
        AttendanceRepository.getSignStations(new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                station[0] = (AttendnaceSignStationBean) result.data;
            }

            @Override
            public void netError(Throwable e, String msg, int code) {
            }
        });
        assertTrue(waitFor(() -> station[0] != null));
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data_sign_station_data", station[0]);
        AttendanceCardTencentSdkAct card = Robolectric.buildActivity(AttendanceCardTencentSdkAct.class, new Intent().putExtras(bundle)).setup().get();
        // Robolectric leaves the activity's window GONE, so the screen's clock, whose ticks update
        // the sign status, would never start: tell it that it is shown, as the window would.
        card.findViewById(R.id.tv_attendance_time).onVisibilityAggregated(true);
        return card;
    }

    @Test
    public void clockIn() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        AttendanceCardTencentSdkAct card = openCard();
        TextView place = card.findViewById(R.id.tv_attendance_location);
        assertTrue(waitFor(() -> place.getText().toString().contains("国贸大厦")));

        click(card.findViewById(R.id.ll_btn_attendance));
        assertTrue(waitFor(() -> "签到成功 | ".equals(toast())));
        List<AttendanceRoutes.Sign> signs = server.area(AttendanceRoutes.class).signsOf(1001);
        // The last record is taken because the server may already hold earlier signs for 1001. Its
        // date, the latitude set by atTheOffice, the station address and the status are what get
        // compared.
        AttendanceRoutes.Sign sign = signs.get(signs.size() - 1);
        assertEquals(DateUtils.getFormatDate(new Date()), sign.date);
        assertEquals(39.9088, sign.lat, 1e-6);
        assertEquals("朝阳区国贸大厦", sign.address);
        assertEquals(1, sign.status);

        // a second tap within a minute is refused on the device
        click(card.findViewById(R.id.ll_btn_attendance));
        // Read at once, without waitFor, because the refusal happens on the device. The unchanged
        // server count confirms that no second sign was stored.
        assertEquals("一分钟内请勿重复打卡 | ", toast());
        assertEquals(signs.size(), server.area(AttendanceRoutes.class).signsOf(1001).size());
    }

    @Test
    public void todaysRecordsAndSteps() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        // The steps row is dated today and written before openCard, so the screen can read 4321
        // when it loads.
        EveryStepsRealmBean today = new EveryStepsRealmBean();
        today.setSportDate(DateUtils.getFormatDate(new Date()));
        today.setCurrentDaySteps(4321);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(today));

        AttendanceCardTencentSdkAct card = openCard();
        TextView place = card.findViewById(R.id.tv_attendance_location);
        assertTrue(waitFor(() -> place.getText().toString().contains("国贸大厦")));
        click(card.findViewById(R.id.ll_btn_attendance));
        RecyclerView records = card.findViewById(R.id.rlv_attendance_sign_record_today);
        assertTrue(waitFor(() -> texts(records).contains("朝阳区国贸大厦")));
        String shown = texts(records);
        // The distance must contain 0.01, which fits a sign made at the station coordinates set in
        // atTheOffice, and the row must show 正常.
        assertTrue(shown, shown.contains("正常") && shown.contains("0.01"));
        assertEquals("4321", ((TextView) card.findViewById(R.id.tv_current_day_steps)).getText().toString());
    }

    @Test
    public void noStationNoSignIn() {
        logInWithoutScreen("wangwu", "Ww@123456"); // no sign station at all
        // Built by hand instead of through openCard, because wangwu has no station to fetch. The
        // clock view is marked visible for the same reason as in openCard.
        AttendanceCardTencentSdkAct card = Robolectric.buildActivity(AttendanceCardTencentSdkAct.class,
                new Intent().putExtras(new Bundle())).setup().get();
        card.findViewById(R.id.tv_attendance_time).onVisibilityAggregated(true);
        TextView place = card.findViewById(R.id.tv_attendance_location);
        assertTrue(waitFor(() -> place.getText().toString().contains("国贸大厦")));
        click(card.findViewById(R.id.ll_btn_attendance));
        assertTrue(waitFor(() -> "请先设置考勤地点 | ".equals(toast())));
        // An empty signsOf(1003) shows that the prompt left no sign stored for wangwu.
        assertTrue(server.area(AttendanceRoutes.class).signsOf(1003).isEmpty());
    }
}
