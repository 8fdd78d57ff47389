/*
 * Holds two strings, hello_msg and next_cursor, each null until set. Both accessors keep the
 * snake-case names as they stand.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

public class MessageAiFirstWordsBean {
    private String hello_msg;
    private String next_cursor;

    public String getHello_msg() {
        return hello_msg;
    }

    public String getNext_cursor() {
        return next_cursor;
    }

    public void setHello_msg(String hello_msg) {
        this.hello_msg = hello_msg;
    }

    public void setNext_cursor(String next_cursor) {
        this.next_cursor = next_cursor;
    }
}
