/*
 * Holds one item of the feedback history list together with its attached files, which are kept in
 * the nested AppFeedbackFilesBean list. Unlike AdviceAppFeedbackTraceVosBean and
 * AdviceFeedBackRootDetailBean, it implements neither Serializable nor CommonResultInterface.
 * Every method reads or writes a single field, so any checks or conversions belong to the code
 * that fills or reads it.
 */
package com.weldetra.zhuyibang.zenlezo.bean;

import java.util.List;

/**
 * <summary>
 *@类描述：用于返回历史反馈列表数据的bean
 * </summary>
 */
public class AdviceBackHistoryBean {
    /**
     * author and editor are ints here, while AdviceFeedBackRootDetailBean holds them as Strings,
     * so code that copies values between the two beans has to convert them.
     */
    private int author;
    private int classifyLabelId;
    private String created;
    private int editor;
    private int id;
    /**
     * Primitive flags default to false and ints to 0 when never set, so an unset isDeleted cannot
     * be told apart from a record that is explicitly not deleted.
     */
    private boolean isDeleted;
    private boolean isReply;
    private String modified;
    private int moduleId;
    /**
     * The reminder window is typed Object, so whatever value was assigned comes back unchanged and
     * a reader must check its runtime type before use. AdviceFeedBackRootDetailBean holds the same
     * pair as Strings.
     */
    private Object noteReceiveEnd;
    private Object noteReceiveStart;
    private int status;
    private String title;
    private String troubleDesc;
    private int type;
    private String userEmail;
    /**
     * userId is a String here but an int in AdviceFeedbackContentBean, so a value sent with a
     * submission must be converted before it can be compared with this one.
     */
    private String userId;
    private String userPhone;
    private String uuid;
    private List<AppFeedbackFilesBean> appFeedbackFiles;

    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public int getClassifyLabelId() {
        return classifyLabelId;
    }

    public void setClassifyLabelId(int classifyLabelId) {
        this.classifyLabelId = classifyLabelId;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getEditor() {
        return editor;
    }

    public void setEditor(int editor) {
        this.editor = editor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Because the field is already named isDeleted, adding the is prefix gives the accessor
     * isIsDeleted. Bean tools pair it with setIsDeleted as the property isDeleted, and renaming
     * either method breaks that pairing.
     */
    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean isIsReply() {
        return isReply;
    }

    public void setIsReply(boolean isReply) {
        this.isReply = isReply;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public Object getNoteReceiveEnd() {
        return noteReceiveEnd;
    }

    public void setNoteReceiveEnd(Object noteReceiveEnd) {
        this.noteReceiveEnd = noteReceiveEnd;
    }

    public Object getNoteReceiveStart() {
        return noteReceiveStart;
    }

    public void setNoteReceiveStart(Object noteReceiveStart) {
        this.noteReceiveStart = noteReceiveStart;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTroubleDesc() {
        return troubleDesc;
    }

    public void setTroubleDesc(String troubleDesc) {
        this.troubleDesc = troubleDesc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns the stored list reference, which is null until setAppFeedbackFiles is called, so
     * callers that iterate it must guard against null.
     */
    public List<AppFeedbackFilesBean> getAppFeedbackFiles() {
        return appFeedbackFiles;
    }

    public void setAppFeedbackFiles(List<AppFeedbackFilesBean> appFeedbackFiles) {
        this.appFeedbackFiles = appFeedbackFiles;
    }

    /**
     * Static nested class, so instances are created without an outer AdviceBackHistoryBean, and
     * only setAppFeedbackFiles ties them to one. Most of its fields are typed Object; only
     * bussbackId, filename, id, url and uuid have concrete types.
     */
    public static class AppFeedbackFilesBean {
        private Object author;
        private int bussbackId;
        private Object created;
        private Object editor;
        private String filename;
        private int id;
        /**
         * isDeleted here is an Object rather than the boolean used by the outer class, so it may
         * hold null, a Boolean or any other value assigned to it.
         */
        private Object isDeleted;
        private Object modified;
        private Object type;
        private String url;
        private String uuid;

        public Object getAuthor() {
            return author;
        }

        public void setAuthor(Object author) {
            this.author = author;
        }

        public int getBussbackId() {
            return bussbackId;
        }

        public void setBussbackId(int bussbackId) {
            this.bussbackId = bussbackId;
        }

        public Object getCreated() {
            return created;
        }

        public void setCreated(Object created) {
            this.created = created;
        }

        public Object getEditor() {
            return editor;
        }

        public void setEditor(Object editor) {
            this.editor = editor;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(Object isDeleted) {
            this.isDeleted = isDeleted;
        }

        public Object getModified() {
            return modified;
        }

        public void setModified(Object modified) {
            this.modified = modified;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
