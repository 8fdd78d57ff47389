/*
 * Keeps a process-wide stack of open activities. Any code can use it to find the top activity,
 * finish groups of activities, reopen the main screen or end the process. The stack is private and
 * static and changes only through addActivity and removeActivity, so activities must register and
 * unregister themselves. getInstance is just a handle to it. The bulk-finish methods call finish
 * but never pop entries; removal is left to removeActivity.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.LoginAct;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.zybmine.act.AppNightPatternSetAct;

import java.util.List;
import java.util.Stack;

public class ActivityController {
	    /**
	     * Push order is open order, so the newest activity sits at the last index, which is where
	     * gettopAct reads.
	     */
	    private static Stack<Activity> activitys = new Stack<Activity>();
	    private static volatile ActivityController instance;

		private ActivityController(){
		}

	    /**
	     * activity关闭时，删除Activity列表中的Activity对象
	     */
	    public void removeActivity(Activity a){
	        // Removes only the first equal entry, so an activity pushed twice leaves one copy
	        // after a single call.
	        activitys.remove(a);
	    }

	 //退出App
	    public void exitApp(){
	        try {
	            removeAll();
				Logutils.i("act","===接收到广播==结束进程==");
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }

	    //向Activity列表中添加Activity对象
	    public void addActivity(Activity a){
	        activitys.push(a);
	    }

	    public void killProcess(Context context){
	        try {
	            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
				List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
				// Every other process returned for this app is killed first. Then this process is
				// killed, with System.exit as a second stop.
				for (ActivityManager.RunningAppProcessInfo info:infos) {
	                if (info.pid != Process.myPid()){
	                    Process.killProcess(info.pid);
						Logutils.i("act","===killProcess==结束进程==");
	                }
	            }
	            Process.killProcess(Process.myPid());
	            System.exit(0);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }

	    /**
		* 获取顶部的activity.
		*/
	    public Activity gettopAct() {
	        Activity topact = null;
	        if (activitys != null && activitys.size() > 0) {
	            // The last element is the most recently pushed activity; an empty stack yields
	            // null.
	            topact = activitys.get(activitys.size() - 1);
	        }
	        return topact;
	    }
	    public void openApp(){
	        Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setComponent(new ComponentName(EasApplication.appContext.getPackageName(), MainActivity.class.getName()));
	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        EasApplication.appContext.startActivity(intent);
	    }

	    public boolean isActivityRunning() {
		    return activitys != null && activitys.size() > 0;
	    }

		public boolean isTopAct(String actClassName) {
			Activity act = gettopAct();
			// Compared with the top component's fully qualified class name, so callers must pass a
			// value such as Class.getName(), not a simple name.
			return act != null && TextUtils.equals(actClassName, act.getComponentName().getClassName());
		}

	    public void removeAll(){
	        //通过循环，把集合中的所有Activity销毁
	        if (activitys != null && activitys.size() > 0) {
				Logutils.i("act","===接收到广播==结束进程===removeAll==");
	            for (Activity a : activitys) {
	                // Activities already finishing are skipped so finish is not issued twice.
	                if (!a.isFinishing()) {
						Logutils.i("act","===接收到广播==结束进程===finish==");
	                    a.finish();
	                }
	            }
	        }
	    }


	    public void removeAllActOutof() {
	        //通过循环，把集合中除AppNightPatternSetAct外的所有Activity销毁
	        if (activitys != null && activitys.size() > 0) {
	            for (Activity a : activitys) {
	                // Any AppNightPatternSetAct instance stays open; every other activity that is
	                // not already finishing is finished.
	                if (a instanceof AppNightPatternSetAct) {
	                    continue;
	                }
	                if (!a.isFinishing()) {
	                    a.finish();
	                }
	            }
	        }
	    }


		public void removeAllOtherLogin() {
		    //通过循环，把集合中除登录界面外的所有Activity销毁
		    if (activitys != null && activitys.size() > 0) {
		        for (Activity a : activitys) {
					// Any LoginAct instance stays open, so the login screen survives while
					// everything else is finished.
					if (a instanceof LoginAct){
						continue;
					}
		            if (!a.isFinishing()) {
		                a.finish();
		            }
		        }
		    }
		}

		public static ActivityController getInstance(){
			// Double-checked locking. The volatile field lets the unsynchronized first read see a
			// fully built instance, and the second check inside the lock stops two threads that
			// both saw null from each creating one.
			if (instance == null) {
	            synchronized (ActivityController.class) {
	                if (instance == null) {
	                    instance = new ActivityController();
	                }
	            }
	        }
	        return instance;
		}
	}
