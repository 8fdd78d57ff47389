/*
 * Plain holder of one live comment's id, name and text; only name and content have setters, so id
 * keeps whatever value it was filled with.
 */
package com.weldetra.zhuyibang.dorteNo.bean;

/**
 * One comment of a live.
 */
public class MeetingLiveCommentsBean {
    private int id;
    private String name;
    private String content;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
