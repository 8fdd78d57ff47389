package com.weldetra.zhuyibang.studyscore.bean;

import java.io.Serializable;

/**
 * The assessed student and the project being scored (assess-userinfo). Serializable because it
 * travels in an Intent as "intent_data_score_student_info".
 */
public class ExamStudentInfoBean implements Serializable {
    private String name;//学生姓名
    private String username;//学号/工号
    private String fullName;//部门全称，层级以"_"分隔
    private String projectName;//考核项目名称
    private String address;//考核地点
    private String startTime;//考核时间

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getAddress() {
        return address;
    }

    public String getStartTime() {
        return startTime;
    }
}
