/*
 * Keeps a looping silent clip playing from a started, unbound service. onCreate prepares the
 * player, every start command begins playback on a new thread, and onDestroy stops and releases
 * the player and then starts the service again.
 */
package com.weldetra.zhuyibang.rootcommon.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

/**
 * 播放无声音乐
 */

public class PlayerMusicService extends Service {
    /**
     * Set in onCreate and nulled after release in onDestroy, which is why the play and stop
     * helpers check for null.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.silent);
        mediaPlayer.setLooping(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                startBackgroundMusic();
            }
        }).start();
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY;
    }

    /**
     * 播放后台音乐
     */
    private void startBackgroundMusic() {
        if (mediaPlayer != null) {
            Logutils.d(PlayerMusicService.class.getSimpleName(), "==appAlive===启动后台播放音乐");
            mediaPlayer.start();
        }
    }

    /**
     * 停止后台音乐
     */
    private void stopBackgroundMusic() {
        if (mediaPlayer != null) {
            Logutils.d(PlayerMusicService.class.getSimpleName(), "===appAlive===关闭后台播放音乐");
            mediaPlayer.stop();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopBackgroundMusic();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        Logutils.d(PlayerMusicService.class.getSimpleName(), "PlayerMusicService-appAlive--->onDestroy,停止服务");

        // Starting itself from onDestroy launches a new instance with a fresh player once this one
        // is gone.
        Intent intent = new Intent(getApplicationContext(), PlayerMusicService.class);
        startService(intent);
    }
}
