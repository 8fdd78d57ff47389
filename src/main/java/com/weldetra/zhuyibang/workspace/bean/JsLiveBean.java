package com.weldetra.zhuyibang.workspace.bean;

/**
 * Live the H5 page asks the app to open (JSON from the page).
 */
public class JsLiveBean {
    private String liveID;

    public String getLiveID() {
        return liveID;
    }
}
