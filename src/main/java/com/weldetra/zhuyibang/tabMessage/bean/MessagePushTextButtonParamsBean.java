package com.weldetra.zhuyibang.tabMessage.bean;

/**
 * One key and value handed to the screen a notice button opens.
 */
public class MessagePushTextButtonParamsBean {
    private String paramKey;
    private String paramValue;

    public String getParamKey() {
        return paramKey;
    }

    public String getParamValue() {
        return paramValue;
    }

}
