/*
 * Connects the row views of the picture-message layout to the fields of the adapter's row holder,
 * and later lets them go. ButterKnife.bind finds this class by name and calls its constructor with
 * the holder and the inflated row. The constructor looks up each view id and stores the view on
 * the holder. unbind may run once after that: it drops the holder reference and nulls every field
 * the constructor set.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.RoundLinearlayout;

public class MessagePushApplicationGroupRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. The constructor sets it and unbind clears it to null, which is how a
     * second unbind call is detected.
     */
    private MessagePushApplicationGroupRlvAdapter.MyViewHolder target;

    public MessagePushApplicationGroupRlvAdapter$MyViewHolder_ViewBinding(MessagePushApplicationGroupRlvAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, with the quoted field description in its
        // message, when the id is absent from source or the view found is not of the given class.
        // The row layout must therefore contain all twelve ids with matching view classes.
        target.mItemTvMessageApplicationPushTime = Utils.findRequiredViewAsType(source, R.id.item_tv_message_application_push_time, "field 'mItemTvMessageApplicationPushTime'", TextView.class);
        target.mItemTvMessageApplicationRepealPic = Utils.findRequiredViewAsType(source, R.id.item_tv_message_application_repeal_pic, "field 'mItemTvMessageApplicationRepealPic'", TextView.class);
        target.mItemRlMessagePicRootView = Utils.findRequiredViewAsType(source, R.id.item_rl_message_pic_root_view, "field 'mItemRlMessagePicRootView'", RoundLinearlayout.class);
        target.mItemIvMessageApplicationGroupIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_message_application_group_icon, "field 'mItemIvMessageApplicationGroupIcon'", ImageView.class);
        target.mItemIvMessageApplicationGroupShape = Utils.findRequiredViewAsType(source, R.id.item_iv_message_application_group_shape, "field 'mItemIvMessageApplicationGroupShape'", ImageView.class);
        target.mItemRlvPushMessageApplicationSub = Utils.findRequiredViewAsType(source, R.id.item_rlv_push_message_application_sub, "field 'mItemRlvPushMessageApplicationSub'", RecyclerView.class);
        // This lookup expects a TextView at the pic-title id, so the layout must hold a TextView
        // there.
        target.mLlItemMessagePushPicTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_message_application_push_pic_title, "field 'mLlItemMessagePushPicTitle'", TextView.class);
        target.mLlItemMessagePushOnlyOneShow = Utils.findRequiredViewAsType(source, R.id.item_ll_message_application_push_only_one_show, "field 'mLlItemMessagePushOnlyOneShow'", LinearLayout.class);
        target.mItemTvMessagePushPicSubTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_message_push_pic_sub_title, "field 'mItemTvMessagePushPicSubTitle'", TextView.class);
        target.mItemTvMessagePushPicSubContent = Utils.findRequiredViewAsType(source, R.id.item_tv_message_push_pic_sub_content, "field 'mItemTvMessagePushPicSubContent'", TextView.class);
        target.mItemTvMessageApplicationReadedPic = Utils.findRequiredViewAsType(source, R.id.item_iv_message_application_readed_pic, "field 'mItemTvMessageApplicationReadedPic'", ImageView.class);
        target.mItemTvMessageReceivePicStatus = Utils.findRequiredViewAsType(source, R.id.item_tv_message_receive_pic_status, "field 'mItemTvMessageReceivePicStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        MessagePushApplicationGroupRlvAdapter.MyViewHolder target = this.target;
        // A second call finds target already null and fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored reference before the fields marks this binding as spent for any
        // later unbind call.
        this.target = null;

        // Nulling each field drops the holder's references to the row's views. Reading a field
        // after this gives null, so the holder needs a new bind before it is drawn again.
        target.mItemTvMessageApplicationPushTime = null;
        target.mItemTvMessageApplicationRepealPic = null;
        target.mItemRlMessagePicRootView = null;
        target.mItemIvMessageApplicationGroupIcon = null;
        target.mItemIvMessageApplicationGroupShape = null;
        target.mItemRlvPushMessageApplicationSub = null;
        target.mLlItemMessagePushPicTitle = null;
        target.mLlItemMessagePushOnlyOneShow = null;
        target.mItemTvMessagePushPicSubTitle = null;
        target.mItemTvMessagePushPicSubContent = null;
        target.mItemTvMessageApplicationReadedPic = null;
        target.mItemTvMessageReceivePicStatus = null;
    }
}
