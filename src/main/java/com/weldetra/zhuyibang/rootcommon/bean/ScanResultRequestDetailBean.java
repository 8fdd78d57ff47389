/*
 * Holds two strings, a content value and a bizSysName, with plain getters and setters that store
 * them as given, null included.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

public class ScanResultRequestDetailBean {
    private String content;
    private String bizSysName;

    public String getBizSysName() {
        return bizSysName;
    }

    public String getContent() {
        return content;
    }

    public void setBizSysName(String bizSysName) {
        this.bizSysName = bizSysName;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
