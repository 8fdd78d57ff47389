/*
 * Plain holder for three string identifiers, each with a getter and setter and no checks.
 * AppKeyJsonBean uses it for both of its entries.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

public class AppkeyAndroidJsonBean {

    private String AMapID;
    private String DTOpenID;
    private String WXApiID;

    public String getAMapID() {
        return AMapID;
    }

    public void setAMapID(String AMapID) {
        this.AMapID = AMapID;
    }

    public String getDTOpenID() {
        return DTOpenID;
    }

    public void setDTOpenID(String DTOpenID) {
        this.DTOpenID = DTOpenID;
    }

    public String getWXApiID() {
        return WXApiID;
    }

    public void setWXApiID(String WXApiID) {
        this.WXApiID = WXApiID;
    }
}
