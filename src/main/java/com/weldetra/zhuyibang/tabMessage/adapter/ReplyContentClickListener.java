package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.View;

import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationReplayMessageContentBean;

/**
 * Stores its arguments when created. On click it forwards them, with the clicked view appended, to
 * onPlayingContentClick.
 */
public final class ReplyContentClickListener implements View.OnClickListener {
    public final MessagePushApplicationGroupRlvAdapter adapter;
    public final int position;
    public final Object payload;
    public final boolean empty;
    public final MessagePushApplicationReplayMessageContentBean bean;
    public final int rvPosition;
    public final int resID;
    public final int boardType;
    public final String msg;

    public ReplyContentClickListener(
            MessagePushApplicationGroupRlvAdapter adapter, int position, Object payload, boolean empty,
            MessagePushApplicationReplayMessageContentBean bean, int rvPosition, int resID,
            int boardType, String msg) {
        this.adapter = adapter;
        this.position = position;
        this.payload = payload;
        this.empty = empty;
        this.bean = bean;
        this.rvPosition = rvPosition;
        this.resID = resID;
        this.boardType = boardType;
        this.msg = msg;
    }

    @Override
    public final void onClick(View view) {
        // Arguments follow the constructor's order, with the view last. The position and
        // rvPosition values are passed separately.
        this.adapter.onPlayingContentClick(this.position, this.payload, this.empty, this.bean, this.rvPosition, this.resID, this.boardType,
                this.msg, view
        );

    }
}
