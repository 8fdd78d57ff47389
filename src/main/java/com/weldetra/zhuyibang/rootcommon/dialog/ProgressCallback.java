/*
 * Two abstract hooks, onStart and onProgress with an integer value; implementers must supply both.
 */
package com.weldetra.zhuyibang.rootcommon.dialog;

public interface ProgressCallback {
    void onStart();
    void onProgress(int progress);
}
