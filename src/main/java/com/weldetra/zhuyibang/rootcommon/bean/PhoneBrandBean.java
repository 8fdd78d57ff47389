/*
 * Holds four independent boolean flags, one per phone brand named in the fields, each with its own
 * getter and setter, and all false until set. The class is Serializable, so an instance can be
 * passed wherever Java serialization is used.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

import java.io.Serializable;

public class PhoneBrandBean implements Serializable{
    private boolean isXiaoMiUpdate;
    private  boolean isHuaweiUpdate;
    private boolean isOppoUpdate;
    private boolean isVivoUpdate;

    public boolean isHuaweiUpdate() {
        return isHuaweiUpdate;
    }

    public boolean isOppoUpdate() {
        return isOppoUpdate;
    }

    public boolean isVivoUpdate() {
        return isVivoUpdate;
    }

    public boolean isXiaoMiUpdate() {
        return isXiaoMiUpdate;
    }

    public void setHuaweiUpdate(boolean huaweiUpdate) {
        isHuaweiUpdate = huaweiUpdate;
    }

    public void setOppoUpdate(boolean oppoUpdate) {
        isOppoUpdate = oppoUpdate;
    }

    public void setVivoUpdate(boolean vivoUpdate) {
        isVivoUpdate = vivoUpdate;
    }

    public void setXiaoMiUpdate(boolean xiaoMiUpdate) {
        isXiaoMiUpdate = xiaoMiUpdate;
    }
}
