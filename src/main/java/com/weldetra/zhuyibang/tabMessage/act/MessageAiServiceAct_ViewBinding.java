/*
 * Connects MessageAiServiceAct to its layout by finding each required view by id, casting it to
 * its widget type and storing it in the activity's fields. Only the left title-bar button gets a
 * listener, a debouncing one that calls onViewClicked; that view is kept here so unbind can detach
 * the listener. unbind clears the activity's fields and that listener once, and throws on a second
 * call.
 */
package com.weldetra.zhuyibang.tabMessage.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageAiServiceAct_ViewBinding implements Unbinder {
  private MessageAiServiceAct target;

  private View viewIvBtnTitleBarLeft;

  public MessageAiServiceAct_ViewBinding(final MessageAiServiceAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the layout must provide every id
    // bound in this constructor.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewIvBtnTitleBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    // The right title-bar text and image are bound without listeners, so taps on them do not reach
    // onViewClicked.
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mRlvChatMessage = Utils.findRequiredViewAsType(source, R.id.rlv_chat_message, "field 'mRlvChatMessage'", RecyclerView.class);
    target.mSflChatMessage = Utils.findRequiredViewAsType(source, R.id.sfl_chat_message, "field 'mSflChatMessage'", SmartRefreshLayout.class);
    // mFlEmogeLayout is filled from the fl_chart_input_view container; the resource id, not the
    // field name, decides which view it receives.
    target.mFlEmogeLayout = Utils.findRequiredViewAsType(source, R.id.fl_chart_input_view, "field 'mFlEmogeLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MessageAiServiceAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind throw rather than run
    // twice.
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mRlvChatMessage = null;
    target.mSflChatMessage = null;
    target.mFlEmogeLayout = null;

    // The left button's listener is removed through the copy kept here, since the activity field
    // was just set to null.
    viewIvBtnTitleBarLeft.setOnClickListener(null);
    viewIvBtnTitleBarLeft = null;
  }
}
