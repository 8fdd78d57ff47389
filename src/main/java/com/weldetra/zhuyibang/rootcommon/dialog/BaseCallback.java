package com.weldetra.zhuyibang.rootcommon.dialog;

/**
 * Shared parent of ErrorCallback and ResultCallback, which both inherit onFinish.
 */
public interface BaseCallback {
    void onFinish();
}
