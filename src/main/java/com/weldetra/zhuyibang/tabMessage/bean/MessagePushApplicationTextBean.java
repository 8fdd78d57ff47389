package com.weldetra.zhuyibang.tabMessage.bean;

import java.util.List;

/**
 * A text notice: title, subtitle, key/value rows and buttons.
 */
public class MessagePushApplicationTextBean {
    private String title;
    private String subtitle;
    private String date;
    private List<BodyBean> body;
    private List<MessagePushTextButtonBean> buttons;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public List<MessagePushTextButtonBean> getButtons() {
        return buttons;
    }

    public void setButtons(List<MessagePushTextButtonBean> buttons) {
        this.buttons = buttons;
    }

    public static class BodyBean {
        private String itemKey;
        private String value;

        public String getItemKey() {
            return itemKey;
        }

        public void setItemKey(String itemKey) {
            this.itemKey = itemKey;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }
}
