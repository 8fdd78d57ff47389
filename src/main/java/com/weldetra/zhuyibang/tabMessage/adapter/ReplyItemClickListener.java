package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.View;

import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationReplayMessageContentBean;

/**
 * Captures one item's values and forwards them with the view to onContentClick on click.
 */
public final class ReplyItemClickListener implements View.OnClickListener {
    public final MessagePushApplicationGroupRlvAdapter adapter;
    public final Object payload;
    public final boolean empty;
    public final MessagePushApplicationReplayMessageContentBean bean;
    public final int position;
    public final int resID;
    public final int boardType;
    public final int itemIndex;
    public final String msg;

    public ReplyItemClickListener(
            MessagePushApplicationGroupRlvAdapter adapter, Object payload, boolean empty,
            MessagePushApplicationReplayMessageContentBean bean, int position, int resID, int boardType,
            int itemIndex, String msg) {
        this.adapter = adapter;
        this.payload = payload;
        this.empty = empty;
        this.bean = bean;
        this.position = position;
        this.resID = resID;
        this.boardType = boardType;
        this.itemIndex = itemIndex;
        this.msg = msg;
    }

    @Override
    public final void onClick(View view) {
        // The order differs from the other reply listeners: payload comes first and position
        // follows bean.
        this.adapter.onContentClick(this.payload, this.empty, this.bean, this.position, this.resID, this.boardType, this.itemIndex,
                this.msg, view
        );

    }
}
