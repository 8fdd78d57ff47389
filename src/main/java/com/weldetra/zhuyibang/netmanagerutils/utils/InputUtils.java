/*
 * Shows and hides the soft keyboard through the system InputMethodManager. Hiding uses either a
 * given view's window token or an Activity's decor view token. Showing waits 100 ms on a one-shot
 * Timer, toggles the keyboard and then cancels the timer.
 */
package com.weldetra.zhuyibang.netmanagerutils.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;
import java.util.TimerTask;

public class InputUtils {

	/**
	 * Flags 0 hides the keyboard without restriction, using the window that holds the given view.
	 */
	public static void hideInput(View view,Context context){
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);   
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	/**
	 * toggleSoftInput flips the current state, so if the keyboard is already shown this hides it;
	 * the call runs on the Timer's thread after 100 ms.
	 */
	public static void showInput(final Context context){
		 final Timer timer = new Timer();   
		 timer.schedule(new TimerTask() {   
		      @Override
		      public void run() {   
		    	  InputMethodManager inputManager =   
		 		         (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);   
  		      // The toggle is skipped when no input method is active.
  		      if(inputManager.isActive())   
  		    	  inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
  		      // Cancelling after the single run ends the Timer's background thread.
  		      timer.cancel();
		      }   
		  }, 100);   
	}

	public static void hideInput(Context context) {
			InputMethodManager inputManager =   
			         (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);   
			  // Hides from the Activity's window, only while the input method is active; a context
			  // that is no Activity has no window to hide from.
			  if(inputManager.isActive() && context instanceof Activity)   
			    	  inputManager.hideSoftInputFromWindow(
			    	          ((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
	}
	
}
