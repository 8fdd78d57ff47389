/*
 * Forms the top level of a judge's score form: an appraise text, a total score and a list of
 * JudgeScoreBean modules, each with its own sub-items. totalScore is only stored; no code here
 * adds up the modules' item scores to produce it.
 */
package com.weldetra.zhuyibang.studyscore.bean;

import java.util.List;

/**
 *我的成绩
 */
public class JudgeScoreRootBean {
    private String appraise;
    private List<JudgeScoreBean> assessItems;
    private double totalScore;

    public String getAppraise() {
        return appraise;
    }

    public List<JudgeScoreBean> getAssessItems() {
        return assessItems;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public void setAssessItems(List<JudgeScoreBean> assessItems) {
        this.assessItems = assessItems;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }
}
