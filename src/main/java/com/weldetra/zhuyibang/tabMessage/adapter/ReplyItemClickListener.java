/*
 * Captures the values for one reply-content click and on each click forwards them with the clicked
 * view to the adapter's onContentClick. It follows the same pattern as the other two reply
 * listeners but calls a different adapter method. Because the fields are final, the stored
 * position and content are those of the binding that built the listener.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.View;

import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationReplayMessageContentBean;

public final class ReplyItemClickListener implements View.OnClickListener {
    public final MessagePushApplicationGroupRlvAdapter adapter;
    public final Object replayObject;
    public final boolean isJson;
    public final MessagePushApplicationReplayMessageContentBean bean;
    public final int replayType;
    public final int markRead;
    public final int id;
    public final int position;
    public final String content;

    /**
     * replayType, markRead, id and position are all ints, so passing them in the wrong order
     * compiles but sends wrong values; the constructor takes them in the same order that onClick
     * passes them on.
     */
    public ReplyItemClickListener(
            MessagePushApplicationGroupRlvAdapter adapter, Object replayObject, boolean isJson,
            MessagePushApplicationReplayMessageContentBean bean, int replayType, int markRead, int id,
            int position, String content) {
        this.adapter = adapter;
        this.replayObject = replayObject;
        this.isJson = isJson;
        this.bean = bean;
        this.replayType = replayType;
        this.markRead = markRead;
        this.id = id;
        this.position = position;
        this.content = content;
    }

    @Override
    public final void onClick(View view) {
        // The order differs from the other reply listeners: replayObject comes first and position
        // comes just before content.
        this.adapter.onContentClick(this.replayObject, this.isJson, this.bean, this.replayType, this.markRead, this.id, this.position,
                this.content, view
        );

    }
}
