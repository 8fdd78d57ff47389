/*
 * Caches one address-book member as a Realm-persisted row keyed by userId, holding department,
 * names, avatar, phone and position. Most public getters and setters delegate to the
 * realmGet$/realmSet$ methods, which read and write the backing fields of this class. The id and
 * isDeleted accessors instead use their fields directly. getId falls back to userId when id is 0.
 * getUsrInfo builds a nested UsrInfoBean that Realm does not store, and fills its blank avatar and
 * position from the cached fields.
 */
package com.weldetra.zhuyibang.addressbook.bean;

import android.text.TextUtils;

import io.realm.com_weldetra_zhuyibang_addressbook_bean_AddressBookUserCacheBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Description: 通讯录人员的缓存信息
 */
public class AddressBookUserCacheBean extends RealmObject implements com_weldetra_zhuyibang_addressbook_bean_AddressBookUserCacheBeanRealmProxyInterface {

    private int deptId;
    private String deptName;
    private String fullName;
    private String headImage;
    /**
     * No realmGet$/realmSet$ method touches this field; getId and setId use it directly. Its
     * default of 0 makes getId return userId instead.
     */
    private int id;
    private boolean isDeleted;
    private String name;
    private String phone;
    private String positionName;
    /**
     * Realm's primary key, so there is at most one cached row per userId; getId also falls back to
     * this value.
     */
    @PrimaryKey
    private int userId;
    private String username;
    
    @Ignore
    private UsrInfoBean usrInfo;

    public AddressBookUserCacheBean() {
        // Realm 代理对象需要初始化上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getDeptId() {
        return realmGet$deptId();
    }

    public String getDeptName() {
        return realmGet$deptName();
    }

    public String getFullName() {
        return realmGet$fullName();
    }

    public String getHeadImage() {
        return realmGet$headImage();
    }

    /**
     * Example: id 0 with userId 42 returns 42, and id 7 returns 7 whatever userId is. A stored id
     * of 0 cannot be told apart from an unset one.
     */
    public int getId() {
        //id 为 0 时使用 userId
        return id == 0 ? realmGet$userId() : id;
    }

    public String getName() {
        return realmGet$name();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public String getPositionName() {
        return realmGet$positionName();
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public String getUsername() {
        return realmGet$username();
    }

    /**
     * Creates the nested bean on first call, so the result is never null. Each call fills its
     * avatar and position only when they are null or empty, and filled values stay: a cached
     * headImage "a.png" is copied in once, and a later setHeadImage on this bean does not replace
     * it.
     */
    public UsrInfoBean getUsrInfo() {
        if (usrInfo == null){
            usrInfo = new UsrInfoBean();
        }
        /*头像或职位为空时，用缓存中的头像和职位补全
        * */
        if (TextUtils.isEmpty(usrInfo.getHeadImage()))
            usrInfo.setHeadImage(realmGet$headImage());
        if (TextUtils.isEmpty(usrInfo.getPositionname()))
            usrInfo.setPositionname(realmGet$positionName());
        return usrInfo;
    }

    /**
     * Like setIsDeleted, this reads the field directly rather than through a realmGet$ method.
     */
    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setDeptId(int deptId) {
        realmSet$deptId(deptId);
    }

    public void setDeptName(String deptName) {
        realmSet$deptName(deptName);
    }

    public void setFullName(String fullName) {
        realmSet$fullName(fullName);
    }

    public void setHeadImage(String headImage) {
        realmSet$headImage(headImage);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public void setPositionName(String positionName) {
        realmSet$positionName(positionName);
    }

    /**
     * Changes the primary key value; getId follows it as long as id is 0.
     */
    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public void setUsrInfo(UsrInfoBean usrInfo) {
        this.usrInfo = usrInfo;
    }

    /**
     * The realmGet$/realmSet$ pairs below implement the Realm proxy interface by plain field
     * access, and the public getters and setters above delegate to them.
     */
    @Override
    public int realmGet$deptId() {
        return deptId;
    }

    @Override
    public String realmGet$deptName() {
        return deptName;
    }

    @Override
    public String realmGet$fullName() {
        return fullName;
    }

    @Override
    public String realmGet$headImage() {
        return headImage;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$positionName() {
        return positionName;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$deptId(int deptId) {
        this.deptId = deptId;
    }

    @Override
    public void realmSet$deptName(String deptName) {
        this.deptName = deptName;
    }

    @Override
    public void realmSet$fullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public void realmSet$headImage(String headImage) {
        this.headImage = headImage;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$positionName(String positionName) {
        this.positionName = positionName;
    }

    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }

    /**
     * Holds only an avatar and a position. getUsrInfo fills blank values from the outer cached
     * fields, and setUsrInfo can swap in a different object whose fields are then filled the same
     * way.
     */
    public static class UsrInfoBean {
        private String headImage;
        private String positionname;

        public String getHeadImage() {
            return headImage;
        }

        public String getPositionname() {
            return positionname;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setPositionname(String positionname) {
            this.positionname = positionname;
        }
    }
}
