/*
 * Carries both levels of a module choice, the root id and title plus the sub id and title, in one
 * event object; AdviceSubModulsEventBean carries only the root half.
 */
package com.weldetra.zhuyibang.zenlezo.bean;

/**
 * <summary>
 *@类描述：子模块点击事件Bean
 * </summary>
 */
public class AdviceModulsEventBean {
    private int adviceModulsId;
    private int adviceModulsSubId;
    /**
     * The title fields start with a capital letter, so each setter assigns them without a this
     * prefix, relying on the parameter name differing only in case.
     */
    private String ModulsRootTitle;
    private String ModulsSubTitle;

    public int getAdviceModulsId() {
        return adviceModulsId;
    }

    public int getAdviceModulsSubId() {
        return adviceModulsSubId;
    }

    public String getModulsRootTitle() {
        return ModulsRootTitle;
    }

    public String getModulsSubTitle() {
        return ModulsSubTitle;
    }
    public void setAdviceModulsId(int adviceModulsId) {
        this.adviceModulsId = adviceModulsId;
    }

    public void setAdviceModulsSubId(int adviceModulsSubId) {
        this.adviceModulsSubId = adviceModulsSubId;
    }

    public void setModulsRootTitle(String modulsRootTitle) {
        ModulsRootTitle = modulsRootTitle;
    }

    public void setModulsSubTitle(String modulsSubTitle) {
        ModulsSubTitle = modulsSubTitle;
    }
}
