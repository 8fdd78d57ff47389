package com.weldetra.zhuyibang.workspace.bean;

/**
 * A workbench poster in the header banner.
 */
public class TabWorkSpaceBannerBean {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
