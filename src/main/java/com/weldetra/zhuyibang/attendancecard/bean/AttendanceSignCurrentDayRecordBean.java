/*
 * Holds one person's sign-in data for a single day, namely name, number, date, total mileage and
 * the list of individual sign-in records, as plain fields read and written through getters and
 * setters.
 */
package com.weldetra.zhuyibang.attendancecard.bean;

import java.util.List;

public class AttendanceSignCurrentDayRecordBean {

    private String personName;
    private String personNum;
    private String siDate;
    private double totalMileage;
    /**
     * Entries are AttendanceSignSubDayRecordBean, whose home flag is a String, unlike the boolean
     * one in AttendanceSignRecordBean.RecordsBean.
     */
    private List<AttendanceSignSubDayRecordBean> records;

    public String getPersonName() {
        return personName;
    }

    public String getPersonNum() {
        return personNum;
    }

    public List<AttendanceSignSubDayRecordBean> getRecords() {
        return records;
    }

    public String getSiDate() {
        return siDate;
    }

    public double getTotalMileage() {
        return totalMileage;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public void setRecords(List<AttendanceSignSubDayRecordBean> records) {
        this.records = records;
    }

    public void setSiDate(String siDate) {
        this.siDate = siDate;
    }

    public void setTotalMileage(double totalMileage) {
        this.totalMileage = totalMileage;
    }

}
