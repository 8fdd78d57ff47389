package com.weldetra.zhuyibang.imutil.bean;

/**
 * One emoticon of the older chat keyboard; content is the text it inserts.
 */
public class EmoticonBean {
    private String content;

    public String getContent() {
        return content;
    }

}
