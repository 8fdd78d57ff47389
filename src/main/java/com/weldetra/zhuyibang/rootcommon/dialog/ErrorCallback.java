package com.weldetra.zhuyibang.rootcommon.dialog;

/**
 * Implementers must supply onError plus onFinish inherited from BaseCallback.
 */
public interface ErrorCallback extends BaseCallback{
    void onError();
}
