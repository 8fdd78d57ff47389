package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.View;

import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationReplayMessageContentBean;

/**
 * Holds values captured at creation and forwards them on click to onVoiceClick. The holder itself
 * is kept, so by click time a reused holder may be showing another row.
 */
public final class ReplyHolderClickListener implements View.OnClickListener {
    public final MessagePushApplicationGroupRlvAdapter adapter;
    public final int position;
    public final MessagePushApplicationGroupRlvAdapter.MyViewHolder holder;
    public final Object payload;
    public final boolean empty;
    public final MessagePushApplicationReplayMessageContentBean bean;
    public final String name;
    public final int appNameId;
    public final int notifyType;
    public final int status;

    public ReplyHolderClickListener(
            MessagePushApplicationGroupRlvAdapter adapter, int position, MessagePushApplicationGroupRlvAdapter.MyViewHolder holder,
            Object payload, boolean empty,
            MessagePushApplicationReplayMessageContentBean bean, String name, int appNameId,
            int notifyType, int status) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.payload = payload;
        this.empty = empty;
        this.bean = bean;
        this.name = name;
        this.appNameId = appNameId;
        this.notifyType = notifyType;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        // Arguments keep the constructor's order, with the clicked view appended last.
        this.adapter.onVoiceClick(this.position, this.holder, this.payload, this.empty, this.bean, this.name, this.appNameId,
                this.notifyType, this.status, view
        );

    }
}
