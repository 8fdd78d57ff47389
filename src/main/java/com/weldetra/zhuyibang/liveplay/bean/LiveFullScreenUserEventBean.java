/*
 * Pairs a user name with a show flag; both are set in the constructor and can be changed
 * afterwards through setters.
 */
package com.weldetra.zhuyibang.liveplay.bean;

public class LiveFullScreenUserEventBean {
    protected String mUserName;
    protected boolean mIsShow;

    public LiveFullScreenUserEventBean(String userName, boolean isShow) {
        mUserName = userName;
        mIsShow = isShow;
    }

    public String getUserName() {
        return mUserName;
    }

    public boolean isShow() {
        return mIsShow;
    }

    public void setShow(boolean show) {
        mIsShow = show;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }
}
