package com.aliyun.player.source;

/** Stand-in for the Aliyun player SDK: a source given by url or local path. */
public class UrlSource {
    private String mUri;
    private String mTitle;

    public String getUri() {
        return mUri;
    }

    public void setUri(String uri) {
        mUri = uri;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
