/*
 * Binds and clears the three views of a MessagePushApplicationGroupSubButtonRlvAdapter row holder.
 * The constructor finds the title TextView, the divider view and the root LinearLayout in the row
 * by id and writes them into the holder, and unbind sets the same fields back to null.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MessagePushApplicationGroupSubButtonRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessagePushApplicationGroupSubButtonRlvAdapter.MyViewHolder holder;

  public MessagePushApplicationGroupSubButtonRlvAdapter$MyViewHolder_ViewBinding(
      MessagePushApplicationGroupSubButtonRlvAdapter.MyViewHolder holder, View source) {
    this.holder = holder;

    holder.mItemTvMessagePushSubTextButtonTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_message_push_sub_text_button_title, "field 'mItemTvMessagePushSubTextButtonTitle'", TextView.class);
    holder.mItemLineApplicationSubTextButton = Utils.findRequiredView(source, R.id.item_line_application_sub_text_button, "field 'mItemLineApplicationSubTextButton'");
    // Each lookup throws if the id is absent or, for the typed lookups, the view is of another
    // class, so the row layout must contain all three ids.
    holder.mLlItemMessagePushApplicationSubTextButtonRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_message_push_application_sub_text_button_root, "field 'mLlItemMessagePushApplicationSubTextButtonRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessagePushApplicationGroupSubButtonRlvAdapter.MyViewHolder holder = this.holder;
    // The holder reference is cleared before the fields, so a second unbind throws
    // IllegalStateException.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mItemTvMessagePushSubTextButtonTitle = null;
    holder.mItemLineApplicationSubTextButton = null;
    holder.mLlItemMessagePushApplicationSubTextButtonRoot = null;
  }
}
