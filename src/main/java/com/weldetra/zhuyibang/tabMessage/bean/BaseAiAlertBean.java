/*
 * An empty class with no fields or methods; it carries only its type.
 */
package com.weldetra.zhuyibang.tabMessage.bean;

public class BaseAiAlertBean {
}
