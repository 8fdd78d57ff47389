/*
 * Pairs an int result code with a string of result data; the accessors drop the m prefix used by
 * the fields.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

public class NetResultCodeBean {
    private int mResultCode;
    private String mResultData;

    public int getResultCode() {
        return mResultCode;
    }

    public String getResultData() {
        return mResultData;
    }

    public void setResultCode(int resultCode) {
        mResultCode = resultCode;
    }

    public void setResultData(String resultData) {
        this.mResultData = resultData;
    }
}
