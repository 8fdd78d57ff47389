package com.weldetra.zhuyibang.telteZa.interfaces;

/**
 * 主题设置
 */
public enum Theme {
    //蓝色
    Blue,
    //绿色
    Green,
    //橘色
    Orange,
    //红色
    Red,

}
