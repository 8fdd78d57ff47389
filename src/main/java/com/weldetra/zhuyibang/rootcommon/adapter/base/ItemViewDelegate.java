/*
 * Contract for one row kind: its layout, which items it claims, and how it binds them.
 */
package com.weldetra.zhuyibang.rootcommon.adapter.base;

public interface ItemViewDelegate<T>
{

    public abstract int getItemViewLayoutId();

    public abstract boolean isForViewType(T item, int position);

    public abstract void convert(CommonViewHolder holder, T t, int position);
}
