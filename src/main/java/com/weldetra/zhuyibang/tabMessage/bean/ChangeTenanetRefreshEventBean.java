/*
 * Holds a single refresh flag, false until setRefresh(true) is called.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

public class ChangeTenanetRefreshEventBean {
    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
