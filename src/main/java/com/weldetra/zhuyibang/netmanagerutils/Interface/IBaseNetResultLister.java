/*
 * Callbacks for the outcomes of a network request: success, empty or no-more-data results, errors,
 * completion, last id and progress.
 */
package com.weldetra.zhuyibang.netmanagerutils.Interface;

import com.weldetra.zhuyibang.rootcommon.utils.Result;

/**
 * 网络请求的监听
 *
 */
public interface IBaseNetResultLister {

    void netSuccess(Result result);

    void netNextNoDate();

    void netNoDate();

    void netError(Throwable throwable, String msg, int status);

    void netFinish();

    void lastId(int lastId);

    void currentProgress(long progress);
}
