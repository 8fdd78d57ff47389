/*
 * Connects MinShareAppCodeAct's view fields and click handlers to the inflated view tree, then
 * undoes that in unbind. The constructor finds each required view by id, casts it to its field
 * type and assigns it to the target. The two clickable views are also kept in this object's own
 * fields, so unbind can remove their listeners after the target's fields are cleared. Bindings can
 * be cleared only once.
 */
package com.weldetra.zhuyibang.zybmine.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MinShareAppCodeAct_ViewBinding implements Unbinder {
    private MinShareAppCodeAct target;

    /**
     * Kept only so unbind can detach the click listener set on this view.
     */
    private View titleBarLeftView;
    private View appCodeShareView;

    public MinShareAppCodeAct_ViewBinding(final MinShareAppCodeAct target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the id is missing from the layout, so the text names
        // both the field and the click method.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        titleBarLeftView = view;
        // Forwards the click to onViewClicked, where the view id picks the action; the debouncing
        // base class drops repeated taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvBtnTitleBarLeftClose = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose'", ImageView.class);
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        target.mIvBtnTitleBarRightTwo = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right_two, "field 'mIvBtnTitleBarRightTwo'", ImageView.class);
        target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
        target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
        target.mIvAppCodeShare = Utils.findRequiredViewAsType(source, R.id.iv_app_code_share, "field 'mIvAppCodeShare'", ImageView.class);
        // The same local is reused for the second clickable view, which gets the same forwarding
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_btn_app_code_share, "field 'mTvBtnAppCodeShare' and method 'onViewClicked'");
        target.mTvBtnAppCodeShare = Utils.castView(view, R.id.tv_btn_app_code_share, "field 'mTvBtnAppCodeShare'", TextView.class);
        appCodeShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The card layout is the view that the share method snapshots.
        target.mrl_app_code = Utils.findRequiredViewAsType(source, R.id.rl_app_code, "field 'mrl_app_code'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MinShareAppCodeAct target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBtnTitleBarLeft = null;
        target.mIvBtnTitleBarLeftClose = null;
        target.mTvTitleBar = null;
        target.mIvBtnTitleBarRightTwo = null;
        target.mTvBtnTitleBarRight = null;
        target.mIvBtnTitleBarRight = null;
        target.mIvAppCodeShare = null;
        target.mTvBtnAppCodeShare = null;
        target.mrl_app_code = null;

        // Listeners are removed so these views no longer hold anonymous listeners that reference
        // the target.
        titleBarLeftView.setOnClickListener(null);
        titleBarLeftView = null;
        appCodeShareView.setOnClickListener(null);
        appCodeShareView = null;
    }
}
