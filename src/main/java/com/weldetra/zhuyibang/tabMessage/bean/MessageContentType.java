package com.weldetra.zhuyibang.tabMessage.bean;

//聊天内容的消息类型-枚举类型
public enum MessageContentType {
    /**
     * Reordering these changes ordinal() and values() order. Append new types to keep existing
     * ordinals.
     */
    TEXT,       // 文本
    IMAGE,      // 图片
    VOICE,      // 声音
    VIDEO,      // 视频
    FILE,       // 文件
    LOCATION,   // 位置信息
    CUSTOM,     // 自定义消息
    UNKNOWN,    //未知消息
}
