package com.weldetra.zhuyibang.tabMessage.bean;

/**
 * Icon of the app that owns a notice session.
 */
public class MessageModuleIconBean {
    private String moduleIcon;

    public String getModuleIcon() {
        return moduleIcon;
    }

}
