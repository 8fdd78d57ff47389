/*
 * Pairs a group title with its list of WorkSpaceModulesBean items.
 */
package com.weldetra.zhuyibang.workspace.bean;

import java.util.List;

public class WorkSpaceModuleRootBean {
    /**
     * Accessor names differ from the fields they use: the title accessors map to classifyName and
     * the module-list accessors map to assetsConfVos.
     */
    private String classifyName;
    private List<WorkSpaceModulesBean> assetsConfVos;

    public String getModuleTitle() {
        return classifyName;
    }

    public List<WorkSpaceModulesBean> getWorkSpaceModulesBeans() {
        return assetsConfVos;
    }

    public void setModuleTitle(String moduleTitle) {
        this.classifyName = moduleTitle;
    }

    public void setWorkSpaceModulesBeans(List<WorkSpaceModulesBean> workSpaceModulesBeans) {
        this.assetsConfVos = workSpaceModulesBeans;
    }
}
