package com.weldetra.zhuyibang.tabMessage;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveSubscribleEventBean;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.utils.BuiredPointStatisUtils;
import com.weldetra.zhuyibang.tabMessage.mqttMessage.MqttClientService;

import org.eclipse.paho.android.service.MqttService;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.*;

/** The MQTT service that MainActivity starts after login: chat pushes and usage events. */
public class MqttTest extends AppTestBase {

    private static MqttClientService running;

    /** The host stops the service when the test ends (it disconnects from the broker). */
    @org.junit.After
    public void stopService() {
        if (running != null) running.onDestroy();
        running = null;
    }

    /** Logs in, opens the main screen and runs the MQTT service it starts, connected to the broker. */
    private static MqttClientService connected() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, logIn("zhangsan", "Zs@123456")).setup().get();
        Intent start = Shadows.shadowOf(main).getNextStartedService();
        assertNotNull(start);
        assertEquals(MqttClientService.class.getName(), start.getComponent().getClassName());
        // the host: Paho's MqttService answers the client's bindService
        Application app = RuntimeEnvironment.getApplication();
        // a device has an ANDROID_ID (the app's MQTT client id); Robolectric's has none
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Intent paho = new Intent(app, MqttService.class);
        MqttService pahoService = Robolectric.buildService(MqttService.class, paho).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), pahoService.onBind(paho));
        MqttClientService service = running = Robolectric.buildService(MqttClientService.class, start).create().startCommand(0, 1).get();
        assertTrue(waitFor(() -> broker.subscribed("chatMessage/1001")));
        return service;
    }

    @Test
    public void chatPushBecomesBroadcastAndNotification() {
        connected();
        broker.publish("chatMessage/1001", "{\"charRoomId\":3,\"sendUserId\":1002,\"sendName\":\"李四\",\"msg\":\"合同已盖章\",\"type\":1}");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(waitFor(() -> Shadows.shadowOf(nm).getAllNotifications().size() > 0
                && Shadows.shadowOf(nm).getAllNotifications().stream().anyMatch(n -> n.extras.getString(Notification.EXTRA_TITLE, "").contains("合同已盖章"))));
        boolean broadcast = false;
        for (Intent i : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            broadcast |= "com.weldetra.zhuyibang.content".equals(i.getAction()) && i.getStringExtra("message").contains("合同已盖章");
        }
        assertTrue(broadcast);
    }

    @Test
    public void usageEventsArePublished() {
        connected();
        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("MessageMenuClick", "ui-app-msg", "MainActivity");
        assertTrue(waitFor(() -> broker.received(MqttClientService.BURIED_POINT_TOPIC).stream()
                .anyMatch(p -> p.contains("MessageMenuClick") && p.contains("1001"))));
    }

    /** Swiped from the recent apps, then the app opened again: the service starts again and follows a live room's comments. */
    @Test
    public void startsAgainAfterTaskRemoved() {
        MqttClientService service = connected();
        service.onTaskRemoved(new Intent());
        service.onStartCommand(new Intent(RuntimeEnvironment.getApplication(), MqttClientService.class), 0, 2);
        MeetingLiveSubscribleEventBean live = new MeetingLiveSubscribleEventBean();
        live.setLiveId(101);
        live.setSubscribleType(1);
        EventBus.getDefault().post(live);
        assertTrue(waitFor(() -> broker.subscribed("liveComment/101") && broker.subscribed("chatMessage/1001")));
    }
}
