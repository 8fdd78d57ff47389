/*
 * Read-only submission record parsed from server JSON; workFiles is null, not empty, when the
 * reply carries no file list, so check it before iterating.
 */
package com.weldetra.zhuyibang.workspace.bean;

import java.util.List;

/**
 * A saved homework submission (exam-train-work-submit/recod).
 */
public class StudyParkTrainWorkRecordBean {
    private String submitDesc;
    private List<StudyParkTrainWorkRecordFileBean> workFiles;

    public String getSubmitDesc() {
        return submitDesc;
    }

    public List<StudyParkTrainWorkRecordFileBean> getWorkFiles() {
        return workFiles;
    }
}
