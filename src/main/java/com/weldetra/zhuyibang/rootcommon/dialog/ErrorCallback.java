package com.weldetra.zhuyibang.rootcommon.dialog;

/**
 * The buttons of an alert dialog: confirm (onConfirm, which runs onFinish) and cancel
 * (onCancel, which runs onError).
 */
public interface ErrorCallback extends BaseCallback{
    default void onError() {
    }

    /**
     * The confirm button: the same step as onFinish.
     */
    default void onConfirm() {
        onFinish();
    }

    /**
     * The cancel button: the same step as onError.
     */
    default void onCancel() {
        onError();
    }
}
