/*
 * Carries a search string and an int page type together as one event object with plain accessors.
 */
package com.weldetra.zhuyibang.zenlezo.bean;

/**
 * <summary>
 *@类描述：历史反馈问题反馈跟需求建议点击事件bean
 * </summary>
 */
public class AdviceHistoryTypeEventBean {
    private String adviceSearchWords;
    /**
     * pageType reads 0 and adviceSearchWords reads null when never set.
     */
    private int  pageType;

    public String getAdviceSearchWords() {
        return adviceSearchWords;
    }

    public int getPageType() {
        return pageType;
    }

    public void setAdviceSearchWords(String adviceSearchWords) {
        this.adviceSearchWords = adviceSearchWords;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
