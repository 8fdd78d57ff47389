/*
 * Binds and clears the two views of a MessageModulesMenuRlvAdapter row holder. The constructor
 * finds the title TextView and the divider view in the row by id and stores them in the holder's
 * fields, and unbind nulls those fields.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MessageModulesMenuRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessageModulesMenuRlvAdapter.MyViewHolder holder;

  public MessageModulesMenuRlvAdapter$MyViewHolder_ViewBinding(
      MessageModulesMenuRlvAdapter.MyViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and puts
    // the quoted field name into that error message.
    holder.mItemTvMessageSubMenuTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_message_sub_menu_title, "field 'mItemTvMessageSubMenuTitle'", TextView.class);
    holder.mItemLineMessageMenu = Utils.findRequiredView(source, R.id.item_line_message_menu, "field 'mItemLineMessageMenu'");
  }

  @Override
  public void unbind() {
    MessageModulesMenuRlvAdapter.MyViewHolder holder = this.holder;
    // unbind works once: it drops its own holder reference first, so a second call throws here.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mItemTvMessageSubMenuTitle = null;
    holder.mItemLineMessageMenu = null;
  }
}
