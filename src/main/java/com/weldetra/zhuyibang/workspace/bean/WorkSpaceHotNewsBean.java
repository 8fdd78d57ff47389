package com.weldetra.zhuyibang.workspace.bean;

/**
 * A hot-news line in the workbench header.
 */
public class WorkSpaceHotNewsBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
