/*
 * Carries a single int showDataType, which reads 0 until setShowDataType assigns another value.
 */
package com.weldetra.zhuyibang.workspace.bean;

public class WorkSpaceManageDataBean {
    private int showDataType;

    public int getShowDataType() {
        return showDataType;
    }

    public void setShowDataType(int showDataType) {
        this.showDataType = showDataType;
    }
}
