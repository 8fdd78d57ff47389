/*
 * Plain holder of a live's like and view counts as ints, both readable and writable in place.
 */
package com.weldetra.zhuyibang.dorteNo.bean;

/**
 * Like and view counts of a live.
 */
public class MeetingLiveLikesBean {
    private int likes;
    private int views;

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

}
