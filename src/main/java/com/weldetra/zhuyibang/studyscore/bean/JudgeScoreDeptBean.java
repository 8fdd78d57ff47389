/*
 * Pairs a department name with its group name; both are plain strings with unchecked getters and
 * setters, null until set.
 */
package com.weldetra.zhuyibang.studyscore.bean;

public class JudgeScoreDeptBean {
    private String deptGroup;//public	string	{}	分组名称
    private String deptName;

    public String getDeptGroup() {
        return deptGroup;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptGroup(String deptGroup) {
        this.deptGroup = deptGroup;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
