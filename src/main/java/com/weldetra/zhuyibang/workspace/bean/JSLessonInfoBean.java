/*
 * Read-only carrier of one lesson's playback and progress values. It has no setters, so its fields
 * are filled only by parsing the page's JSON, and each getter returns its field as stored. A key
 * the page leaves out stays null for the String fields and 0 for the int fields, so callers must
 * treat those values as absent.
 */
package com.weldetra.zhuyibang.workspace.bean;

/**
 * Lesson the H5 page hands to playTimesVideo / the out-video link (JSON from the page).
 */
public class JSLessonInfoBean {
    private String refType;
    private String url;
    private int lessonId;
    private int lessonChapterId;
    private int studyTime;
    private int haveStudyTime;
    private int hisBrowse;
    private String playAuth;
    private String videoId;
    private String coverURL;
    private String filename;

    public String getRefType() {
        return refType;
    }

    public String getUrl() {
        return url;
    }

    public int getLessonId() {
        return lessonId;
    }

    public int getLessonChapterId() {
        return lessonChapterId;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public int getHaveStudyTime() {
        return haveStudyTime;
    }

    public int getHisBrowse() {
        return hisBrowse;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public String getFilename() {
        return filename;
    }
}
