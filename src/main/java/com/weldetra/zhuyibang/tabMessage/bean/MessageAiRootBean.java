/*
 * Holds one message of the AI conversation, whether sent by the AI or by the user. It carries the
 * same kinds of lists as MessageAiResultBean under other names, plus a single FAQ entry, a query,
 * a title, a head image and a creation string. All state is plain mutable fields read and written
 * through accessors; nothing is checked or derived.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

import java.util.List;

public class MessageAiRootBean {

    private String contentTitle;
    private String query;
    private int contentType; //内容类型
    private MessageAiSubAlertContentBean faqAlertContentBean; //常见问题
    /**
     * Accessors for the three m-prefixed lists drop the prefix; for example,
     * getAiSubAlertContentBeans reads mAiSubAlertContentBeans.
     */
    private List<MessageAiSubAlertContentBean> mAiSubAlertContentBeans;//数值类型实体的集合
    private List<MessageAiSubAlertAskMoreBean> mAiSubAlertAskMoreBeans;//问你想知道
    private String suggestion_hint;
    private List<MessageAiSubAlertWantKnowMoreTitleAndContentBean> mAiSubAlertWantKnowMoreBeans;//还想知道
    private boolean isFeedBack; //是否点过赞和踩
    /**
     * Both flags default to false, so an untouched bean reads as not rated. goodMessage has
     * meaning only once isFeedBack is true, because its false default would otherwise look like a
     * dislike.
     */
    private boolean goodMessage; //是点赞还是踩 ,true  赞，false  踩
    private String headImage;
    private String created;
    /**
     * Stored as an int code that defaults to 0, like contentType and messageType.
     */
    private int messageUserId; //消息发送者是ai 还是 user
    private int messageType; //消息类型

    public List<MessageAiSubAlertAskMoreBean> getAiSubAlertAskMoreBeans() {
        return mAiSubAlertAskMoreBeans;
    }

    public List<MessageAiSubAlertContentBean> getAiSubAlertContentBeans() {
        return mAiSubAlertContentBeans;
    }

    public List<MessageAiSubAlertWantKnowMoreTitleAndContentBean> getAiSubAlertWantKnowMoreBeans() {
        return mAiSubAlertWantKnowMoreBeans;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreated() {
        return created;
    }

    public MessageAiSubAlertContentBean getFaqAlertContentBean() {
        return faqAlertContentBean;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getMessageUserId() {
        return messageUserId;
    }

    public String getQuery() {
        return query;
    }

    public String getSuggestion_hint() {
        return suggestion_hint;
    }

    /**
     * The getter is isFeedBack and the setter is setFeedBack, the usual boolean naming for a field
     * whose name already starts with is.
     */
    public boolean isFeedBack() {
        return isFeedBack;
    }

    public boolean isGoodMessage() {
        return goodMessage;
    }

    public void setAiSubAlertAskMoreBeans(List<MessageAiSubAlertAskMoreBean> aiSubAlertAskMoreBeans) {
        mAiSubAlertAskMoreBeans = aiSubAlertAskMoreBeans;
    }

    public void setAiSubAlertContentBeans(List<MessageAiSubAlertContentBean> aiSubAlertContentBeans) {
        mAiSubAlertContentBeans = aiSubAlertContentBeans;
    }

    public void setAiSubAlertWantKnowMoreBeans(List<MessageAiSubAlertWantKnowMoreTitleAndContentBean> aiSubAlertWantKnowMoreBeans) {
        mAiSubAlertWantKnowMoreBeans = aiSubAlertWantKnowMoreBeans;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setFaqAlertContentBean(MessageAiSubAlertContentBean faqAlertContentBean) {
        this.faqAlertContentBean = faqAlertContentBean;
    }

    public void setFeedBack(boolean feedBack) {
        isFeedBack = feedBack;
    }

    public void setGoodMessage(boolean goodMessage) {
        this.goodMessage = goodMessage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMessageUserId(int messageUserId) {
        this.messageUserId = messageUserId;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSuggestion_hint(String suggestion_hint) {
        this.suggestion_hint = suggestion_hint;
    }
}
