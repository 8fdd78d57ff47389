/*
 * Holds one sign-in record for an activity as plain fields with getters and setters and no
 * behaviour. Values pass through unchanged: setters do no checking and getters return what was
 * stored, with 0, 0.0, false or null before a setter runs. The activityId and personId ints refer
 * to an activity and a person, and nothing here checks that they match anything.
 */
package com.weldetra.zhuyibang.dorteNo.bean;

/**
 * 活动签到记录
 */
public class MeetingActivitiesSignRecordBean {
    private int activityId;
    /**
     * address, province, city, district and positionName are independent strings; none is built
     * from another here, so they can disagree.
     */
    private String address;
    private int author;
    private String city;
    private String created;
    /**
     * Kept as given with no unit or rounding; it is not derived from lat and lng in this class, so
     * the two can disagree if set separately.
     */
    private double distance;
    private String district;
    private int editor;
    private int id;
    private boolean isDeleted;
    /**
     * Latitude and longitude are doubles with no range check; an unset pair reads 0.0, 0.0, which
     * is a valid coordinate and cannot be told apart from a real position there.
     */
    private double lat;
    private double lng;
    private String modified;
    private int personId;
    private String positionName;
    private String province;
    private String signTime;
    /**
     * An int status, unlike the boolean status in the activity bean; its values are not
     * constrained here.
     */
    private int status;
    private String uuid;

    public int getActivityId() {
        return activityId;
    }

    public String getAddress() {
        return address;
    }

    public int getAuthor() {
        return author;
    }

    public String getCity() {
        return city;
    }

    public String getCreated() {
        return created;
    }

    public double getDistance() {
        return distance;
    }

    public String getDistrict() {
        return district;
    }

    public int getEditor() {
        return editor;
    }

    public int getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getModified() {
        return modified;
    }

    public int getPersonId() {
        return personId;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getProvince() {
        return province;
    }

    public String getSignTime() {
        return signTime;
    }

    public int getStatus() {
        return status;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEditor(int editor) {
        this.editor = editor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
