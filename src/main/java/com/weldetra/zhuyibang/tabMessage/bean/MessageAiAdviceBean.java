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

    public String getText() {
        return text;
    }

    public String getHighlight() {
        return highlight;
    }

}
