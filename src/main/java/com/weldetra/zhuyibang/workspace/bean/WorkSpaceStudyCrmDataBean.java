/*
 * Holds one product's study and sales figures: int saleType, studyType and pid, plus thirteen
 * string fields. Ten of those strings, the count, credit and minutes values, are returned through
 * StringUtils.strSubmitZero on every read, while code, interfaceDesc and pname are returned raw.
 * The setters store text unchanged, so the conversion happens only on the way out and repeats on
 * each getter call.
 */
package com.weldetra.zhuyibang.workspace.bean;

import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;

public class WorkSpaceStudyCrmDataBean {
    /**
     * These are primitive ints, so an unset saleType, studyType or pid reads 0.
     */
    private int saleType,studyType,pid;
    /**
     * Numeric-looking values are kept as strings, so the stored text is exactly what was set; any
     * normalising is left to the getters.
     */
    private String interfaceDesc,code,salesCountGather,monthCredit,quarterCredit,todayMinutes,salesCountTodayGather,monthMinutes,quarterMinutes,
            pname,npCountTodayGather,npCountGather,todayCredit;



    public String getCode() {
        // code, interfaceDesc and pname have no fallback and may return null.
        return code;
    }

    public String getInterfaceDesc() {
        return interfaceDesc;
    }

    public String getMonthCredit() {
        // Passes the raw field, possibly null, to strSubmitZero. The other nine value getters
        // follow the same pattern, so a change to that helper affects all ten at once.
        return StringUtils.strSubmitZero(monthCredit);
    }

    public String getMonthMinutes() {
        return StringUtils.strSubmitZero(monthMinutes);
    }

    public String getNpCountGather() {
        return StringUtils.strSubmitZero(npCountGather);
    }

    public String getNpCountTodayGather() {
        return StringUtils.strSubmitZero(npCountTodayGather);
    }

    public int getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public String getQuarterCredit() {
        return StringUtils.strSubmitZero(quarterCredit);
    }

    public String getQuarterMinutes() {
        return StringUtils.strSubmitZero(quarterMinutes);
    }

    public int getSaleType() {
        return saleType;
    }

    public String getSalesCountGather() {
        return StringUtils.strSubmitZero(salesCountGather);
    }

    public String getSalesCountTodayGather() {
        return StringUtils.strSubmitZero(salesCountTodayGather);
    }

    public int getStudyType() {
        return studyType;
    }

    public String getTodayCredit() {
        return StringUtils.strSubmitZero(todayCredit);
    }

    public String getTodayMinutes() {
        return StringUtils.strSubmitZero(todayMinutes);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInterfaceDesc(String interfaceDesc) {
        this.interfaceDesc = interfaceDesc;
    }

    public void setMonthCredit(String monthCredit) {
        // Setters assign without parsing or validation, so any string, including null or
        // non-numeric text, is accepted here and reaches strSubmitZero only when read.
        this.monthCredit = monthCredit;
    }

    public void setMonthMinutes(String monthMinutes) {
        this.monthMinutes = monthMinutes;
    }

    public void setNpCountGather(String npCountGather) {
        this.npCountGather = npCountGather;
    }

    public void setNpCountTodayGather(String npCountTodayGather) {
        this.npCountTodayGather = npCountTodayGather;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setQuarterCredit(String quarterCredit) {
        this.quarterCredit = quarterCredit;
    }

    public void setQuarterMinutes(String quarterMinutes) {
        this.quarterMinutes = quarterMinutes;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public void setSalesCountGather(String salesCountGather) {
        this.salesCountGather = salesCountGather;
    }

    public void setSalesCountTodayGather(String salesCountTodayGather) {
        this.salesCountTodayGather = salesCountTodayGather;
    }

    public void setStudyType(int studyType) {
        this.studyType = studyType;
    }

    public void setTodayCredit(String todayCredit) {
        this.todayCredit = todayCredit;
    }

    public void setTodayMinutes(String todayMinutes) {
        this.todayMinutes = todayMinutes;
    }
}
