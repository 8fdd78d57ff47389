package com.weldetra.zhuyibang.tabMessage.bean;

/**
 * Event: the user switched organisation, the message tab should reload.
 */
public class OrgTenanetEventBean {

}
