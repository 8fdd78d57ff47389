/*
 * Binds and clears the five views of a MessagePushApplicationGroupSubRlvAdapter row holder: the
 * title and content TextViews, the icon ImageView, the root LinearLayout and the divider view. The
 * constructor looks each one up by id in the row and assigns it to the holder, and unbind nulls
 * them all after dropping its own holder reference.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MessagePushApplicationGroupSubRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessagePushApplicationGroupSubRlvAdapter.MyViewHolder holder;

  public MessagePushApplicationGroupSubRlvAdapter$MyViewHolder_ViewBinding(
      MessagePushApplicationGroupSubRlvAdapter.MyViewHolder holder, View source) {
    this.holder = holder;

    holder.mItemTvMessagePushSubTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_message_push_sub_title, "field 'mItemTvMessagePushSubTitle'", TextView.class);
    holder.mItemTvMessagePushSubContent = Utils.findRequiredViewAsType(source, R.id.item_tv_message_push_sub_content, "field 'mItemTvMessagePushSubContent'", TextView.class);
    holder.mItemIvMessagePushSubIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_message_push_sub_icon, "field 'mItemIvMessagePushSubIcon'", ImageView.class);
    holder.mLlItemMessagePushApplicationSubRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_message_push_application_sub_root, "field 'mLlItemMessagePushApplicationSubRoot'", LinearLayout.class);
    // findRequiredView checks only that the id exists, so the divider may be any View type, unlike
    // the typed lookups above, which also check the class.
    holder.mLlItemlineApplicationSub = Utils.findRequiredView(source, R.id.item_line_application_sub, "field 'mLlItemlineApplicationSub'");
  }

  @Override
  public void unbind() {
    MessagePushApplicationGroupSubRlvAdapter.MyViewHolder holder = this.holder;
    // A second unbind finds the reference already null and throws IllegalStateException.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mItemTvMessagePushSubTitle = null;
    holder.mItemTvMessagePushSubContent = null;
    holder.mItemIvMessagePushSubIcon = null;
    holder.mLlItemMessagePushApplicationSubRoot = null;
    holder.mLlItemlineApplicationSub = null;
  }
}
