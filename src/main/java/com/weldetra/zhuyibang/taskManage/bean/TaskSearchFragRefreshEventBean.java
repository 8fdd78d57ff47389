/*
 * Same shape as TaskFragRefreshEventBean: an int fragmentType and a searchWords string, defaulting
 * to 0 and null. As a separate class it can be told apart by its type.
 */
package com.weldetra.zhuyibang.taskManage.bean;

public class TaskSearchFragRefreshEventBean {

    private int fragmentType;

    private String searchWords;

    public int getFragmentType() {
        return fragmentType;
    }

    public void setFragmentType(int fragmentType) {
        this.fragmentType = fragmentType;
    }

    public String getSearchWords() {
        return searchWords;
    }

    public void setSearchWords(String searchWords) {
        this.searchWords = searchWords;
    }

}
