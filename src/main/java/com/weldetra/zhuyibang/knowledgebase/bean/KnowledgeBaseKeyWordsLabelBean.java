/*
 * Wraps a single keyword name string, stored and returned as given with no checks.
 */
package com.weldetra.zhuyibang.knowledgebase.bean;

public class KnowledgeBaseKeyWordsLabelBean {

    private String keyWordsName;

    public String getKeyWordsName() {
        return keyWordsName;
    }

    public void setKeyWordsName(String keyWordsName) {
        this.keyWordsName = keyWordsName;
    }
}
