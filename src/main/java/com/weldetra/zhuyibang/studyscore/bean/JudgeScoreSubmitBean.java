/*
 * Gathers a judge's score submission: user id, project id, appraise comment and a list of
 * JudgeScoreSubItemsSubmitBean entries holding item id and score. The ids are strings here, while
 * JudgeScoreSubItemsBean holds projectId as an int.
 */
package com.weldetra.zhuyibang.studyscore.bean;

import java.util.List;

public class JudgeScoreSubmitBean {

    private String userId;
    private String appraise;//评语
    private List<JudgeScoreSubItemsSubmitBean> items;
    private String projectId;

    public String getAppraise() {
        return appraise;
    }

    public List<JudgeScoreSubItemsSubmitBean> getItems() {
        return items;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public void setItems(List<JudgeScoreSubItemsSubmitBean> items) {
        this.items = items;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
