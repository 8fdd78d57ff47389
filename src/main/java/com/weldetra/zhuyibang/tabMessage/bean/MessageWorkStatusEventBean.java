/*
 * Event object that carries a work status code and a refresh flag; either side can set and read
 * both, and the class gives the status number no meaning of its own.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

/**
 * Event: the user's work status was chosen or saved.
 */
public class MessageWorkStatusEventBean {
    private int workStatus;
    private boolean refresh;

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

}
