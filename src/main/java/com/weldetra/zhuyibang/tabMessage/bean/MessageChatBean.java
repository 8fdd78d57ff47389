/*
 * Holds one chat message: who sent it, its text, its times, its room, its sequence number and its
 * status codes, plus a list of extra custom notice messages. All values are plain fields set and
 * read through accessors, with no checks.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

import com.weldetra.zhuyibang.liveplay.bean.LiveNoticeMessageBean;

import java.util.List;

public class MessageChatBean {
    private String sendUserName;//发送方账号
    private String sendName;//发送方名称
    private String sendHead; //发送方头像
    /**
     * Exposed as getContent and setContent, not under the field name msg.
     */
    private String msg; //消息内容
    private String sendTime;//发送时间
    /**
     * sendTime and time are separate strings; neither accessor derives one from the other.
     */
    private String time; //时间
    private int seqNo;
    private int type; //消息类型
    /**
     * cancelled, isMeSend and isRead are int codes rather than booleans, all 0 until set, so
     * callers compare numbers instead of testing truth.
     */
    private int cancelled; //撤回状态
    private int isMeSend; //是否是本人发送
    private int isRead;  //是否已读
    /**
     * An int room id, kept apart from the String sender fields; it is 0 until set.
     */
    private int charRoomId;
    private int sendUserId;
    private int mgsBmpType; //消息气泡类型
    /**
     * Null until set, so callers must check it before iterating. Each entry is a
     * LiveNoticeMessageBean from the live-play package.
     */
    private List<LiveNoticeMessageBean> attachMsg; //额外扩展的自定义消息

    public List<LiveNoticeMessageBean> getAttachMsg() {
        return attachMsg;
    }

    public int getCancelled() {
        return cancelled;
    }

    public int getCharRoomId() {
        return charRoomId;
    }

    public String getContent() {
        return msg;
    }

    public int getIsMeSend() {
        return isMeSend;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getMgsBmpType() {
        return mgsBmpType;
    }

    public String getSendHead() {
        return sendHead;
    }

    public String getSendName() {
        return sendName;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setAttachMsg(List<LiveNoticeMessageBean> attachMsg) {
        this.attachMsg = attachMsg;
    }

    public void setCancelled(int cancelled) {
        this.cancelled = cancelled;
    }

    public void setCharRoomId(int charRoomId) {
        this.charRoomId = charRoomId;
    }

    public void setContent(String msg) {
        this.msg = msg;
    }

    public void setIsMeSend(int isMeSend) {
        this.isMeSend = isMeSend;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setMgsBmpType(int mgsBmpType) {
        this.mgsBmpType = mgsBmpType;
    }

    public void setSendHead(String sendHead) {
        this.sendHead = sendHead;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendUserId(int sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
