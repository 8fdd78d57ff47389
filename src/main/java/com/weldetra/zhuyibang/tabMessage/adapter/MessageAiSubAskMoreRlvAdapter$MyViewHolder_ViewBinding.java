/*
 * Connects an ask-more row holder to its layout: the constructor looks up the divider view, the
 * title TextView and the root LinearLayout by id and stores them in the holder's fields, and
 * unbind clears them again. Each required lookup throws if its id is absent or its view has the
 * wrong type, and the message names the field.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

/**
 * ButterKnife.bind(this, itemView) in MyViewHolder's constructor creates this binder, so these
 * lookups run once for each inflated row.
 */
public class MessageAiSubAskMoreRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessageAiSubAskMoreRlvAdapter.MyViewHolder target;

  @UiThread
  public MessageAiSubAskMoreRlvAdapter$MyViewHolder_ViewBinding(MessageAiSubAskMoreRlvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mItemLineAiAlertSubAskQuestion = Utils.findRequiredView(source, R.id.item_line_ai_alert_sub_ask_question, "field 'mItemLineAiAlertSubAskQuestion'");
    target.mItemTvMessageAiAlertSubAskQuestionTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_message_ai_alert_sub_ask_question_title, "field 'mItemTvMessageAiAlertSubAskQuestionTitle'", TextView.class);
    target.mLlItemMessageAiAlertSubAskQuestionRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_message_ai_alert_sub_ask_question_root, "field 'mLlItemMessageAiAlertSubAskQuestionRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAiSubAskMoreRlvAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLineAiAlertSubAskQuestion = null;
    target.mItemTvMessageAiAlertSubAskQuestionTitle = null;
    target.mLlItemMessageAiAlertSubAskQuestionRoot = null;
  }
}
