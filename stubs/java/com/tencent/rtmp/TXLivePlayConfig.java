package com.tencent.rtmp;

/** Stand-in for the Tencent LiteAV player SDK: the player's cache and message settings. */
public class TXLivePlayConfig {
    boolean autoAdjustCacheTime = true;
    float cacheTime = 5;
    float maxAutoAdjustCacheTime = 5;
    float minAutoAdjustCacheTime = 1;
    boolean enableMessage;

    public void setAutoAdjustCacheTime(boolean autoAdjustCacheTime) {
        this.autoAdjustCacheTime = autoAdjustCacheTime;
    }

    public void setCacheTime(float cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setMaxAutoAdjustCacheTime(float maxAutoAdjustCacheTime) {
        this.maxAutoAdjustCacheTime = maxAutoAdjustCacheTime;
    }

    public void setMinAutoAdjustCacheTime(float minAutoAdjustCacheTime) {
        this.minAutoAdjustCacheTime = minAutoAdjustCacheTime;
    }

    public void setEnableMessage(boolean enableMessage) {
        this.enableMessage = enableMessage;
    }
}
