/*
 * Carries live-room counts and an update flag in one event object with plain getters and setters.
 * The three counts and liveType are stored independently: nothing here sums them, checks they are
 * non-negative, or ties liveType to one count. All ints read 0 and the flag false until set.
 */
package com.weldetra.zhuyibang.dorteNo.bean;

public class MeetingLiveCountsEventBean {
    private boolean isUpdateCounts;//是否需要刷新直播间数据
    private int livingCounts;//正在直播的数
    private int liveRePlayCounts;//已结束的数量
    private int livePreviewCounts;//未开始的数量
    private int liveType;//直播间数量对应的直播状态

    public int getLivePreviewCounts() {
        return livePreviewCounts;
    }

    public int getLiveRePlayCounts() {
        return liveRePlayCounts;
    }

    public int getLiveType() {
        return liveType;
    }

    public int getLivingCounts() {
        return livingCounts;
    }

    public boolean isUpdateCounts() {
        return isUpdateCounts;
    }

    public void setLivePreviewCounts(int livePreviewCounts) {
        this.livePreviewCounts = livePreviewCounts;
    }

    public void setLiveRePlayCounts(int liveRePlayCounts) {
        this.liveRePlayCounts = liveRePlayCounts;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setLivingCounts(int livingCounts) {
        this.livingCounts = livingCounts;
    }

    public void setUpdateCounts(boolean updateCounts) {
        isUpdateCounts = updateCounts;
    }
}
