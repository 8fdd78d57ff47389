/*
 * Read-only holder for a notice pushed over MQTT: the session id and type it belongs to, the title
 * and content text, and badge, an int count.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

/**
 * A notice pushed over MQTT for a message session.
 */
public class MqttNotifacationBean {
    private int sessionId;
    private int sessionType;
    private String title;
    private String content;
    /**
     * Only a getter reads it; no rule here limits its range.
     */
    private int badge;

    public int getSessionId() {
        return sessionId;
    }

    public int getSessionType() {
        return sessionType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getBadge() {
        return badge;
    }

}
