package com.weldetra.zhuyibang.workspace.bean;

/**
 * Reply to one uploaded piece (upload-file-part-start); the list of them goes back in the end submission.
 */
public class UpLoadFilePartResultBean {
    private String objectName;
    private String uploadId;
    private int partNumber;
    private String eTag;

    public String getObjectName() {
        return objectName;
    }

    public String getUploadId() {
        return uploadId;
    }
}
