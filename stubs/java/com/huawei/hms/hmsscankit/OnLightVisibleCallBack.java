package com.huawei.hms.hmsscankit;

/** Stand-in for Huawei Scan Kit: told when the flashlight button should show (dark surroundings). */
public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
