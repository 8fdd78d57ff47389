/*
 * Holds one step-count record as plain fields with a getter and setter for each, and no logic
 * beyond storing and returning values. Nothing is checked or derived: each setter stores its
 * argument as given and the matching getter returns it, so fields that were never set read as 0,
 * 0L or null.
 */
package com.weldetra.zhuyibang.mineStep.bean;

public class EveryStepsListBean {

    private int allSteps;
    private int currentDaySteps;
    private int deptId;
    private int deptRanking;
    private int id;
    private int pace;
    /**
     * Both dates are kept as strings with no parsing or format check, so callers must agree on the
     * format among themselves.
     */
    private String sportDate;
    private String statisticalDate;
    /**
     * Kept as a long, unlike the int fields, so values beyond the int range fit without
     * truncation; it reads 0 until set.
     */
    private long updateStepsTime;
    private int userId;
    private String userName;

    public int getAllSteps() {
        return allSteps;
    }

    public int getCurrentDaySteps() {
        return currentDaySteps;
    }

    public int getDeptId() {
        return deptId;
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

    public String getSportDate() {
        return sportDate;
    }

    public String getStatisticalDate() {
        return statisticalDate;
    }

    public long getUpdateStepsTime() {
        return updateStepsTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAllSteps(int allSteps) {
        this.allSteps = allSteps;
    }

    public void setCurrentDaySteps(int currentDaySteps) {
        this.currentDaySteps = currentDaySteps;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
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

    public void setSportDate(String sportDate) {
        this.sportDate = sportDate;
    }

    public void setStatisticalDate(String statisticalDate) {
        this.statisticalDate = statisticalDate;
    }

    public void setUpdateStepsTime(long updateStepsTime) {
        this.updateStepsTime = updateStepsTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
