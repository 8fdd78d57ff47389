/*
 * Carries one flag, false by default, telling receivers whether to reload the starred user-card
 * list.
 */
package com.weldetra.zhuyibang.addressbook.bean;

public class AddressBookStarUserEventBean {

    //是否需要刷新名片收藏列表
    private boolean mIsRefresh;

    public boolean isRefresh() {
        return mIsRefresh;
    }

    public void setRefresh(boolean isRefresh) {
        this.mIsRefresh = isRefresh;
    }
}
