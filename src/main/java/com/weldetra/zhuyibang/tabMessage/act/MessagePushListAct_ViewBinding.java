/*
 * Connects MessagePushListAct's view fields to views found in a source view and routes clicks on
 * the two title-bar buttons to onViewClicked. The constructor performs every lookup and listener
 * setup; unbind clears them and may run only once. The two clickable views are kept in fields so
 * unbind can detach their listeners.
 */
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

public class MessagePushListAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there turns a second unbind into an IllegalStateException.
   */
  private MessagePushListAct target;

  private View titleBarLeftView;
  private View titleBarRightView;

  public MessagePushListAct_ViewBinding(final MessagePushListAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source view; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    titleBarLeftView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
    target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mRlvPushMessage = Utils.findRequiredViewAsType(source, R.id.rlv_push_message, "field 'mRlvPushMessage'", RecyclerView.class);
    target.mSflMessagePush = Utils.findRequiredViewAsType(source, R.id.sfl_message_push, "field 'mSflMessagePush'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessagePushListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mRlvPushMessage = null;
    target.mSflMessagePush = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
  }
}
