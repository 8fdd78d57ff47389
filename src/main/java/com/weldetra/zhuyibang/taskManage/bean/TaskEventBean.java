/*
 * Carries one boolean refresh flag, false by default, read through isResumeRefresh.
 */
package com.weldetra.zhuyibang.taskManage.bean;

public class TaskEventBean {
    //标识是否需要刷新加载
    private boolean isResumeRefresh;

    public boolean isResumeRefresh() {
        return isResumeRefresh;
    }

    public void setResumeRefresh(boolean resumeRefresh) {
        isResumeRefresh = resumeRefresh;
    }
}
