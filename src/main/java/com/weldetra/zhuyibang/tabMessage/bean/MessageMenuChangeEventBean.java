/*
 * Carries a single flag for whether the menu view shows, false until setMenuViewShow(true) is
 * called.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

public class MessageMenuChangeEventBean {
    private boolean isMenuViewShow;

    public boolean isMenuViewShow() {
        return isMenuViewShow;
    }

    public void setMenuViewShow(boolean menuViewShow) {
        isMenuViewShow = menuViewShow;
    }
}
