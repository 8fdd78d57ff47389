/*
 * Five static methods each take a LifecycleCallback and return without calling any of its methods,
 * so none of its hooks fire from here.
 */
package com.weldetra.zhuyibang.rootcommon.dialog;

public final class ShareUtils2 {
    public static void open(LifecycleCallback callback) {
    }

    public static void close(LifecycleCallback callback) {
    }

    public static void refresh(LifecycleCallback callback) {
    }

    public static void start(LifecycleCallback callback) {
    }

    public static void stop(LifecycleCallback callback) {
    }
}
