/*
 * Binds MessagePushApplicationGroupListAct's view fields to views found by id in a source layout,
 * and sends clicks on six of them to the activity's onViewClicked. The constructor looks up each
 * required view, casts it to the field's type and assigns it to the target. For each clickable
 * view it also keeps that view in a field of its own, so unbind can later detach the listener.
 * unbind reverses all of this once: it clears the target reference, nulls every bound field on the
 * activity and removes each listener. It must therefore run after the constructor and only a
 * single time.
 */
package com.weldetra.zhuyibang.tabMessage.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessagePushApplicationGroupListAct_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings. unbind sets this to null, and a null value is how
     * unbind tells that the bindings were already cleared.
     */
    private MessagePushApplicationGroupListAct target;
    /**
     * Clickable views are held here only so unbind can call setOnClickListener(null) on them.
     * Views without a click handler are not stored in this class.
     */
    private View viewIvBtnTitleBarLeft;
    private View viewTvBtnTitleBarRight;
    private View viewRlBtnMessageMenuThree;
    private View viewRlBtnMessageMenuTwo;
    private View viewRlBtnMessageMenuOne;
    private View viewIvBtnMessageKeyboard;

    public MessagePushApplicationGroupListAct_ViewBinding(final MessagePushApplicationGroupListAct target, View source) {
        this.target = target;
        // findRequiredView throws an IllegalStateException if source has no view with this id, and
        // the quoted description names the field and method in that message. The same view object
        // is then cast, stored and given the listener.
        View view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        // castView throws, using the same description, if the view found at this id is not an
        // ImageView, so a layout type mismatch fails here at bind time.
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        this.viewIvBtnTitleBarLeft = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread has handled the current one, so a rapid double tap reaches onViewClicked once.
        // The handler receives the clicked view so the activity can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        // The local variable view is reused for every clickable lookup. Each view is copied into
        // its own field before the variable is reassigned; otherwise unbind would have no
        // reference left to detach that listener.
        view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
        target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
        this.viewTvBtnTitleBarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Non-clickable views use findRequiredViewAsType, which does the lookup and the cast in
        // one call and registers no listener.
        target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        target.mRlvPushMessage = Utils.findRequiredViewAsType(source, R.id.rlv_push_message, "field 'mRlvPushMessage'", RecyclerView.class);
        target.mSflMessagePush = Utils.findRequiredViewAsType(source, R.id.sfl_message_push, "field 'mSflMessagePush'", SmartRefreshLayout.class);
        // findRequiredView returns a plain View with no cast, so this field accepts whatever view
        // type the layout declares at line_message_menu_one.
        target.mlineMessageMenuOne = Utils.findRequiredView(source, R.id.line_message_menu_one, "field 'mlineMessageMenuOne'");
        target.mIvMessageMenuOne = Utils.findRequiredViewAsType(source, R.id.iv_message_menu_one, "field 'mIvMessageMenuOne'", ImageView.class);
        target.mTvMessageMenuTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_message_menu_title_one, "field 'mTvMessageMenuTitleOne'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_btn_message_menu_one, "field 'mRlBtnMessageMenuOne' and method 'onViewClicked'");
        target.mRlBtnMessageMenuOne = Utils.castView(view, R.id.rl_btn_message_menu_one, "field 'mRlBtnMessageMenuOne'", RelativeLayout.class);
        this.viewRlBtnMessageMenuOne = view;
        // Menu rows one, two and three each get their own listener, but all three call the same
        // onViewClicked, which tells them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mlineMessageMenuTwo = Utils.findRequiredView(source, R.id.line_message_menu_two, "field 'mlineMessageMenuTwo'");
        target.mIvMessageMenuTwo = Utils.findRequiredViewAsType(source, R.id.iv_message_menu_two, "field 'mIvMessageMenuTwo'", ImageView.class);
        target.mTvMessageMenuTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_message_menu_title_two, "field 'mTvMessageMenuTitleTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_btn_message_menu_two, "field 'mRlBtnMessageMenuTwo' and method 'onViewClicked'");
        target.mRlBtnMessageMenuTwo = Utils.castView(view, R.id.rl_btn_message_menu_two, "field 'mRlBtnMessageMenuTwo'", RelativeLayout.class);
        this.viewRlBtnMessageMenuTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mlineMessageMenuThree = Utils.findRequiredView(source, R.id.line_message_menu_three, "field 'mlineMessageMenuThree'");
        target.mIvMessageMenuThree = Utils.findRequiredViewAsType(source, R.id.iv_message_menu_three, "field 'mIvMessageMenuThree'", ImageView.class);
        target.mTvMessageMenuTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_message_menu_title_three, "field 'mTvMessageMenuTitleThree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_btn_message_menu_three, "field 'mRlBtnMessageMenuThree' and method 'onViewClicked'");
        target.mRlBtnMessageMenuThree = Utils.castView(view, R.id.rl_btn_message_menu_three, "field 'mRlBtnMessageMenuThree'", RelativeLayout.class);
        this.viewRlBtnMessageMenuThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlMessageMenuView = Utils.findRequiredViewAsType(source, R.id.ll_message_menu_view, "field 'mLlMessageMenuView'", LinearLayout.class);
        // The field name and layout id differ here: mFlEmogeLayout is bound from
        // fl_chart_input_view, so renaming either side means updating this lookup.
        target.mFlEmogeLayout = Utils.findRequiredViewAsType(source, R.id.fl_chart_input_view, "field 'mFlEmogeLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_btn_message_keyboard, "field 'mIvBtnMessageKeyboard' and method 'onViewClicked'");
        target.mIvBtnMessageKeyboard = Utils.castView(view, R.id.iv_btn_message_keyboard, "field 'mIvBtnMessageKeyboard'", ImageView.class);
        this.viewIvBtnMessageKeyboard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the method null this.target at once while it still clears the
        // activity's fields through the local reference.
        MessagePushApplicationGroupListAct target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the activity's view fields drops its references to the layout's views once the
        // bindings are released.
        target.mIvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mTvBtnTitleBarRight = null;
        target.mIvBtnTitleBarRight = null;
        target.mRlHead = null;
        target.mRlvPushMessage = null;
        target.mSflMessagePush = null;
        target.mlineMessageMenuOne = null;
        target.mIvMessageMenuOne = null;
        target.mTvMessageMenuTitleOne = null;
        target.mRlBtnMessageMenuOne = null;
        target.mlineMessageMenuTwo = null;
        target.mIvMessageMenuTwo = null;
        target.mTvMessageMenuTitleTwo = null;
        target.mRlBtnMessageMenuTwo = null;
        target.mlineMessageMenuThree = null;
        target.mIvMessageMenuThree = null;
        target.mTvMessageMenuTitleThree = null;
        target.mRlBtnMessageMenuThree = null;
        target.mLlMessageMenuView = null;
        target.mFlEmogeLayout = null;
        target.mIvBtnMessageKeyboard = null;
        // Each listener captures target, so it is detached before the stored view reference is
        // dropped. Otherwise the view would keep the activity reachable through its listener.
        this.viewIvBtnTitleBarLeft.setOnClickListener(null);
        this.viewIvBtnTitleBarLeft = null;
        this.viewTvBtnTitleBarRight.setOnClickListener(null);
        this.viewTvBtnTitleBarRight = null;
        this.viewRlBtnMessageMenuOne.setOnClickListener(null);
        this.viewRlBtnMessageMenuOne = null;
        this.viewRlBtnMessageMenuTwo.setOnClickListener(null);
        this.viewRlBtnMessageMenuTwo = null;
        this.viewRlBtnMessageMenuThree.setOnClickListener(null);
        this.viewRlBtnMessageMenuThree = null;
        this.viewIvBtnMessageKeyboard.setOnClickListener(null);
        this.viewIvBtnMessageKeyboard = null;
    }
}
