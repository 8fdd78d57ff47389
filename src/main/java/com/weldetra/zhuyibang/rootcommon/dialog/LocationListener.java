/*
 * One abstract method receives a TencentLocation with an error code and reason text.
 */
package com.weldetra.zhuyibang.rootcommon.dialog;

import com.tencent.map.geolocation.TencentLocation;

public interface LocationListener {
    void onLocationChanged(TencentLocation tencentLocation, int errorCode, String reason);
}
