package com.weldetra.zhuyibang.studyscore.bean;

/**
 * The JSON segment of a scoring QR code (zyb://app/ui-app-score/score-access-userinfo/json/{...}):
 * the project to score and the user being assessed.
 */
public class ScoreScanParamsBean {
    private String projectId;//考核项目id
    private String userId;//被考核人id

    public String getProjectId() {
        return projectId;
    }

    public String getUserId() {
        return userId;
    }
}
