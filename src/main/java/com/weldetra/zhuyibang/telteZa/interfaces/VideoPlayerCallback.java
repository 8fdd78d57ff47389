/*
 * Callback interface with one no-argument method, onTriggered, returning nothing.
 */
package com.weldetra.zhuyibang.telteZa.interfaces;

public interface VideoPlayerCallback {
    void onTriggered();
}
