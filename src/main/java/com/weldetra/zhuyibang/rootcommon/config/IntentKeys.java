package com.weldetra.zhuyibang.rootcommon.config;

/**
 * Intent extra keys of the message screens; the same strings MqttClientService, StartAct and
 * UserChatListAct put and read.
 */
public class IntentKeys {
    public static final String MESSAGE_TYPE = "message_push_group_type";
    public static final String MESSAGE_PUSH_GROUP_SESSION_ID = "message_push_group_session_id";
    public static final String SESSION_ID = MESSAGE_PUSH_GROUP_SESSION_ID;
    public static final String MESSAGE_UNREAD_COUNT = "message_unread_counts";
    public static final String UNREAD_COUNT = MESSAGE_UNREAD_COUNT;
    public static final String MESSAGE_SESSION_TITLE = "message_push_group_session_title";
    public static final String MESSAGE_CHAT_TYPE = "message_push_group_session_type";
}
