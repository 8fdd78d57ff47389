/*
 * Carries a list of upload results together with a boolean upload flag; the list reference is
 * stored and returned exactly as passed.
 */
package com.weldetra.zhuyibang.zybmine.bean;

import com.weldetra.zhuyibang.rootcommon.bean.UploadFileResultBean;

import java.util.List;

public class UpLoadFileRefreshEventBean {
    private List<UploadFileResultBean> mUploadFileResultBeans;
    private boolean mIsUploadFile;

    public List<UploadFileResultBean> getUploadFileResultBeans() {
        return mUploadFileResultBeans;
    }

    public boolean isUploadFile() {
        return mIsUploadFile;
    }

    public void setUploadFile(boolean uploadFile) {
        mIsUploadFile = uploadFile;
    }

    /**
     * Null is accepted and is returned as is by the getter.
     */
    public void setUploadFileResultBeans(List<UploadFileResultBean> uploadFileResultBeans) {
        mUploadFileResultBeans = uploadFileResultBeans;
    }
}
