/*
 * Holds one sign-in activity's data as plain fields with paired getters and setters and no logic
 * of its own. Each setter stores its argument unchanged and each getter returns the stored value,
 * so nothing is validated, parsed or defaulted here. Before any setter runs, numeric fields read
 * 0, booleans false and references null, so callers must handle null lists and strings.
 */
package com.weldetra.zhuyibang.dorteNo.bean;

import java.util.List;

/**
 * 活动签到
 */

public class DorteNoBean {
    /**
     * The list reference is kept as given: the getter hands back the same object, so changes made
     * to it through any holder are seen by all others, and it stays null until set.
     */
    private List<MeetingAcitivitiesSigAddressBean> activityPositionVOList;

    /**
     * Stored as an int, not a boolean, so the meaning of values other than 0 and 1 is left to
     * callers; it reads 0 until set.
     */
    private int attendance;//是否参与签到
    private int author;
    /**
     * The time fields (created, modified, startTime, endTime, signTime) are raw strings; no format
     * is checked and no order between start and end is enforced.
     */
    private String created;
    private int editor;
    private String endTime;
    private int id;
    private String img;
    /**
     * Read through isIsDeleted and written through setIsDeleted, so the accessor names carry the
     * field name with its is prefix.
     */
    private boolean isDeleted;
    private String modified;
    private String nearestPosition;//距离最近的地址
    private String oneImg;
    private int personId;
    /**
     * A double with no unit or sign check; 0.0 is also what it holds before setRadius is called,
     * so an unset radius cannot be told from a zero one.
     */
    private double radius;//半径
    private String signResult;//已参与的签到结果
    private String signTime;
    private String startTime;
    private boolean status;
    private String synopsis;
    private String title;
    private String userId;
    private String uuid;

    public List<MeetingAcitivitiesSigAddressBean> getActivityPositionVOList() {
        return activityPositionVOList;
    }

    public int getAttendance() {
        return attendance;
    }

    public int getAuthor() {
        return author;
    }

    public String getCreated() {
        return created;
    }

    public int getEditor() {
        return editor;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getModified() {
        return modified;
    }

    public String getNearestPosition() {
        return nearestPosition;
    }

    public String getOneImg() {
        return oneImg;
    }

    public int getPersonId() {
        return personId;
    }

    public double getRadius() {
        return radius;
    }

    public String getSignResult() {
        return signResult;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isIsDeleted() {
        return isDeleted;
    }

    public boolean isStatus() {
        return status;
    }

    public void setActivityPositionVOList(List<MeetingAcitivitiesSigAddressBean> activityPositionVOList) {
        this.activityPositionVOList = activityPositionVOList;
    }

    public void setAttendance(int attendance) {
        this.attendance = attendance;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setEditor(int editor) {
        this.editor = editor;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setNearestPosition(String nearestPosition) {
        this.nearestPosition = nearestPosition;
    }

    public void setOneImg(String oneImg) {
        this.oneImg = oneImg;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setSignResult(String signResult) {
        this.signResult = signResult;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
