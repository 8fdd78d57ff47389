/*
 * Holds a single boolean, false until setResumRefresh runs; the event carries no other data.
 */
package com.weldetra.zhuyibang.dorteNo.bean;

/**
 * 刷新活动列表数据的事件
 */

public class MeetingActivityRefreshBean {
    private boolean isResumRefresh;

    public boolean isResumRefresh() {
        return isResumRefresh;
    }

    public void setResumRefresh(boolean resumRefresh) {
        isResumRefresh = resumRefresh;
    }
}
