/*
 * Holds a set of ranking fields for one user together with a list of SportSepsDeptNumberBean
 * entries, as plain fields with getters and setters and no logic. Its scalar fields match those of
 * the entry type except headImage, which exists only on the entries.
 */
package com.weldetra.zhuyibang.mineStep.bean;

import java.util.List;

/**
 * 描述:各个科室排名
 */
public class SportSepsDeptNumberRootBean {
    private String deptName;
    private int deptRanking;
    private int id;
    private int pace;
    private String positionName;
    private String statisticalDate;
    private int userId;
    private String userName;
    /**
     * Null until setUserPaceDeptVOList is called, so callers must check it before iterating.
     */
    private List<SportSepsDeptNumberBean> userPaceDeptVOList;

    public String getDeptName() {
        return deptName;
    }

    public int getDeptRanking() {
        return deptRanking;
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

    /**
     * Returns the stored list reference itself, so changes a caller makes to it are seen by this
     * object and by anyone else holding it.
     */
    public List<SportSepsDeptNumberBean> getUserPaceDeptVOList() {
        return userPaceDeptVOList;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeptRanking(int deptRanking) {
        this.deptRanking = deptRanking;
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

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up here.
     */
    public void setUserPaceDeptVOList(List<SportSepsDeptNumberBean> userPaceDeptVOList) {
        this.userPaceDeptVOList = userPaceDeptVOList;
    }
}
