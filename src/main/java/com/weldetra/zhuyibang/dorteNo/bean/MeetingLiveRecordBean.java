/*
 * Holds one live broadcast record as plain fields with getters and setters. Most getters return
 * the stored value as is, but the title, anchor position and organisation getters use
 * TextUtils.isEmpty to turn null or empty into an empty string, so display code can use them
 * without null checks while other string getters may still return null. Setters store values
 * unchanged, so those three fields themselves can still hold null.
 */
package com.weldetra.zhuyibang.dorteNo.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MeetingLiveRecordBean {
    private String address;
    private String anchorHeadImg;
    private String anchorId;
    private String anchorName;
    private String anchorPosition;//主播职务，需要check是否为空
    private String appId;
    private String author;
    private String backImg;
    private String commentAudit;
    private String comments;
    private String coverImg;
    private String created;
    private String editor;
    private String endTime;
    private String fullName;
    /**
     * id is an int reading 0 until set, while anchorId, appId, typeId and streamId are strings.
     */
    private int id;
    /**
     * Unlike the boolean flags in the sibling beans, isDeleted here is a String, as are author,
     * editor and isRange; their allowed values are not checked.
     */
    private String isDeleted;
    private String isRange;
    private String key;//直播key
    /**
     * Lists are stored and returned by reference with no copy and stay null until set; callers
     * iterating them must check for null.
     */
    private List<LiveFileBean> liveAnnexList;//直播附件
    private String liveRange;
    /**
     * liveStatus is a String while status is a separate int; neither is derived from the other
     * here, so they can disagree.
     */
    private String liveStatus;
    private String liveTypeName;
    private String modified;
    private String moduleName;
    private String orgName;//主播所属单位，需要check是否为空
    private List<MeetingLiveUrlBean> playUrlList;
    /**
     * A boolean read through isPublishStatus; its default false is also its value before the field
     * is set.
     */
    private boolean publishStatus;
    /**
     * Stored independently of isShare; nothing here clears it when sharing is off.
     */
    private String shareLink;
    private String startTime;
    private int status;
    private String streamId;
    private String synopsis;
    private String title;//直播主题，需要check是否为空
    private String typeId;
    private String uuid;
    private String videoUrl;
    /**
     * Declared as ArrayList rather than List, so the setter only accepts an ArrayList and the
     * getter exposes the concrete type; it is kept apart from the single videoUrl string.
     */
    private ArrayList<String> videoUrlList;
    /**
     * Read through isShare and written through setShare, which drop the is prefix of the field
     * name.
     */
    private boolean isShare;//是否能分享
    /**
     * An int with no bound check; reads 0 until set.
     */
    private int views;//流量访问值

    public String getAddress() {
        return address;
    }

    public String getAnchorHeadImg() {
        return anchorHeadImg;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAnchorPosition() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both come back as
        // ""; a string of spaces is not empty and is returned unchanged.
        return TextUtils.isEmpty(anchorPosition)?"":anchorPosition;
    }

    public String getAppId() {
        return appId;
    }

    public String getAuthor() {
        return author;
    }

    public String getBackImg() {
        return backImg;
    }

    public String getCommentAudit() {
        return commentAudit;
    }

    public String getComments() {
        return comments;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreated() {
        return created;
    }

    public String getEditor() {
        return editor;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFullName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getIsRange() {
        return isRange;
    }

    public String getKey() {
        return key;
    }

    public List<LiveFileBean> getLiveAnnexList() {
        return liveAnnexList;
    }

    public String getLiveRange() {
        return liveRange;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getLiveTypeName() {
        return liveTypeName;
    }

    public String getModified() {
        return modified;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getOrgName() {
        // Same null-to-empty rule as getAnchorPosition: null gives "", while "Dept" gives "Dept".
        return TextUtils.isEmpty(orgName)?"":orgName;
    }

    public List<MeetingLiveUrlBean> getPlayUrlList() {
        return playUrlList;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getTitle() {
        // Same rule again, so setTitle(null) followed by getTitle() returns "" rather than null.
        return TextUtils.isEmpty(title)?"":title;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVideoUrl() {
        // Unlike the title, this getter applies no empty check and returns null if no URL was set.
        return videoUrl;
    }

    public ArrayList<String> getVideoUrlList() {
        return videoUrlList;
    }

    public int getViews() {
        return views;
    }

    public boolean isPublishStatus() {
        return publishStatus;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAnchorHeadImg(String anchorHeadImg) {
        this.anchorHeadImg = anchorHeadImg;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAnchorPosition(String anchorPosition) {
        this.anchorPosition = anchorPosition;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public void setCommentAudit(String commentAudit) {
        this.commentAudit = commentAudit;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsRange(String isRange) {
        this.isRange = isRange;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLiveAnnexList(List<LiveFileBean> liveAnnexList) {
        this.liveAnnexList = liveAnnexList;
    }

    public void setLiveRange(String liveRange) {
        this.liveRange = liveRange;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveTypeName(String liveTypeName) {
        this.liveTypeName = liveTypeName;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setOrgName(String orgName) {
        // Stores the raw value, null included; only getOrgName maps it to an empty string.
        this.orgName = orgName;
    }

    public void setPlayUrlList(List<MeetingLiveUrlBean> playUrlList) {
        this.playUrlList = playUrlList;
    }

    public void setPublishStatus(boolean publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoUrlList(ArrayList<String> videoUrlList) {
        this.videoUrlList = videoUrlList;
    }

    public void setViews(int views) {
        this.views = views;
    }
}
