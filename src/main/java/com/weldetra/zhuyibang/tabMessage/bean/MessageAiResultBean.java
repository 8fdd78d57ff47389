/*
 * Groups the parts of one AI result: a suggestion hint string and three lists. suggestions holds
 * ask-more beans, faqs holds content beans, and tabs holds titled document groups.
 * MessageAiSearchHistoryListBean keeps one of these for each history entry.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

import java.util.List;

//AI会话消息内容中的result实体
public class MessageAiResultBean {
    private String suggestion_hint;
    private List<MessageAiSubAlertAskMoreBean> suggestions;
    private List<MessageAiSubAlertContentBean> faqs;
    /**
     * Each tab holds a name and its own list of documents, so this data nests two levels deep.
     */
    private List<MessageAiSubAlertWantKnowMoreTitleAndContentBean> tabs;

    public List<MessageAiSubAlertContentBean> getFaqs() {
        return faqs;
    }

    public String getSuggestion_hint() {
        return suggestion_hint;
    }

    public List<MessageAiSubAlertAskMoreBean> getSuggestions() {
        return suggestions;
    }

    public List<MessageAiSubAlertWantKnowMoreTitleAndContentBean> getTabs() {
        return tabs;
    }

    public void setFaqs(List<MessageAiSubAlertContentBean> faqs) {
        this.faqs = faqs;
    }

    public void setSuggestion_hint(String suggestion_hint) {
        this.suggestion_hint = suggestion_hint;
    }

    public void setSuggestions(List<MessageAiSubAlertAskMoreBean> suggestions) {
        this.suggestions = suggestions;
    }

    public void setTabs(List<MessageAiSubAlertWantKnowMoreTitleAndContentBean> tabs) {
        this.tabs = tabs;
    }
}
