package com.amap.api.services.core;

/** Stand-in for the AMap search SDK (remote service): its error, and the result codes of its searches. */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_INVALID_PARAMS = 1101;
    public static final int CODE_AMAP_SERVICE_UNAVAILABLE = 1802;

    private final int mErrorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
