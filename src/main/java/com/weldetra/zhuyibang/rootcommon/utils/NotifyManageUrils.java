/*
 * Provides notification helpers for three jobs. One checks whether notifications can appear for a
 * channel. One posts a general message notification that opens a caller-supplied intent. One posts
 * a video-playback notification with a custom layout whose play button broadcasts the play and
 * dialog state. Each posting method first registers the caller's channel id and name on API 26 and
 * above, then builds the notification with NotificationCompat and posts it under the caller's
 * notificationID. Reusing an id therefore replaces the notification already shown under it.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.weldetra.zhuyibang.R;

public class NotifyManageUrils {

    /**
     * Returns true only when notifications are enabled app-wide and, on API 26 and above, the
     * given channel's importance is not IMPORTANCE_NONE. For example, if app notifications are on
     * but the user set the channel to none, it returns false. Below API 26, only the app-wide flag
     * counts.
     */
    public static boolean isNotificationEnabled(Context context, String channelIdString) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        NotificationManager mNotificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean areNotificationsEnabled = manager.areNotificationsEnabled();
        if (null != mNotificationManager && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = mNotificationManager.getNotificationChannel(channelIdString);
            // A missing channel is created here under a fixed name, so this check also registers
            // the channel. The channel is then read back, so the importance tested is the one the
            // system registered.
            if (null == notificationChannel) {
                notificationChannel = new NotificationChannel(channelIdString,
                        "消息提醒通知", NotificationManager.IMPORTANCE_HIGH);
                mNotificationManager.createNotificationChannel(notificationChannel);
                notificationChannel = mNotificationManager.getNotificationChannel(channelIdString);
            }
            areNotificationsEnabled = areNotificationsEnabled && notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return areNotificationsEnabled;
    }


    /**
     * Posts an auto-cancelling, maximum-priority notification with the default sound, vibration
     * and lights. Tapping it starts the caller's intent through an activity PendingIntent.
     */
    public static void sendNotifacationShow(Context context, String name, String content, int notificationID, Intent intent, String channelId, String channelName) {
        NotificationManager manager;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建功能开始（仅安卓8.0以上）
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            channel.setShowBadge(false);// 关闭角标显示
            channel.enableLights(false);// 关闭提示灯
            manager.createNotificationChannel(channel);
        } else {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        //通知被点击之后执行的Activity意图
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        //通知的内容描述，也就是构建通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                //设置通知小图标
                .setSmallIcon(R.mipmap.zyb_app_logo)
                //这里设置通知内容的第一行
                .setContentTitle(name)
                // 这里设置通知内容的第二行
                .setContentText(content)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setWhen(System.currentTimeMillis())
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS)
                //点击是的通知
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();
        manager.notify(notificationID, notification);
    }

    /**
     * Posts a notification with the custom play-control layout that stays after it is tapped. The
     * button image follows pIsPlay, and a button click broadcasts pIsPlay and pDialogIsShow under
     * the "com.weldetra.zhuyibang.notify.video.play" action.
     */
    public static void sendVideoNotifacationShow(Context context, String name, String content, int notificationID, String channelId, String channelName, int pIsPlay, boolean pDialogIsShow) {
        NotificationManager manager;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(false);// 关闭角标显示
            channel.enableLights(false);// 关闭提示灯
            channel.enableVibration(false);//关闭震动
            //锁屏显示通知
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(channel);
        } else {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        //通知被点击之后执行的Activity意图
        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        RemoteViews view = getCustomRemoteView(context);
        // The extras record pIsPlay and pDialogIsShow as they were at posting time. With request
        // code 1 and FLAG_UPDATE_CURRENT, each new call rewrites the extras of the single
        // broadcast PendingIntent, so the button always sends the most recently posted state.
        Intent notifyIntent = new Intent("com.weldetra.zhuyibang.notify.video.play");
        notifyIntent.putExtra("video_intent_key_play_status", pIsPlay);
        notifyIntent.putExtra("video_intent_key_dialog_status", pDialogIsShow);
        PendingIntent notifPendingIntent =
                PendingIntent.getBroadcast(context, 1, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT
                        | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        // Only the play button gets a click action; other views of the layout have none set here.
        view.setOnClickPendingIntent(R.id.notifition_iv_btn_play, notifPendingIntent);
        Logutils.i("","===pIsPlay="+pIsPlay);
        // 3 为播放中状态，显示暂停按钮
        if(pIsPlay == 3) {
            view.setImageViewResource(R.id.notifition_iv_btn_play, R.drawable.alivc_playstate_pause);
        }else{
            view.setImageViewResource(R.id.notifition_iv_btn_play, R.drawable.alivc_playstate_play);
        }
        //通知的内容描述，也就是构建通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
                //设置通知小图标
                .setSmallIcon(R.mipmap.zyb_app_logo)
                //这里设置通知内容的第一行
                .setContentTitle(name)
                // 这里设置通知内容的第二行
                .setContentText(content)
                .setCustomContentView(view)
                .setAutoCancel(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                //点击是的通知
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();
        manager.notify(notificationID, notification);
    }

    /**
     * Builds a fresh RemoteViews on every call, so each post starts from the layout's initial
     * state before the button image and click action are applied.
     */
    private static RemoteViews getCustomRemoteView(Context context) {//自定义通知布局
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.notification_video_play_layout);

        return remoteView;
    }
}
