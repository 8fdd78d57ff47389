package com.weldetra.zhuyibang.tabMessage.bean;

/**
 * One AI type-ahead suggestion; highlight marks the matched words.
 */
public class MessageAiAdviceBean {
    private String id;
    private String text;
    private String highlight;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

}
