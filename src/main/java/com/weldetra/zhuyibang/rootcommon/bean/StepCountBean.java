/*
 * Keeps step counting state: the step count for the current day, a flag for the first count of the
 * day, the previous step count and a long time value for the last step record.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

public class StepCountBean {
    private int currentDaySteps;
    private boolean isFirstTodayCounts;
    private int lastSteps;

    public int getCurrentDaySteps() {
        return currentDaySteps;
    }

    /**
     * lastStepTime is declared further down; as a long it reads 0 until setLastStepTime is called.
     */
    public long getLastStepTime() {
        return lastStepTime;
    }

    // 上一次的步数
    public int getLastSteps() {
        return lastSteps;
    }

    // 上一次点击的时间
    private long lastStepTime;

    public boolean isFirstTodayCounts() {
        return isFirstTodayCounts;
    }

    public void setCurrentDaySteps(int currentDaySteps) {
        this.currentDaySteps = currentDaySteps;
    }

    public void setFirstTodayCounts(boolean firstTodayCounts) {
        isFirstTodayCounts = firstTodayCounts;
    }

    public void setLastStepTime(long lastStepTime) {
        this.lastStepTime = lastStepTime;
    }

    public void setLastSteps(int lastSteps) {
        this.lastSteps = lastSteps;
    }
}
