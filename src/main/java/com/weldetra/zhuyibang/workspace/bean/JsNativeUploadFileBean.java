/*
 * Read-only set of picker and upload switches filled from the page's JSON. Each getter hands back
 * the raw value, so the meaning of each number is decided by the code that reads it, and a switch
 * the page omits reads as 0.
 */
package com.weldetra.zhuyibang.workspace.bean;

/**
 * Native upload options the H5 page sends (JSON from the page).
 */
public class JsNativeUploadFileBean {
    private int acceptImg;
    private int acceptVideo;
    private int selectImg;
    private int selectVideo;
    private int maxRecordTime;
    private int multipleImageCount;
    private int selectFile;
    private int fileMultipleCount;
    /**
     * isPublic is the only text option here, so it is null rather than 0 when absent and must be
     * compared as a string.
     */
    private String isPublic;
    private int isAddWatermark;

    public int getAcceptImg() {
        return acceptImg;
    }

    public int getAcceptVideo() {
        return acceptVideo;
    }

    public int getSelectImg() {
        return selectImg;
    }

    public int getSelectVideo() {
        return selectVideo;
    }

    public int getMaxRecordTime() {
        return maxRecordTime;
    }

    public int getMultipleImageCount() {
        return multipleImageCount;
    }

    public int getSelectFile() {
        return selectFile;
    }

    public int getFileMultipleCount() {
        return fileMultipleCount;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public int getIsAddWatermark() {
        return isAddWatermark;
    }
}
