package com.weldetra.zhuyibang.workspace.bean;

/**
 * App version and bridge method names handed to the H5 page (as JSON).
 */
public class JsPostMethodBean {
    private String appVersion;
    private String[] methodsArry;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setMethodsArry(String[] methodsArry) {
        this.methodsArry = methodsArry;
    }
}
