/*
 * Holds one category full name string, passed through its getter and setter unchanged.
 */
package com.weldetra.zhuyibang.knowledgebase.bean;

public class KnowledgeBaseListCategoryBean {

    private String cateFullName;

    public String getCateFullName() {
        return cateFullName;
    }

    public void setCateFullName(String cateFullName) {
        this.cateFullName = cateFullName;
    }
}
