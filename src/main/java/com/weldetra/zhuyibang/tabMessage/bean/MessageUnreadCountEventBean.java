package com.weldetra.zhuyibang.tabMessage.bean;

/**
 * Event: unread counts changed, the message tab should reload them.
 */
public class MessageUnreadCountEventBean {
    private boolean refresh;

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

}
