package com.weldetra.zhuyibang.tabMessage.bean;

/**
 * One FAQ entry of an AI answer, with the document it came from.
 */
public class MessageAiSubAlertContentBean extends BaseAiAlertBean {
    private String id;
    private String doc_index;
    private String question;
    private String answer;

    public String getId() {
        return id;
    }

    public String getDoc_index() {
        return doc_index;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

}
