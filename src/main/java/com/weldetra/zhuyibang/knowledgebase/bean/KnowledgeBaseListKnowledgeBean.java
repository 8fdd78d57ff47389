/*
 * Holds the fields of one knowledge item as plain data: an id, title and main body, created and
 * modified times as text, sort and state numbers, flags for download and deletion, and several
 * loosely typed fields. Setters store values as given with no checks. Ints and booleans read 0 or
 * false until set.
 */
package com.weldetra.zhuyibang.knowledgebase.bean;

public class KnowledgeBaseListKnowledgeBean {

    /**
     * Typed as Object, like author, browseNum, editor, keyword and uuid, so any value is accepted.
     * A caller must check or cast the type before using it.
     */
    private Object accessory;
    private boolean allowDownload;
    private Object author;
    private Object browseNum;
    private String created;
    private Object editor;
    private int id;
    /**
     * Its accessors are named isIsDeleted and setIsDeleted rather than isDeleted. This matters to
     * any code that finds properties by method name.
     */
    private boolean isDeleted;
    private Object keyword;
    private String mainBody;
    private String modified;
    private int sort;
    /**
     * Stored as a raw int; this class gives its values no meaning or range.
     */
    private int state;
    private String title;
    private Object uuid;

    public Object getAccessory() {
        return accessory;
    }

    public Object getAuthor() {
        return author;
    }

    public Object getBrowseNum() {
        return browseNum;
    }

    public String getCreated() {
        return created;
    }

    public Object getEditor() {
        return editor;
    }

    public int getId() {
        return id;
    }

    public Object getKeyword() {
        return keyword;
    }

    public String getMainBody() {
        return mainBody;
    }

    public String getModified() {
        return modified;
    }

    public int getSort() {
        return sort;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public Object getUuid() {
        return uuid;
    }

    public boolean isAllowDownload() {
        return allowDownload;
    }

    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setAccessory(Object accessory) {
        this.accessory = accessory;
    }

    public void setAllowDownload(boolean allowDownload) {
        this.allowDownload = allowDownload;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public void setBrowseNum(Object browseNum) {
        this.browseNum = browseNum;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setEditor(Object editor) {
        this.editor = editor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setKeyword(Object keyword) {
        this.keyword = keyword;
    }

    public void setMainBody(String mainBody) {
        this.mainBody = mainBody;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(Object uuid) {
        this.uuid = uuid;
    }
}
