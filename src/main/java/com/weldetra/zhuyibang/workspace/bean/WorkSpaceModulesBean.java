/*
 * Describes one workspace module entry. It holds six boolean flags; int id, resoursedId, seq and
 * type; string appcode, icon, name and url; and several fields typed only as Object. Its
 * constructor sets the inherited itemType to 2, which separates these entries from
 * WorkSpaceBiSsdeprealBean rows (itemType 1) under the shared WorkSpaceRootBean type. As a
 * subclass it also inherits every container field of WorkSpaceRootBean, and those stay null unless
 * set.
 */
package com.weldetra.zhuyibang.workspace.bean;

public class WorkSpaceModulesBean extends WorkSpaceRootBean{
    /**
     * All six flags start false, so each is-getter returns false until its setter is called with
     * true.
     */
    private boolean admin,delete,insert,select,update,showUnRead;
    /**
     * These ints default to 0 when never set.
     */
    private int id,resoursedId,seq,type;
    /**
     * These fields are typed as Object, so their getters return whatever the setter received,
     * possibly null. Callers must check and cast the runtime type before use.
     */
    private Object author,created,data,editor,isDeleted,modified,relyapi;
    private String appcode,icon,name,url;


    /**
     * This assigns the public inherited itemType; a later setItemType call or a direct write
     * replaces the 2.
     */
    public WorkSpaceModulesBean(){
        itemType = 2;
    }

    public String getAppcode() {
        return appcode;
    }

    public Object getAuthor() {
        return author;
    }

    public Object getCreated() {
        return created;
    }

    public Object getData() {
        return data;
    }

    public Object getEditor() {
        return editor;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public Object getIsDeleted() {
        return isDeleted;
    }

    public Object getModified() {
        return modified;
    }

    public String getName() {
        return name;
    }

    public Object getRelyapi() {
        return relyapi;
    }

    public int getResoursedId() {
        return resoursedId;
    }

    public int getSeq() {
        return seq;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAdmin() {
        return admin;
    }

    /**
     * The boolean field delete is exposed as isDelete/setDelete, following the JavaBean is-prefix
     * naming for booleans.
     */
    public boolean isDelete() {
        return delete;
    }

    public boolean isInsert() {
        return insert;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isShowUnRead() {
        return showUnRead;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public void setCreated(Object created) {
        this.created = created;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setEditor(Object editor) {
        this.editor = editor;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInsert(boolean insert) {
        this.insert = insert;
    }

    public void setIsDeleted(Object isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setModified(Object modified) {
        this.modified = modified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelyapi(Object relyapi) {
        this.relyapi = relyapi;
    }

    public void setResoursedId(int resoursedId) {
        this.resoursedId = resoursedId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setShowUnRead(boolean showUnRead) {
        this.showUnRead = showUnRead;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
