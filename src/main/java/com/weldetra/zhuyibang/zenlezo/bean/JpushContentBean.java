/*
 * Holds the parts of a push message (badge, module, content, id and title) as plain fields with
 * accessors, with no parsing or checks.
 */
package com.weldetra.zhuyibang.zenlezo.bean;

/**
 * <summary>
 *@类描述：Json主题内容
 * </summary>
 *
 *  //:badge 角标值
 */
public class JpushContentBean {
    /**
     * badge and pushId are ints that read as 0 when never set, while module, pushContent and
     * pushTitle read as null.
     */
    private int badge;
    private String module;
    private String pushContent;
    private int pushId;
    private String pushTitle;

    public int getBadge() {
        return badge;
    }

    public String getModule() {
        return module;
    }

    public String getPushContent() {
        return pushContent;
    }

    public int getPushId() {
        return pushId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public void setPushId(int pushId) {
        this.pushId = pushId;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }
}
