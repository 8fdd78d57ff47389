/*
 * Adds five lifecycle hooks to CancelCallback, so implementers must supply all six methods.
 */
package com.weldetra.zhuyibang.rootcommon.dialog;

public interface LifecycleCallback extends CancelCallback {
    void onInit();
    void onShow();
    void onHide();
    void onDestroy();
    void onPause();
}
