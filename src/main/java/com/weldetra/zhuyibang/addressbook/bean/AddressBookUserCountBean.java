package com.weldetra.zhuyibang.addressbook.bean;

import io.realm.RealmObject;

/**
 * The "N people" row appended after the contacts of a list. It sits in the same lists as the
 * cached users and departments, hence the common RealmObject base; it is never stored.
 */
public class AddressBookUserCountBean extends RealmObject {
    private int userCount;

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
