/*
 * Holds a judge's remark text and an overall score as the remark part attached to a
 * JudgeScoreBean; allScore reads 0.0 until set.
 */
package com.weldetra.zhuyibang.studyscore.bean;

public class JudgeScoreRemarkBean {

    private String judgeRemark;
    private double allScore;

    public double getAllScore() {
        return allScore;
    }

    public String getJudgeRemark() {
        return judgeRemark;
    }

    public void setAllScore(double allScore) {
        this.allScore = allScore;
    }

    public void setJudgeRemark(String judgeRemark) {
        this.judgeRemark = judgeRemark;
    }
}
