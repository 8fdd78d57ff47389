package com.huawei.hms.ml.scan;

/** Stand-in for Huawei Scan Kit: which code types to look for, and whether the input is a photo. */
public class HmsScanAnalyzerOptions {
    public final int[] scanTypes;
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(int[] scanTypes, boolean photoMode) {
        this.scanTypes = scanTypes;
        this.photoMode = photoMode;
    }

    public static class Creator {
        private int[] mScanTypes = {HmsScan.ALL_SCAN_TYPE};
        private boolean mPhotoMode;

        public Creator setPhotoMode(boolean photoMode) {
            mPhotoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mScanTypes, mPhotoMode);
        }
    }
}
