package com.weldetra.zhuyibang.tabMessage.bean;

import java.util.List;

/**
 * A button of a notice: type 1 opens a native screen chosen by module and params, other types open url.
 */
public class MessagePushTextButtonBean {
    private String name;
    private int type;
    private String url;
    private String module;
    private List<MessagePushTextButtonParamsBean> paramBean;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public List<MessagePushTextButtonParamsBean> getParamBean() {
        return paramBean;
    }

    public void setParamBean(List<MessagePushTextButtonParamsBean> paramBean) {
        this.paramBean = paramBean;
    }

}
