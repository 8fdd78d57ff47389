package com.aliyun.player.bean;

/** Stand-in for the Aliyun player SDK: one error, with its code and message. */
public class ErrorInfo {
    private ErrorCode mCode = ErrorCode.ERROR_UNKNOWN;
    private String mMsg;

    public ErrorCode getCode() {
        return mCode;
    }

    public void setCode(ErrorCode code) {
        mCode = code;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }
}
