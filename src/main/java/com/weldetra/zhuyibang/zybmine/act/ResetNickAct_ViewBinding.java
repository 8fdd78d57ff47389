/*
 * Connects the nick-name reset layout to a ResetNickAct. The constructor finds ten views by id,
 * assigns them to the activity's fields, and routes clicks on the back icon and the confirm button
 * to the activity's onViewClicked. The two clickable views are also kept here, so that unbind()
 * can remove their listeners after the activity's fields are cleared. unbind() may run only once;
 * a second call throws.
 */
package com.weldetra.zhuyibang.zybmine.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class ResetNickAct_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run. The guard in unbind() uses that null to reject a repeated call.
     */
    private ResetNickAct target;
    private View viewIvBtnTitleBarLeft;
    private View viewTvBtnConfirm;

    public ResetNickAct_ViewBinding(final ResetNickAct target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the layout lacks this id. The message names the field
        // and the click method that need the view.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        viewIvBtnTitleBarLeft = view;
        // Routes to the same onViewClicked as the confirm button. The debouncing listener ignores
        // repeat taps that come before its re-enable runs on the main thread, so a double tap
        // finishes the screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These eight views are only looked up and type-checked, with no listener. A missing or
        // mistyped id among them still stops the constructor with an exception, and by then the
        // back icon already has its listener.
        target.mIvBtnTitleBarLeftClose = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose'", ImageView.class);
        target.mTvBtnTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_left, "field 'mTvBtnTitleBarLeft'", TextView.class);
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        target.mIvBtnTitleBarRightTwo = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right_two, "field 'mIvBtnTitleBarRightTwo'", ImageView.class);
        target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
        target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
        target.mEtResetNick = Utils.findRequiredViewAsType(source, R.id.et_reset_nick, "field 'mEtResetNick'", EditText.class);
        target.mTvNickNameCount = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_count, "field 'mTvNickNameCount'", TextView.class);
        // The confirm view is bound as a TextView, and castView throws if the layout puts another
        // type under this id.
        view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "field 'mTvBtnConfirm' and method 'onViewClicked'");
        target.mTvBtnConfirm = Utils.castView(view, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'", TextView.class);
        viewTvBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ResetNickAct target = this.target;
        // Rejects a second call. this.target is cleared before the fields, so a repeat always
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBtnTitleBarLeft = null;
        target.mIvBtnTitleBarLeftClose = null;
        target.mTvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mIvBtnTitleBarRightTwo = null;
        target.mTvBtnTitleBarRight = null;
        target.mIvBtnTitleBarRight = null;
        target.mEtResetNick = null;
        target.mTvNickNameCount = null;
        target.mTvBtnConfirm = null;

        // Removes both listeners, because each captures the activity and would otherwise keep it
        // reachable through these views. The view references are then dropped.
        viewIvBtnTitleBarLeft.setOnClickListener(null);
        viewIvBtnTitleBarLeft = null;
        viewTvBtnConfirm.setOnClickListener(null);
        viewTvBtnConfirm = null;
    }
}
