/*
 * Holds one root module, its id and name, together with its list of FeedbackModuleChildsBean
 * children as plain fields.
 */
package com.weldetra.zhuyibang.zenlezo.bean;

import java.util.List;

/**
 * <summary>
 *@类描述：返回模块的数据，存放临时数据用到
 * </summary>
 */
public class AdviceModulsRootBean {
    //:子模块
    private List<FeedbackModuleChildsBean> feedbackModuleChilds;
    //:根模块Id
    private int id;
    //:根模块名称
    private String module;

    /**
     * Returns the stored child list itself, which stays null until setFeedbackModuleChilds is
     * called; changes made through it alter this bean.
     */
    public List<FeedbackModuleChildsBean> getFeedbackModuleChilds() {
        return feedbackModuleChilds;
    }

    public int getId() {
        return id;
    }

    public String getModule() {
        return module;
    }

    public void setFeedbackModuleChilds(List<FeedbackModuleChildsBean> feedbackModuleChilds) {
        this.feedbackModuleChilds = feedbackModuleChilds;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModule(String module) {
        this.module = module;
    }

}
