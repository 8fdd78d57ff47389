/*
 * Read-only holder for one text notice: title, subtitle and date strings, an ordered list of
 * key/value rows and a list of buttons. Any of these stays null when it was never filled.
 */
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

    public String getSubtitle() {
        return subtitle;
    }

    public String getDate() {
        return date;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public List<MessagePushTextButtonBean> getButtons() {
        return buttons;
    }

    /**
     * One row of the notice body; itemKey is the label and value is its text, and rows keep the
     * order of the list.
     */
    public static class BodyBean {
        private String itemKey;
        private String value;

        public String getItemKey() {
            return itemKey;
        }

        public String getValue() {
            return value;
        }

    }
}
