package com.weldetra.zhuyibang.rootcommon.bean;

/**
 * An uploaded picture as the server lists it: its id, oss id and URL.
 */
public class ImagePicBean {
    private int id;
    private String ossId;
    private String url;

    public int getId() {
        return id;
    }

    public String getOssId() {
        return ossId;
    }

    public String getUrl() {
        return url;
    }
}
