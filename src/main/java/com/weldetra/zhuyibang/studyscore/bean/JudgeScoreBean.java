/*
 * Groups one scoring module of a judge's form: its type code, module title, scored sub-items, a
 * student info bean and a remark bean. Accessor names differ from field names:
 * getJudgeScoreTypeBean returns the module string and getJudgeScoreSubItemsBeans returns items, so
 * renaming a field must keep each pair aligned.
 */
package com.weldetra.zhuyibang.studyscore.bean;

import java.util.List;

public class JudgeScoreBean {
    private int appItemsType;//public	//int	{}	评分项目类型  1：A级   2：B级  3：C级
    /**
     * Read and written through getJudgeScoreDeptBean and setJudgeScoreDeptBean, which take and
     * return this ExamStudentInfoBean type.
     */
    private ExamStudentInfoBean mJudgeScoreDeptBean;
    private String module;//public	string	{}	评分项目名称（相当于第一级标题）
    private List<JudgeScoreSubItemsBean> items;
    private JudgeScoreRemarkBean mJudgeScoreRemarkBean;

    public int getAppItemsType() {
        return appItemsType;
    }

    public ExamStudentInfoBean getJudgeScoreDeptBean() {
        return mJudgeScoreDeptBean;
    }

    public JudgeScoreRemarkBean getJudgeScoreRemarkBean() {
        return mJudgeScoreRemarkBean;
    }

    public List<JudgeScoreSubItemsBean> getJudgeScoreSubItemsBeans() {
        return items;
    }

    /**
     * Returns the module title as a String, not a JudgeScoreTypeBean object.
     */
    public String getJudgeScoreTypeBean() {
        return module;
    }

    public void setAppItemsType(int appItemsType) {
        this.appItemsType = appItemsType;
    }

    public void setJudgeScoreDeptBean(ExamStudentInfoBean judgeScoreDeptBean) {
        mJudgeScoreDeptBean = judgeScoreDeptBean;
    }

    public void setJudgeScoreRemarkBean(JudgeScoreRemarkBean judgeScoreRemarkBean) {
        mJudgeScoreRemarkBean = judgeScoreRemarkBean;
    }

    public void setJudgeScoreSubItemsBeans(List<JudgeScoreSubItemsBean> items) {
        this.items = items;
    }

    public void setJudgeScoreTypeBean(String judgeScoreTypeBean) {
        module = judgeScoreTypeBean;
    }
}
