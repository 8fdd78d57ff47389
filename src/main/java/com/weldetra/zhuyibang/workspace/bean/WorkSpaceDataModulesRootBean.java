/*
 * Wraps the storeList of WorkSpaceDataModulesListBean entries; the getter returns the held
 * reference as is, or null if it was never set.
 */
package com.weldetra.zhuyibang.workspace.bean;

import java.util.List;

public class WorkSpaceDataModulesRootBean {
    private List<WorkSpaceDataModulesListBean> storeList;

    public List<WorkSpaceDataModulesListBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<WorkSpaceDataModulesListBean> storeList) {
        this.storeList = storeList;
    }
}
