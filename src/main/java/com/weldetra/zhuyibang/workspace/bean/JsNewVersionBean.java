package com.weldetra.zhuyibang.workspace.bean;

/**
 * Minimum app version the H5 page needs (JSON from the page).
 */
public class JsNewVersionBean {
    private String minVersion;

    public String getMinVersion() {
        return minVersion;
    }
}
