/*
 * Carries an updated member description and remark, plus a flag saying whether the UI should be
 * refreshed. It does nothing beyond storing these three values.
 */
package com.weldetra.zhuyibang.addressbook.bean;

/**
 * 类 说 明：更新人员备注或者描述的事件
 */
public class UpdataRemarkDesEventBean {
    //人员描述
    private String userDescrible;
    //人员备注
    private String userRemark;
    //是否更新UI
    private boolean IsRefreshUi = false;

    public String getUserDescrible() {
        return userDescrible;
    }

    public String getUserRemark() {
        return userRemark;
    }

    /**
     * Returns false unless setRefreshUi(true) was called on this instance.
     */
    public boolean isRefreshUi() {
        return IsRefreshUi;
    }

    public void setRefreshUi(boolean refreshUi) {
        IsRefreshUi = refreshUi;
    }

    public void setUserDescrible(String userDescrible) {
        this.userDescrible = userDescrible;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }
}
