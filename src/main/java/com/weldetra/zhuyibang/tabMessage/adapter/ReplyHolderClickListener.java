/*
 * Captures the values for one voice click on a reply row, the row's view holder among them, and on
 * each click forwards them with the clicked view to the adapter's onVoiceClick. The fields are
 * final, so every click on the same listener passes the holder, position and content that were
 * fixed when it was built.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.View;

import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationReplayMessageContentBean;

public final class ReplyHolderClickListener implements View.OnClickListener {
    public final MessagePushApplicationGroupRlvAdapter adapter;
    public final int position;
    public final MessagePushApplicationGroupRlvAdapter.MyViewHolder holder;
    public final Object replayObject;
    public final boolean isJson;
    public final MessagePushApplicationReplayMessageContentBean bean;
    public final String content;
    public final int markRead;
    public final int replayType;
    public final int id;

    public ReplyHolderClickListener(
            MessagePushApplicationGroupRlvAdapter adapter, int position, MessagePushApplicationGroupRlvAdapter.MyViewHolder holder,
            Object replayObject, boolean isJson,
            MessagePushApplicationReplayMessageContentBean bean, String content, int markRead,
            int replayType, int id) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.replayObject = replayObject;
        this.isJson = isJson;
        this.bean = bean;
        this.content = content;
        this.markRead = markRead;
        this.replayType = replayType;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        // markRead, replayType and id are all ints, so swapping them would still compile; the
        // order must follow onVoiceClick's parameter list.
        this.adapter.onVoiceClick(this.position, this.holder, this.replayObject, this.isJson, this.bean, this.content, this.markRead,
                this.replayType, this.id, view
        );

    }
}
