/*
 * Holds the full detail of one score appeal: the appeal itself (reason, time strings, status code,
 * attached files), the score record and project it concerns, the reviewer side (department, full
 * name, username) and the list of replies in scoreGradeAppealBackVos. Every member is a plain
 * getter or setter with no checks, so each value is exactly what was last set. Unset references
 * stay null, and int and boolean fields read 0 and false.
 */
package com.weldetra.zhuyibang.studyscore.bean;

import com.weldetra.zhuyibang.workspace.bean.StudyParkTrainWorkRecordFileBean;

import java.util.List;

public class JudgeScoreAppealDetailBean {
    private String appealReason;// string	申诉原因
    private List<StudyParkTrainWorkRecordFileBean> files;// array		申述附件
    private String deptName;// string		评委部门
    /**
     * id names the score record and appealId names the appeal; they are kept in separate fields
     * and are never derived from each other.
     */
    private int id;// number		成绩id
    private int userId;
    private boolean gradeShow;
    private String fullName;// string		评委名称
    private String projectName;// string		评审项目
    private String replyContent;// string	登记原因（打回理由）
    private int appealId;// number		申诉编号id
    /**
     * appealTimeStr and appealTime are independent strings; nothing here formats one from the
     * other, so setting one leaves the other unchanged.
     */
    private String appealTimeStr;
    private String username;// string		评委id
    private String appealTime;// string		申诉时间
    /**
     * No range check is made, so any int is stored, and an unset status reads 0, the same as the
     * first listed code.
     */
    private int appealStatus;// number	申诉状态0未读,1按未通过申诉，2按通过申诉，3复议无效，4复议有效
    /**
     * helpStatis is a boxed Boolean, unlike gradeShow, so it is null until set.
     */
    private Boolean helpStatis;
    /**
     * Each entry is a JudgeScoreAppealDetailRepealBean carrying its own appealId and status; the
     * list is stored by reference, so later changes by the caller show through the getter.
     */
    private List<JudgeScoreAppealDetailRepealBean> scoreGradeAppealBackVos;

    public int getAppealId() {
        return appealId;
    }

    public String getAppealReason() {
        return appealReason;
    }

    public int getAppealStatus() {
        return appealStatus;
    }

    public String getAppealTime() {
        return appealTime;
    }

    public String getAppealTimeStr() {
        return appealTimeStr;
    }

    public String getDeptName() {
        return deptName;
    }

    public List<StudyParkTrainWorkRecordFileBean> getFiles() {
        return files;
    }

    public String getFullName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public List<JudgeScoreAppealDetailRepealBean> getScoreGradeAppealBackVos() {
        return scoreGradeAppealBackVos;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isGradeShow() {
        return gradeShow;
    }

    /**
     * Returns the boxed value as is; unboxing a null result into a boolean throws
     * NullPointerException.
     */
    public Boolean isHelpStatis() {
        return helpStatis;
    }

    public void setAppealId(int appealId) {
        this.appealId = appealId;
    }

    public void setAppealReason(String appealReason) {
        this.appealReason = appealReason;
    }

    public void setAppealStatus(int appealStatus) {
        this.appealStatus = appealStatus;
    }

    public void setAppealTime(String appealTime) {
        this.appealTime = appealTime;
    }

    public void setAppealTimeStr(String appealTimeStr) {
        this.appealTimeStr = appealTimeStr;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setFiles(List<StudyParkTrainWorkRecordFileBean> files) {
        this.files = files;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGradeShow(boolean gradeShow) {
        this.gradeShow = gradeShow;
    }

    public void setHelpStatis(Boolean helpStatis) {
        this.helpStatis = helpStatis;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setScoreGradeAppealBackVos(List<JudgeScoreAppealDetailRepealBean> scoreGradeAppealBackVos) {
        this.scoreGradeAppealBackVos = scoreGradeAppealBackVos;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
