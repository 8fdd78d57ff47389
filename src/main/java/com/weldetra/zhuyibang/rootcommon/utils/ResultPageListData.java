/*
 * A paged response that carries PageData<T> in both data and responseData, parsed by Gson with a
 * type from BaseResult.type.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import com.google.gson.Gson;

public class ResultPageListData<T> extends BaseResult {


    public PageData<T> data;
    public PageData<T> responseData;


    public static <T> ResultPageListData<T> fromJson(String data, Class tClass) {
        return new Gson().fromJson(data, BaseResult.type(ResultPageListData.class, tClass));
    }
}
