/*
 * Plain mutable holder for one item's position, sub-position, remark text and a flag, with no
 * validation, so unset ints read as 0, the remark as null and the flag as false.
 */
package com.weldetra.zhuyibang.studyscore.bean;

public class UnEvaluateScoreBean {

    /**
     * 该item提交内容所在的位置
     */
    private int lPosition;
    private int lSUbPosition;
    /**
     * 该item的输出内容的备注
     */
    private String lRemark;
    /**
     * 是否填写（点评）了输出内容备注
     */
    private boolean lIsUnEvaluated;

    public int getlPosition() {
        return lPosition;
    }

    public String getlRemark() {
        return lRemark;
    }

    public int getlSUbPosition() {
        return lSUbPosition;
    }

    /**
     * Returns lIsUnEvaluated exactly as stored, with no inversion, so callers get whatever
     * setlIsEvaluated last wrote.
     */
    public boolean islIsEvaluated() {
        return lIsUnEvaluated;
    }

    public void setlIsEvaluated(boolean lIsUnEvaluated) {
        this.lIsUnEvaluated = lIsUnEvaluated;
    }

    public void setlPosition(int lPosition) {
        this.lPosition = lPosition;
    }

    public void setlRemark(String lRemark) {
        this.lRemark = lRemark;
    }

    public void setlSUbPosition(int lSUbPosition) {
        this.lSUbPosition = lSUbPosition;
    }
}
