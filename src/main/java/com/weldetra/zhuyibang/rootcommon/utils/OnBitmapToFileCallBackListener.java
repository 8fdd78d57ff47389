/*
 * Provides a single-method callback that delivers a File to whoever registered it.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import java.io.File;

public interface OnBitmapToFileCallBackListener {
    /**
     * 返回方法
     *
     * @param file
     */
    void fileCallBack(File file);

}
