/*
 * Stateless BarrageListener singleton with an empty body, shared through INSTANCE; the private
 * constructor stops other code from creating more.
 */
package com.weldetra.zhuyibang.liveplay.act;

import com.weldetra.zhuyibang.liveplay.adapter.LiveChatMessageV2Adapter;

public final class EmptyItemListener implements LiveChatMessageV2Adapter.BarrageListener {
    public static final EmptyItemListener INSTANCE = new EmptyItemListener();

    private EmptyItemListener(){
        super();
    }
}
