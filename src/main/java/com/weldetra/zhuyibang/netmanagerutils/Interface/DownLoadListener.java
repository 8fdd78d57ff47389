/*
 * Callbacks for a file download: progress, the finished file, or the failure exception.
 */
package com.weldetra.zhuyibang.netmanagerutils.Interface;

import java.io.File;

public interface DownLoadListener {
    void onDownLoadSuccess(File file);
    void onDownLoading(long currentSize, long totalSize, int progress);
    void onDownLoadFail(Exception e);
}
