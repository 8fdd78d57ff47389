/*
 * Pairs one play URL with a type string; both are stored as given and read null until set, with no
 * check between them.
 */
package com.weldetra.zhuyibang.dorteNo.bean;

public class MeetingLiveUrlBean {
    private String playUrl;
    private String type;

    public String getPlayUrl() {
        return playUrl;
    }

    public String getType() {
        return type;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setType(String type) {
        this.type = type;
    }
}
