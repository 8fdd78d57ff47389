/*
 * Listener interface with one method, which its comment marks as pausing playback.
 */
package com.weldetra.zhuyibang.telteZa.interfaces;

public interface StopListener {
    //暂停播放
    void onStop();
}
