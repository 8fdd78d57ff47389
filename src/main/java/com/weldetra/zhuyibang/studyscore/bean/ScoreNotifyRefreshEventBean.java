/*
 * Carries one boolean flag, isResurem, false until set with setResurem.
 */
package com.weldetra.zhuyibang.studyscore.bean;

public class ScoreNotifyRefreshEventBean {
    private boolean isResurem;

    public boolean isResurem() {
        return isResurem;
    }

    public void setResurem(boolean resurem) {
        isResurem = resurem;
    }
}
