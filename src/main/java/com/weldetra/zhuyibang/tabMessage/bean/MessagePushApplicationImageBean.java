/*
 * Read-only holder for one picture-and-text item of a notice: a title, a subtitle, the img picture
 * address and a url, each exposed only through a getter.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

/**
 * One picture-and-text item of a notice.
 */
public class MessagePushApplicationImageBean {
    private String title;
    private String subtitle;
    private String img;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

}
