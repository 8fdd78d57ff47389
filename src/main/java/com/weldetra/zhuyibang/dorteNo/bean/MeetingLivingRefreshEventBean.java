/*
 * Carries one refresh flag, read through isResumRefresh and false until setResumRefresh runs.
 */
package com.weldetra.zhuyibang.dorteNo.bean;

public class MeetingLivingRefreshEventBean {
    private boolean isResumRefresh;

    public boolean isResumRefresh() {
        return isResumRefresh;
    }

    public void setResumRefresh(boolean resumRefresh) {
        isResumRefresh = resumRefresh;
    }
}
