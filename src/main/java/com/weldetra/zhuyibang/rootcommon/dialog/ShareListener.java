/*
 * Three abstract click hooks, one per share target; implementers must supply all three.
 */
package com.weldetra.zhuyibang.rootcommon.dialog;

public interface ShareListener {
    //微信分享到朋友
    void onWxShareFriendClick();
    //微信分享到朋友圈
    void onWxShareCircleClick();
    //钉钉分享到朋友
    void onDingDShareFriendClick();

}
