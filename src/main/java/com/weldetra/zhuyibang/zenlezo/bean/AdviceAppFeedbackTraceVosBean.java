/*
 * Carries one entry of a feedback conversation as plain fields with getters and setters, and is
 * the element type of the trace list held by AdviceFeedBackRootDetailBean. It implements
 * Serializable and CommonResultInterface. Each method reads or writes one field, so no field is
 * validated, converted or kept consistent with another.
 */
package com.weldetra.zhuyibang.zenlezo.bean;

import com.weldetra.zhuyibang.rootcommon.bean.CommonResultInterface;

import java.io.Serializable;
import java.util.List;

/**
 * <summary>
 *@类描述：历史反馈对应Page Bean
 * </summary>
 */
public class AdviceAppFeedbackTraceVosBean implements Serializable, CommonResultInterface {
    private String author;
    private int bussbackId;
    private String communicationMethod;
    /**
     * Kept apart from communicationMethod above: the String and the integer list are set by
     * separate setters, and nothing here derives one from the other, so a caller that changes one
     * must update the other itself.
     */
    private List<Integer> communicationMethods;
    /**
     * The created and modified timestamps are held as raw Strings; nothing here parses or checks
     * their format.
     */
    private String created;
    private String disposeContent;//用户反馈：可为空
    private String disposeOrder;//客服反馈
    private int editor;
    private List<String> headImgs;
    private int id;
    private List<String> imgs;
    /**
     * isInput is an int while isRead is a String, so the two flags cannot be read or toggled the
     * same way; an unset isInput reads as 0 and an unset isRead as null.
     */
    private int isInput;
    private String isRead;
    private String modified;
    private String title;
    private String userEmail;
    private String userName;
    private String userPhone;
    private String uuid;

    public String getAuthor() {
        return author;
    }

    public int getBussbackId() {
        return bussbackId;
    }

    public String getCommunicationMethod() {
        return communicationMethod;
    }

    /**
     * Returns the stored list itself, so changes made through the result also change this bean's
     * state.
     */
    public List<Integer> getCommunicationMethods() {
        return communicationMethods;
    }

    public String getCreated() {
        return created;
    }

    public String getDisposeContent() {
        return disposeContent;
    }

    public String getDisposeOrder() {
        return disposeOrder;
    }

    public int getEditor() {
        return editor;
    }

    public List<String> getHeadImgs() {
        return headImgs;
    }

    public int getId() {
        return id;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public int getIsInput() {
        return isInput;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getModified() {
        return modified;
    }

    public String getTitle() {
        return title;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBussbackId(int bussbackId) {
        this.bussbackId = bussbackId;
    }

    public void setCommunicationMethod(String communicationMethod) {
        this.communicationMethod = communicationMethod;
    }

    /**
     * Stores the caller's list reference without copying. For Java serialization of this bean to
     * succeed, the lists assigned here and to headImgs and imgs must themselves be serializable.
     */
    public void setCommunicationMethods(List<Integer> communicationMethods) {
        this.communicationMethods = communicationMethods;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDisposeContent(String disposeContent) {
        this.disposeContent = disposeContent;
    }

    public void setDisposeOrder(String disposeOrder) {
        this.disposeOrder = disposeOrder;
    }

    public void setEditor(int editor) {
        this.editor = editor;
    }

    public void setHeadImgs(List<String> headImgs) {
        this.headImgs = headImgs;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setIsInput(int isInput) {
        this.isInput = isInput;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
