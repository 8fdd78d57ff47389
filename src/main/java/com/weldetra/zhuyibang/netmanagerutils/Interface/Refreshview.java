/*
 * Generic callback that passes a value of type T to refresh the UI.
 */
package com.weldetra.zhuyibang.netmanagerutils.Interface;

/**
 * 刷新UI的接口
 */
public interface Refreshview<T> {
	void refreshView(T t);
}
