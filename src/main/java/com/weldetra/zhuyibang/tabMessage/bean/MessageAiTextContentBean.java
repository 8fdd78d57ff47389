package com.weldetra.zhuyibang.tabMessage.bean;

/**
 * Full text of a text document opened from an AI answer.
 */
public class MessageAiTextContentBean extends BaseAiAlertBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

}
