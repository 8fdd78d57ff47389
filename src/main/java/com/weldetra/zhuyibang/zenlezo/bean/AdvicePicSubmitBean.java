package com.weldetra.zhuyibang.zenlezo.bean;

/**
 * <summary>
 *@类描述：反馈图片，提交时放在AdviceFeedBackSubmitBean.feedbackFiles中
 * </summary>
 */
public class AdvicePicSubmitBean {
    //:图片地址
    private String url;
}
