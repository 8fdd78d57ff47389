package com.weldetra.zhuyibang.tabMessage.bean;

/**
 * Parsed content of an auto-reply: the url or text, and the media length.
 */
public class MessagePushApplicationReplayMessageContentBean {
    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
