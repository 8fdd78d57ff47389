/*
 * Groups a lead user with a list of users, both of type ReportRelationShipUserBean. The list is
 * stored and returned as the same reference, so a change made through either side shows on the
 * other.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

import java.util.List;

public class ReportRelationShipBean {
    private ReportRelationShipUserBean leadUser;
    private List<?> depList;
    private List<ReportRelationShipUserBean> userList;

    public ReportRelationShipUserBean getLeadUser() {
        return leadUser;
    }

    public List<ReportRelationShipUserBean> getUserList() {
        return userList;
    }

    public void setLeadUser(ReportRelationShipUserBean leadUser) {
        this.leadUser = leadUser;
    }

    public void setUserList(List<ReportRelationShipUserBean> userList) {
        this.userList = userList;
    }
}
