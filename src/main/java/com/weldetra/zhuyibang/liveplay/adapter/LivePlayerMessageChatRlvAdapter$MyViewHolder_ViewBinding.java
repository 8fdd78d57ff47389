/*
 * ButterKnife binding for the chat view holder. The constructor finds the required content
 * TextView in the inflated row and stores it in the holder's field. unbind clears that field and
 * this binding's reference, and may run only once.
 */
package com.weldetra.zhuyibang.liveplay.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class LivePlayerMessageChatRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LivePlayerMessageChatRlvAdapter.MyViewHolder target;

  public LivePlayerMessageChatRlvAdapter$MyViewHolder_ViewBinding(LivePlayerMessageChatRlvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or if that view is not a TextView; the quoted
    // field name appears in that error.
    target.mItemTvLiveplayerChatMessageContent = Utils.findRequiredViewAsType(source, R.id.item_tv_liveplayer_chat_message_content, "field 'mItemTvLiveplayerChatMessageContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LivePlayerMessageChatRlvAdapter.MyViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field is nulled, so the holder is released even though only one field is
    // reset.
    this.target = null;

    target.mItemTvLiveplayerChatMessageContent = null;
  }
}
