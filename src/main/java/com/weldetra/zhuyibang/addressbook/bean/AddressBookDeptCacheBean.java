/*
 * Plain mutable record of one department with the same scalar fields as AddressBookDepartmentBean,
 * but without a member list or starred flag and without extending AddressBookRootBean. Its
 * children are held as AddressBookDepartmentBean rather than this type, so a tree read through it
 * changes type below the first level. Every accessor just stores or returns its field.
 */
package com.weldetra.zhuyibang.addressbook.bean;

import java.util.List;

/**
 * 通讯录中所有部门信息
 */

public class AddressBookDeptCacheBean {

    private int author;
    private String created;
    private String deptCode;
    private int deptLevel;
    private String deptName;
    private String deptPath;
    /**
     * deptType and leadId are held as Object, so they keep whatever value is set and need a type
     * check before casting.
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
     * Null until set; the list is stored and returned by reference.
     */
    private List<AddressBookDepartmentBean> usrDepts;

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

    public List<AddressBookDepartmentBean> getUsrDepts() {
        return usrDepts;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Getter for isDeleted; false until set.
     */
    public boolean isIsDeleted() {
        return isDeleted;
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

    public void setUsrDepts(List<AddressBookDepartmentBean> usrDepts) {
        this.usrDepts = usrDepts;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
