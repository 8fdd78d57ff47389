/*
 * Serializable holder for the result of an app update check. It carries a force flag, a
 * description, version strings, package size and download address, plus a few further flags. It
 * only stores values: there are no checks, no defaults beyond Java's, and no comparisons between
 * the version fields. Callers decide what the values mean. Every field is non-transient, so all of
 * them are written when the object is serialized.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

import java.io.Serializable;

public class AppCheckUpdateBean implements Serializable
{

    private String isLoginout;
    private PhoneBrandBean isVersionUpdate;
    private boolean forceUpdate;
    private String updateDescription;
    private int h5VersionNumber;
    private String system;
    /**
     * newVersion and minVersion are kept as strings; no ordering between them is applied here.
     */
    private String newVersion;
    private String minVersion;
    /**
     * An int, so it reads 0 until set and cannot exceed Integer.MAX_VALUE.
     */
    private int apkSize;
    private String apkUrl;
    private boolean isOpenHui;

    public String getIsLoginout()
    {
        return isLoginout;
    }

    public void setIsLoginout(String isLoginout)
    {
        this.isLoginout = isLoginout;
    }

    public PhoneBrandBean getIsVersionUpdate()
    {
        return isVersionUpdate;
    }

    public void setIsVersionUpdate(PhoneBrandBean isVersionUpdate)
    {
        this.isVersionUpdate = isVersionUpdate;
    }

    public boolean isForceUpdate()
    {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate)
    {
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateDescription()
    {
        return updateDescription;
    }

    public void setUpdateDescription(String updateDescription)
    {
        this.updateDescription = updateDescription;
    }

    public int getH5VersionNumber()
    {
        return h5VersionNumber;
    }

    public void setH5VersionNumber(int h5VersionNumber)
    {
        this.h5VersionNumber = h5VersionNumber;
    }

    public String getSystem()
    {
        return system;
    }

    public void setSystem(String system)
    {
        this.system = system;
    }

    public String getNewVersion()
    {
        return newVersion;
    }

    public void setNewVersion(String newVersion)
    {
        this.newVersion = newVersion;
    }

    public String getMinVersion()
    {
        return minVersion;
    }

    public void setMinVersion(String minVersion)
    {
        this.minVersion = minVersion;
    }

    public int getApkSize()
    {
        return apkSize;
    }

    public void setApkSize(int apkSize)
    {
        this.apkSize = apkSize;
    }

    public String getApkUrl()
    {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl)
    {
        this.apkUrl = apkUrl;
    }

    public boolean isOpenHui()
    {
        return isOpenHui;
    }

    public void setOpenHui(boolean openHui)
    {
        isOpenHui = openHui;
    }
}
