/*
 * Holds one student's score record for a project: id and name, start and end time strings,
 * address, attachments, status and button codes, average score, grade result and flags for
 * notarize, appeal, score update and the confirm button. getGradeResult is the only getter that
 * does more than return its field: it turns a null or empty gradeResult into "", so it never
 * returns null, while every other string getter can.
 */
package com.weldetra.zhuyibang.studyscore.bean;

import android.text.TextUtils;

import com.weldetra.zhuyibang.rootcommon.bean.UploadFileResultBean;

import java.util.List;

public class StudentScoreDetailBean {
    private int id;// number	成绩id	必须
    private String projectName;//	string		项目名称	必须
    private String startTime;//	string		开始日期	必须
    private String endTime;//	string		结束日期	必须
    /**
     * An int code, unlike the boolean confirmButton; no values are defined here, and unset it
     * reads 0.
     */
    private int gradeShowButton;//	number		成绩显示按钮	必须
    private boolean scoreUpdate;//	boolean		成绩是否修改	必须
    private String address;//	string		地址	必须
    /**
     * notarize and appeal are plain flags; nothing here links them to scoreStatus or to each
     * other.
     */
    private boolean notarize;
    private boolean appeal;
    private List<UploadFileResultBean> fileDto;//	array		附件列表	必须
    /**
     * Stored without any range check; unset, it reads 0.
     */
    private int scoreStatus;// number	成绩状态	必须
    /**
     * A double here, whereas JudgeScoreSubItemsBean keeps its avgScore as a string; unset, it
     * reads 0.0.
     */
    private double avgScore;// number	否		平均分
    private String gradeResult;// string	否		成绩
    private boolean confirmButton;// boolean	否		待确认按钮是否显示

    public String getAddress() {
        return address;
    }

    public double getAvgScore() {
        return avgScore;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<UploadFileResultBean> getFileDto() {
        return fileDto;
    }

    public String getGradeResult() {
        // TextUtils.isEmpty is true for null and for length 0, so null gives "", "" gives "", and
        // "A" comes back as is; a string of spaces is not empty to it and is returned unchanged.
        return TextUtils.isEmpty(gradeResult) ? "" : gradeResult;
    }

    public int getGradeShowButton() {
        return gradeShowButton;
    }

    public int getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getScoreStatus() {
        return scoreStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isAppeal() {
        return appeal;
    }

    public boolean isConfirmButton() {
        return confirmButton;
    }

    public boolean isNotarize() {
        return notarize;
    }

    public boolean isScoreUpdate() {
        return scoreUpdate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppeal(boolean appeal) {
        this.appeal = appeal;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    public void setConfirmButton(boolean confirmButton) {
        this.confirmButton = confirmButton;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFileDto(List<UploadFileResultBean> fileDto) {
        this.fileDto = fileDto;
    }

    public void setGradeResult(String gradeResult) {
        this.gradeResult = gradeResult;
    }

    public void setGradeShowButton(int gradeShowButton) {
        this.gradeShowButton = gradeShowButton;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotarize(boolean notarize) {
        this.notarize = notarize;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setScoreStatus(int scoreStatus) {
        this.scoreStatus = scoreStatus;
    }

    public void setScoreUpdate(boolean scoreUpdate) {
        this.scoreUpdate = scoreUpdate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
