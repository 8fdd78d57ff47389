package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Stand-in for SmartRefreshLayout v1: called when the user pulls up to load more or autoLoadMore() runs. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
