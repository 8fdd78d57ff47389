/*
 * Looks up the title-bar views, title text and reader view of a TBSOfficeViewAct inside the given
 * root view and stores them in its fields. Clicks on the left image button and the right text
 * button are sent to the activity's onViewClicked. The constructor runs once and binds everything;
 * unbind then clears every bound field and both listeners, and calling unbind a second time
 * throws.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.SuperTbsReaderView;

public class TBSOfficeViewAct_ViewBinding implements Unbinder {
    private TBSOfficeViewAct target;
    /**
     * Kept apart from the target's fields so unbind can still detach the listeners after those
     * fields have been nulled.
     */
    private View viewIvBtnTitleBarLeft;
    private View viewTvBtnTitleBarRight;

    public TBSOfficeViewAct_ViewBinding(final TBSOfficeViewAct target, View source) {
        this.target = target;

        View view;
        // The description string is what a missing or wrongly typed view is reported with, so a
        // layout without this id fails here instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        viewIvBtnTitleBarLeft = view;
        // The debouncing wrapper drops further clicks that arrive before the current one has been
        // handled, so a burst of quick taps does not run onViewClicked repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners share this one handler, which has to tell the two buttons apart
                // by the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
        target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
        viewTvBtnTitleBarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for the activity's use only; no click listener is attached to it.
        target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        target.mTbsPdfView = Utils.findRequiredViewAsType(source, R.id.tbs_pdf_view, "field 'mTbsPdfView'", SuperTbsReaderView.class);
    }

    @Override
    public void unbind() {
        TBSOfficeViewAct target = this.target;
        // The target reference is checked and cleared before anything else, which is what makes a
        // second unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mTvBtnTitleBarRight = null;
        target.mIvBtnTitleBarRight = null;
        target.mRlHead = null;
        target.mTbsPdfView = null;

        // Listeners are removed through the kept references, because the target's fields are
        // already null at this point.
        viewIvBtnTitleBarLeft.setOnClickListener(null);
        viewIvBtnTitleBarLeft = null;
        viewTvBtnTitleBarRight.setOnClickListener(null);
        viewTvBtnTitleBarRight = null;
    }
}
