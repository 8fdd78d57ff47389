/*
 * Holds one scored item within a module: its code, name, standard, maximum and average scores, the
 * entered score, jury scores and ids linking it to an item and project. The entered score lives in
 * the string field value, read raw by getItemScoreS or parsed to a double by getCurrentScoreD,
 * while avgScore and maxScore pass through StringUtils.strSubmitZero on every read. avgScore and
 * juryScoreList have no setters in this class.
 */
package com.weldetra.zhuyibang.studyscore.bean;

import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;

import java.util.List;

public class JudgeScoreSubItemsBean {
    private String item;//	string	{}	评分项目 A1
    private String avgScore;//	string	{}	平均分
    private String maxScore;//	string	{}	单项赋分
    private String name;//	string	{}	评分内容
    private String standard;//	string	{}	评分标准
    private String value;//	string	{}	评分(保存时填入此字段)
    private List<String> juryScoreList;
    private int itemId;
    private String module;//public	string	{}	评分项目名称（相当于第一级标题）
    private int projectId;
    /**
     * itemScore is a separate double with its own accessors; writing value through setItemScoreS
     * does not change it, and setItemScore does not change value.
     */
    private double itemScore;
    private boolean iRefcous;

    public String getAvgScore() {
        // The raw string is never returned; the result is whatever StringUtils.strSubmitZero makes
        // of it, null included.
        return StringUtils.strSubmitZero(avgScore);
    }

    public double getCurrentScoreD() {
        // Parses value with StringUtils.strParseToDouble, passing 1 as its second argument; what
        // comes back for a null or non-numeric value is decided by that helper.
        return StringUtils.strParseToDouble(value, 1);
    }

    public String getItem() {
        return item;
    }

    public int getItemId() {
        return itemId;
    }

    public double getItemScore() {
        return itemScore;
    }

    /**
     * Returns value, the entered score string, not the itemScore double.
     */
    public String getItemScoreS() {
        return value;
    }

    public List<String> getJuryScoreList() {
        return juryScoreList;
    }

    public String getMaxScore() {
        // Same handling as getAvgScore: maxScore is always passed through
        // StringUtils.strSubmitZero before it is returned.
        return StringUtils.strSubmitZero(maxScore);
    }

    public String getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getStandard() {
        return standard;
    }

    public boolean isiRefcous() {
        return iRefcous;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemScore(double itemScore) {
        this.itemScore = itemScore;
    }

    /**
     * Writes value, so this is the setter paired with getItemScoreS and getCurrentScoreD.
     */
    public void setItemScoreS(String itemScore) {
        this.value = itemScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public void setiRefcous(boolean iRefcous) {
        this.iRefcous = iRefcous;
    }
}
