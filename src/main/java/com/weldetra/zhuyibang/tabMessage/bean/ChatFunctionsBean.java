package com.weldetra.zhuyibang.tabMessage.bean;

/**
 * One entry of the chat input's function grid: its icon resource and name.
 */
public class ChatFunctionsBean {
    private int icon;
    private String funcName;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

}
