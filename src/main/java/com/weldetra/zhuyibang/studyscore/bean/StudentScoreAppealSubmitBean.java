/*
 * Gathers a student's score appeal for submission: the reason text, the project id as a string and
 * a list of gids strings. All three start null, and the list is stored by reference as given.
 */
package com.weldetra.zhuyibang.studyscore.bean;

import java.util.List;

public class StudentScoreAppealSubmitBean {
    private String appealReason;//申诉理由
    private String projectId;
    private List<String> gids;

    public String getAppealReason() {
        return appealReason;
    }

    public List<String> getGids() {
        return gids;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setAppealReason(String appealReason) {
        this.appealReason = appealReason;
    }

    public void setGids(List<String> gids) {
        this.gids = gids;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
