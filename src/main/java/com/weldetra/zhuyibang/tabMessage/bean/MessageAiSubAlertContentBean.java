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

    public void setId(String id) {
        this.id = id;
    }

    public String getDoc_index() {
        return doc_index;
    }

    public void setDoc_index(String doc_index) {
        this.doc_index = doc_index;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

}
