package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/** Stand-in for SmartRefreshLayout v1: what a header or footer view gets told by its layout. */
public interface RefreshInternal extends OnStateChangedListener {
    View getView();

    void setPrimaryColors(int... colors);

    /** The header/footer is fully shown and the refresh or load has started. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh or load has ended; returns how many ms the finish state stays shown. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    /** The user drags: percent is offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
}
