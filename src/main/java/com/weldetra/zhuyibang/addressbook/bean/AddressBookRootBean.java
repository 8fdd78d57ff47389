package com.weldetra.zhuyibang.addressbook.bean;

/**
 * 通讯录部门实体的父类
 */
public class AddressBookRootBean {
}
