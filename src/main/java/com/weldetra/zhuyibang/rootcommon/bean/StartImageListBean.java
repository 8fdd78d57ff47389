/*
 * Describes one start image entry: a resource id, image and jump URLs, a type code, a local file
 * path and a hotDuration float. Every setter stores its argument unchanged, and unset fields keep
 * Java defaults: null for the strings, 0 for the int and float fields.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

public class StartImageListBean {
    private int resourceId;
    private String imageUrl;
    private String jumpUrl;
    private int typeImage;
    private String  filePath;
    private float hotDuration;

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

    public int getResourceId() {
        return resourceId;
    }

    public int getTypeImage() {
        return typeImage;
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

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setTypeImage(int typeImage) {
        this.typeImage = typeImage;
    }
}
