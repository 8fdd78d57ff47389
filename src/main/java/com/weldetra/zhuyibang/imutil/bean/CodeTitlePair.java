/*
 * Holds an integer code paired with a title string, both set only in the constructor and read
 * through getters with no setters.
 */
package com.weldetra.zhuyibang.imutil.bean;

public class CodeTitlePair {
    private int code;
    private String title;

    public CodeTitlePair(int code, String title){
        this.code = code;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getCode() {
        return code;
    }
}
