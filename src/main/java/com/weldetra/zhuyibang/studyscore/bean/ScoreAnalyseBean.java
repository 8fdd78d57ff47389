/*
 * Pairs an UnEvaluateScoreBean with a JudgeScoreSubmitBean so both travel as one object; both
 * references start null and are stored as given, so later changes to either object show through
 * the getters.
 */
package com.weldetra.zhuyibang.studyscore.bean;

public class ScoreAnalyseBean {

    private UnEvaluateScoreBean mUnEvaluateScoreBean;
    private JudgeScoreSubmitBean mJudgeScoreSubmitBean;
    public JudgeScoreSubmitBean getJudgeScoreSubmitBean() {
        return mJudgeScoreSubmitBean;
    }

    public UnEvaluateScoreBean getUnEvaluateScoreBean() {
        return mUnEvaluateScoreBean;
    }

    public void setJudgeScoreSubmitBean(JudgeScoreSubmitBean judgeScoreSubmitBean) {
        mJudgeScoreSubmitBean = judgeScoreSubmitBean;
    }

    public void setUnEvaluateScoreBean(UnEvaluateScoreBean unEvaluateScoreBean) {
        mUnEvaluateScoreBean = unEvaluateScoreBean;
    }
}
