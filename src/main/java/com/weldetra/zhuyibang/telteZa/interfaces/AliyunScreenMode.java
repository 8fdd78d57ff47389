/*
 * Names the player's two display modes, small and full screen.
 */
package com.weldetra.zhuyibang.telteZa.interfaces;

public enum AliyunScreenMode {
    Small,
    Full
}
