/*
 * Read-only lesson entry parsed from server JSON; a missing key leaves its string null or studyNum
 * at 0.
 */
package com.weldetra.zhuyibang.workspace.bean;

/**
 * A recommended lesson (lesson/get-lesson).
 */
public class StudyParkRecommendLessonBean {
    private String title;
    private int studyNum;
    private String path;

    public String getTitle() {
        return title;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public String getPath() {
        return path;
    }
}
