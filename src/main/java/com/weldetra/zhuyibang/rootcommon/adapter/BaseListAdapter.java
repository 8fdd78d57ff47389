/*
 * Base for ListView adapters over a list supplied by the caller. Count, item lookup and ids all
 * come from position. After each refresh, the new list size goes to an optional listener.
 * Subclasses supply getView and use the protected list and context.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.weldetra.zhuyibang.netmanagerutils.Interface.DataSetChange;

import java.util.List;

/**
 * 简单列表的通用 Adapter 基类
 * @param <T>
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected   List<T> dataList ;
    protected   Context context ;

    /**
     * 数据源内容变化额监听
     */
    protected DataSetChange dataSetChangeListener;

    public BaseListAdapter(List<T> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        LayoutInflater.from(context) ;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return dataList==null?0:dataList.size()  ;
    }

    @Override
    public T getItem(int position) {
        if(position< getCount()){
            return dataList.get(position) ;
        }
        return null;
    }


    @Override
    public void notifyDataSetChanged() {
        // The base refresh runs first, so registered observers are told before the listener gets
        // the size.
        super.notifyDataSetChanged();
        if(dataSetChangeListener!=null){
            dataSetChangeListener.onDatasetChanged(dataList.size());
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
