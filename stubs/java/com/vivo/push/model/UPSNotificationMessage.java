package com.vivo.push.model;

/** Stand-in for the vivo push SDK: a notification the user clicked. */
public class UPSNotificationMessage {
    private long mMsgId;
    private String mTitle;
    private String mContent;
    private String mSkipContent;

    public long getMsgId() {
        return mMsgId;
    }

    public void setMsgId(long msgId) {
        mMsgId = msgId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getSkipContent() {
        return mSkipContent;
    }

    public void setSkipContent(String skipContent) {
        mSkipContent = skipContent;
    }
}
