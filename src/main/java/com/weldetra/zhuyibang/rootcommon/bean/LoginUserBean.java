/*
 * Read-only holder of the logged-in user's id, type, work status and names; with no setters, its
 * fields are filled only by something writing private fields, or else stay 0 and null.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

/**
 * The user inside the /usr/login reply (LoginResultBean.user).
 */
public class LoginUserBean {
    private int id;
    private int userType;
    private int workStatus;
    private String name;
    private String username;

    public int getId() {
        return id;
    }

    public int getUserType() {
        return userType;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }
}
