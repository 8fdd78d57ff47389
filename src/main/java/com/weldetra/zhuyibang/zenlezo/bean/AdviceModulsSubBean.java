/*
 * Stores one sub-module id and title pair as plain fields.
 */
package com.weldetra.zhuyibang.zenlezo.bean;

/**
 * <summary>
 *@类描述：子模块列表Page Bean, 用于在自定索引标签时存储数据用
 * </summary>
 */
public class AdviceModulsSubBean {
    /**
     * The fields are capitalised, so the setters assign them directly; the parameters differ from
     * the fields only in case.
     */
    private int ModulsSubId;
    private String ModulsSubTitle;

    public int getModulsSubId() {
        return ModulsSubId;
    }

    public String getModulsSubTitle() {
        return ModulsSubTitle;
    }

    public void setModulsSubId(int modulsSubId) {
        ModulsSubId = modulsSubId;
    }

    public void setModulsSubTitle(String modulsSubTitle) {
        ModulsSubTitle = modulsSubTitle;
    }
}
