/*
 * A list-payload response. fromJson builds its Gson type from ResultListData.class and tClass via
 * BaseResult.type.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import com.google.gson.Gson;

import java.util.List;

public class ResultListData<T> extends BaseResult {


    public List<T> data;


    public static <T> ResultListData<T> fromJson(String data, Class tClass) {
        return new Gson().fromJson(data, BaseResult.type(ResultListData.class, tClass));
    }
}
