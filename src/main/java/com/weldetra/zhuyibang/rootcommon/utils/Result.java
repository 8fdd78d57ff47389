/*
 * A response wrapper whose payload type T is filled by Gson. fromJson passes Result.class and
 * tClass to BaseResult.type and parses with the returned type, and getData reads only data, not
 * responseData.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import com.google.gson.Gson;

public class Result<T> extends BaseResult {
    public T data;
    public T responseData;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public static Result fromJson(String data, Class tClass) {
        return new Gson().fromJson(data, BaseResult.type(Result.class, tClass));

    }

    @Override
    public String toString() {
        return "Result{" +
                "Code=" + code +
                ", Message='" + message + '\'' +
                ", Data=" + data +
                ", responseData=" + responseData +
                ", IsSuccess=" + IsSuccess +
                '}';
    }


}
