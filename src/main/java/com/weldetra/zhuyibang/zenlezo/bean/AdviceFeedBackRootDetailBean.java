/*
 * Holds a whole feedback record for the detail view: the question's own fields plus the list of
 * AdviceAppFeedbackTraceVosBean entries that form its reply thread. Every method only reads or
 * writes one field, so nothing validates, converts or links the values. It implements
 * Serializable, and serializing it also serializes the trace entries, which implement Serializable
 * themselves.
 */
package com.weldetra.zhuyibang.zenlezo.bean;

import com.weldetra.zhuyibang.rootcommon.bean.CommonResultInterface;

import java.io.Serializable;
import java.util.List;

/**
 * <summary>
 *@类描述：从反馈详情到回复全部详情Bean, 包括问题反馈详情，问题回复
 * </summary>
 */
public class AdviceFeedBackRootDetailBean implements Serializable, CommonResultInterface {
    /**
     * author and editor are Strings here, unlike the int author and editor of
     * AdviceBackHistoryBean.
     */
    private String author;
    /**
     * classifyLabelId, moduleId and userId are typed Object, so they return whatever value was
     * assigned. For Java serialization of this bean to succeed, each value stored in them must
     * itself be serializable.
     */
    private Object classifyLabelId;
    private String created;
    private String editor;
    /**
     * id is a single int while ids is a separate String. Neither setter touches the other, so the
     * two stay consistent only if the caller sets both.
     */
    private int id;
    private String ids;
    /**
     * These booleans use getIsDeleted and getIsReply rather than the is prefix, and both default
     * to false when never set.
     */
    private boolean isDeleted;
    private boolean isReply;
    /**
     * lebel is the field name as spelled, and its accessors are getLebel and setLebel, so any code
     * that reads the label must use that spelling.
     */
    private String lebel;
    private String mark;
    private String modified;
    /**
     * The modified-query bounds and the reminder window are plain Strings with no parsing. The
     * reminder pair is typed Object in AdviceBackHistoryBean and AdviceFeedbackContentBean.
     */
    private String modifiedQueryEnd;
    private String modifiedQueryStart;
    private String module;
    private Object moduleId;
    private String noteReceiveEnd;
    private String noteReceiveStart;
    /**
     * status and type are ints that default to 0 when never set, so 0 cannot mark an absent value.
     */
    private int status;
    private String title;
    private String troubleDesc;
    private int type;
    private String userEmail;
    private Object userId;
    private String userName;
    private String userPhone;
    private String uuid;
    private String workOrderNumber;
    /**
     * headImgs and imgs are the same kinds of String lists that each trace entry carries for
     * itself. The two levels are set independently.
     */
    private List<String> headImgs;
    private List<String> imgs;
    private List<AdviceAppFeedbackTraceVosBean> appFeedbackTraceVos;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Object getClassifyLabelId() {
        return classifyLabelId;
    }

    public void setClassifyLabelId(Object classifyLabelId) {
        this.classifyLabelId = classifyLabelId;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean getIsReply() {
        return isReply;
    }

    public void setIsReply(boolean isReply) {
        this.isReply = isReply;
    }

    public String getLebel() {
        return lebel;
    }

    public void setLebel(String lebel) {
        this.lebel = lebel;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getModifiedQueryEnd() {
        return modifiedQueryEnd;
    }

    public void setModifiedQueryEnd(String modifiedQueryEnd) {
        this.modifiedQueryEnd = modifiedQueryEnd;
    }

    public String getModifiedQueryStart() {
        return modifiedQueryStart;
    }

    public void setModifiedQueryStart(String modifiedQueryStart) {
        this.modifiedQueryStart = modifiedQueryStart;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public Object getModuleId() {
        return moduleId;
    }

    public void setModuleId(Object moduleId) {
        this.moduleId = moduleId;
    }

    public String getNoteReceiveEnd() {
        return noteReceiveEnd;
    }

    public void setNoteReceiveEnd(String noteReceiveEnd) {
        this.noteReceiveEnd = noteReceiveEnd;
    }

    public String getNoteReceiveStart() {
        return noteReceiveStart;
    }

    public void setNoteReceiveStart(String noteReceiveStart) {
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

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getWorkOrderNumber() {
        return workOrderNumber;
    }

    public void setWorkOrderNumber(String workOrderNumber) {
        this.workOrderNumber = workOrderNumber;
    }

    public List<String> getHeadImgs() {
        return headImgs;
    }

    public void setHeadImgs(List<String> headImgs) {
        this.headImgs = headImgs;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * Returns the stored list itself, which is null until setAppFeedbackTraceVos runs. No sorting
     * or filtering of the thread happens here.
     */
    public List<AdviceAppFeedbackTraceVosBean> getAppFeedbackTraceVos() {
        return appFeedbackTraceVos;
    }

    /**
     * Keeps the caller's list without copying, so later edits to that list show up in this bean
     * and in anything serialized from it afterwards.
     */
    public void setAppFeedbackTraceVos(List<AdviceAppFeedbackTraceVosBean> appFeedbackTraceVos) {
        this.appFeedbackTraceVos = appFeedbackTraceVos;
    }
}
