/*
 * Builds, posts and cancels the app's ongoing live-broadcast notification. creareFordNotification
 * registers the live channel on API 26 and above with no lights, sound or vibration, then builds a
 * notification whose tap opens LivePlayerActV2. showNotification posts it and hideNotification
 * cancels it, both under the shared static notify_id. The channel and id fields are public and
 * mutable, so a change to notify_id between show and hide leaves the earlier notification posted.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.liveplay.act.LivePlayerActV2;

public class NotificationManageUtil {
    private static final String TAG = "NotificationManageUtil";

    /**
     * Mutable static: the channel is created and the builder bound under whatever value this has
     * at call time.
     */
    public static String CHANNEL_ID = "com.weldetra.zhuyibang.notification.live";
    public static String CHANNEL_Name = "直播通知";
    /**
     * showNotification and hideNotification both use this id, so posting again replaces the
     * current live notification instead of adding a second one.
     */
    public static int notify_id = 1002;

    public static Notification creareFordNotification(Context context) {
        // 获取通知管理器对象
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_Name,
                    NotificationManager.IMPORTANCE_HIGH);
            // 设置渠道描述
            notificationChannel.setDescription("ChannelLive");
            // 设置是否开启指示灯
            notificationChannel.enableLights(false);
            // 设置是否需要声音
            notificationChannel.setSound(null, null);
            // 设置是否需要震动
            notificationChannel.enableVibration(false);
            // Registering a channel id that already exists keeps the user's settings for that
            // channel, so the importance and sound set above apply only when the channel is first
            // created.
            manager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.zyb_app_logo);
        builder.setContentTitle(context.getString(R.string.string_app_name));
        builder.setContentText("正在直播中");
        // Ongoing keeps the notification from being swiped away, while auto-cancel still removes
        // it once it is tapped.
        builder.setAutoCancel(true);
        builder.setOngoing(true);
        builder.setWhen(System.currentTimeMillis());
        //设置启动的activity页面
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(context, LivePlayerActV2.class.getName()));
        // SINGLE_TOP reuses a LivePlayerActV2 already at the top of the stack instead of stacking
        // another. NEW_TASK lets the launch come from outside an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // With request code 1, FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for an equal
        // intent. FLAG_IMMUTABLE is added only on API 23 and above, where the flag exists.
        builder.setContentIntent(PendingIntent.getActivity(context, 1, intent,  PendingIntent.FLAG_CANCEL_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0)));
        //创建通知
        Notification notification = builder.build();
        return notification;
    }

    public static void showNotification(Context context) {
        Notification notification = creareFordNotification(context);
        NotificationManagerCompat manage = NotificationManagerCompat.from(context);
        //发送通知
        manage.notify(notify_id, notification);
    }

    public static void hideNotification(Context context) {
        NotificationManagerCompat.from(context).cancel(notify_id);
    }

}
