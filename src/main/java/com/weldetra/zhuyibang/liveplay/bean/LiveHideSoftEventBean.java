/*
 * Carries one public boolean, set in the constructor and readable or writable directly.
 */
package com.weldetra.zhuyibang.liveplay.bean;

public class LiveHideSoftEventBean {
    public boolean isHideSoft;

    public LiveHideSoftEventBean(boolean isHideSoft) {
        this.isHideSoft = isHideSoft;
    }
}
