package com.weldetra.zhuyibang.workspace.bean;

/**
 * A file attached to a homework submission or an appeal (server JSON).
 */
public class StudyParkTrainWorkRecordFileBean {
    private int id;
    private String oid;
    private String url;
    private String mime;

    public int getId() {
        return id;
    }

    public String getOid() {
        return oid;
    }

    public String getUrl() {
        return url;
    }

    public String getMime() {
        return mime;
    }
}
