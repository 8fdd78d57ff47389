/*
 * Captures, when built, the values for one reply-content click and on each click forwards them,
 * with the clicked view, to the adapter's onPlayingContentClick. The values are final, so a
 * listener built during binding reports that binding's position and content even if the row data
 * later changes.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.View;

import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationReplayMessageContentBean;

public final class ReplyContentClickListener implements View.OnClickListener {
    public final MessagePushApplicationGroupRlvAdapter adapter;
    public final int markRead;
    public final Object replayObject;
    public final boolean isJson;
    public final MessagePushApplicationReplayMessageContentBean bean;
    public final int replayType;
    public final int id;
    public final int position;
    public final String content;

    /**
     * All values are stored as given, with no null checks; adapter must be non-null or onClick
     * throws NullPointerException.
     */
    public ReplyContentClickListener(
            MessagePushApplicationGroupRlvAdapter adapter, int markRead, Object replayObject, boolean isJson,
            MessagePushApplicationReplayMessageContentBean bean, int replayType, int id,
            int position, String content) {
        this.adapter = adapter;
        this.markRead = markRead;
        this.replayObject = replayObject;
        this.isJson = isJson;
        this.bean = bean;
        this.replayType = replayType;
        this.id = id;
        this.position = position;
        this.content = content;
    }

    @Override
    public final void onClick(View view) {
        // Arguments follow the constructor's order, with the view last; markRead comes first.
        this.adapter.onPlayingContentClick(this.markRead, this.replayObject, this.isJson, this.bean, this.replayType, this.id, this.position,
                this.content, view
        );

    }
}
