/*
 * Holds one saved search: the keyword typed and an int naming which list layout its results used.
 */
package com.weldetra.zhuyibang.addressbook.bean;

/**
 * 通讯录搜索记录
 */

public class AddressBookSearchHistoryListBean {

    //搜索关键词
    private String searchWords;
    //搜索出的列表布局类型
    private int searchDataItemType;

    /**
     * 0 until set.
     */
    public int getSearchDataItemType() {
        return searchDataItemType;
    }

    public String getSearchWords() {
        return searchWords;
    }

    public void setSearchDataItemType(int searchDataItemType) {
        this.searchDataItemType = searchDataItemType;
    }

    public void setSearchWords(String searchWords) {
        this.searchWords = searchWords;
    }
}
