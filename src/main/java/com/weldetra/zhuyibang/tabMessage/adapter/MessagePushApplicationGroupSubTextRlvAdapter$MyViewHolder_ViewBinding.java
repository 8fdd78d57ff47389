/*
 * Binds and clears the three views of a MessagePushApplicationGroupSubTextRlvAdapter row holder.
 * The constructor finds the title and content TextViews and the root LinearLayout by id in the row
 * and stores them in the holder, and unbind nulls those fields.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MessagePushApplicationGroupSubTextRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessagePushApplicationGroupSubTextRlvAdapter.MyViewHolder holder;

  public MessagePushApplicationGroupSubTextRlvAdapter$MyViewHolder_ViewBinding(
      MessagePushApplicationGroupSubTextRlvAdapter.MyViewHolder holder, View source) {
    this.holder = holder;

    holder.mItemTvMessagePushSubTextTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_message_push_sub_text_title, "field 'mItemTvMessagePushSubTextTitle'", TextView.class);
    holder.mItemTvMessagePushSubTextContent = Utils.findRequiredViewAsType(source, R.id.item_tv_message_push_sub_text_content, "field 'mItemTvMessagePushSubTextContent'", TextView.class);
    // Each lookup throws if the id is missing or the view is not of the requested class, and names
    // the field in the message.
    holder.mLlItemMessagePushApplicationSubRootText = Utils.findRequiredViewAsType(source, R.id.ll_item_message_push_application_sub_root_text, "field 'mLlItemMessagePushApplicationSubRootText'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessagePushApplicationGroupSubTextRlvAdapter.MyViewHolder holder = this.holder;
    if (holder == null) {
      // The holder reference is cleared before the fields, so a repeated unbind throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mItemTvMessagePushSubTextTitle = null;
    holder.mItemTvMessagePushSubTextContent = null;
    holder.mLlItemMessagePushApplicationSubRootText = null;
  }
}
