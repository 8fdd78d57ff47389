package com.huawei.hms.ml.scan;

/** Stand-in for Huawei Scan Kit (camera, native, not served on Maven Central): one decoded code. */
public class HmsScan {
    public static final int ALL_SCAN_TYPE = 0;

    private final String mOriginalValue;

    public HmsScan(String originalValue) {
        mOriginalValue = originalValue;
    }

    public String getOriginalValue() {
        return mOriginalValue;
    }
}
