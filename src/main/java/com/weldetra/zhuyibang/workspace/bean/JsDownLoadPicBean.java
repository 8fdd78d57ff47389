package com.weldetra.zhuyibang.workspace.bean;

/**
 * Picture the H5 page asks the app to save (JSON from the page).
 */
public class JsDownLoadPicBean {
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
