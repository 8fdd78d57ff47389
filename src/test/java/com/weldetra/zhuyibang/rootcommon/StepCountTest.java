/*
 * Registers a step counter sensor before the main screen starts, then sends three cumulative
 * readings. After the Me tab is opened, the test waits for today's steps for user 1001 on the
 * server and expects the total to be the difference from the first reading.
 */
package com.weldetra.zhuyibang.rootcommon;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.Date;

import stubserver.MineRoutes;

import static org.junit.Assert.*;

/** The step counter's readings become today's steps, which the Me tab uploads. */
public class StepCountTest extends AppTestBase {

    @Test
    public void stepsCountedAndUploaded() {
        ShadowSensorManager sensors = Shadows.shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // The sensor is added before the main screen is built, so the app finds a counter when it
        // registers its listener.
        sensors.addSensor(counter);
        MainActivity m = Robolectric.buildActivity(MainActivity.class, logIn("zhangsan", "Zs@123456")).setup().get();
        // the counter counts since boot: the day's first reading is the base
        for (float reading : new float[]{5000, 5004, 5300}) {
            // Each reading is a running total; 5300 − 5000 gives the 300 expected below, and 5004
            // is a reading in between.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter)
                    .setValues(new float[]{reading}).setTimestamp(System.nanoTime()).build());
        }
        click(m.findViewById(R.id.cv_main_tab_mine));
        // The date is formatted with the app's own DateUtils, so the key matches the one the
        // upload is stored under.
        String today = DateUtils.getFormatDate(new Date());
        assertTrue(waitFor(() -> server.area(MineRoutes.class).steps(1001, today) != null));
        assertEquals(300, (int) server.area(MineRoutes.class).steps(1001, today));
    }
}
