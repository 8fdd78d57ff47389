/*
 * Describes a start image with image and jump URLs, a local file path, a hotDuration float and a
 * start and end time. The two times are kept as plain strings and never parsed here, so any format
 * check or comparison is left to the code that reads them.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

public class StartImagesBean {
    private String imageUrl;
    private String jumpUrl;
    private String  filePath;
    private float hotDuration;
   // 开始时间
   private String starTime;
   // 结束时间
   private String endTime;


    public String getEndTime() {
        return endTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public float getHotDuration() {
        return hotDuration;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * The start time is spelled starTime in both the field and its accessors.
     */
    public String getStarTime() {
        return starTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setHotDuration(float hotDuration) {
        this.hotDuration = hotDuration;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setStarTime(String starTime) {
        this.starTime = starTime;
    }
}
