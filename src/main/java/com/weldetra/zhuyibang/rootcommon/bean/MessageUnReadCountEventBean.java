/*
 * Carries one unread message count as an int; the setter stores any value unchanged, negatives
 * included.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

public class MessageUnReadCountEventBean {
    private int messageUnreadCount;

    public int getMessageUnreadCount() {
        return messageUnreadCount;
    }

    public void setMessageUnreadCount(int messageUnreadCount) {
        this.messageUnreadCount = messageUnreadCount;
    }
}
