package com.huawei.hms.common;

/** Stand-in for HMS Core (not served on Maven Central): the error of an HMS call. */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
