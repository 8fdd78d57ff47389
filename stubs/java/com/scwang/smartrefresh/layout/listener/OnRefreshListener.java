package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Stand-in for SmartRefreshLayout v1: called when the user pulls to refresh or autoRefresh() runs. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
