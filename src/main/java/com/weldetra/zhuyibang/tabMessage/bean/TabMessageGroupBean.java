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

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOwnid() {
        return ownid;
    }

    public void setOwnid(int ownid) {
        this.ownid = ownid;
    }

    public String getIcnoImg() {
        return icnoImg;
    }

    public void setIcnoImg(String icnoImg) {
        this.icnoImg = icnoImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

}
