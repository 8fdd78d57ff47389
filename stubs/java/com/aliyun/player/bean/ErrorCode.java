package com.aliyun.player.bean;

/** Stand-in for the Aliyun player SDK (native, not served on Maven Central): error codes a player reports. */
public enum ErrorCode {
    ERROR_UNKNOWN(0x20000000),
    ERROR_LOADING_TIMEOUT(0x20000001),
    ERROR_NETWORK_UNKNOWN(0x20000002),
    ERROR_DATASOURCE_EMPTYURL(0x20000003),
    ERROR_FILE_NOT_FOUND(0x20000004),
    ERROR_SERVER_POP_UNKNOWN(0x20000005);

    private final int mValue;

    ErrorCode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
