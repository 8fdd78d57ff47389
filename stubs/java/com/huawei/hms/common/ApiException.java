package com.huawei.hms.common;

/** Stand-in for HMS Core (not served on Maven Central): the error of an HMS call, with its status code. */
public class ApiException extends Exception {
    private final int mStatusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }
}
