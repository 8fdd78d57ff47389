/*
 * One abstract method, onSuccess, so implementers can pass a lambda or method reference.
 */
package com.weldetra.zhuyibang.rootcommon.dialog;

public interface StartCallback {
    void onSuccess();
}
