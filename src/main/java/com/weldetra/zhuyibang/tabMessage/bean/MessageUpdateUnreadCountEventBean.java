package com.weldetra.zhuyibang.tabMessage.bean;

/**
 * Event: a chat room's unread count was reset, totals should be fetched again.
 */
public class MessageUpdateUnreadCountEventBean {
    private boolean updateCounts;

    public void setUpdateCounts(boolean updateCounts) {
        this.updateCounts = updateCounts;
    }

}
