/*
 * Connects TaskPicUpLoadAct's annotated view fields to the views found by id under a source view,
 * and gives the back and submit views debounced click listeners that both call onViewClicked.
 * unbind undoes this: it nulls the target's fields, removes the two listeners and drops the stored
 * views, and a second call throws.
 */
package com.weldetra.zhuyibang.taskManage.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.MyGridView;

public class TaskPicUpLoadAct_ViewBinding implements Unbinder {
    private TaskPicUpLoadAct target;

    /**
     * These two views are stored only so unbind can remove their click listeners.
     */
    private View viewTitleBarLeft;
    private View viewSubmit;

    public TaskPicUpLoadAct_ViewBinding(final TaskPicUpLoadAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        viewTitleBarLeft = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so one tap on submit triggers
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
        target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        target.mMgvPromotionTaskPicture = Utils.findRequiredViewAsType(source, R.id.mgv_promotion_task_picture, "field 'mMgvPromotionTaskPicture'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_submit, "field 'mTvBtnSubmit' and method 'onViewClicked'");
        target.mTvBtnSubmit = Utils.castView(view, R.id.tv_btn_submit, "field 'mTvBtnSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TaskPicUpLoadAct target = this.target;
        // Clearing target first makes a repeated unbind fail here instead of touching fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mTvBtnTitleBarRight = null;
        target.mIvBtnTitleBarRight = null;
        target.mRlHead = null;
        target.mMgvPromotionTaskPicture = null;
        target.mTvBtnSubmit = null;

        // The listeners refer to target, so removing them lets the activity be released.
        viewTitleBarLeft.setOnClickListener(null);
        viewTitleBarLeft = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
