/*
 * Forms the top level of a detailed score result: an overall finalScore, jury total and appraisal
 * string lists, a secondaryCause string and a list of per-module JudgeScoreDetailBean entries that
 * carry the same kinds of fields. Nothing here sums or copies between root and modules, so the
 * root's finalScore is whatever was set, not a total of the modules.
 */
package com.weldetra.zhuyibang.studyscore.bean;

import java.util.List;

/**
 *我的成绩
 */
public class JudgeScoreDetailRootBean {
    private double finalScore;
    /**
     * Stored by reference and null until set; an empty list and a missing one are different states
     * for a reader.
     */
    private List<JudgeScoreDetailBean> assessItemDataDetailList;
    private List<String> jutyTotalScoreList;
    private List<String> juryAppraiseList;
    private String secondaryCause;

    public List<JudgeScoreDetailBean> getAssessItemDataDetailList() {
        return assessItemDataDetailList;
    }

    public double getFinalScore() {
        return finalScore;
    }

    public List<String> getJuryAppraiseList() {
        return juryAppraiseList;
    }

    public List<String> getJutyTotalScoreList() {
        return jutyTotalScoreList;
    }

    public String getSecondaryCause() {
        return secondaryCause;
    }

    public void setAssessItemDataDetailList(List<JudgeScoreDetailBean> assessItemDataDetailList) {
        this.assessItemDataDetailList = assessItemDataDetailList;
    }

    public void setFinalScore(double finalScore) {
        this.finalScore = finalScore;
    }

    public void setJuryAppraiseList(List<String> juryAppraiseList) {
        this.juryAppraiseList = juryAppraiseList;
    }

    public void setJutyTotalScoreList(List<String> jutyTotalScoreList) {
        this.jutyTotalScoreList = jutyTotalScoreList;
    }

    public void setSecondaryCause(String secondaryCause) {
        this.secondaryCause = secondaryCause;
    }
}
