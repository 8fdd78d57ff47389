/*
 * Holds the full record of one task: identity, texts, links, time window, completion, a task
 * document with its state, and the bill pictures in ossList. It has only getters and setters with
 * no checks. Every field keeps its Java default (null, 0 or false) until it is set.
 */
package com.weldetra.zhuyibang.taskManage.bean;

import java.util.List;

public class TaskDetailBean {

    /**
     * taskItemId, remark, state and promoteWay are typed Object, so callers must check the runtime
     * type before use; TaskListBean types the same names as String or int.
     */
    private Object taskItemId;
    private Object remark;
    private Object state;
    private Object promoteWay;
    private int id;
    private String name;
    private String title;
    private String taskDesc;
    private String jumpUrl;
    /**
     * publishTime, endTime and startTime are plain strings; nothing here parses them or checks
     * their order.
     */
    private String publishTime;
    private String qrCodeUrl;
    private String endTime;
    private String startTime;
    private boolean isComplete;
    private String taskDoc;
    /**
     * An int here, while TaskListBean keeps taskDocState as a String.
     */
    private int taskDocState;

    public Object getTaskItemId() {
        return taskItemId;
    }

    public void setTaskItemId(Object taskItemId) {
        this.taskItemId = taskItemId;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public Object getPromoteWay() {
        return promoteWay;
    }

    public void setPromoteWay(Object promoteWay) {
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
     * Keeps the isIs prefix, the same as TaskListBean's getter that TaskListRlvAdapter reads; it
     * returns false until set.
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

    public int getTaskDocState() {
        return taskDocState;
    }

    public void setTaskDocState(int taskDocState) {
        this.taskDocState = taskDocState;
    }

    /**
     * Its elements are the TaskDetailBillPicBean type that TaskDetailBillRlvAdapter casts its
     * items to; it is null until set.
     */
    private List<TaskDetailBillPicBean> ossList;

    public List<TaskDetailBillPicBean> getOssList() {
        return ossList;
    }

    public void setOssList(List<TaskDetailBillPicBean> ossList) {
        this.ossList = ossList;
    }
}
