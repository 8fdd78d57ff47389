/*
 * Plain holder grouping four Realm cache lists: every department and every user, plus the
 * departments and users of the current level.
 */
package com.weldetra.zhuyibang.addressbook.bean;

import java.util.List;

/**
 * Realm缓存对象汇总
 */

public class AddressBookDepartmentAndUserCacheBean {

    private List<AddressBookDepartmentCacheBean> deptAll;//所有部门信息
    private List<AddressBookUserCacheBean> userAll;//所有员工信息
    private List<AddressBookDepartmentCacheBean> usrDepts;//当前部门信息
    private List<AddressBookUserCacheBean> usrUsers;//当前员工信息

    /**
     * Each getter returns null until its setter has run; lists are stored and returned by
     * reference, so a change made through a returned list is seen by every holder of it.
     */
    public List<AddressBookDepartmentCacheBean> getDeptAll() {
        return deptAll;
    }

    public List<AddressBookUserCacheBean> getUserAll() {
        return userAll;
    }

    public List<AddressBookDepartmentCacheBean> getUsrDepts() {
        return usrDepts;
    }

    public List<AddressBookUserCacheBean> getUsrUsers() {
        return usrUsers;
    }

    public void setDeptAll(List<AddressBookDepartmentCacheBean> deptAll) {
        this.deptAll = deptAll;
    }

    public void setUserAll(List<AddressBookUserCacheBean> userAll) {
        this.userAll = userAll;
    }

    public void setUsrDepts(List<AddressBookDepartmentCacheBean> usrDepts) {
        this.usrDepts = usrDepts;
    }

    public void setUsrUsers(List<AddressBookUserCacheBean> usrUsers) {
        this.usrUsers = usrUsers;
    }
}
