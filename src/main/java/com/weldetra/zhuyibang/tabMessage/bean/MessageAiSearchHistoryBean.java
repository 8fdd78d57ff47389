/*
 * Holds a list of AI history entries, each with its own query, id and result, plus a next_cursor
 * string. Both fields are null until set.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

import java.util.List;

//AI历史会话记录实体
public class MessageAiSearchHistoryBean {
    private String next_cursor;
    private List<MessageAiSearchHistoryListBean> histories;

    public List<MessageAiSearchHistoryListBean> getHistories() {
        return histories;
    }

    public String getNext_cursor() {
        return next_cursor;
    }

    public void setHistories(List<MessageAiSearchHistoryListBean> histories) {
        this.histories = histories;
    }

    public void setNext_cursor(String next_cursor) {
        this.next_cursor = next_cursor;
    }
}
