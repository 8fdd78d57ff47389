/*
 * Header data parsed from server JSON in three parts; poster and hotNews can only be read, and
 * either list is null when its key is missing.
 */
package com.weldetra.zhuyibang.workspace.bean;

import java.util.List;

/**
 * Workbench header (workbench/carousel-greet): greeting, posters and hot news.
 */
public class TabWorkSpaceHeadBean {
    private WorkSpaceBranchsSalutationBean salutationRand;
    private List<TabWorkSpaceBannerBean> poster;
    private List<WorkSpaceHotNewsBean> hotNews;

    public WorkSpaceBranchsSalutationBean getSalutationRand() {
        return salutationRand;
    }

    /**
     * The greeting is the only part that can be replaced after parsing.
     */
    public void setSalutationRand(WorkSpaceBranchsSalutationBean salutationRand) {
        this.salutationRand = salutationRand;
    }

    public List<TabWorkSpaceBannerBean> getPoster() {
        return poster;
    }

    public List<WorkSpaceHotNewsBean> getHotNews() {
        return hotNews;
    }
}
