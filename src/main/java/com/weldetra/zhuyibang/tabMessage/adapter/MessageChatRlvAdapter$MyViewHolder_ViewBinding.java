/*
 * Looks up the receive-side views of a chat row (the content, time and display-name TextViews and
 * the receiver avatar ImageView) and stores them in the holder's fields; unbind clears them.
 * MyViewHolder calls it only for view types other than 1, 5, 7 and 9, so the layout it reads must
 * hold all four ids or the required lookups throw.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MessageChatRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessageChatRlvAdapter.MyViewHolder target;

  @UiThread
  public MessageChatRlvAdapter$MyViewHolder_ViewBinding(MessageChatRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mtvReceiveContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mtvReceiveContent'", TextView.class);
    target.mtvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_sendtime, "field 'mtvReceiveTime'", TextView.class);
    target.mtvReceiveDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'mtvReceiveDisplayName'", TextView.class);
    target.mItemIvJmuiAvatarReceive = Utils.findRequiredViewAsType(source, R.id.item_iv_jmui_avatar_receive, "field 'mItemIvJmuiAvatarReceive'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageChatRlvAdapter.MyViewHolder target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvReceiveContent = null;
    target.mtvReceiveTime = null;
    target.mtvReceiveDisplayName = null;
    target.mItemIvJmuiAvatarReceive = null;
  }
}
