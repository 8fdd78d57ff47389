/*
 * Holds one shared ChatMessageListener that declares no members of its own; the private
 * constructor keeps INSTANCE as the only object.
 */
package com.weldetra.zhuyibang.liveplay.frag;

import com.weldetra.zhuyibang.liveplay.adapter.LivePlayerMessageChatRlvAdapter;

public final class EmptyChatListener implements LivePlayerMessageChatRlvAdapter.ChatMessageListener {
    public static final EmptyChatListener INSTANCE = new EmptyChatListener();

    private EmptyChatListener() {

    }
}
