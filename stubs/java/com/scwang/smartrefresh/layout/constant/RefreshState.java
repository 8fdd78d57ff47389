package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout v1 (not served on Maven Central): the states a refresh layout passes through. */
public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled,
    ReleaseToRefresh, ReleaseToLoad, RefreshReleased, LoadReleased,
    Refreshing, Loading, RefreshFinish, LoadFinish;

    public boolean isFinishing() {
        return this == RefreshFinish || this == LoadFinish;
    }
}
