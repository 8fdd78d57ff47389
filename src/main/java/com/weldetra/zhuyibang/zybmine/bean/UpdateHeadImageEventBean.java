/*
 * Wraps a single mutable refresh flag that stays false until setRefresh is called.
 */
package com.weldetra.zhuyibang.zybmine.bean;

public class UpdateHeadImageEventBean {
    private boolean mIsRefresh;

    public boolean isRefresh() {
        return mIsRefresh;
    }

    public void setRefresh(boolean refresh) {
        mIsRefresh = refresh;
    }
}
