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

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getModule() {
        return module;
    }

    public List<MessagePushTextButtonParamsBean> getParamBean() {
        return paramBean;
    }

}
