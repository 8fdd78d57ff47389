/*
 * Binds the four received-text views of a MyViewHolder by looking each id up in the source view
 * and casting it to the field's type, and clears those same fields again on unbind. The
 * constructor fills the fields and keeps the holder as target. unbind then empties the fields and
 * drops the target, so a second unbind call throws instead of running twice.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.JustifyTextView;

public class MessageAiServiceRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private MessageAiServiceRlvAdapter.MyViewHolder target;

    public MessageAiServiceRlvAdapter$MyViewHolder_ViewBinding(MessageAiServiceRlvAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a layout that lacks the id or holds a view of another type
        // fails at once with a message naming the field.
        target.mtvReceiveContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mtvReceiveContent'", JustifyTextView.class);
        target.mtvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_sendtime, "field 'mtvReceiveTime'", TextView.class);
        target.mtvReceiveDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'mtvReceiveDisplayName'", TextView.class);
        target.mItemIvJmuiAvatarReceive = Utils.findRequiredViewAsType(source, R.id.item_iv_jmui_avatar_receive, "field 'mItemIvJmuiAvatarReceive'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageAiServiceRlvAdapter.MyViewHolder target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mtvReceiveContent = null;
        target.mtvReceiveTime = null;
        target.mtvReceiveDisplayName = null;
        target.mItemIvJmuiAvatarReceive = null;
    }
}
