package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout v1: the view shown below the content while loading more. */
public interface RefreshFooter extends RefreshInternal {
    /** Shows (or hides) the "no more data" state; returns whether the footer handles it. */
    boolean setNoMoreData(boolean noMoreData);
}
