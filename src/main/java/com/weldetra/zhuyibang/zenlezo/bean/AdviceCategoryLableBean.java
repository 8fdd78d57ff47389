/*
 * Stores one feedback label as its text plus a numeric id.
 */
package com.weldetra.zhuyibang.zenlezo.bean;

/**
 * <summary>
 *@类描述：用于存放反馈标签数据
 * </summary>
 */
public class AdviceCategoryLableBean {
    private String label;
    private int id;

    /**
     * The accessor names differ from the fields: getLableTitle returns label and getLableTitleId
     * returns id.
     */
    public String getLableTitle() {
        return label;
    }

    public int getLableTitleId() {
        return id;
    }

    public void setLableTitle(String label) {
        this.label = label;
    }

    public void setLableTitleId(int id) {
        this.id = id;
    }
}
