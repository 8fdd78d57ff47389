/*
 * Refresh header for the SmartRefresh layout that only inflates a fixed layout and ignores state
 * changes, so the header shows no text or animation updates while it is pulled or refreshing.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class MyNoAnimationRefreshHeader extends InternalAbstract implements RefreshHeader {



    public MyNoAnimationRefreshHeader(Context context, int defStyleAttr) {
        this(context, null, defStyleAttr);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        super.onStartAnimator(refreshLayout, height, extendHeight);
        Logutils.i("MyRefreshHeader","==onStartAnimator====");
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The refresh layout waits this many milliseconds after a refresh finishes before closing
        // the header, whatever the success flag.
        return 100;
    }
    public MyNoAnimationRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, 0, defStyleAttr);
    }
    /**
     * All constructors end here; type is not used, and defStyleAttr is passed on to the base
     * class.
     */
    public MyNoAnimationRefreshHeader(Context context, AttributeSet attrs, int type, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.include_refresh_header_no_animation, this);

    }
}
