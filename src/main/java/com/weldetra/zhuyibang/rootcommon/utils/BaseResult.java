package com.weldetra.zhuyibang.rootcommon.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The common envelope of every server answer: code/message, or statusCode/statusMsg on the
 * study services, with status and IsSuccess as the server sends them.
 */
public class BaseResult {
    public int code;
    public String message;
    public int status;
    public int statusCode;
    public String statusMsg;
    public boolean IsSuccess;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The generic type raw&lt;arg&gt;, so that Gson fills the data field with arg objects.
     */
    public static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            @Override
            public Type getRawType() {
                return raw;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return args;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }
}
