package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

/**
 * Binds the picture-layout fields of MessagePushPicTextGroupRlvAdapter.MyViewHolder. The holder
 * triggers this only for view types other than 2.
 */
public class MessagePushPicTextGroupRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessagePushPicTextGroupRlvAdapter.MyViewHolder target;

  public MessagePushPicTextGroupRlvAdapter$MyViewHolder_ViewBinding(
      MessagePushPicTextGroupRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another view type. So the picture layout must
    // contain all eight ids, and the text layout is never bound here.
    target.mItemTvMessageApplicationPushTime = Utils.findRequiredViewAsType(source, R.id.item_tv_message_application_push_time, "field 'mItemTvMessageApplicationPushTime'", TextView.class);
    target.mItemIvMessageApplicationGroupIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_message_application_group_icon, "field 'mItemIvMessageApplicationGroupIcon'", ImageView.class);
    target.mItemRlvPushMessageApplicationSub = Utils.findRequiredViewAsType(source, R.id.item_rlv_push_message_application_sub, "field 'mItemRlvPushMessageApplicationSub'", RecyclerView.class);
    target.mLlItemMessagePushRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_message_push_root, "field 'mLlItemMessagePushRoot'", LinearLayout.class);
    target.mLlItemMessagePushPicTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_message_application_push_pic_title, "field 'mLlItemMessagePushPicTitle'", TextView.class);
    target.mLlItemMessagePushOnlyOneShow = Utils.findRequiredViewAsType(source, R.id.item_ll_message_application_push_only_one_show, "field 'mLlItemMessagePushOnlyOneShow'", LinearLayout.class);
    target.mItemTvMessagePushPicSubTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_message_push_pic_sub_title, "field 'mItemTvMessagePushPicSubTitle'", TextView.class);
    target.mItemTvMessagePushPicSubContent = Utils.findRequiredViewAsType(source, R.id.item_tv_message_push_pic_sub_content, "field 'mItemTvMessagePushPicSubContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessagePushPicTextGroupRlvAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the @BindView fields are cleared. The holder's text-layout fields are left as they are.
    target.mItemTvMessageApplicationPushTime = null;
    target.mItemIvMessageApplicationGroupIcon = null;
    target.mItemRlvPushMessageApplicationSub = null;
    target.mLlItemMessagePushRoot = null;
    target.mLlItemMessagePushPicTitle = null;
    target.mLlItemMessagePushOnlyOneShow = null;
    target.mItemTvMessagePushPicSubTitle = null;
    target.mItemTvMessagePushPicSubContent = null;
  }
}
