package com.weldetra.zhuyibang.tabMessage.bean;

/**
 * An auto-reply: type 1 picture, 2 video, 3 voice, 4 text; content is a string or a JSON object.
 */
public class MessagePushApplicationReplayMessageBean {
    private int type;
    private Object content;

    public int getType() {
        return type;
    }

    public Object getContent() {
        return content;
    }

}
