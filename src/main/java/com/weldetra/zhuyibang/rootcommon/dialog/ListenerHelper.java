/*
 * The static bind accepts an ErrorCallback and returns without invoking any of its methods.
 */
package com.weldetra.zhuyibang.rootcommon.dialog;

public final class ListenerHelper {
    public static void bind(ErrorCallback callback) {
    }
}
