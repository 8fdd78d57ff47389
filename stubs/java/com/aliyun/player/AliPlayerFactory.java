package com.aliyun.player;

import android.content.Context;

/** Stand-in for the Aliyun player SDK: makes players (see StandInAliPlayer for what they do here). */
public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new StandInAliPlayer();
    }
}
