/*
 * Callback that receives the new data size whenever the data source changes.
 */
package com.weldetra.zhuyibang.netmanagerutils.Interface;

/**
 * 数据源改变时被调用
 *
 */
public interface DataSetChange {
	void onDatasetChanged(int datasize);
}
