package com.weldetra.zhuyibang.rootcommon.dialog;

/**
 * Shared parent of ErrorCallback and ResultCallback, which both inherit onFinish (a no-op
 * unless overridden).
 */
public interface BaseCallback {
    default void onFinish() {
    }
}
