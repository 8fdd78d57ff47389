package com.weldetra.zhuyibang.rootcommon.utils;

import android.content.Context;

public class ProviderUtil {


    /**
     * 获取设定的 文件 访问 名称
     *
     * @param pContext
     * @return
     */
    public static String getFileProviderName(Context pContext) {
        // The authority is the package name plus ".provider"; FileProvider lookups fail unless the
        // manifest declares the same string.
        return pContext.getPackageName() + ".provider";
    }
}
