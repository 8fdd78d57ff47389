/*
 * One AI history entry: the query text, a creation string, an int history_id and the
 * MessageAiResultBean kept with it, so the entry's suggestions, FAQs and tabs travel together.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

//AI历史会话列表实体
public class MessageAiSearchHistoryListBean {
    private String creation;
    private String query;
    /**
     * Defaults to 0 when never set.
     */
    private int history_id;
    private MessageAiResultBean result;

    public String getCreation() {
        return creation;
    }

    public int getHistory_id() {
        return history_id;
    }

    public String getQuery() {
        return query;
    }

    public MessageAiResultBean getResult() {
        return result;
    }

    public void setCreation(String creation) {
        this.creation = creation;
    }

    public void setHistory_id(int history_id) {
        this.history_id = history_id;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setResult(MessageAiResultBean result) {
        this.result = result;
    }
}
