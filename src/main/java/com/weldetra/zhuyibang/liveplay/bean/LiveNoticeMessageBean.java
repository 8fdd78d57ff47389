/*
 * Read-only holder of a notice: only getters exist, the start and end times stay as text, and
 * linkType is a plain int whose values are not defined here.
 */
package com.weldetra.zhuyibang.liveplay.bean;

/**
 * A notice attached to a live message (an exam or a link).
 */
public class LiveNoticeMessageBean {
    private int id;
    private String title;
    private int linkType;
    private String linkUrl;
    private String startTime;
    private String endTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

}
