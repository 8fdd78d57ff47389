/*
 * Describes one document listed under a tab: its index, id, doctype and title strings, a file URL,
 * the search words kept with it, and its own like-or-dislike state. It implements Serializable, as
 * its container bean does, so a tab's documents can be stored whole in a Bundle or Intent extra.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

import java.io.Serializable;

//  还想知道更多
public class MessageAiSubAlertWantKnowMoreBean implements Serializable {
    private String index;
    private String id;
    private String doctype;
    private String title;
    private String file_url;
    /**
     * Rated per document, independently of the message-level flags in MessageAiRootBean. Both
     * flags start false, so goodMessage has meaning only once isFeedBack is true.
     */
    private boolean isFeedBack; //是否点过赞和踩
    private boolean goodMessage; //是点赞还是踩 ,true  赞，false  踩
    private String searchWords;

    public String getDoctype() {
        return doctype;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getId() {
        return id;
    }

    public String getIndex() {
        return index;
    }

    public String getSearchWords() {
        return searchWords;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFeedBack() {
        return isFeedBack;
    }

    public boolean isGoodMessage() {
        return goodMessage;
    }

    public void setDoctype(String doctype) {
        this.doctype = doctype;
    }

    public void setFeedBack(boolean feedBack) {
        isFeedBack = feedBack;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setGoodMessage(boolean goodMessage) {
        this.goodMessage = goodMessage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setSearchWords(String searchWords) {
        this.searchWords = searchWords;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
