/*
 * The static subscribe and unsubscribe take a ResultCallback and return without invoking it.
 */
package com.weldetra.zhuyibang.rootcommon.dialog;

public final class SubscriptionUtils {

    public static void subscribe(ResultCallback callback) {
    }

    public static void unsubscribe(ResultCallback callback) {
    }
}
