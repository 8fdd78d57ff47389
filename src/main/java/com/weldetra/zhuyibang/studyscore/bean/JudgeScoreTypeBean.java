/*
 * Wraps one score type name string with a getter and setter; it is null until set.
 */
package com.weldetra.zhuyibang.studyscore.bean;

public class JudgeScoreTypeBean {
    private String scoreTypeName;

    public String getScoreTypeName() {
        return scoreTypeName;
    }

    public void setScoreTypeName(String scoreTypeName) {
        this.scoreTypeName = scoreTypeName;
    }
}
