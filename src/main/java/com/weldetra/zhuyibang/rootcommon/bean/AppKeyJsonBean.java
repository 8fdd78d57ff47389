/*
 * Pairs two AppkeyAndroidJsonBean entries with plain accessors. Both use the same type, so both
 * carry the same three identifier fields.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

public class AppKeyJsonBean {

    private AppkeyAndroidJsonBean androidKey;
    private AppkeyAndroidJsonBean iosKey;

    public AppkeyAndroidJsonBean getAndroidKey() {
        return androidKey;
    }

    public void setAndroidKey(AppkeyAndroidJsonBean androidKey) {
        this.androidKey = androidKey;
    }

    public AppkeyAndroidJsonBean getIosKey() {
        return iosKey;
    }

    public void setIosKey(AppkeyAndroidJsonBean iosKey) {
        this.iosKey = iosKey;
    }


}
