/*
 * Bundles a list of integer ids with two int values, ownid and type, for creating a chat room. ids
 * stays null and both ints stay 0 until set.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

import java.util.List;

/**
 * 聊天室创建实体
 */
public class ChatRoomCreateSubmitBean {
    private List<Integer> ids;
    private int ownid;
    private int type;

    public List<Integer> getIds() {
        return ids;
    }

    public int getOwnid() {
        return ownid;
    }

    public int getType() {
        return type;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public void setOwnid(int ownid) {
        this.ownid = ownid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
