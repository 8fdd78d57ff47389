package com.weldetra.zhuyibang.workspace.bean;

/**
 * A workbench poster in the header banner: its picture and the page a tap opens.
 */
public class TabWorkSpaceBannerBean {
    private String imageUrl;
    private String jumpUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
