package com.weldetra.zhuyibang.workspace.bean;

/**
 * Content height the H5 page reports, in dp (JSON from the page).
 */
public class JsWebHeightBean {
    private float webHeight;

    public float getWebHeight() {
        return webHeight;
    }
}
