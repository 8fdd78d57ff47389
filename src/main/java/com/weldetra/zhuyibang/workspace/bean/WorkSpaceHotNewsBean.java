package com.weldetra.zhuyibang.workspace.bean;

/**
 * A hot-news line in the workbench header and the page a tap opens.
 */
public class WorkSpaceHotNewsBean {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
