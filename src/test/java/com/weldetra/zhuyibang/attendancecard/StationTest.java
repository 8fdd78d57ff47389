/*
 * Checks setting the sign station from the station screen, with the device at 三里屯太古里. openAndSet
 * fetches the user's current station and opens the screen with jump type 1. setHere waits for the
 * located address, taps update when a station exists or set when none does, confirms the dialog
 * and waits for the screen to finish. The tests then read the server's station record. It must
 * hold a first station for wangwu, one at the place the map was moved to for zhaoliu, and lisi's
 * admin record filled in with its id kept and one update counted.
 */
package com.weldetra.zhuyibang.attendancecard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.attendancecard.act.AttendanceCardTencentSdkAct;
import com.weldetra.zhuyibang.attendancecard.act.AttendanceSignStationSetTencentSdkAct;
import com.weldetra.zhuyibang.attendancecard.bean.AttendnaceSignStationBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.utils.Result;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import attendance.repository.AttendanceRepository;
import stubserver.AttendanceRoutes;

import static org.junit.Assert.*;

/** Set my sign station where I stand (no record yet), or fill the record an admin made without a place. */
public class StationTest extends AppTestBase {

    @Before
    public void atTheStation() {
        standAt("39.933300,116.454100"); // 三里屯太古里
    }

    /** Opens the station screen as the sign-in centre does (jump type 1, the station of /signin/home or none). */
    private static AttendanceSignStationSetTencentSdkAct openAndSet() {
        AttendnaceSignStationBean[] station = new AttendnaceSignStationBean[1];
        // A separate flag is needed because a user with no station gets null data in a successful
        // answer, and station[0] alone cannot tell that apart from no answer yet.
        boolean[] answered = new boolean[1];
        AttendanceRepository.getSignStations(new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                station[0] = (AttendnaceSignStationBean) result.data;
                answered[0] = true;
            }

            @Override
            public void netError(Throwable e, String msg, int code) {
            }
        });
        assertTrue(waitFor(() -> answered[0]));
        Bundle bundle = new Bundle();
        bundle.putInt("intent_data_sign_station_jump_type", 1);
        bundle.putSerializable("intent_data_sign_station_data", station[0]);
        return setHere(Robolectric.buildActivity(AttendanceSignStationSetTencentSdkAct.class,
                new Intent().putExtras(bundle)).setup().get(), station[0] != null);
    }

    /** On the station screen: once it shows where I stand, set (or update) the station there and confirm. */
    private static AttendanceSignStationSetTencentSdkAct setHere(AttendanceSignStationSetTencentSdkAct set, boolean hasStation) {
        TextView here = set.findViewById(R.id.tv_attendance_current_location);
        assertTrue(waitFor(() -> here.getText().toString().contains("三里屯太古里")));
        // wangwu has no record, so the set button is tapped; lisi's record exists, so update is
        // tapped.
        int button = hasStation ? R.id.tv_btn_attendance_update_station : R.id.tv_btn_attendance_set_station;
        click(set.findViewById(button));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.pub_tv_btn_cancle)); // the dialog's confirm button
        // Waiting for the screen to finish marks the end of the save; reading the server before
        // that could see the old record.
        assertTrue(waitFor(set::isFinishing));
        return set;
    }

    @Test
    public void firstStation() {
        logInWithoutScreen("wangwu", "Ww@123456");
        // The record is null beforehand, so the record read after openAndSet can only come from
        // this set.
        assertNull(server.area(AttendanceRoutes.class).stationOf(1003));
        openAndSet();
        AttendanceRoutes.Station station = server.area(AttendanceRoutes.class).stationOf(1003);
        assertEquals("朝阳区三里屯太古里", station.address);
        assertEquals(39.9333, station.lat, 1e-6);
        assertEquals("北京市", station.city);
    }

    /** The person moves the map to another place: the station is kept with that place's coordinates. */
    @Test
    public void stationWhereTheMapIsMoved() {
        logInWithoutScreen("zhaoliu", "Zl@123456");
        Bundle bundle = new Bundle();
        bundle.putInt("intent_data_sign_station_jump_type", 1);
        AttendanceSignStationSetTencentSdkAct set = Robolectric.buildActivity(AttendanceSignStationSetTencentSdkAct.class,
                new Intent().putExtras(bundle)).setup().get();
        TextView here = set.findViewById(R.id.tv_attendance_current_location);
        assertTrue(waitFor(() -> here.getText().toString().contains("三里屯太古里")));
        ((MapView) set.findViewById(R.id.mapv_attendance_location_set)).getMap()
                .moveCamera(CameraUpdateFactory.newLatLng(new LatLng(39.9088, 116.4606))); // to 国贸大厦
        assertTrue(waitFor(() -> here.getText().toString().contains("国贸大厦")));
        click(set.findViewById(R.id.tv_btn_attendance_set_station));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pub_tv_btn_cancle));
        assertTrue(waitFor(set::isFinishing));
        // The saved coordinates must be the camera target, not the device location set in
        // atTheStation.
        AttendanceRoutes.Station station = server.area(AttendanceRoutes.class).stationOf(1004);
        assertEquals("朝阳区国贸大厦", station.address);
        assertEquals(39.9088, station.lat, 1e-6);
        assertEquals(116.4606, station.lng, 1e-6);
    }

    /** From the sign-in card's station button, as a person goes: the update closes the card screen too. */
    @Test
    public void placeForAdminRecord() {
        logInWithoutScreen("lisi", "Ls@123456");
        // The empty address marks the record an admin made; the test relies on it existing before
        // any update.
        assertEquals("", server.area(AttendanceRoutes.class).stationOf(1002).address);
        AttendanceCardTencentSdkAct card = SignInTest.openCard();
        click(card.findViewById(R.id.ll_btn_attendance_set));
        // The card's station button starts the station screen. Its intent is built into a real
        // activity and driven by setHere with hasStation true, since the record exists.
        setHere(Robolectric.buildActivity(AttendanceSignStationSetTencentSdkAct.class, nextStarted(card)).setup().get(), true);
        // No waitFor here: setHere has already waited for the station screen to finish, and the
        // card is expected to be finishing by then.
        assertTrue(card.isFinishing());
        AttendanceRoutes.Station station = server.area(AttendanceRoutes.class).stationOf(1002);
        assertEquals(2, station.id);
        assertEquals("朝阳区三里屯太古里", station.address);
        // Id 2 kept and updateCount 1 show the existing record was updated once, not replaced by a
        // new one.
        assertEquals(1, station.updateCount);
    }
}
