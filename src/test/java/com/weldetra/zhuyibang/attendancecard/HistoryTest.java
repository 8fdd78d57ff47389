/*
 * Checks the month sign-in summary and the day detail against what the server recorded. One
 * sign-in is sent through the repository with the parameters the clock-in screen uses. The
 * server's records for user 1001 are then filtered to the current month to get the expected number
 * of distinct days and of sign-ins. The month screen must show today's row and both totals.
 * Tapping the first row starts the day screen, which is built from that intent and must list the
 * new sign-in beside the station entry.
 */
package com.weldetra.zhuyibang.attendancecard;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.attendancecard.act.AttendanceCardAllRecordAct;
import com.weldetra.zhuyibang.attendancecard.act.AttendanceSignEveryDayRecordAct;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import attendance.repository.AttendanceRepository;
import stubserver.AttendanceRoutes;

import static org.junit.Assert.*;

/** This month's sign-in days with totals; a day's sign-ins in detail. */
@Config(qualifiers = "+h2000dp")
public class HistoryTest extends AppTestBase {

    @Test
    public void monthAndDay() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        // a sign-in today, away from the station, as the clock-in screen sends it
        Map<String, String> params = new HashMap<>();
        params.put("province", "北京市");
        params.put("city", "北京市");
        params.put("district", "朝阳区");
        params.put("name", "三里屯太古里");
        params.put("address", "朝阳区三里屯太古里");
        params.put("lat", "39.9334");
        params.put("lng", "116.454");
        // A one-element array lets the anonymous callback set a flag that the waitFor lambda
        // reads. netError leaves it false, so a failed sign-in shows up as the assertion below
        // failing.
        boolean[] signed = new boolean[1];
        AttendanceRepository.signIn(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                signed[0] = true;
            }

            @Override
            public void netError(Throwable e, String msg, int code) {
            }
        });
        assertTrue(waitFor(() -> signed[0]));
        String today = DateUtils.getFormatDate(new Date());
        Set<String> days = new HashSet<>();
        int count = 0;
        for (AttendanceRoutes.Sign sign : server.area(AttendanceRoutes.class).signsOf(1001)) {
            // The first seven characters of the formatted date serve as the month key. days is a
            // set, so several sign-ins on one day count once for the days total but each one for
            // the count. For example, two sign-ins today and one earlier this month give 2 days
            // and 3 sign-ins.
            if (sign.date.startsWith(today.substring(0, 7))) {
                days.add(sign.date);
                count++;
            }
        }

        AttendanceCardAllRecordAct month = Robolectric.buildActivity(AttendanceCardAllRecordAct.class,
                new Intent().putExtras(new android.os.Bundle())).setup().get();
        RecyclerView list = month.findViewById(R.id.rlv_attendance_sign_record_month);
        assertTrue(waitFor(() -> texts(list).contains(today)));
        assertEquals(String.valueOf(days.size()), ((TextView) month.findViewById(R.id.tv_attendance_sign_days)).getText().toString());
        assertEquals(String.valueOf(count), ((TextView) month.findViewById(R.id.tv_attendance_sign_counts)).getText().toString());

        View todayRow = list.getChildAt(0); // newest first
        assertTrue(texts(todayRow).contains(today));
        click(todayRow);
        Intent open = nextStarted(month);
        assertEquals(AttendanceSignEveryDayRecordAct.class.getName(), open.getComponent().getClassName());
        // The started intent is passed straight to a new day activity, so the extras the month row
        // puts in it are what pick the day shown.
        AttendanceSignEveryDayRecordAct day = Robolectric.buildActivity(AttendanceSignEveryDayRecordAct.class, open).setup().get();
        RecyclerView records = day.findViewById(R.id.rlv_attendance_sign_record_month);
        assertTrue(waitFor(() -> texts(records).contains("朝阳区三里屯太古里")));
        // first of the day: 2.83 km from the station, in the afternoon a "missed" one, else normal
        String shown = texts(records);
        // The whole list text is the failure message, so a mismatch prints what was shown. The
        // check needs only the station address and the leading 2.8 of the distance.
        assertTrue(shown, shown.contains("朝阳区国贸大厦") && shown.contains("2.8"));
    }
}
