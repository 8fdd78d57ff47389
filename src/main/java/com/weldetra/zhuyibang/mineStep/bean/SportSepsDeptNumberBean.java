/*
 * Carries one person's entry in a department ranking as plain fields with getters and setters. No
 * value is validated or computed, so unset fields read as 0 or null. SportSepsDeptNumberRootBean
 * holds a list of these entries.
 */
package com.weldetra.zhuyibang.mineStep.bean;

/**
 * 描述:各个科室排名
 */
public class SportSepsDeptNumberBean {
    private String deptName;
    private int deptRanking;
    /**
     * Only list entries carry headImage; the root bean has no such field.
     */
    private String headImage;
    private int id;
    /**
     * pace and deptRanking are plain ints stored as given; nothing here keeps the ranking
     * consistent with the pace values.
     */
    private int pace;
    private String positionName;
    /**
     * Kept as an unparsed string; no date format is enforced.
     */
    private String statisticalDate;
    private int userId;
    private String userName;

    public String getDeptName() {
        return deptName;
    }

    public int getDeptRanking() {
        return deptRanking;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getId() {
        return id;
    }

    public int getPace() {
        return pace;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getStatisticalDate() {
        return statisticalDate;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeptRanking(int deptRanking) {
        this.deptRanking = deptRanking;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setStatisticalDate(String statisticalDate) {
        this.statisticalDate = statisticalDate;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
