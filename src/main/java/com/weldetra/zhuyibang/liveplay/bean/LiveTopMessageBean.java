/*
 * Mutable data holder for a live message, with plain getters and setters and no logic. Until set,
 * int fields read 0, boolean fields read false, and reference fields read null.
 */
package com.weldetra.zhuyibang.liveplay.bean;

import java.util.List;

public class LiveTopMessageBean {

    private String attachContent;

    /**
     * The getter returns the stored list itself, so changes made through it change this bean.
     */
    private List<LiveNoticeMessageBean> attachContentObj;

    private List<LiveNoticeMessageBean> attachMsg;

    /**
     * Because ints default to 0, an unset author, id or liveId cannot be told apart from a real 0.
     */
    private int author;

    /**
     * Stored as an int, not a boolean.
     */
    private int cancelled;

    private String content;

    private String created;

    private int editor;

    private int id;

    private int liveId;

    private String modified;

    /**
     * Typed Object, so callers must check the runtime type before treating it as text.
     */
    private Object name;

    private int seqNo;

    private int status;

    private int type;

    /**
     * Typed Object like name, with the same need for a type check before use.
     */
    private Object username;

    private String uuid;

    /**
     * Its accessors are named isIsDeleted and setIsDeleted, not isDeleted.
     */
    private boolean isDeleted;

    private boolean adminFlag;

    public String getAttachContent() {
        return attachContent;
    }

    public List<LiveNoticeMessageBean> getAttachContentObj() {
        return attachContentObj;
    }

    public List<LiveNoticeMessageBean> getAttachMsg() {
        return attachMsg;
    }

    public int getAuthor() {
        return author;
    }

    public int getCancelled() {
        return cancelled;
    }

    public String getContent() {
        return content;
    }

    public String getCreated() {
        return created;
    }

    public int getEditor() {
        return editor;
    }

    public int getId() {
        return id;
    }

    public int getLiveId() {
        return liveId;
    }

    public String getModified() {
        return modified;
    }

    public Object getName() {
        return name;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public Object getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isAdminFlag() {
        return adminFlag;
    }

    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setAdminFlag(boolean adminFlag) {
        this.adminFlag = adminFlag;
    }

    public void setAttachContent(String attachContent) {
        this.attachContent = attachContent;
    }

    public void setAttachContentObj(List<LiveNoticeMessageBean> attachContentObj) {
        this.attachContentObj = attachContentObj;
    }

    public void setAttachMsg(List<LiveNoticeMessageBean> attachMsg) {
        this.attachMsg = attachMsg;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public void setCancelled(int cancelled) {
        this.cancelled = cancelled;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setEditor(int editor) {
        this.editor = editor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsername(Object username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
