package com.weldetra.zhuyibang.studyscore.bean;

/**
 * One sub-project of a combined score: its name, average score and weight text.
 */
public class SynthesizeScoreProgramBean {
    private int projectId;//子项目id
    private String synSubprojectName;//子项目名称
    private String avgScore;//平均分
    private String scorePercentStr;//占比，如"40%"

    public int getProjectId() {
        return projectId;
    }

    public String getSynSubprojectName() {
        return synSubprojectName;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public String getScorePercentStr() {
        return scorePercentStr;
    }
}
