/*
 * Holds one message of a session as plain data: identity and session, creation time, content type,
 * a withdrawn flag and a read marker, plus four payload fields of which msgType decides the one
 * that carries content. Only id, created, contentType, markRead and imMsgBody have setters, so the
 * other fields keep whatever values they were filled with when the object was built.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

import java.util.List;

/**
 * One message of a session (notice or chat). msgType chooses the filled part: notificationMsg, imageTextMsg, autoReplyMsg or imMsgBody.
 */
public class MessagePushApplicationBean {
    private int id;
    private int sessionId;
    private int msgType;
    private String created;
    private int contentType;
    /**
     * Read back through isRepeal(), so the getter drops the leading "is" of the field name.
     */
    private boolean isRepeal;
    /**
     * An int rather than a boolean, so the marker can hold values other than 0 and 1; the code
     * here puts no range on it.
     */
    private int markRead;
    private List<MessagePushApplicationTextBean> notificationMsg;
    private List<MessagePushApplicationImageBean> imageTextMsg;
    private List<MessagePushApplicationReplayMessageBean> autoReplyMsg;
    /**
     * A single chat body rather than a list, and the only payload field that can be replaced later
     * through its setter.
     */
    private MessageChatBean imMsgBody;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public boolean isRepeal() {
        return isRepeal;
    }

    public int getMarkRead() {
        return markRead;
    }

    public void setMarkRead(int markRead) {
        this.markRead = markRead;
    }

    public List<MessagePushApplicationTextBean> getNotificationMsg() {
        return notificationMsg;
    }

    public List<MessagePushApplicationImageBean> getImageTextMsg() {
        return imageTextMsg;
    }

    public List<MessagePushApplicationReplayMessageBean> getAutoReplyMsg() {
        return autoReplyMsg;
    }

    public MessageChatBean getImMsgBody() {
        return imMsgBody;
    }

    public void setImMsgBody(MessageChatBean imMsgBody) {
        this.imMsgBody = imMsgBody;
    }

}
