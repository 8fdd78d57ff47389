/*
 * Carries a mode type, a detail type and a string map of parameters between features. The bean is
 * Serializable, but it serializes only when the Map held in maparams is itself serializable, as
 * HashMap is.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 消息模块进入各个功能所需实体，仅为转换传值，无任何其他作用
 */

public class MessageModeJudgeBean implements Serializable {
    private int modeType;
    private int detailType;
    private Map<String,String> maparams;

    public int getDetailType() {
        return detailType;
    }

    public Map<String, String> getMaparams() {
        return maparams;
    }

    public int getModeType() {
        return modeType;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public void setMaparams(Map<String, String> maparams) {
        this.maparams = maparams;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }
}
