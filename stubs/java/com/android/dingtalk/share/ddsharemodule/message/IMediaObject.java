package com.android.dingtalk.share.ddsharemodule.message;

/** Stand-in for the DingTalk share SDK (a manual jar, not on Maven Central): the content of a shared message. */
public interface IMediaObject {
    boolean checkArgs();
}
