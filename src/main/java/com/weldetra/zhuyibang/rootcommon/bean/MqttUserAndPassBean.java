/*
 * Read-only holder of an MQTT account name and password; both stay null unless parsed in.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

/**
 * MQTT account from /sysconfig/mqtt-name-and-pass.
 */
public class MqttUserAndPassBean {
    private String name;
    private String password;

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }
}
