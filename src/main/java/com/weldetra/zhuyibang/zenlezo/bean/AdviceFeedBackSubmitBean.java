/*
 * Packs a feedback submission as two parts: the AdviceFeedbackContentBean holding the text fields,
 * and a list of AdvicePicSubmitBean entries.
 */
package com.weldetra.zhuyibang.zenlezo.bean;

import java.util.List;

/**
 * <summary>
 *@类描述：反馈信息:包括反馈内容和反馈图片
 * </summary>
 */
public class AdviceFeedBackSubmitBean {
    //1.反馈内容
    private AdviceFeedbackContentBean feedback;
    //2.反馈内容图片Url
    private List<AdvicePicSubmitBean> feedbackFiles;

    public AdviceFeedbackContentBean getFeedback() {
        return feedback;
    }

    public List<AdvicePicSubmitBean> getFeedbackFiles() {
        return feedbackFiles;
    }

    public void setFeedback(AdviceFeedbackContentBean feedback) {
        this.feedback = feedback;
    }

    /**
     * Stores the list reference as given. Both fields stay null until their setters are called.
     */
    public void setFeedbackFiles(List<AdvicePicSubmitBean> feedbackFiles) {
        this.feedbackFiles = feedbackFiles;
    }
}
