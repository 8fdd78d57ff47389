package com.weldetra.zhuyibang.telteZa.widget.tipsview;

/**
 * Back arrow of the player tips.
 */
public interface TipsViewBackCallback {
    void onBackClick();
}
