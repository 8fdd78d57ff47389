/*
 * Holds one address-book member's record as plain fields with matching getters and setters, and
 * extends AddressBookRootBean. The outer class carries identity, department, names, avatar,
 * position, job number and audit fields. The nested UsrInfoBean carries a wider profile such as
 * address, birthday, education, gender, remark and specialty. Neither class validates, converts or
 * copies values: every setter stores its argument as given and every getter returns it unchanged.
 * Unset numbers therefore read 0, booleans false and references null.
 */
package com.weldetra.zhuyibang.addressbook.bean;

public class AddressBookUserInfoBean extends AddressBookRootBean {

    /**
     * Numeric here, while the nested UsrInfoBean stores author and editor as String, so any value
     * moved between the two must be converted by the caller.
     */
    private int author;
    /**
     * Created and modified are kept as raw strings, and nothing in this class parses them or
     * checks their format.
     */
    private String created;
    private int deptId;
    private String deptName;
    private int editor;
    /**
     * Typed Object, as are handset, password and userType, so any value can be stored and callers
     * must check and cast what the getter returns. The nested UsrInfoBean keeps email and handset
     * as String.
     */
    private Object email;
    private String fullName;
    private Object handset;
    private String headImage;
    /**
     * Defaults to 0 when never set. Unlike AddressBookUserCacheBean.getId, getId here has no
     * fallback to a user id.
     */
    private int id;
    private String inservice;
    /**
     * Read through isIsDeleted, while the nested class exposes its own deletion flag through
     * getIsDeleted.
     */
    private boolean isDeleted;
    private String jobNumber;
    private String modified;
    private String name;
    private Object password;
    /**
     * Spelled positionname here and in the nested class, the same name
     * AddressBookUserCacheBean.UsrInfoBean uses. That class is a distinct type, so values must be
     * copied field by field between them.
     */
    private String positionname;
    private String refId;
    /**
     * Starred flag of the outer record. The nested UsrInfoBean has its own isStar field, and
     * nothing keeps the two in step.
     */
    private boolean star;
    private Object userType;
    private String username;
    /**
     * Null until setUsrInfo is called, and getUsrInfo returns it as is, so callers must handle
     * null. The cache bean's getUsrInfo, by contrast, creates one on demand.
     */
    private UsrInfoBean usrInfo;
    private String uuid;

    public int getAuthor() {
        return author;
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

    public int getEditor() {
        return editor;
    }

    public Object getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public Object getHandset() {
        return handset;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getId() {
        return id;
    }

    public String getInservice() {
        return inservice;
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

    public Object getUserType() {
        return userType;
    }

    public String getUsername() {
        return username;
    }

    public UsrInfoBean getUsrInfo() {
        return usrInfo;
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

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEditor(int editor) {
        this.editor = editor;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHandset(Object handset) {
        this.handset = handset;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInservice(String inservice) {
        this.inservice = inservice;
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

    public void setStar(boolean star) {
        this.star = star;
    }

    public void setUserType(Object userType) {
        this.userType = userType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsrInfo(UsrInfoBean usrInfo) {
        this.usrInfo = usrInfo;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Extended profile of the member. It has both id and userId, and neither is derived from the
     * other or from the outer id.
     */
    public static class UsrInfoBean {

        private String address;
        private String author;
        /**
         * Birthday and enrolldate are plain strings, like created and modified, and nothing here
         * parses them.
         */
        private String birthday;
        private String created;
        private String desc;
        private String editor;
        private String education;
        private String email;
        private String enrolldate;
        /**
         * Stored as a bare int with no range check; this class does not define what its values
         * mean.
         */
        private int gender;
        private String handset;
        private String headImage;
        private int id;
        private boolean isDeleted;
        private boolean isStar;
        private String jobNumber;
        private String modified;
        private String name;
        private String positionname;
        private String remark;
        private String specialty;
        private int userId;
        private String uuid;

        public String getAddress() {
            return address;
        }

        public String getAuthor() {
            return author;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCreated() {
            return created;
        }

        public String getDesc() {
            return desc;
        }

        public String getEditor() {
            return editor;
        }

        public String getEducation() {
            return education;
        }

        public String getEmail() {
            return email;
        }

        public String getEnrolldate() {
            return enrolldate;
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

        public boolean getIsDeleted() {
            return isDeleted;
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

        public String getPositionname() {
            return positionname;
        }

        public String getRemark() {
            return remark;
        }

        public String getSpecialty() {
            return specialty;
        }

        public int getUserId() {
            return userId;
        }

        public String getUuid() {
            return uuid;
        }

        /**
         * Boolean accessor named isIsStar, while the deletion flag next to it uses getIsDeleted;
         * both return the raw field.
         */
        public boolean isIsStar() {
            return isStar;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEditor(String editor) {
            this.editor = editor;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEnrolldate(String enrolldate) {
            this.enrolldate = enrolldate;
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

        public void setIsStar(boolean isStar) {
            this.isStar = isStar;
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

        public void setPositionname(String positionname) {
            this.positionname = positionname;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
