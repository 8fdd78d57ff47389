/*
 * Carries a tip message and an enabled flag as a plain mutable holder; they stay null and false
 * until set.
 */
package com.weldetra.zhuyibang.zybmine.bean;

public class CheckResetPwdBean {

    private String tip;
    private boolean enabled;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
