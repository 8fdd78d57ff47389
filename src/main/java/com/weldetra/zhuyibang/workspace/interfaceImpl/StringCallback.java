/*
 * Single-method callback that hands one string result back to its caller.
 */
package com.weldetra.zhuyibang.workspace.interfaceImpl;

public interface StringCallback {
    void onResult(String result);
}
