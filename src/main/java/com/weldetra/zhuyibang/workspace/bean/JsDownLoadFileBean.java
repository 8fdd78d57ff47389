package com.weldetra.zhuyibang.workspace.bean;

/**
 * File the H5 page asks the app to download (JSON from the page).
 */
public class JsDownLoadFileBean {
    private String url;
    private String fileName;

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }
}
