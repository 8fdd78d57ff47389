/*
 * Carries one string of statistics data in a mutable bean; the value is null until the setter is
 * called.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

// 埋点统计
public class BuilredPointStatisticsEventBean {
    private String builredPointStatisticsData;

    public String getBuilredPointStatisticsData() {
        return builredPointStatisticsData;
    }

    public void setBuilredPointStatisticsData(String builredPointStatisticsData) {
        this.builredPointStatisticsData = builredPointStatisticsData;
    }
}
