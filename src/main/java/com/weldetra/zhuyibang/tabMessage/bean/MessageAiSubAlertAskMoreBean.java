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

    public String getText() {
        return text;
    }

}
