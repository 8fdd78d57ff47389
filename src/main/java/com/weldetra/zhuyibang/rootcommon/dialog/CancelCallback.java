/*
 * Single-method callback interface; implementers supply only onCancel, so a lambda fits.
 */
package com.weldetra.zhuyibang.rootcommon.dialog;

public interface CancelCallback {
    void onCancel();
}
