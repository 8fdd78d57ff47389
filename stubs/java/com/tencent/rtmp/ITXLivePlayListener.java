package com.tencent.rtmp;

import android.os.Bundle;

/** Stand-in for the Tencent LiteAV player SDK (native, not served on Maven Central): player events and network status. */
public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
