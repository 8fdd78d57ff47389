package com.weldetra.zhuyibang.workspace.bean;

/**
 * Address the H5 page asks to open in the system browser (JSON from the page).
 */
public class JsOpenStystemBrowserBean {
    public String openUrl;
}
