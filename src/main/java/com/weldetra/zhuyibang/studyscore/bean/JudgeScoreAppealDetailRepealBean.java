/*
 * Holds one reply to a score appeal, tied to that appeal by appealId, with its own id, status
 * code, message type, reply text, reply time in two string forms, attachments and a gradeShow
 * flag. All members are unchecked getters and setters over private fields.
 */
package com.weldetra.zhuyibang.studyscore.bean;

import com.weldetra.zhuyibang.workspace.bean.StudyParkTrainWorkRecordFileBean;

import java.util.List;

public class JudgeScoreAppealDetailRepealBean {
    private int appealId;// number		申诉编号id
    private int appealStatus;// number	申诉状态0未读,1按未通过申诉，2按通过申述，3复议无效，4复议有效
    private List<StudyParkTrainWorkRecordFileBean> files;// array	附件
    private int id;// number	回复id
    /**
     * messageType is a raw int with no values defined here; unset, it reads 0.
     */
    private int messageType;
    private boolean gradeShow;
    private String replyContent;//String	登记原因
    /**
     * replyTime and replyTimeStr are filled separately; neither getter formats or falls back to
     * the other, so either may be null on its own.
     */
    private String replyTime;//String	回复时间
    private String replyTimeStr;// string	回复时间展示

    public int getAppealId() {
        return appealId;
    }

    public int getAppealStatus() {
        return appealStatus;
    }

    public List<StudyParkTrainWorkRecordFileBean> getFiles() {
        return files;
    }

    public int getId() {
        return id;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getReplyTimeStr() {
        return replyTimeStr;
    }

    public boolean isGradeShow() {
        return gradeShow;
    }

    public void setAppealId(int appealId) {
        this.appealId = appealId;
    }

    public void setAppealStatus(int appealStatus) {
        this.appealStatus = appealStatus;
    }

    public void setFiles(List<StudyParkTrainWorkRecordFileBean> files) {
        this.files = files;
    }

    public void setGradeShow(boolean gradeShow) {
        this.gradeShow = gradeShow;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setReplyTimeStr(String replyTimeStr) {
        this.replyTimeStr = replyTimeStr;
    }
}
