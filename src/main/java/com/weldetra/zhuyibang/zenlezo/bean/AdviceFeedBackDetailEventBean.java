/*
 * Carries a single refresh flag between components; it reads false until setRefresh(true) is
 * called.
 */
package com.weldetra.zhuyibang.zenlezo.bean;

/**
 * <summary>
 *@类描述：更新反馈数据事件Bean
 * </summary>
 */
public class AdviceFeedBackDetailEventBean {
    private boolean mIsRefresh;

    public boolean isRefresh() {
        return mIsRefresh;
    }

    public void setRefresh(boolean refresh) {
        mIsRefresh = refresh;
    }
}
