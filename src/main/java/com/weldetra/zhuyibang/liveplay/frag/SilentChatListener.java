/*
 * Another shared, stateless ChatMessageListener singleton; it declares no members, and its private
 * constructor leaves INSTANCE as its only object.
 */
package com.weldetra.zhuyibang.liveplay.frag;

import com.weldetra.zhuyibang.liveplay.adapter.LivePlayerMessageChatRlvAdapter;

public final class SilentChatListener implements LivePlayerMessageChatRlvAdapter.ChatMessageListener {
    public static final SilentChatListener INSTANCE = new SilentChatListener();

    private SilentChatListener() {

    }
}
