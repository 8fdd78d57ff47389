/*
 * Holds the fields a user fills in when submitting feedback, and is wrapped by
 * AdviceFeedBackSubmitBean as its feedback part. Each method reads or writes one field with no
 * checks.
 */
package com.weldetra.zhuyibang.zenlezo.bean;

/**
 * <summary>
 *@类描述：提交的反馈内容
 * </summary>
 */
public class AdviceFeedbackContentBean {
    //:标签ID
    private int classifyLabelId;
    //:是否回复（默认不回复false为0 true为1）
    private int isReply;
    //:模块ID，见模块Id
    private int moduleId;
    //:期望接收提醒结束时间
    private Object noteReceiveEnd;
    //:期望接收提醒开始时间
    private Object noteReceiveStart;
    //:标题
    private String title;
    //:问题描述
    private String troubleDesc;
    //:反馈类型 问题反馈（1） 需求建议（2）
    private int type;
    //:用户登录邮箱
    private String userEmail;
    //:用户ID
    private int userId;
    //:用户登录手机
    private String userPhone;

    /**
     * classifyLabelId, moduleId, type and userId are primitive ints, so a field that was never set
     * reads as 0 and cannot be told apart from an explicit 0.
     */
    public int getClassifyLabelId() {
        return classifyLabelId;
    }

    /**
     * isReply is sent as an int, not a boolean, so callers must convert their flag before calling
     * setIsReply.
     */
    public int getIsReply() {
        return isReply;
    }

    public int getModuleId() {
        return moduleId;
    }

    /**
     * The reminder window getters return Object, so each value comes back exactly as assigned and
     * its type is up to the caller.
     */
    public Object getNoteReceiveEnd() {
        return noteReceiveEnd;
    }

    public Object getNoteReceiveStart() {
        return noteReceiveStart;
    }

    public String getTitle() {
        return title;
    }

    public String getTroubleDesc() {
        return troubleDesc;
    }

    public int getType() {
        return type;
    }

    public String getUserEmail() {
        return userEmail;
    }

    /**
     * userId is an int here but a String in AdviceBackHistoryBean and an Object in
     * AdviceFeedBackRootDetailBean.
     */
    public int getUserId() {
        return userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setClassifyLabelId(int classifyLabelId) {
        this.classifyLabelId = classifyLabelId;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setNoteReceiveEnd(Object noteReceiveEnd) {
        this.noteReceiveEnd = noteReceiveEnd;
    }

    public void setNoteReceiveStart(Object noteReceiveStart) {
        this.noteReceiveStart = noteReceiveStart;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTroubleDesc(String troubleDesc) {
        this.troubleDesc = troubleDesc;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
