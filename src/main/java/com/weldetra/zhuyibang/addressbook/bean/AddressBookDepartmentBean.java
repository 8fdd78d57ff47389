/*
 * Plain mutable entity for one department as returned by a request, holding its own fields plus
 * the users in it and its child departments. The children are of this same type, so they can nest
 * to any depth. It extends AddressBookRootBean, which adds no members, and every accessor just
 * reads or writes its field without checking or copying values.
 */
package com.weldetra.zhuyibang.addressbook.bean;

import java.util.List;

/**
 * 部门和员工请求返回统一对象
 */

public class AddressBookDepartmentBean extends AddressBookRootBean{

    private int author;
    private String created;
    private String deptCode;
    private int deptLevel;
    private String deptName;
    private String deptPath;
    /**
     * Held as Object, so the stored value has no fixed type and callers must check it before
     * casting; leadId is kept the same way.
     */
    private Object deptType;
    private int editor;
    private String fullName;
    private int id;
    private boolean isDeleted;
    private Object leadId;
    private String modified;
    private String refId;
    private String sortCode;
    private String uuid;

    /**
     * Null when nothing was set; the list reference is stored and returned as is.
     */
    private List<AddressBookUserInfoBean> users;
    /**
     * Child departments of this department; each child can carry its own usrDepts, giving a tree.
     */
    private List<AddressBookDepartmentBean> usrDepts;

    //已收藏标识符
    private boolean mIsStarShow;

    public int getAuthor() {
        return author;
    }

    public String getCreated() {
        return created;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public int getDeptLevel() {
        return deptLevel;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDeptPath() {
        return deptPath;
    }

    public Object getDeptType() {
        return deptType;
    }

    public int getEditor() {
        return editor;
    }

    public String getFullName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    public Object getLeadId() {
        return leadId;
    }

    public String getModified() {
        return modified;
    }

    public String getRefId() {
        return refId;
    }

    public String getSortCode() {
        return sortCode;
    }

    public List<AddressBookUserInfoBean> getUsers() {
        return users;
    }

    public List<AddressBookDepartmentBean> getUsrDepts() {
        return usrDepts;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Boolean getter for isDeleted; false unless set.
     */
    public boolean isIsDeleted() {
        return isDeleted;
    }

    /**
     * mIsStarShow marks the department as starred for display; it is false by default and changed
     * only through setStarShow.
     */
    public boolean isStarShow() {
        return mIsStarShow;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptLevel(int deptLevel) {
        this.deptLevel = deptLevel;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeptPath(String deptPath) {
        this.deptPath = deptPath;
    }

    public void setDeptType(Object deptType) {
        this.deptType = deptType;
    }

    public void setEditor(int editor) {
        this.editor = editor;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLeadId(Object leadId) {
        this.leadId = leadId;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public void setStarShow(boolean isStarShow) {
        this.mIsStarShow = isStarShow;
    }

    public void setUsers(List<AddressBookUserInfoBean> users) {
        this.users = users;
    }

    public void setUsrDepts(List<AddressBookDepartmentBean> usrDepts) {
        this.usrDepts = usrDepts;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
