package com.weldetra.zhuyibang.workspace.bean;

/**
 * Homework the H5 page hands to StudyParkSubmitWorkAct (JSON from the page).
 */
public class JsStudyParkSubmitWorkBean {
    private int id;
    private String trainId;
    private String workId;
    private int userId;

    public int getId() {
        return id;
    }

    public String getTrainId() {
        return trainId;
    }

    public String getWorkId() {
        return workId;
    }

    public int getUserId() {
        return userId;
    }
}
