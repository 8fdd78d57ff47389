package com.weldetra.zhuyibang.tabMessage.bean;

/**
 * One "you may also ask" suggestion of an AI answer.
 */
public class MessageAiSubAlertAskMoreBean {
    private String id;
    private String text;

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

}
