/*
 * Stores one department in a Realm database, keyed by its integer id, with name, level, type, full
 * name, leader, sequence, sort code and member count as its persisted values. Each public getter
 * and setter for these goes through the matching realmGet$ or realmSet$ method of the proxy
 * interface it implements; the bodies here touch the plain fields, and a Realm proxy subclass can
 * replace them to reach stored data. The starred flag is read and written directly, and the users
 * and child-department lists are marked @Ignore so Realm never saves them.
 */
package com.weldetra.zhuyibang.addressbook.bean;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_weldetra_zhuyibang_addressbook_bean_AddressBookDepartmentCacheBeanRealmProxyInterface;

import java.util.List;

/**
 * 部门通讯录缓存对象
 */

public class AddressBookDepartmentCacheBean extends RealmObject implements com_weldetra_zhuyibang_addressbook_bean_AddressBookDepartmentCacheBeanRealmProxyInterface {
    //部门ID
    @PrimaryKey
    private int id;
    //部门级别
    private int deptLevel;
    //部门的名字
    private String deptName;
    //部门类型
    private String deptType;
    //部门的全名称
    private String fullName;
    //领导ID
    private int leadId;
    //在部门的排序
    private String seq;
    //部门排序的代码
    private String sortCode;
    //用户数目
    private int usrCount;

    public AddressBookDepartmentCacheBean() {
        // True only for Realm's generated proxy subclass; an instance built with new skips the
        // context injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    //已收藏标识符
    private boolean mIsStarShow;

    public int getDeptLevel() {
        return realmGet$deptLevel();
    }

    /**
     * Shown by the adapter as the department row's title.
     */
    public String getDeptName() {
        return realmGet$deptName();
    }

    public String getDeptType() {
        return realmGet$deptType();
    }

    public String getFullName() {
        return realmGet$fullName();
    }

    public int getId() {
        return realmGet$id();
    }

    public int getLeadId() {
        return realmGet$leadId();
    }

    public String getSeq() {
        return realmGet$seq();
    }

    public String getSortCode() {
        return realmGet$sortCode();
    }

    /**
     * The adapter shows this as "(n)" beside the department name when it is above zero.
     */
    public int getUsrCount() {
        return realmGet$usrCount();
    }

    /**
     * Reads the field directly rather than through a realmGet$ accessor, unlike the persisted
     * values.
     */
    public boolean isStarShow() {
        return mIsStarShow;
    }

    public void setDeptLevel(int deptLevel) {
        realmSet$deptLevel(deptLevel);
    }

    public void setDeptName(String deptName) {
        realmSet$deptName(deptName);
    }

    public void setDeptType(String deptType) {
        realmSet$deptType(deptType);
    }

    public void setFullName(String fullName) {
        realmSet$fullName(fullName);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setLeadId(int leadId) {
        realmSet$leadId(leadId);
    }

    public void setSeq(String seq) {
        realmSet$seq(seq);
    }

    public void setSortCode(String sortCode) {
        realmSet$sortCode(sortCode);
    }

    public void setStarShow(boolean isStarShow) {
        this.mIsStarShow = isStarShow;
    }

    public void setUsrCount(int usrCount) {
        realmSet$usrCount(usrCount);
    }

    //部门员工
    @Ignore
    private List<AddressBookUserCacheBean> users;
    //部门级别下所有的子部门集合
    @Ignore
    private List<AddressBookDepartmentCacheBean> usrDepts;

    public List<AddressBookUserCacheBean> getUsers() {
        return users;
    }

    public List<AddressBookDepartmentCacheBean> getUsrDepts() {
        return usrDepts;
    }

    public void setUsers(List<AddressBookUserCacheBean> users) {
        this.users = users;
    }

    public void setUsrDepts(List<AddressBookDepartmentCacheBean> usrDepts) {
        this.usrDepts = usrDepts;
    }

    /**
     * Plain field accessors that back the public getters; the realmSet$ group below does the same
     * for the setters.
     */
    @Override
    public int realmGet$deptLevel() {
        return deptLevel;
    }

    @Override
    public String realmGet$deptName() {
        return deptName;
    }

    @Override
    public String realmGet$deptType() {
        return deptType;
    }

    @Override
    public String realmGet$fullName() {
        return fullName;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$leadId() {
        return leadId;
    }

    @Override
    public String realmGet$seq() {
        return seq;
    }

    @Override
    public String realmGet$sortCode() {
        return sortCode;
    }

    @Override
    public int realmGet$usrCount() {
        return usrCount;
    }

    @Override
    public void realmSet$deptLevel(int deptLevel) {
        this.deptLevel = deptLevel;
    }

    @Override
    public void realmSet$deptName(String deptName) {
        this.deptName = deptName;
    }

    @Override
    public void realmSet$deptType(String deptType) {
        this.deptType = deptType;
    }

    @Override
    public void realmSet$fullName(String fullName) {
        this.fullName = fullName;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$leadId(int leadId) {
        this.leadId = leadId;
    }

    @Override
    public void realmSet$seq(String seq) {
        this.seq = seq;
    }

    @Override
    public void realmSet$sortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    @Override
    public void realmSet$usrCount(int usrCount) {
        this.usrCount = usrCount;
    }
}
