/*
 * Static helpers for the soft keyboard: show and hide it, convert dp to pixels, test for full
 * screen, and remember the keyboard height. The height is cached in a static field and also saved
 * in default SharedPreferences, so a value passed to saveKeyboardHeight is what getKeyboardHeight
 * returns later, even after a restart.
 */
package app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    /**
     * -1 means not yet computed; getKeyboardHeight replaces it with a 300 dp default on first use.
     */
    private static int keyboardHeight = -1;

    public KeyboardUtils() {
    }

    public static void hideKeyboardInActivity(Context context) {
        // Only an Activity has a current focus to hide the keyboard from; other contexts are
        // ignored.
        if (context != null && context instanceof Activity && ((Activity) context).getCurrentFocus() != null) {
            try {
                View focusedView = ((Activity) context).getCurrentFocus();
                InputMethodManager imm = (InputMethodManager) focusedView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                focusedView.clearFocus();
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    public static void hideKeyboard(View view) {
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10 dp at density 1.75
        // gives 17.5 + 0.5 = 18 px.
        return (int) (dp * scale + 0.5F);
    }

    public static int getKeyboardHeight(Context context) {
        if (keyboardHeight < 0) {
            keyboardHeight = dpToPx(context, 300.0F);
        }

        SharedPreferences pres = PreferenceManager.getDefaultSharedPreferences(context);
        int tmp = pres.getInt("DEF_KEYBOARDHEIGHT", 0);
        // A saved height above zero overrides the default, so the 300 dp value applies only until
        // a height is saved.
        if (tmp > 0 && keyboardHeight != tmp) {
            keyboardHeight = tmp;
        }

        return keyboardHeight;
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static void showKeyboard(EditText ed) {
        if (ed != null) {
            // The view is made focusable and focused first, because showSoftInput acts on the
            // focused view.
            ed.setFocusable(true);
            ed.setFocusableInTouchMode(true);
            ed.requestFocus();
            InputMethodManager imm = (InputMethodManager) ed.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(ed, 0);
        }
    }

    public static void saveKeyboardHeight(Context context, int tmp) {
        // Writes only when the value differs from the cached one; commit writes synchronously.
        if (keyboardHeight != tmp) {
            SharedPreferences pres = PreferenceManager.getDefaultSharedPreferences(context);
            pres.edit().putInt("DEF_KEYBOARDHEIGHT", tmp).commit();
            keyboardHeight = tmp;
        }

    }
}
