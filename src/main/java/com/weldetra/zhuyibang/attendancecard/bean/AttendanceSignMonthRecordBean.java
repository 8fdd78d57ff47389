/*
 * Holds a month's sign-in summary, with totals for days, mileage and sign-in count, plus one
 * AttendanceSignMonthSubRecordBean per entry in items, all through plain getters and setters.
 */
package com.weldetra.zhuyibang.attendancecard.bean;

import java.util.List;

public class AttendanceSignMonthRecordBean {

    private int totalDays;
    private double totalSigninMileage;
    private int totalSigninCounts;
    /**
     * Null until setItems is called; the totals are stored separately and are not computed from
     * this list.
     */
    private List<AttendanceSignMonthSubRecordBean> items;

    public List<AttendanceSignMonthSubRecordBean> getItems() {
        return items;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public int getTotalSigninCounts() {
        return totalSigninCounts;
    }

    public double getTotalSigninMileage() {
        return totalSigninMileage;
    }

    public void setItems(List<AttendanceSignMonthSubRecordBean> items) {
        this.items = items;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public void setTotalSigninCounts(int totalSigninCounts) {
        this.totalSigninCounts = totalSigninCounts;
    }

    public void setTotalSigninMileage(double totalSigninMileage) {
        this.totalSigninMileage = totalSigninMileage;
    }

}
