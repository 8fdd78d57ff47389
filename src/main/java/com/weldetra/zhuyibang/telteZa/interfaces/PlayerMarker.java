package com.weldetra.zhuyibang.telteZa.interfaces;

/**
 * 这个接口暂时没有什么用
 */
public interface PlayerMarker {

}
