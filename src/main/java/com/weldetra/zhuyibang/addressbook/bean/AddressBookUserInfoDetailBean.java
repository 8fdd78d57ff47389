/*
 * Holds the detail view of one member as a flat set of fields with plain getters and setters; it
 * extends nothing and nests no profile object. Compared with AddressBookUserInfoBean, it adds
 * backup email and handset, description, gender and remark at the top level. It also types email
 * and handset as String, while password and userType stay Object. Setters store their arguments
 * unchanged, and no field is derived from another.
 */
package com.weldetra.zhuyibang.addressbook.bean;

/**
 * 类 说 明：人员信息详情
 */
public class AddressBookUserInfoDetailBean {

    private int author;
    /**
     * Secondary contact values kept beside email and handset. Nothing here falls back from one to
     * the other when either is empty.
     */
    private String backupemail;
    private String backuphandset;
    private String created;
    private int deptId;
    private String deptName;
    /**
     * Description and remark are free-text fields. UpdataRemarkDesEventBean carries a description
     * and remark of its own, and this class does not read them.
     */
    private String desc;
    private int editor;
    private String email;
    private String fullName;
    /**
     * Plain int with no range check, and this class gives its values no meaning.
     */
    private int gender;
    private String handset;
    private String headImage;
    /**
     * Defaults to 0 when not set, and this class has no userId field to fall back on.
     */
    private int id;
    /**
     * Defaults to false and is read through isIsDeleted; star likewise defaults to false.
     */
    private boolean isDeleted;
    private String jobNumber;
    private String modified;
    private String name;
    /**
     * Object-typed, as is userType, so callers must type-check and cast what the getter returns.
     */
    private Object password;
    private String positionname;
    private String refId;
    private String remark;
    private boolean star;
    private Object userType;
    private String username;
    private String uuid;

    public int getAuthor() {
        return author;
    }

    public String getBackupemail() {
        return backupemail;
    }

    public String getBackuphandset() {
        return backuphandset;
    }

    public String getCreated() {
        return created;
    }

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDesc() {
        return desc;
    }

    public int getEditor() {
        return editor;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public int getGender() {
        return gender;
    }

    public String getHandset() {
        return handset;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getId() {
        return id;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public String getModified() {
        return modified;
    }

    public String getName() {
        return name;
    }

    public Object getPassword() {
        return password;
    }

    public String getPositionname() {
        return positionname;
    }

    public String getRefId() {
        return refId;
    }

    public String getRemark() {
        return remark;
    }

    public Object getUserType() {
        return userType;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isIsDeleted() {
        return isDeleted;
    }

    public boolean isStar() {
        return star;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public void setBackupemail(String backupemail) {
        this.backupemail = backupemail;
    }

    public void setBackuphandset(String backuphandset) {
        this.backuphandset = backuphandset;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEditor(int editor) {
        this.editor = editor;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHandset(String handset) {
        this.handset = handset;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public void setPositionname(String positionname) {
        this.positionname = positionname;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public void setUserType(Object userType) {
        this.userType = userType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
