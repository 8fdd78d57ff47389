/*
 * Carries one collected knowledge entry as plain fields: the record id, its category id and name,
 * the knowledge id, who pushed it and when, its title and content, and a user id. Every setter
 * stores the value as given with no checks, and unset ints read as 0.
 */
package com.weldetra.zhuyibang.knowledgebase.bean;

public class KnowledgeBaseCollectionListBean {

    private int id;
    private int cateId;
    private String cateName;
    private int knowledgeId;
    /**
     * Held as text with no parsing or formatting here, so whatever format the source supplies
     * passes through unchanged.
     */
    private String pushTime;
    private String pushName;
    private int pushUserId;
    private String title;
    private String content;
    /**
     * Kept apart from pushUserId, so the two may hold different ids for the same record.
     */
    private int userId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public int getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getPushName() {
        return pushName;
    }

    public void setPushName(String pushName) {
        this.pushName = pushName;
    }

    public int getPushUserId() {
        return pushUserId;
    }

    public void setPushUserId(int pushUserId) {
        this.pushUserId = pushUserId;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
