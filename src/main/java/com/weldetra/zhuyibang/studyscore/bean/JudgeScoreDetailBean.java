/*
 * Holds one scoring module of a finished result: type code, module title, final score, secondary
 * cause text, scored sub-items, and two string lists of jury totals and jury appraisals. It is the
 * element type of JudgeScoreDetailRootBean's assessItemDataDetailList and repeats the root's
 * finalScore, secondaryCause and jury lists at module level.
 */
package com.weldetra.zhuyibang.studyscore.bean;

import java.util.List;

public class JudgeScoreDetailBean {
    private int appItemsType;//public	//int	{}	评分项目类型  1：A级   2：B级  3：C级
    /**
     * A primitive double, so a missing value reads 0.0 and cannot be told apart from a real zero.
     */
    private double finalScore;//public	number	{}	综合项目总成绩
    private String module;//public	string	{}	评分项目名称（相当于第一级标题）
    private String secondaryCause;
    private List<JudgeScoreSubItemsBean> items;
    /**
     * jutyTotalScoreList and juryAppraiseList are separate fields; nothing here keeps their
     * lengths or order matched.
     */
    private List<String> jutyTotalScoreList;
    private List<String> juryAppraiseList;

    public int getAppItemsType() {
        return appItemsType;
    }

    public double getFinalScore() {
        return finalScore;
    }

    public List<JudgeScoreSubItemsBean> getItems() {
        return items;
    }

    public List<String> getJuryAppraiseList() {
        return juryAppraiseList;
    }

    public List<String> getJutyTotalScoreList() {
        return jutyTotalScoreList;
    }

    public String getModule() {
        return module;
    }

    public String getSecondaryCause() {
        return secondaryCause;
    }

    public void setAppItemsType(int appItemsType) {
        this.appItemsType = appItemsType;
    }

    public void setFinalScore(double finalScore) {
        this.finalScore = finalScore;
    }

    public void setItems(List<JudgeScoreSubItemsBean> items) {
        this.items = items;
    }

    public void setJuryAppraiseList(List<String> juryAppraiseList) {
        this.juryAppraiseList = juryAppraiseList;
    }

    public void setJutyTotalScoreList(List<String> jutyTotalScoreList) {
        this.jutyTotalScoreList = jutyTotalScoreList;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSecondaryCause(String secondaryCause) {
        this.secondaryCause = secondaryCause;
    }
}
