package com.tencent.map.geolocation;

/** Stand-in for the Tencent location SDK: how often and how detailed fixes are requested. */
public class TencentLocationRequest {
    public static final int REQUEST_LEVEL_GEO = 0;
    public static final int REQUEST_LEVEL_NAME = 1;
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;
    public static final int REQUEST_LEVEL_POI = 4;

    private long mInterval = 10000;
    private int mRequestLevel = REQUEST_LEVEL_GEO;
    private boolean mAllowGps = true;
    private int mLocMode;
    private boolean mIndoorLocationMode;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        mInterval = interval;
        return this;
    }

    public long getInterval() {
        return mInterval;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        mRequestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGps) {
        mAllowGps = allowGps;
        return this;
    }

    public TencentLocationRequest setLocMode(int locMode) {
        mLocMode = locMode;
        return this;
    }

    public TencentLocationRequest setIndoorLocationMode(boolean indoorLocationMode) {
        mIndoorLocationMode = indoorLocationMode;
        return this;
    }
}
