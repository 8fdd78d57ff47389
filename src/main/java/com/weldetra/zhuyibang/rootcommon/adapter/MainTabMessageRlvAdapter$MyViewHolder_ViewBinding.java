/*
 * Looks up the six views of a message row, namely the icon, title, time, content, unread badge and
 * root layout, and stores them in the holder's fields. Unbind clears all six again. Construction
 * must come first, and unbind may run only once per instance.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MainTabMessageRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MainTabMessageRlvAdapter.MyViewHolder target;

  public MainTabMessageRlvAdapter$MyViewHolder_ViewBinding(
      MainTabMessageRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the
    // view's class differs from the one given.
    target.mItemIvMessageIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_message_icon, "field 'mItemIvMessageIcon'", ImageView.class);
    target.mItemTvMessageTypeName = Utils.findRequiredViewAsType(source, R.id.item_tv_message_type_name, "field 'mItemTvMessageTypeName'", TextView.class);
    target.mItemTvMessageTime = Utils.findRequiredViewAsType(source, R.id.item_tv_message_time, "field 'mItemTvMessageTime'", TextView.class);
    target.mItemTvMessageContent = Utils.findRequiredViewAsType(source, R.id.item_tv_message_content, "field 'mItemTvMessageContent'", TextView.class);
    target.mItemTvMessageUnReadCount = Utils.findRequiredViewAsType(source, R.id.item_tv_message_un_read_count, "field 'mItemTvMessageUnReadCount'", TextView.class);
    target.mLlItemSelectRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_select_root, "field 'mLlItemSelectRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainTabMessageRlvAdapter.MyViewHolder target = this.target;
    // Calling unbind again after the target has been cleared throws, instead of quietly repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the holder no longer refers to the row's views once it is
    // unbound.
    target.mItemIvMessageIcon = null;
    target.mItemTvMessageTypeName = null;
    target.mItemTvMessageTime = null;
    target.mItemTvMessageContent = null;
    target.mItemTvMessageUnReadCount = null;
    target.mLlItemSelectRoot = null;
  }
}
