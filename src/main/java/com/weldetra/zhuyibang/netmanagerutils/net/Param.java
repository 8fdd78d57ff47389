package com.weldetra.zhuyibang.netmanagerutils.net;

/**
 * One request parameter, a key and its value as text.
 */
public class Param {
    private final String key;
    private final String value;

    public Param(String key, Object value) {
        this.key = key;
        this.value = value == null ? "" : String.valueOf(value);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
