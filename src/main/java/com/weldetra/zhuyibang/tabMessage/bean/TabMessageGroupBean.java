/*
 * Read-only holder for one row of the message tab: the session id and type, owner id, icon, title,
 * latest content, unread count and modified time, each exposed by a getter. The uuid field has no
 * getter.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

/**
 * One session row of the message tab.
 */
public class TabMessageGroupBean {
    private int sessionId;
    private String uuid;
    private int type;
    private int ownid;
    private String icnoImg;
    private String title;
    private String content;
    private int unreadCount;
    private String modified;

    public int getSessionId() {
        return sessionId;
    }

    public int getType() {
        return type;
    }

    public int getOwnid() {
        return ownid;
    }

    public String getIcnoImg() {
        return icnoImg;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getModified() {
        return modified;
    }

}
