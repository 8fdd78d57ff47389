/*
 * Lets a component accept one of the four Theme colour values.
 */
package com.weldetra.zhuyibang.telteZa.interfaces;

public interface ThemeSetter {
    /**
     * 设置主题
     *
     * @param theme
     */
    void setTheme(Theme theme);
}
