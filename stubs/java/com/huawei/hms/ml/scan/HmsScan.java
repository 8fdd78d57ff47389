package com.huawei.hms.ml.scan;

/** Stand-in for Huawei Scan Kit (camera, native, not served on Maven Central): one decoded code. */
public class HmsScan {
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;

    private final String mOriginalValue;
    private final int mScanType;

    public HmsScan(String originalValue, int scanType) {
        mOriginalValue = originalValue;
        mScanType = scanType;
    }

    public String getOriginalValue() {
        return mOriginalValue;
    }
}
