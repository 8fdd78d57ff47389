/*
 * Flat record for one task item in list form, with most values, counts and states included, kept
 * as Strings. Getters and setters map one to one onto fields with no validation, so nulls and
 * unparsed text pass straight through.
 */
package com.weldetra.zhuyibang.ixviVel.bean;

public class IxviVelListBean {

    /**
     * ossList is a String here, while ImageCodeDataBean holds it as a List<IxviVelBillBean>.
     * Getting bill beans out of this value needs parsing first.
     */
    private String ossList;
    private String remark;
    private String endTime;
    private String startTime;
    private int id;
    private String title;
    /**
     * scanTotal is a String, so summing or sorting by scan count needs parsing, and the caller
     * must handle a null or non-numeric value.
     */
    private String scanTotal;
    private String name;
    private boolean isComplete;
    /**
     * state is an int while taskDocState is a String; they are separate fields and nothing here
     * keeps them in step.
     */
    private int state;
    private String promoteWay;
    /**
     * taskItemId is held as a String, unlike the int id, so the two cannot be compared or used as
     * keys in the same way without a conversion.
     */
    private String taskItemId;
    private String taskDoc;
    /**
     * ImageCodeDataBean.setTaskDocState takes an int, so copying this value across with
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String taskDocState;
    private String jumpUrl;
    private String publishTime;
    private String taskDesc;

    /**
     * qrCodeUrl and jumpUrl are stored exactly as given; an empty string and null are both kept
     * unchanged.
     */
    private String qrCodeUrl;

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

    public String getOssList() {
        return ossList;
    }

    public String getPromoteWay() {
        return promoteWay;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getScanTotal() {
        return scanTotal;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTaskDoc() {
        return taskDoc;
    }

    public String getTaskDocState() {
        return taskDocState;
    }

    public String getTaskItemId() {
        return taskItemId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIsComplete() {
        return isComplete;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOssList(String ossList) {
        this.ossList = ossList;
    }

    public void setPromoteWay(String promoteWay) {
        this.promoteWay = promoteWay;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScanTotal(String scanTotal) {
        this.scanTotal = scanTotal;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setTaskDoc(String taskDoc) {
        this.taskDoc = taskDoc;
    }

    public void setTaskDocState(String taskDocState) {
        this.taskDocState = taskDocState;
    }

    public void setTaskItemId(String taskItemId) {
        this.taskItemId = taskItemId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
