/*
 * Holds one MessageChatBean through a getter and setter; the field stays null until the setter is
 * called.
 */
package com.weldetra.zhuyibang.liveplay.bean;

import com.weldetra.zhuyibang.tabMessage.bean.MessageChatBean;

public class LiveFullScreenMessageEventBean {

    private MessageChatBean mMessageChatBean;

    public MessageChatBean getMessageChatBean() {
        return mMessageChatBean;
    }

    public void setMessageChatBean(MessageChatBean messageChatBean) {
        mMessageChatBean = messageChatBean;
    }
}
