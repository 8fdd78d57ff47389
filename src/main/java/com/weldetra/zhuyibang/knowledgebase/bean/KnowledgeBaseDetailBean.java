/*
 * Holds one h5Url string; the setter stores any value, including null, unchanged.
 */
package com.weldetra.zhuyibang.knowledgebase.bean;

public class KnowledgeBaseDetailBean {

    private String h5Url;

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
}
