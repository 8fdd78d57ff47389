/*
 * Holds one task as shown in the task list; TaskListRlvAdapter reads its title, taskDesc,
 * publishTime and isComplete. Plain getters and setters with no validation, defaulting to null, 0
 * or false.
 */
package com.weldetra.zhuyibang.taskManage.bean;

public class TaskListBean {

    /**
     * These ids and remark are Strings here but Object in TaskDetailBean, so moving values between
     * the two beans needs explicit conversion.
     */
    private String taskItemId;
    private String remark;
    /**
     * An int that defaults to 0 when never set.
     */
    private int state;
    private String promoteWay;
    private int id;
    private String name;
    private String title;
    private String taskDesc;
    private String jumpUrl;
    private String publishTime;
    private String qrCodeUrl;
    /**
     * A String here, while TaskDetailBean holds a List of TaskDetailBillPicBean under the same
     * name.
     */
    private String ossList;
    private String endTime;
    private String startTime;
    /**
     * Drives the row's status text and selected state in TaskListRlvAdapter.
     */
    private boolean isComplete;
    private String taskDoc;
    /**
     * A String, unlike the int in TaskDetailBean.
     */
    private String taskDocState;

    public String getTaskItemId() {
        return taskItemId;
    }

    public void setTaskItemId(String taskItemId) {
        this.taskItemId = taskItemId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPromoteWay() {
        return promoteWay;
    }

    public void setPromoteWay(String promoteWay) {
        this.promoteWay = promoteWay;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getOssList() {
        return ossList;
    }

    public void setOssList(String ossList) {
        this.ossList = ossList;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns false when never set, which the adapter shows as not complete.
     */
    public boolean isIsComplete() {
        return isComplete;
    }

    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public String getTaskDoc() {
        return taskDoc;
    }

    public void setTaskDoc(String taskDoc) {
        this.taskDoc = taskDoc;
    }

    public String getTaskDocState() {
        return taskDocState;
    }

    public void setTaskDocState(String taskDocState) {
        this.taskDocState = taskDocState;
    }
}
