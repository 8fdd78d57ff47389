/*
 * Wires MessageWorkStatusDetailAct's @BindView fields to views in the source layout and sends
 * clicks on five of them to the activity's onViewClicked. The constructor finds each required view
 * by id, casts it to the field's type and assigns it to the activity, and keeps each clickable
 * view in its own field. unbind may run only once: it nulls the target, clears all fifteen bound
 * fields and detaches the five listeners.
 */
package com.weldetra.zhuyibang.tabMessage.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MessageWorkStatusDetailAct_ViewBinding implements Unbinder {
    /**
     * Activity holding the bound fields. unbind sets this to null, and a null value tells a later
     * unbind call that the bindings are already cleared.
     */
    private MessageWorkStatusDetailAct target;
    /**
     * These five views are kept only so unbind can remove their click listeners. Views bound
     * without a listener are not stored in this class.
     */
    private View viewIvBtnTitleBarLeft;
    private View viewLlBtnSelectWorkStatusContinueTime;
    private View viewTvBtnWorkStatusUse;
    private View viewTvAutoRebackContentTitle;
    private View viewIvAutoRebackContentCloseOpen;

    public MessageWorkStatusDetailAct_ViewBinding(final MessageWorkStatusDetailAct target, View source) {
        this.target = target;
        // findRequiredView throws an IllegalStateException quoting this description if the layout
        // has no view with the id, so a missing view fails at bind time rather than at first use.
        View view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        this.viewIvBtnTitleBarLeft = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // current one, then passes the clicked view so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without click handling use findRequiredViewAsType, which looks up and casts in one
        // call. A view of the wrong type throws with the quoted field description.
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        // Here tv_btn_title_bar_right is bound without a click listener, unlike in the push group
        // binding, where the same id is clickable.
        target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
        target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        target.mIvWorkStatus = Utils.findRequiredViewAsType(source, R.id.iv_work_status, "field 'mIvWorkStatus'", ImageView.class);
        target.mTvWorkStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_status_title, "field 'mTvWorkStatusTitle'", TextView.class);
        // The shared local view is copied into its own field before it is reassigned for the next
        // clickable view; otherwise unbind would lose the reference it needs to detach this
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_auto_reback_content_close_open, "field 'mIvAutoRebackContentCloseOpen' and method 'onViewClicked'");
        target.mIvAutoRebackContentCloseOpen = Utils.castView(view, R.id.iv_auto_reback_content_close_open, "field 'mIvAutoRebackContentCloseOpen'", ImageView.class);
        this.viewIvAutoRebackContentCloseOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auto_reback_content_title, "field 'mTvAutoRebackContentTitle' and method 'onViewClicked'");
        target.mTvAutoRebackContentTitle = Utils.castView(view, R.id.tv_auto_reback_content_title, "field 'mTvAutoRebackContentTitle'", TextView.class);
        this.viewTvAutoRebackContentTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlBtnAddressBookSetStarLinckedPerson = Utils.findRequiredViewAsType(source, R.id.ll_btn_address_book_set_star_lincked_person, "field 'mLlBtnAddressBookSetStarLinckedPerson'", LinearLayout.class);
        target.mEtAutoRebackContent = Utils.findRequiredViewAsType(source, R.id.et_auto_reback_content, "field 'mEtAutoRebackContent'", EditText.class);
        target.mTvAddressBookDescribleTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_book_describle_title, "field 'mTvAddressBookDescribleTitle'", TextView.class);
        target.mTvSelectWorkStatusContinueTime = Utils.findRequiredViewAsType(source, R.id.tv_select_work_status_continue_time, "field 'mTvSelectWorkStatusContinueTime'", TextView.class);
        // The view at ll_btn_select_work_status_continue_time is cast to LinearLayout, so the
        // layout must declare that type or binding throws.
        view = Utils.findRequiredView(source, R.id.ll_btn_select_work_status_continue_time, "field 'mLlBtnSelectWorkStatusContinueTime' and method 'onViewClicked'");
        target.mLlBtnSelectWorkStatusContinueTime = Utils.castView(view, R.id.ll_btn_select_work_status_continue_time, "field 'mLlBtnSelectWorkStatusContinueTime'", LinearLayout.class);
        this.viewLlBtnSelectWorkStatusContinueTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Clicks on tv_btn_work_status_use are the ones that lead the activity to submit the
        // status and finish.
        view = Utils.findRequiredView(source, R.id.tv_btn_work_status_use, "field 'mTvBtnWorkStatusUse' and method 'onViewClicked'");
        target.mTvBtnWorkStatusUse = Utils.castView(view, R.id.tv_btn_work_status_use, "field 'mTvBtnWorkStatusUse'", TextView.class);
        this.viewTvBtnWorkStatusUse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the method clear this.target at once while it still nulls the
        // activity's fields through the local reference.
        MessageWorkStatusDetailAct target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mTvBtnTitleBarRight = null;
        target.mIvBtnTitleBarRight = null;
        target.mRlHead = null;
        target.mIvWorkStatus = null;
        target.mTvWorkStatusTitle = null;
        target.mIvAutoRebackContentCloseOpen = null;
        target.mTvAutoRebackContentTitle = null;
        target.mLlBtnAddressBookSetStarLinckedPerson = null;
        target.mEtAutoRebackContent = null;
        target.mTvAddressBookDescribleTitle = null;
        target.mTvSelectWorkStatusContinueTime = null;
        target.mLlBtnSelectWorkStatusContinueTime = null;
        target.mTvBtnWorkStatusUse = null;
        // Each listener captures target, so it is removed before the stored view reference is
        // dropped. Otherwise the view would keep the activity reachable through its listener.
        this.viewIvBtnTitleBarLeft.setOnClickListener(null);
        this.viewIvBtnTitleBarLeft = null;
        this.viewIvAutoRebackContentCloseOpen.setOnClickListener(null);
        this.viewIvAutoRebackContentCloseOpen = null;
        this.viewTvAutoRebackContentTitle.setOnClickListener(null);
        this.viewTvAutoRebackContentTitle = null;
        this.viewLlBtnSelectWorkStatusContinueTime.setOnClickListener(null);
        this.viewLlBtnSelectWorkStatusContinueTime = null;
        this.viewTvBtnWorkStatusUse.setOnClickListener(null);
        this.viewTvBtnWorkStatusUse = null;
    }
}
