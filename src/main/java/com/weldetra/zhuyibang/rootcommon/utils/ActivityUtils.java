/*
 * Wraps single fragment transactions on a given FragmentManager: add, add with a slide, replace,
 * show, hide and remove. Each is committed right after its null checks. checkNotNull is the shared
 * guard and throws a bare NullPointerException. The two isForeground overloads test whether a
 * named activity class sits at the top of the foremost running task.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weldetra.zhuyibang.R;

import java.util.List;

/**
 * fragment管理工具类;
 */
public class ActivityUtils {

	/**
	 * The {@code fragment} is added to the container view with id {@code frameId}. The operation is
	 * performed by the {@code fragmentManager}.
	 */
	public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,@NonNull Fragment fragment, int frameId) {
		checkNotNull(fragmentManager);
		checkNotNull(fragment);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(frameId, fragment);
		// commit schedules the transaction to run later rather than at once, and it throws if
		// called after the host has saved its state.
		transaction.commit();
	}

	public static void addAnimFragmentToActivity(@NonNull FragmentManager fragmentManager,@NonNull Fragment fragment, int frameId) {
		checkNotNull(fragmentManager);
		checkNotNull(fragment);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Set before add so the pair applies to this add: slide_right_in for the entering
		// fragment, slide_left_out for any exiting one.
		transaction.setCustomAnimations(R.anim.slide_right_in,R.anim.slide_left_out);
		transaction.add(frameId, fragment);
		transaction.commit();
	}
	public static void replaceFragmentToActivity(@NonNull FragmentManager fragmentManager,@NonNull Fragment fragment, int frameId) {
		checkNotNull(fragmentManager);
		checkNotNull(fragment);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(frameId, fragment);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);//修改过度动画
		transaction.setCustomAnimations(R.anim.slide_left_in,R.anim.slide_right_in);
		transaction.commit();
	}

	public static void showFragmentToActivity(@NonNull FragmentManager fragmentManager,@NonNull Fragment fragment) {
		checkNotNull(fragmentManager);
		checkNotNull(fragment);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.show(fragment);
		transaction.setCustomAnimations(R.anim.slide_left_in,R.anim.slide_right_in);
		transaction.commit();

	}
	public static void hideFragmentToActivity(@NonNull FragmentManager fragmentManager,@NonNull Fragment fragment) {
		checkNotNull(fragmentManager);
		checkNotNull(fragment);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.hide(fragment);
		transaction.setCustomAnimations(R.anim.slide_left_out,R.anim.slide_right_out);
		transaction.commit();
	}

	public static void removeFragmentToActivity(@NonNull FragmentManager fragmentManager,@NonNull Fragment fragment) {
		checkNotNull(fragmentManager);
		checkNotNull(fragment);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_left_out,R.anim.slide_right_out);
		transaction.remove(fragment);
		transaction.commit();
	}


	/**
	 * Returns its argument unchanged so it can be used inline; null throws a NullPointerException
	 * with no message.
	 */
	public static <T> T checkNotNull(T reference)
	{
		if (reference == null)
		{
			throw new NullPointerException();
		}
		else
		{
			return reference;
		}
	}

	/**
	* 判断应用是否处于前台运行.
	 * context,className(包名+类名)
*/
public static boolean isForeground(Context context, String className) {
	// A null context or an empty class name gives false instead of an exception.
	if (context == null || TextUtils.isEmpty(className)) {
		return false;
	}
	ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	// Requests just the frontmost task and compares its top activity's class name exactly. On
	// newer platforms this list is limited to the caller's own tasks; an empty or null list
	// returns false.
	List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
	if (list != null && list.size() > 0) {
		ComponentName cpn = list.get(0).topActivity;
		return className.equals(cpn.getClassName());
	}
	return false;
}

/**
 * 判断前台Activity是不是自己的.
 */
public static boolean isForeground(Activity activity) {
	// Passes the activity's own fully qualified class name, so the result says whether that exact
	// class tops the front task.
	return isForeground(activity, activity.getClass().getName());
}
}
