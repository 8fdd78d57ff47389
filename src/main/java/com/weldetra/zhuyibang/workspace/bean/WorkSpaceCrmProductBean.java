/*
 * Plain holder for a product's id, mdmProductId and pname with no defaulting logic: unset ints
 * read 0 and an unset pname reads null.
 */
package com.weldetra.zhuyibang.workspace.bean;

public class WorkSpaceCrmProductBean {
    private int id,mdmProductId;
    private String pname;

    public int getId() {
        return id;
    }

    public int getMdmProductId() {
        return mdmProductId;
    }

    public String getPname() {
        return pname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMdmProductId(int mdmProductId) {
        this.mdmProductId = mdmProductId;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }
}
