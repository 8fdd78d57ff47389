package com.weldetra.zhuyibang.telteZa.widget.tipsview;

/**
 * Network state shown by the player screens: normal, or no connection.
 */
public enum ErrorInfo {
    Normal,
    UnConnectInternet
}
