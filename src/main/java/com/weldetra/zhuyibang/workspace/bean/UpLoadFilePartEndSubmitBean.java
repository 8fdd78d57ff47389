/*
 * Write-only request body: callers fill it through setters, and since it has no getters its values
 * are read only when it is serialized to JSON. Any setter that is never called leaves its field
 * null.
 */
package com.weldetra.zhuyibang.workspace.bean;

import java.util.List;

/**
 * Body of the end submission of a split upload (upload-file-part-end), sent as JSON.
 */
public class UpLoadFilePartEndSubmitBean {
    private String author;
    private String bizId;
    private String bizTag;
    private String fileName;
    private String isPublic;
    private String objectName;
    /**
     * size is text, so a byte count has to become a string before setSize; for example, 2048 is
     * passed as "2048".
     */
    private String size;
    private String uploadId;
    private List<UpLoadFilePartResultBean> partETageSuperList;

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setBizTag(String bizTag) {
        this.bizTag = bizTag;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    /**
     * The list reference is stored as passed, so later changes the caller makes to that list show
     * up in the body.
     */
    public void setPartETageSuperList(List<UpLoadFilePartResultBean> partETageSuperList) {
        this.partETageSuperList = partETageSuperList;
    }
}
