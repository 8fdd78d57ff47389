/*
 * Pairs an int fragmentType with a searchWords string; if no setter is called they stay 0 and
 * null.
 */
package com.weldetra.zhuyibang.taskManage.bean;

public class TaskFragRefreshEventBean {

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
