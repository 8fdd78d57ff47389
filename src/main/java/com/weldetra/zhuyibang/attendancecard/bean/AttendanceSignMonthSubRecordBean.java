/*
 * Holds one day's line in a monthly sign-in summary: the date string, the sign-in count siNumber
 * and that day's total mileage, through plain getters and setters.
 */
package com.weldetra.zhuyibang.attendancecard.bean;

public class AttendanceSignMonthSubRecordBean {

    private String siDate;
    private int siNumber;
    private double totalMileage;

    public String getSiDate() {
        return siDate;
    }

    public int getSiNumber() {
        return siNumber;
    }

    public double getTotalMileage() {
        return totalMileage;
    }

    public void setSiDate(String siDate) {
        this.siDate = siDate;
    }

    public void setSiNumber(int siNumber) {
        this.siNumber = siNumber;
    }

    public void setTotalMileage(double totalMileage) {
        this.totalMileage = totalMileage;
    }
}
