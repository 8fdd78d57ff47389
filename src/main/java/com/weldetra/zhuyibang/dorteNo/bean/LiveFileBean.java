package com.weldetra.zhuyibang.dorteNo.bean;

/**
 * A file attached to a live.
 */
public class LiveFileBean {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

}
