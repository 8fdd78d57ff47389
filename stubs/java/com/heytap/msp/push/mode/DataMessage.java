package com.heytap.msp.push.mode;

/** Stand-in for the OPPO/HeyTap push SDK: a pushed message. */
public class DataMessage {
    private String mTitle;
    private String mContent;

    public DataMessage() {
    }

    public DataMessage(String title, String content) {
        mTitle = title;
        mContent = content;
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
}
