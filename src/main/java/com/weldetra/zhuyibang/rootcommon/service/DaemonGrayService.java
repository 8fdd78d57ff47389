/*
 * Runs as a sticky foreground service with an ongoing notification; START_STICKY asks the system
 * to restart it after it is killed. onStartCommand builds that notification one of three ways by
 * SDK level and posts it under id 1001 in each branch. onDestroy cancels that same id. Binding is
 * refused, and the static channel id and name are used only when creating the channel on O and
 * later.
 */
package com.weldetra.zhuyibang.rootcommon.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

/**
 * 功能描述：保活  灰色通知进程前台服务
 */
public class DaemonGrayService extends Service {
	/**
	 * 常驻通知的渠道id
	 */
	public static String notificationChannelId = "com.weldetra.zhuyibang.notification.back";
	/**
	 * 常驻通知的渠道名称
	 */
	public static String notificationChannelName = "常驻通知";
	@Override
	public void onCreate() {
		super.onCreate();
		Logutils.d("DaemonService","=onCreate===appAlive===");
	}

	
	@Override
	public int onStartCommand( Intent intent, int flags, int startId) {
		Logutils.d("DaemonService","=onStartCommand===appAlive===");
		// A sticky restart delivers a null intent. A blank Intent is substituted because the last
		// branch wraps it in a PendingIntent.
		if (intent == null){
			intent = new Intent();
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			startForeground(1001, new Notification());//发送上面定义的消息提示
		} else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
			Notification.Builder builder = new Notification.Builder(this);
			builder.setSmallIcon(R.mipmap.zyb_app_logo);
			builder.setContentTitle("助医帮");
			builder.setContentText("正在运行");
			builder.setPriority(Notification.PRIORITY_HIGH);
			startForeground(1001, builder.build());
		} else {
			// Notification channels exist only from O. Re-creating an existing channel id does not
			// throw, so this can run on each start.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
				NotificationChannel mChannel = new NotificationChannel(notificationChannelId, notificationChannelName, NotificationManager.IMPORTANCE_HIGH);
				mChannel.enableLights(true);
				mChannel.setLightColor(Color.RED);
				mChannel.setShowBadge(false);//设置不显示角标
				mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
				NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				mNotificationManager.createNotificationChannel(mChannel);
			}
			// FLAG_IMMUTABLE exists only from API 23, hence the version check inside the flags
			// expression.
			PendingIntent contentIntent = PendingIntent.getActivity(this,0,intent,  PendingIntent.FLAG_UPDATE_CURRENT
					| (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
			NotificationCompat.Builder builder = new NotificationCompat.Builder(this,notificationChannelId);
			builder.setSmallIcon(R.mipmap.zyb_app_logo);
			builder.setAutoCancel(true);
			builder.setPriority(Notification.PRIORITY_HIGH);
			builder.setVisibility(Notification.VISIBILITY_PUBLIC);
			builder.setWhen(System.currentTimeMillis());
			builder.setContentIntent(contentIntent);//将Intent与实际的Notification相关联
			builder.setSound(null);
			Notification notification = builder.build();
			startForeground(1001, notification);//发送上面定义的消息提示
		}
		return START_STICKY;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logutils.d("DaemonService","=onDestroy===appAlive==关闭灰色服务=");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			if(notificationManager != null) {
				// Removes the notification that startForeground posted under the same id.
				notificationManager.cancel(1001);
			}
		}
	}
}
