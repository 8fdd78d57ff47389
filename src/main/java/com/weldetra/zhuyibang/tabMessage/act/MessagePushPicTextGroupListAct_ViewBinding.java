package com.weldetra.zhuyibang.tabMessage.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Wires MessagePushPicTextGroupListAct's views into its fields and sends clicks on both title-bar
 * buttons to its onViewClicked.
 */
public class MessagePushPicTextGroupListAct_ViewBinding implements Unbinder {
  private MessagePushPicTextGroupListAct target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View viewIvBtnTitleBarLeft;

  private View viewTvBtnTitleBarRight;

  public MessagePushPicTextGroupListAct_ViewBinding(final MessagePushPicTextGroupListAct target,
      View source) {
    this.target = target;

    View view;
    // This throws if the id is missing from source. The message names both the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewIvBtnTitleBarLeft = view;
    // The listener is debounced, so a burst of quick taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
    target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    viewTvBtnTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mRlvPushMessage = Utils.findRequiredViewAsType(source, R.id.rlv_push_message, "field 'mRlvPushMessage'", RecyclerView.class);
    target.mSflMessagePush = Utils.findRequiredViewAsType(source, R.id.sfl_message_push, "field 'mSflMessagePush'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessagePushPicTextGroupListAct target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mRlvPushMessage = null;
    target.mSflMessagePush = null;

    // Listeners are removed through the saved views because the target's fields are already null
    // at this point.
    viewIvBtnTitleBarLeft.setOnClickListener(null);
    viewIvBtnTitleBarLeft = null;
    viewTvBtnTitleBarRight.setOnClickListener(null);
    viewTvBtnTitleBarRight = null;
  }
}
