/*
 * Holds the result of a login: a log id, the logged-in user and a token string, each reached
 * through a plain getter and setter that does no checks.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

public class LoginResultBean {
    private int loginLogId;
    private  LoginUserBean user;
    private String ZYB_TOKEN;

    public int getLoginLogId() {
        return loginLogId;
    }

    public LoginUserBean getUser() {
        return user;
    }

    public String getZYB_TOKEN() {
        return ZYB_TOKEN;
    }

    public void setLoginLogId(int loginLogId) {
        this.loginLogId = loginLogId;
    }

    public void setUser(LoginUserBean user) {
        this.user = user;
    }

    public void setZYB_TOKEN(String ZYB_TOKEN) {
        this.ZYB_TOKEN = ZYB_TOKEN;
    }
}
