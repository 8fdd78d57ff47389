/*
 * Holds one task record as plain fields: times, titles, a QR code URL, a jump URL, task text with
 * its int state, a completion flag and a list of IxviVelBillBean entries. Each getter and setter
 * only reads or writes its own field, with no checks or conversion.
 */
package com.weldetra.zhuyibang.ixviVel.bean;

import java.util.List;

public class ImageCodeDataBean {

    /**
     * startTime, endTime and publishTime are kept as raw Strings, so any ordering or comparison of
     * times needs parsing by the caller.
     */
    private String startTime;
    private String qrCodeUrl;
    /**
     * Unset primitives keep Java defaults: id and taskDocState read 0 and isComplete reads false
     * until a setter runs, so a real 0 cannot be told apart from a value that was never set.
     */
    private int id;
    private String endTime;
    private String name;
    private boolean isComplete;
    private String title;
    private String publishTime;
    /**
     * This is an int here, while IxviVelListBean holds taskDocState as a String, so moving a
     * value between the two beans needs a parse.
     */
    private int taskDocState;
    private String taskDoc;
    private String taskDesc;
    private String jumpUrl;
    /**
     * Starts null. setOssList stores the caller's list reference and getOssList hands that same
     * reference back, so a change made through either side shows in the bean.
     */
    private List<IxviVelBillBean> ossList;

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getName() {
        return name;
    }

    public List<IxviVelBillBean> getOssList() {
        return ossList;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTaskDoc() {
        return taskDoc;
    }

    public int getTaskDocState() {
        return taskDocState;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The getter and setter use the property name "complete", not the field name isComplete.
     * IxviVelListBean names its pair isIsComplete/setIsComplete instead.
     */
    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOssList(List<IxviVelBillBean> ossList) {
        this.ossList = ossList;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setTaskDoc(String taskDoc) {
        this.taskDoc = taskDoc;
    }

    public void setTaskDocState(int taskDocState) {
        this.taskDocState = taskDocState;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
