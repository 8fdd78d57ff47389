package com.weldetra.zhuyibang.zenlezo.bean;

/**
 * One child module of a feedback root module (app-feedback-module/list, feedbackModuleChilds).
 */
public class FeedbackModuleChildsBean {
    //:子模块Id
    private int id;
    //:子模块名称
    private String module;

    public int getId() {
        return id;
    }

    public String getModule() {
        return module;
    }
}
