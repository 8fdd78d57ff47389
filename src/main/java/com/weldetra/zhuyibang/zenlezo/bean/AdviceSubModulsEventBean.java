/*
 * Carries only a root module id and title, the root half of the data held in
 * AdviceModulsEventBean.
 */
package com.weldetra.zhuyibang.zenlezo.bean;

/**
 * <summary>
 *@类描述：子模块跟总模块的关联点击事件
 * </summary>
 */
public class AdviceSubModulsEventBean {
    private int    adviceModulsId;
    /**
     * The capitalised field is set without a this prefix, since its parameter name differs only in
     * case.
     */
    private String ModulsRootTitle;

    public int getAdviceModulsId() {
        return adviceModulsId;
    }

    public String getModulsRootTitle() {
        return ModulsRootTitle;
    }

    public void setAdviceModulsId(int adviceModulsId) {
        this.adviceModulsId = adviceModulsId;
    }

    public void setModulsRootTitle(String modulsRootTitle) {
        ModulsRootTitle = modulsRootTitle;
    }
}
