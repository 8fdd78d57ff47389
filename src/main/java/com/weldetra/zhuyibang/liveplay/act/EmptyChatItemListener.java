/*
 * Singleton ChatMessageListener with no fields or methods of its own, reached through INSTANCE;
 * the private constructor stops other code from creating more.
 */
package com.weldetra.zhuyibang.liveplay.act;

import com.weldetra.zhuyibang.liveplay.adapter.LivePlayerMessageChatRlvAdapter;

public final class EmptyChatItemListener implements LivePlayerMessageChatRlvAdapter.ChatMessageListener {
    public static final EmptyChatItemListener INSTANCE = new EmptyChatItemListener();

    private EmptyChatItemListener(){
        super();
    }
}
