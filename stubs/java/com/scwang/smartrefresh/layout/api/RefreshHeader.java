package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout v1: the view shown above the content while refreshing. */
public interface RefreshHeader extends RefreshInternal {
}
