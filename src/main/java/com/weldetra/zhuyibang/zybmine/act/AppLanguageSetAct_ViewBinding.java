/*
 * Wires the language screen's fields to views found in a source view and routes clicks on the two
 * title-bar text buttons to onViewClicked. The constructor fills each field with
 * findRequiredViewAsType, or findRequiredView plus castView for the clickable ones, and keeps
 * those two views so their listeners can be removed later. unbind reverses this once: it nulls the
 * target, its fields and both listeners, and a second call throws.
 */
package com.weldetra.zhuyibang.zybmine.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppLanguageSetAct_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; its null state is how a repeated unbind is detected.
     */
    private AppLanguageSetAct target;

    /**
     * Held only so unbind can detach their click listeners.
     */
    private View titleBarLeftView;
    private View titleBarRightView;

    public AppLanguageSetAct_ViewBinding(final AppLanguageSetAct target, View source) {
        this.target = target;

        View view;
        target.mIvBtnTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        target.mIvBtnTitleBarLeftClose = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose'", ImageView.class);
        // Fetched untyped first so one reference serves both the field cast and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_left, "field 'mTvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mTvBtnTitleBarLeft = Utils.castView(view, R.id.tv_btn_title_bar_left, "field 'mTvBtnTitleBarLeft'", TextView.class);
        titleBarLeftView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
        // runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        target.mIvBtnTitleBarRightTwo = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right_two, "field 'mIvBtnTitleBarRightTwo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
        target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
        titleBarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
        target.mRlvLanuage = Utils.findRequiredViewAsType(source, R.id.rlv_lanuage, "field 'mRlvLanuage'", RecyclerView.class);
        target.mSflLanguage = Utils.findRequiredViewAsType(source, R.id.sfl_language, "field 'mSflLanguage'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AppLanguageSetAct target = this.target;
        // A second unbind fails fast here instead of acting on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBtnTitleBarLeft = null;
        target.mIvBtnTitleBarLeftClose = null;
        target.mTvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mIvBtnTitleBarRightTwo = null;
        target.mTvBtnTitleBarRight = null;
        target.mIvBtnTitleBarRight = null;
        target.mRlvLanuage = null;
        target.mSflLanguage = null;

        // Removing the listeners stops these views from holding the target through the anonymous
        // click classes.
        titleBarLeftView.setOnClickListener(null);
        titleBarLeftView = null;
        titleBarRightView.setOnClickListener(null);
        titleBarRightView = null;
    }
}
