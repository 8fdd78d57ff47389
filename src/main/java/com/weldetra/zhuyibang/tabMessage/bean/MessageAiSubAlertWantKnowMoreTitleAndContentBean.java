/*
 * Groups documents under a tab name. Being Serializable, it can be written out with its docs only
 * if the list object it holds is serializable too, as ArrayList is.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

import java.io.Serializable;
import java.util.List;

public class MessageAiSubAlertWantKnowMoreTitleAndContentBean implements Serializable {
    private String name;
    private List<MessageAiSubAlertWantKnowMoreBean> docs;

    public List<MessageAiSubAlertWantKnowMoreBean> getDocs() {
        return docs;
    }

    public String getName() {
        return name;
    }

    public void setDocs(List<MessageAiSubAlertWantKnowMoreBean> docs) {
        this.docs = docs;
    }

    public void setName(String name) {
        this.name = name;
    }
}
