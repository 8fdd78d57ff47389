/*
 * Holds the reply for one uploaded file: string ids gid and oid, a URL, a MIME type, a file name
 * and filenameex, a numeric id and size, and a sort value. It implements Serializable, so the
 * whole result can be stored or passed as one object.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

import java.io.Serializable;

public class UploadFileResultBean implements Serializable {
    private String gid;
    private String oid;
    private String url;
    private String mime;
    private String filename;
    /**
     * sort is typed Object, so callers must check and cast whatever value was stored.
     */
    private Object sort;
    /**
     * size is an int, so a value above Integer.MAX_VALUE cannot be held here.
     */
    private int size;
    private int id;
    private String filenameex;

    public String getFilename() {
        return filename;
    }

    public String getFilenameex() {
        return filenameex;
    }

    public String getGid() {
        return gid;
    }

    public int getId() {
        return id;
    }

    public String getMime() {
        return mime;
    }

    public String getOid() {
        return oid;
    }

    public int getSize() {
        return size;
    }

    public Object getSort() {
        return sort;
    }

    public String getUrl() {
        return url;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFilenameex(String filenameex) {
        this.filenameex = filenameex;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
