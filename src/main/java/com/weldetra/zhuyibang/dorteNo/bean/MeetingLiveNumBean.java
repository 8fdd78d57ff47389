package com.weldetra.zhuyibang.dorteNo.bean;

/**
 * Live counts by status: 1 upcoming, 2 live now, 4 replay.
 */
public class MeetingLiveNumBean {
    private int status1;
    private int status2;
    private int status4;

    public int getStatus1() {
        return status1;
    }

    public int getStatus2() {
        return status2;
    }

    public int getStatus4() {
        return status4;
    }

}
