/*
 * Holds one module-list entry: a code, a description and an int seq.
 */
package com.weldetra.zhuyibang.workspace.bean;

import android.text.TextUtils;

public class WorkSpaceDataModulesListBean {
    private String code,interfaceDesc;
    private int seq;

    public String getCode() {
        // Only code gets a fallback: null or "" both return "", while interfaceDesc can still
        // return null.
        return TextUtils.isEmpty(code) ? "" : code;
    }

    public String getInterfaceDesc() {
        return interfaceDesc;
    }

    public int getSeq() {
        return seq;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInterfaceDesc(String interfaceDesc) {
        this.interfaceDesc = interfaceDesc;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
