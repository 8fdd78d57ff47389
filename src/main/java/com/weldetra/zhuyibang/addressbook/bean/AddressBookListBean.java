/*
 * Pairs the department list and the user list of one request result; the two lists are independent
 * and each is null until its setter runs.
 */
package com.weldetra.zhuyibang.addressbook.bean;

import java.util.List;

/**
 * 部门和员工请求数据网络接口数据实体
 */

public class AddressBookListBean{

    private List<AddressBookDepartmentBean> usrDepts;
    private List<AddressBookUserInfoBean> usrUsers;

    public List<AddressBookDepartmentBean> getUsrDepts() {
        return usrDepts;
    }

    public List<AddressBookUserInfoBean> getUsrUsers() {
        return usrUsers;
    }

    public void setUsrDepts(List<AddressBookDepartmentBean> usrDepts) {
        this.usrDepts = usrDepts;
    }

    public void setUsrUsers(List<AddressBookUserInfoBean> usrUsers) {
        this.usrUsers = usrUsers;
    }
}
