package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/** Stand-in for Huawei Scan Kit: told the codes a scan found. */
public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
