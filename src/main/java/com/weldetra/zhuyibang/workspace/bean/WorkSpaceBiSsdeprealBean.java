/*
 * Holds one row of int audit and registration counters together with department, deadline,
 * sync-time and display strings, exposed only through getters and setters. It extends
 * WorkSpaceRootBean and sets the inherited itemType to 1 when constructed. That value is what
 * tells these rows apart from WorkSpaceModulesBean rows (itemType 2) when both are handled as
 * WorkSpaceRootBean.
 */
package com.weldetra.zhuyibang.workspace.bean;

public class WorkSpaceBiSsdeprealBean extends WorkSpaceRootBean{
    /**
     * These counters are primitive ints, so any counter the data never supplies reads 0 rather
     * than null. The setters take values as given, with no range or sign check.
     */
    private int id,auditCountAcc,auditCountAccPart,auditCountDay,auditCountMonth,regCountAcc,regCountAccPart,regCountDay,regCountMonth;
    /**
     * Unlike the salutation and module-code beans, these string getters have no empty-string
     * fallback, so an unset value comes back as null.
     */
    private String depNo,deadline,nameViewShow,syncTime,timeViewShow;

    /**
     * itemType is a public inherited field, so this default of 1 holds only until someone calls
     * setItemType or writes the field directly.
     */
    public WorkSpaceBiSsdeprealBean(){
        itemType = 1;
    }

    public int getAuditCountAcc() {
        return auditCountAcc;
    }

    public int getAuditCountAccPart() {
        return auditCountAccPart;
    }

    public int getAuditCountDay() {
        return auditCountDay;
    }

    public int getAuditCountMonth() {
        return auditCountMonth;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getDepNo() {
        return depNo;
    }

    public int getId() {
        return id;
    }

    public String getNameViewShow() {
        return nameViewShow;
    }

    public int getRegCountAcc() {
        return regCountAcc;
    }

    public int getRegCountAccPart() {
        return regCountAccPart;
    }

    public int getRegCountDay() {
        return regCountDay;
    }

    public int getRegCountMonth() {
        return regCountMonth;
    }

    public String getSyncTime() {
        return syncTime;
    }

    public String getTimeViewShow() {
        return timeViewShow;
    }

    public void setAuditCountAcc(int auditCountAcc) {
        this.auditCountAcc = auditCountAcc;
    }

    public void setAuditCountAccPart(int auditCountAccPart) {
        this.auditCountAccPart = auditCountAccPart;
    }

    public void setAuditCountDay(int auditCountDay) {
        this.auditCountDay = auditCountDay;
    }

    public void setAuditCountMonth(int auditCountMonth) {
        this.auditCountMonth = auditCountMonth;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setDepNo(String depNo) {
        this.depNo = depNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNameViewShow(String nameViewShow) {
        this.nameViewShow = nameViewShow;
    }

    public void setRegCountAcc(int regCountAcc) {
        this.regCountAcc = regCountAcc;
    }

    public void setRegCountAccPart(int regCountAccPart) {
        this.regCountAccPart = regCountAccPart;
    }

    public void setRegCountDay(int regCountDay) {
        this.regCountDay = regCountDay;
    }

    public void setRegCountMonth(int regCountMonth) {
        this.regCountMonth = regCountMonth;
    }

    public void setSyncTime(String syncTime) {
        this.syncTime = syncTime;
    }

    public void setTimeViewShow(String timeViewShow) {
        this.timeViewShow = timeViewShow;
    }
}
