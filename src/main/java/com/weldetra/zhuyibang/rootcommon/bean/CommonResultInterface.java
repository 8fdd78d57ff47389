/*
 * Empty marker interface: it declares no methods, so implementing it adds only a type.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

public interface CommonResultInterface {

}
