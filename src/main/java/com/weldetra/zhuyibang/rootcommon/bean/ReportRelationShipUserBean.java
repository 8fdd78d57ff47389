/*
 * Read-only holder of one person in the reporting line: user id, name, position, and department id
 * and name. With no setters, unfilled ints read 0 and unfilled strings read null.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

/**
 * A leader or subordinate in the reporting line (/zyb/user-head/report-relation).
 */
public class ReportRelationShipUserBean {
    private int userId;
    private String name;
    private String positionName;
    private int deptId;
    private String deptName;

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPositionName() {
        return positionName;
    }

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }
}
