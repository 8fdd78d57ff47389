/*
 * Carries a live id and a subscribe type for a subscription event; the fields use an m prefix that
 * the accessors drop, and both read 0 until set.
 */
package com.weldetra.zhuyibang.dorteNo.bean;

/**
 * 直播预约事件
 */

public class MeetingLiveSubscribleEventBean {
    private int mLiveId;
    private int mSubscribleType;

    public int getLiveId() {
        return mLiveId;
    }

    public int getSubscribleType() {
        return mSubscribleType;
    }

    public void setLiveId(int liveId) {
        mLiveId = liveId;
    }

    public void setSubscribleType(int subscribleType) {
        mSubscribleType = subscribleType;
    }
}
