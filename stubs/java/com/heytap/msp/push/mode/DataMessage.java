package com.heytap.msp.push.mode;

/** Stand-in for the OPPO/HeyTap push SDK: a pushed message. */
public class DataMessage {
    private String mMessageID;
    private String mTitle;
    private String mContent;

    public DataMessage() {
    }

    public DataMessage(String messageID, String title, String content) {
        mMessageID = messageID;
        mTitle = title;
        mContent = content;
    }

    public String getMessageID() {
        return mMessageID;
    }

    public void setMessageID(String messageID) {
        mMessageID = messageID;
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
