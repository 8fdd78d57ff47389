package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

/**
 * Wires the five views of MessagePushRlvAdapter.MyViewHolder from the item view passed as source.
 */
public class MessagePushRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessagePushRlvAdapter.MyViewHolder target;

  public MessagePushRlvAdapter$MyViewHolder_ViewBinding(MessagePushRlvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from source or its view is of
    // another type.
    target.mItemTvMessagePushTime = Utils.findRequiredViewAsType(source, R.id.item_tv_message_push_time, "field 'mItemTvMessagePushTime'", TextView.class);
    target.mItemIvMessageIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_message_icon, "field 'mItemIvMessageIcon'", ImageView.class);
    target.mItemTvMessagePushTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_message_push_title, "field 'mItemTvMessagePushTitle'", TextView.class);
    target.mItemTvMessagePushContent = Utils.findRequiredViewAsType(source, R.id.item_tv_message_push_content, "field 'mItemTvMessagePushContent'", TextView.class);
    target.mLlItemMessagePushRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_message_push_root, "field 'mLlItemMessagePushRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessagePushRlvAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTvMessagePushTime = null;
    target.mItemIvMessageIcon = null;
    target.mItemTvMessagePushTitle = null;
    target.mItemTvMessagePushContent = null;
    target.mLlItemMessagePushRoot = null;
  }
}
