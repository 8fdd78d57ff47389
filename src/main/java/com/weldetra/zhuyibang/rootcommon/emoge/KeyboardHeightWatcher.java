/*
 * Detects the soft keyboard opening and closing by watching the height of the activity's visible
 * display frame. The check runs on every global layout pass of the decor view. A height change of
 * more than 200 pixels counts as a show or a hide and is passed to the listener together with the
 * size of the change. attach creates the watcher and sets its listener; the observer registration
 * keeps the watcher alive because the caller receives no reference and nothing here removes the
 * registration.
 */
package com.weldetra.zhuyibang.rootcommon.emoge;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightWatcher {

    /**
     * Holds the last recorded visible-frame height, not the keyboard's height; it is 0 until the
     * first layout pass.
     */
    int keyboardHeight;
    private OnKeyboardStateListener listener;
    private View rootView;

    public KeyboardHeightWatcher(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect localRect = new Rect();
                rootView.getWindowVisibleDisplayFrame(localRect);
                int currHeight = localRect.height();
                System.out.println("" + currHeight);
                // The first layout pass only records the baseline height and reports nothing.
                if (keyboardHeight == 0) {
                    keyboardHeight = currHeight;
                    return;
                }
                if (keyboardHeight == currHeight) {
                    return;
                }
                // Example: the baseline is 1920 and the frame is now 1100, so 820 > 200 and
                // onKeyboardShown(820) fires, and 1100 becomes the new baseline.
                if (keyboardHeight - currHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardShown(keyboardHeight - currHeight);
                    }
                    keyboardHeight = currHeight;
                } else if ((currHeight - keyboardHeight) > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(currHeight - keyboardHeight);
                    }
                    keyboardHeight = currHeight;
                }
            }
        });
    }

    public interface OnKeyboardStateListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    /**
     * Private, so attach is the only way to set the listener; layout passes that happen before it
     * is set update the baseline silently.
     */
    private void setListener(OnKeyboardStateListener listener) {
        this.listener = listener;
    }

    public static void attach(Activity activity, OnKeyboardStateListener listener) {
        new KeyboardHeightWatcher(activity).setListener(listener);
    }
}
