/*
 * Event record for usage statistics. Callers set the module, click event, label and user id.
 * Device type, OS release and app version are filled in when the object is constructed.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

import android.os.Build;

import com.weldetra.zhuyibang.rootcommon.utils.PhoneInfoUtils;

public class BuriedPointStatisticsPostBean {

    private String moduleID;
    private String clickEvent;
    private String labelName;
    private String deviceType="android";
    /**
     * deviceType, systemType and appVersion have no accessors here; their values are fixed at
     * construction from the running device.
     */
    private String systemType= Build.VERSION.RELEASE;
    private String appVersion= PhoneInfoUtils.getVersion();
    private int userID;

    public String getModuleID() {
        return moduleID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public String getClickEvent() {
        return clickEvent;
    }

    public void setClickEvent(String clickEvent) {
        this.clickEvent = clickEvent;
    }

    public String getLabelName() {
        return labelName;
    }

    // The label is stored prefixed with the device brand
    public void setLabelName(String labelName) {
        // A null label becomes the text "null" after the brand, so brand X gives "X-null".
        this.labelName = PhoneInfoUtils.getDeviceBrand() + "-" + labelName;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

}
