/*
 * Drives three keep-alive parts in one test, all sharing one Application whose shadow records
 * service and activity starts. First it starts DaemonGrayService and checks its foreground
 * notification, and that no notification 1001 is left after destroy. Then it starts
 * PlayerMusicService with a faked decoder, checks the looping player stops on destroy and that the
 * service asks to be started again. Last it fires AlarmAppReceiver and expects StartAct.
 */
package com.weldetra.zhuyibang.system;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.rootcommon.act.StartAct;
import com.weldetra.zhuyibang.rootcommon.receiver.AlarmAppReceiver;
import com.weldetra.zhuyibang.rootcommon.service.DaemonGrayService;
import com.weldetra.zhuyibang.rootcommon.service.PlayerMusicService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.*;

/** The keep-alive parts: the "running" foreground notice, the silent player that restarts itself, the alarm that relaunches the app. */
public class KeepAliveTest extends AppTestBase {

    @Test
    public void keepAliveParts() {
        Application app = RuntimeEnvironment.getApplication();
        // create() then startCommand(0, 1) run onCreate and onStartCommand with flags 0 and start
        // id 1, after which the service shadow holds the last startForeground call.
        ServiceController<DaemonGrayService> daemon = Robolectric.buildService(DaemonGrayService.class).create().startCommand(0, 1);
        Notification running = Shadows.shadowOf(daemon.get()).getLastForegroundNotification();
        assertEquals(1001, Shadows.shadowOf(daemon.get()).getLastForegroundNotificationId());
        assertEquals(DaemonGrayService.notificationChannelId, running.getChannelId());
        daemon.destroy();
        // An empty slot under id 1001 after destroy shows that leaving the foreground also removed
        // the notice.
        assertNull(Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1001));

        // the host's decoder: silent.wav opens as a one-second clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A one-element array lets the lambda below, which may only capture effectively final
        // locals, hand out the player it sees created.
        MediaPlayer[] created = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> created[0] = mp);
        ServiceController<PlayerMusicService> player = Robolectric.buildService(PlayerMusicService.class).create().startCommand(0, 1);
        // The condition goes to waitFor rather than being read once, so playback that begins after
        // startCommand returns still passes.
        assertTrue(waitFor(() -> created[0] != null && created[0].isPlaying()));
        assertTrue(created[0].isLooping());
        player.destroy();
        assertFalse(created[0].isPlaying());
        // getNextStartedService takes the next recorded start request off the shadow, and it must
        // name PlayerMusicService, so destroying the player service starts it again.
        Intent again = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(PlayerMusicService.class.getName(), again.getComponent().getClassName());

        // The receiver is called directly with an empty Intent, so the launch checked below cannot
        // depend on any action or extra.
        new AlarmAppReceiver().onReceive(app, new Intent());
        Intent launched = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(StartAct.class.getName(), launched.getComponent().getClassName());
    }
}
