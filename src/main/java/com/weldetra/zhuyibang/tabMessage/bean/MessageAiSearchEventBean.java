/*
 * Pairs the search words entered with the id of a chosen suggestion. Both are strings that stay
 * null until set, and either one may be absent.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

public class MessageAiSearchEventBean {
    private String searchKeyWords;
    private String searchSuggestionId;

    public String getSearchKeyWords() {
        return searchKeyWords;
    }

    public String getSearchSuggestionId() {
        return searchSuggestionId;
    }

    public void setSearchKeyWords(String searchKeyWords) {
        this.searchKeyWords = searchKeyWords;
    }

    public void setSearchSuggestionId(String searchSuggestionId) {
        this.searchSuggestionId = searchSuggestionId;
    }
}
